package com.adventnet.cli.transport;

/**
 * The settings a CLISession connects with.
 */
public interface CLIProtocolOptions
{
    /** A key naming the connection these options describe. */
    Object getID();
}
