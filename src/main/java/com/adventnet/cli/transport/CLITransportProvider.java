package com.adventnet.cli.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A connection a CLISession talks through; implementations are loaded by class name
 * and need a public no-argument constructor.
 */
public interface CLITransportProvider
{
    void open(CLIProtocolOptions options) throws ConnectException, IOException;

    /**
     * Reads from this stream return -1 at the end of the connection and throw an
     * InterruptedIOException when nothing arrived for a short while (about 100 ms),
     * so that the session's reader can watch its time-outs.
     */
    InputStream getInputStream() throws IOException;

    OutputStream getOutputStream() throws IOException;

    void close() throws IOException;
}
