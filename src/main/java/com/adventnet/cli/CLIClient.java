package com.adventnet.cli;

/**
 * Receives the responses of the requests made with CLISession.send().
 */
public interface CLIClient
{
    /**
     * Called from the session's reader with the response (what was read up to the prompt,
     * or up to the time-out) of the request numbered requestId.
     */
    boolean callback(CLISession session, CLIMessage message, int requestId);
}
