package com.adventnet.cli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.adventnet.cli.transport.CLIProtocolOptions;
import com.adventnet.cli.transport.ConnectException;
import com.adventnet.cli.transport.LoginException;
import com.adventnet.cli.transport.TelnetProtocolOptionsImpl;
import java.net.ServerSocket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.BeforeClass;
import org.junit.Test;

public class CLISessionTest
{
    private static int port;

    @BeforeClass
    public static void startDevice()
    {
        port = stubs.DeviceStandIn.start(new String[] {"--port", "0", "--user", "admin", "--password", "admin"});
    }

    /** MainUI passes the name bare, CLIBrowser the password with "\r". */
    private static TelnetProtocolOptionsImpl telnet(int port, String password)
    {
        TelnetProtocolOptionsImpl o = new TelnetProtocolOptionsImpl();
        o.setRemoteHost("127.0.0.1");
        o.setRemotePort(port);
        // One second covers both the TCP connect and each login prompt, so the refused login in
        // loginAndConnectFailures fails quickly.
        o.setLoginTimeout(1000);
        o.setLoginPrompt("Username:");
        o.setPasswdPrompt("Password:");
        o.setLoginName("admin");
        o.setPassword(password + "\r");
        o.setPrompt("Router>");
        return o;
    }

    @Test
    public void telnetLoginSyncSendAndSend() throws Exception
    {
        final CLISession s = new CLISession(telnet(port, "admin"), false);
        // The callback and the listener run off the test thread. Each event is turned into a
        // string and queued, so poll can wait for it with a time-out.
        final BlockingQueue<String> events = new LinkedBlockingQueue<String>();
        s.addCLIClient(new CLIClient()
        {
            public boolean callback(CLISession session, CLIMessage message, int requestId)
            {
                events.add(requestId + ":" + message.getData());
                return true;
            }
        });
        s.addConnectionListener(new ConnectionListener()
        {
            public void connectionTimedOut(CLIProtocolOptions o)
            {
            }

            public void connectionDown(CLIProtocolOptions o)
            {
                // The listener closes the session itself before it reports the hang-up, so the
                // second event proves connectionDown ran.
                s.close();
                events.add("down " + o.getID());
            }
        });
        s.open();
        assertTrue(s.getInitialMessage().contains("User Access Verification"));

        CLIMessage m = new CLIMessage("show version");
        String r = s.syncSend(m).getData();
        assertTrue(r.startsWith("Cisco Internetwork"));   // echoed command removed
        assertTrue(r.trim().endsWith("Router>"));

        // With prompt echo off, the reply passed to the callback is expected to end without
        // Router>, unlike the synchronous reply above.
        m.setPromptEcho(false);
        // send returns a request id at once. The callback prefixes its event with that id, so the
        // assertion can match the reply to this request.
        int id = s.send(m);
        r = events.poll(5, TimeUnit.SECONDS);
        assertTrue(r.startsWith(id + ":Cisco Internetwork"));
        assertFalse(r.trim().endsWith("Router>"));

        // the device hangs up: the callback gets what was read, then the listener closes the session
        id = s.send(new CLIMessage("exit"));
        assertEquals(id + ":", events.poll(5, TimeUnit.SECONDS));
        assertEquals("down 127.0.0.1:" + port, events.poll(5, TimeUnit.SECONDS));
    }

    @Test
    public void loginAndConnectFailures() throws Exception
    {
        try
        {
            new CLISession(telnet(port, "wrong"), false).open();
            fail("wrong password accepted");
        }
        catch (LoginException e)
        {
            // the device asks for the name again, so "Router>" never comes
        }
        // Binding port 0 and closing the socket again gives a port that was free a moment ago.
        // Connecting there is refused, and open is expected to throw ConnectException rather than
        // LoginException.
        ServerSocket ss = new ServerSocket(0);
        int closedPort = ss.getLocalPort();
        ss.close();
        try
        {
            new CLISession(telnet(closedPort, "admin"), false).open();
            fail("connected to a closed port");
        }
        catch (ConnectException e)
        {
            // refused
        }
    }
}
