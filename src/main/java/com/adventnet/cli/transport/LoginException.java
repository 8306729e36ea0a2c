package com.adventnet.cli.transport;

/**
 * The login was refused or an expected prompt did not come in time.
 */
public class LoginException extends Exception
{
    public LoginException(String message)
    {
        super(message);
    }
}
