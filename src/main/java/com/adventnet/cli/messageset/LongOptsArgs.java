package com.adventnet.cli.messageset;

/** A long option with an argument, sent as "--name arg": {@code <LongOptArg name="name" arg=".."/>}. */
public class LongOptsArgs
{
    private String name;
    private String arg;

    LongOptsArgs(String name, String arg)
    {
        this.name = name;
        this.arg = arg;
    }

    public String getLongOptArgsName()
    {
        return name;
    }

    public String getLongOptArgsArg()
    {
        return arg;
    }
}
