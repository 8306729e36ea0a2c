package com.adventnet.cli.terminal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TerminalIOHandlerTest
{
    @Test
    public void noTableLeavesBytesAndLongestSequenceWins() throws Exception
    {
        TerminalIOHandler handler = new TerminalIOHandler();
        handler.init(null, "conf/transformations.xml");
        byte[] data = "\u001b[2J\u0007".getBytes();
        // unchanged until a table is chosen
        assertArrayEquals(data, handler.transform(data));
        // the longest sequence first (\e[2J, not \e); \x07 is one byte
        handler.useTransformationTable("Show terminal escapes");
        assertEquals("[clear screen][bell]", new String(handler.transform(data)));
    }
}
