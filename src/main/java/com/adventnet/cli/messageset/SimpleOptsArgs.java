package com.adventnet.cli.messageset;

/** A simple option with an argument, sent as "-c arg": {@code <SimpleOptArg char="c" arg=".."/>}. */
public class SimpleOptsArgs
{
    private String optChar;
    private String arg;

    SimpleOptsArgs(String optChar, String arg)
    {
        this.optChar = optChar;
        this.arg = arg;
    }

    public String getSimpleOptArgsChar()
    {
        return optChar;
    }

    /** The option's name, which is its char. */
    public String getSimpleOptArgsName()
    {
        return optChar;
    }

    public String getSimpleOptArgsArg()
    {
        return arg;
    }
}
