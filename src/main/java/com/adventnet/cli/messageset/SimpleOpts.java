package com.adventnet.cli.messageset;

/** A simple option, sent as "-c": {@code <SimpleOpt char="c"/>}. */
public class SimpleOpts
{
    private String optChar;

    SimpleOpts(String optChar)
    {
        this.optChar = optChar;
    }

    public String getSimpleOptChar()
    {
        return optChar;
    }
}
