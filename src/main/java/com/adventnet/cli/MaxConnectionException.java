package com.adventnet.cli;

/**
 * Thrown by CLISession.open() when no more connections may be opened.
 */
public class MaxConnectionException extends Exception
{
    public MaxConnectionException(String message)
    {
        super(message);
    }
}
