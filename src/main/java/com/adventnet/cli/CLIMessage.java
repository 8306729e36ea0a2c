package com.adventnet.cli;

import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * A request sent through a CLISession, and the response it gets back.
 */
public class CLIMessage
{
    private String data;
    private String prompt;
    private Properties promptAction;
    private boolean commandEcho = false;
    private boolean promptEcho = true;
    private int requestTimeout;
    private String suffix = "\n";

    public CLIMessage(String data)
    {
        setData(data);
    }

    public void setData(String data)
    {
        this.data = data == null ? "" : data;
    }

    public void setData(byte[] data)
    {
        this.data = new String(data, StandardCharsets.ISO_8859_1);
    }

    public String getData()
    {
        return data;
    }

    /** The prompt that ends the response; null means the session's prompt. */
    public void setCLIPrompt(String prompt)
    {
        this.prompt = prompt;
    }

    public String getCLIPrompt()
    {
        return prompt;
    }

    /** Prompts met while reading (keys) and the text sent to answer each (values); may be null. */
    public void setCLIPromptAction(Properties promptAction)
    {
        this.promptAction = promptAction;
    }

    public Properties getCLIPromptAction()
    {
        return promptAction;
    }

    /** false: the echoed command line is removed from the response. */
    public void setCommandEcho(boolean commandEcho)
    {
        this.commandEcho = commandEcho;
    }

    public boolean isCommandEcho()
    {
        return commandEcho;
    }

    /** false: the final prompt is removed from the response. */
    public void setPromptEcho(boolean promptEcho)
    {
        this.promptEcho = promptEcho;
    }

    public boolean isPromptEcho()
    {
        return promptEcho;
    }

    /** Time (ms) allowed for the response; 0 means the session's default. */
    public void setRequestTimeout(int requestTimeout)
    {
        this.requestTimeout = requestTimeout;
    }

    public int getRequestTimeout()
    {
        return requestTimeout;
    }

    /** Text sent after the data ("\n" by default, "" for none). */
    public void setMessageSuffix(String suffix)
    {
        this.suffix = suffix;
    }

    public String getMessageSuffix()
    {
        return suffix;
    }
}
