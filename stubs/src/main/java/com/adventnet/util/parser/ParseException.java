/*
 * Stand-in for AdventNet's com.adventnet.util.parser.ParseException, which cannot be had:
 * the checked exception thrown when a command-set or data-set file does not follow its format.
 */
package com.adventnet.util.parser;

public class ParseException extends Exception
{
    public ParseException(String message)
    {
        super(message);
    }
}
