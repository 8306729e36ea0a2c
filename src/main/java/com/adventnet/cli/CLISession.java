package com.adventnet.cli;

import com.adventnet.cli.transport.CLIProtocolOptions;
import com.adventnet.cli.transport.CLITransportProvider;
import com.adventnet.cli.transport.ConnectException;
import com.adventnet.cli.transport.LoginException;
import com.adventnet.cli.transport.TelnetProtocolOptionsImpl;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

/**
 * A connection to a device's command line. Requests are written by the caller; one reader
 * thread collects what comes back, answers the prompt-action table and ends each response
 * at its prompt or time-out, for syncSend (which waits) and for send (whose response goes
 * to the CLIClients).
 */
public class CLISession
{
    private static boolean debug;

    private CLIProtocolOptions options;
    private String providerClassName = "com.adventnet.cli.transport.TelnetTransportProviderImpl";
    private CLITransportProvider transport;
    private OutputStream out;
    private int debugLevel = 1;
    private int requestTimeout = 5000;
    private String interruptCmd;
    private String initialMessage;
    private Vector clients = new Vector();
    private Vector listeners = new Vector();
    private int requestCount;
    private boolean closed;
    /** The request waiting for its response, and what was read since it was sent. */
    private Request current;
    private StringBuffer received = new StringBuffer();

    /** A request waiting for its prompt. */
    private static class Request
    {
        int id;
        String command;
        String prompt;
        Properties actions;
        long deadline;
        boolean async;
        boolean commandEcho = true;
        boolean promptEcho = true;
        boolean done;
        String response;
        IOException error;
    }

    /** The flag is not used: each session has its own connection. */
    public CLISession(CLIProtocolOptions options, boolean pooled)
    {
        this.options = options;
    }

    /** Prints what every session sends and receives (System.out) when the session's debug level is above 0. */
    public static void setDebug(boolean b)
    {
        debug = b;
    }

    public void setDebugLevel(int level)
    {
        debugLevel = level;
    }

    public void addCLIClient(CLIClient client)
    {
        clients.add(client);
    }

    public void addConnectionListener(ConnectionListener listener)
    {
        listeners.add(listener);
    }

    /** The CLITransportProvider to load on open(); Telnet by default. */
    public void setTransportProviderClassName(String className)
    {
        providerClassName = className;
    }

    /** What the device printed during the Telnet login. */
    public String getInitialMessage()
    {
        return initialMessage;
    }

    /** The time (ms) a response may take when its message sets none. */
    public int getRequestTimeout()
    {
        return requestTimeout;
    }

    /** Sent (as is) when a response does not end within its time-out. */
    public void setInterruptCmd(String cmd)
    {
        interruptCmd = cmd;
    }

    /**
     * Connects through the transport provider and, over Telnet, logs in from the options.
     */
    public void open() throws ConnectException, LoginException, MaxConnectionException, IOException
    {
        CLITransportProvider t;
        try
        {
            t = (CLITransportProvider) Class.forName(providerClassName).getDeclaredConstructor().newInstance();
        }
        catch (ReflectiveOperationException e)
        {
            throw new ConnectException("Cannot load the transport " + providerClassName + ": " + e);
        }
        t.open(options);
        transport = t;
        out = t.getOutputStream();
        final InputStream in = t.getInputStream();
        Thread reader = new Thread("CLISession reader " + options.getID())
        {
            public void run()
            {
                read(in);
            }
        };
        reader.setDaemon(true);
        reader.start();
        if (options instanceof TelnetProtocolOptionsImpl)
        {
            login((TelnetProtocolOptionsImpl) options);
        }
    }

    /** Login prompt -> name, password prompt -> password, then the prompt; an empty prompt skips its step. */
    private void login(TelnetProtocolOptionsImpl o) throws LoginException
    {
        StringBuffer text = new StringBuffer();
        String line = null;
        try
        {
            if (o.getLoginPrompt() != null && o.getLoginPrompt().length() > 0)
            {
                text.append(await(request(null, o.getLoginPrompt(), null, o.getLoginTimeout())));
                line = endLine(o.getLoginName());
            }
            if (o.getPasswdPrompt() != null && o.getPasswdPrompt().length() > 0)
            {
                text.append(await(request(line, o.getPasswdPrompt(), null, o.getLoginTimeout())));
                line = endLine(o.getPassword());
            }
            text.append(await(request(line, o.getPrompt(), null, o.getLoginTimeout())));
        }
        catch (IOException e)
        {
            close();
            throw new LoginException(e.getMessage());
        }
        initialMessage = text.toString();
    }

    /** Ends the line unless it already ends with "\r" (as CLIBrowser sends it). */
    private static String endLine(String s)
    {
        if (s == null)
            s = "";
        return s.endsWith("\r") ? s : s + "\r\n";
    }

    /**
     * Writes the message and waits for its response.
     * @return a message holding the response
     * @throws IOException when the prompt did not come within the time-out, or the connection ended
     */
    public CLIMessage syncSend(CLIMessage msg) throws IOException
    {
        return new CLIMessage(await(request(msg, false)));
    }

    /**
     * Writes the message and returns at once; the response goes to each CLIClient.
     * @return the request id passed to the callbacks
     */
    public int send(CLIMessage msg) throws IOException
    {
        return request(msg, true).id;
    }

    private Request request(CLIMessage msg, boolean async) throws IOException
    {
        String prompt = msg.getCLIPrompt();
        if (prompt == null && options instanceof TelnetProtocolOptionsImpl)
            prompt = ((TelnetProtocolOptionsImpl) options).getPrompt();
        int timeout = msg.getRequestTimeout() > 0 ? msg.getRequestTimeout() : requestTimeout;
        Request r = new Request();
        r.command = msg.getData();
        r.async = async;
        r.commandEcho = msg.isCommandEcho();
        r.promptEcho = msg.isPromptEcho();
        return request(msg.getData() + msg.getMessageSuffix(), prompt, msg.getCLIPromptAction(), timeout, r);
    }

    private Request request(String data, String prompt, Properties actions, int timeout) throws IOException
    {
        return request(data, prompt, actions, timeout, new Request());
    }

    /** Waits for the previous request to end, writes data (when not null) and makes r the current request. */
    private synchronized Request request(String data, String prompt, Properties actions, int timeout, Request r)
        throws IOException
    {
        while (current != null && !closed)
            pause();
        if (closed || out == null)
            throw new IOException("The session is not open");
        if (data != null)
        {
            received.setLength(0);
            write(data);
        }
        r.id = ++requestCount;
        r.prompt = prompt;
        r.actions = actions;
        r.deadline = System.currentTimeMillis() + timeout;
        current = r;
        return r;
    }

    private synchronized String await(Request r) throws IOException
    {
        while (!r.done)
            pause();
        if (r.error != null)
            throw r.error;
        return r.response;
    }

    private void pause() throws InterruptedIOException
    {
        try
        {
            wait();
        }
        catch (InterruptedException e)
        {
            throw new InterruptedIOException();
        }
    }

    private void write(String s) throws IOException
    {
        debug("Sent", s);
        out.write(s.getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
    }

    /** Writes from the reader; a failed write shows as the end of the connection at the next read. */
    private void answer(String s)
    {
        try
        {
            write(s);
        }
        catch (IOException e)
        {
            // seen by the next read
        }
    }

    private void debug(String what, String s)
    {
        if (debug && debugLevel > 0)
            System.out.println("CLISession " + what + ": " + s);
    }

    /** The reader thread: reads until the connection ends, checking the current request after each read or idle tick. */
    private void read(InputStream in)
    {
        byte[] buf = new byte[4096];
        while (true)
        {
            int n;
            try
            {
                n = in.read(buf);
            }
            catch (InterruptedIOException e)
            {
                n = 0;
            }
            catch (IOException e)
            {
                n = -1;
            }
            Request done;
            synchronized (this)
            {
                if (closed)
                    return;
                if (n > 0)
                {
                    String s = new String(buf, 0, n, StandardCharsets.ISO_8859_1);
                    debug("Received", s);
                    received.append(s);
                }
                done = check(n < 0);
            }
            if (done != null && done.async)
            {
                CLIMessage response = new CLIMessage(done.response);
                Object[] c = clients.toArray();
                for (int i = 0; i < c.length; i++)
                    ((CLIClient) c[i]).callback(this, response, done.id);
            }
            if (n < 0)
            {
                close();
                Object[] l = listeners.toArray();
                for (int i = 0; i < l.length; i++)
                    ((ConnectionListener) l[i]).connectionDown(options);
                return;
            }
        }
    }

    /**
     * Answers a prompt-action key the text ends with, or ends the current request at its prompt,
     * its time-out or the end of the connection.
     * @return the request it ended, or null
     */
    private Request check(boolean end)
    {
        Request r = current;
        if (r == null)
            return null;
        String text = trimEnd(received.toString());
        if (r.actions != null)
        {
            for (Enumeration e = r.actions.propertyNames(); e.hasMoreElements();)
            {
                String key = (String) e.nextElement();
                String k = trimEnd(key);
                if (k.length() > 0 && text.endsWith(k))
                {
                    // answer it, drop it from the response and read on
                    received.setLength(text.length() - k.length());
                    answer(r.actions.getProperty(key));
                    return null;
                }
            }
        }
        String prompt = r.prompt == null ? null : trimEnd(r.prompt);
        if (prompt != null && prompt.length() > 0 && text.endsWith(prompt))
        {
            r.response = received.toString();
            if (!r.promptEcho)
                r.response = text.substring(0, text.length() - prompt.length());
        }
        else if (end)
        {
            r.response = received.toString();
            r.error = new IOException("The connection was closed");
        }
        else if (System.currentTimeMillis() > r.deadline)
        {
            r.response = received.toString();
            r.error = new IOException("Read timed out waiting for \"" + r.prompt + "\"");
            if (interruptCmd != null && interruptCmd.length() > 0)
                answer(interruptCmd);
        }
        else
        {
            return null;
        }
        if (!r.commandEcho)
        {
            // drop the echoed command line
            int nl = r.response.indexOf('\n');
            String first = nl < 0 ? r.response : r.response.substring(0, nl);
            if (r.command.trim().length() > 0 && first.trim().equals(r.command.trim()))
                r.response = nl < 0 ? "" : r.response.substring(nl + 1);
        }
        r.done = true;
        current = null;
        notifyAll();
        return r;
    }

    private static String trimEnd(String s)
    {
        int n = s.length();
        while (n > 0 && s.charAt(n - 1) <= ' ')
            n--;
        return s.substring(0, n);
    }

    /** Ends the connection; safe to call again and from a ConnectionListener. */
    public void close()
    {
        synchronized (this)
        {
            if (closed || transport == null)
                return;
            closed = true;
            if (current != null)
            {
                current.error = new IOException("The session was closed");
                current.done = true;
                current = null;
            }
            notifyAll();
        }
        try
        {
            transport.close();
        }
        catch (IOException e)
        {
            // already down
        }
    }
}
