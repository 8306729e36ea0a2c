package com.adventnet.cli.config;

import com.adventnet.cli.CLIMessage;

/**
 * Sends commands to the device of the open session.
 */
public interface ExecutionInterface
{
    /**
     * Sends the message and returns the response text.
     * @param msg the command; when it sets no prompt, the current login level's prompt is awaited
     */
    public String executeCommand(CLIMessage msg) throws java.io.IOException;
}
