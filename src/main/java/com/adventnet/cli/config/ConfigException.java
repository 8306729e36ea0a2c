package com.adventnet.cli.config;

/**
 * Thrown when a task list, a configuration, a task or a login level is wrong
 * or cannot be reached.
 */
public class ConfigException extends Exception
{
    public ConfigException(String message)
    {
        super(message);
    }
}
