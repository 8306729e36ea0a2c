package com.adventnet.cli.terminal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class TerminalIOHandlerTest
{
    @Test
    public void chosenTableTransformsBytes() throws Exception
    {
        TerminalIOHandler handler = new TerminalIOHandler();
        handler.init(null, "conf/transformations.xml");
        assertEquals(Arrays.asList("Strip terminal escapes", "Show terminal escapes", "CRLF to LF"),
            Arrays.asList(handler.getTransformationTableNames()));
        byte[] data = "\u001b[2J\u001b[01;34mconf\u001b[0m\r\n\u0007$ ".getBytes();
        assertArrayEquals(data, handler.transform(data));
        handler.useTransformationTable("Strip terminal escapes");
        assertEquals("conf\n\u0007$ ", new String(handler.transform(data)));
        handler.useTransformationTable("Show terminal escapes");
        assertEquals("[clear screen]ESC[01;34mconfESC[0m\r\n[bell]$ ", new String(handler.transform(data)));
    }
}
