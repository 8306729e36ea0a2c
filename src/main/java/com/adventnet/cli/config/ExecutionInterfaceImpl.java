package com.adventnet.cli.config;

import java.io.IOException;

import com.adventnet.cli.CLIMessage;
import com.adventnet.cli.CLISession;

/**
 * Sends commands through the session that the ConfigAPI has open, at its
 * current login level.
 */
public class ExecutionInterfaceImpl implements ExecutionInterface
{
    private ConfigAPI api;

    ExecutionInterfaceImpl(ConfigAPI api)
    {
        this.api = api;
    }

    public String executeCommand(CLIMessage msg) throws IOException
    {
        CLISession session = api.getSession();
        if (session == null)
        {
            throw new IOException("No session is open");
        }
        if (msg.getCLIPrompt() != null)
        {
            return session.syncSend(msg).getData();
        }
        // wait for the current level's prompt, leaving the caller's message as it was
        msg.setCLIPrompt(api.getCurrentLevel().prompt);
        try
        {
            return session.syncSend(msg).getData();
        }
        finally
        {
            msg.setCLIPrompt(null);
        }
    }
}
