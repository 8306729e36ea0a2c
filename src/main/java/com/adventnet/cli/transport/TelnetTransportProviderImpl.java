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
        try
        {
            client.connect(o.getRemoteHost(), o.getRemotePort());
        }
        catch (IOException e)
        {
            throw new ConnectException("Cannot connect to " + o.getID() + ": " + e.getMessage());
        }
        client.setKeepAlive(o.serverStatus);
        // an idle read then throws SocketTimeoutException (see CLITransportProvider)
        client.setSoTimeout(100);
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
