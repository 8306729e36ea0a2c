package com.adventnet.cli.messageset;

/** A long option, sent as "--name": {@code <LongOpt name="name"/>}. */
public class LongOpts
{
    private String name;

    LongOpts(String name)
    {
        this.name = name;
    }

    public String getLongOptNames()
    {
        return name;
    }
}
