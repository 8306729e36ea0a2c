package com.adventnet.cli.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import org.apache.commons.net.telnet.TelnetClient;

/**
 * The default transport of a CLISession: Telnet through commons-net.
 */
public class TelnetTransportProviderImpl implements CLITransportProvider
{
    private TelnetClient client = new TelnetClient();

    public void open(CLIProtocolOptions options) throws ConnectException, IOException
    {
        TelnetProtocolOptionsImpl o = (TelnetProtocolOptionsImpl) options;
        client.setConnectTimeout(o.getLoginTimeout());
        // set before connecting, so that every read of the Telnet reader thread, its first one
        // too, ends idle after 100 ms with SocketTimeoutException (see CLITransportProvider)
        client.setDefaultTimeout(100);
        try
        {
            client.connect(o.getRemoteHost(), o.getRemotePort());
        }
        catch (IOException e)
        {
            throw new ConnectException("Cannot connect to " + o.getID() + ": " + e.getMessage());
        }
        client.setKeepAlive(o.checkServerStatus);
    }

    public InputStream getInputStream()
    {
        return client.getInputStream();
    }

    public OutputStream getOutputStream()
    {
        return client.getOutputStream();
    }

    public void close() throws IOException
    {
        client.disconnect();
    }
}
