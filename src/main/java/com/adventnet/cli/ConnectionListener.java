package com.adventnet.cli;

import com.adventnet.cli.transport.CLIProtocolOptions;

/**
 * Told about the state of a session's connection.
 */
public interface ConnectionListener
{
    void connectionTimedOut(CLIProtocolOptions options);

    /** The connection of the session opened with these options was lost. */
    void connectionDown(CLIProtocolOptions options);
}
