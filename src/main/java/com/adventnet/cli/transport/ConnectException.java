package com.adventnet.cli.transport;

/**
 * The device could not be reached.
 */
public class ConnectException extends Exception
{
    public ConnectException(String message)
    {
        super(message);
    }
}
