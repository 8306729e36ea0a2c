/*
 * Stand-in for AdventNet's com.adventnet.telnet.telnetwindow.TelnetFrame, which cannot be had:
 * a terminal window on a Telnet connection (commons-net) that shows what arrives and sends
 * what the user types (the host echoes it). The port is 23, or the system property telnet.port.
 */
package com.adventnet.telnet.telnetwindow;

import java.awt.Font;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import org.apache.commons.net.telnet.EchoOptionHandler;
import org.apache.commons.net.telnet.TelnetClient;

public class TelnetFrame extends JFrame implements Runnable
{
    private JTextArea screen = new JTextArea(24, 80);
    private TelnetClient telnet = new TelnetClient();
    private String host;

    public TelnetFrame()
    {
        super("Telnet");
        screen.setEditable(false);
        screen.setFont(new Font("Monospaced", Font.PLAIN, 12));
        screen.addKeyListener(new KeyAdapter()
        {
            public void keyTyped(KeyEvent e)
            {
                send(e.getKeyChar());
            }
        });
        getContentPane().add(new JScrollPane(screen));
        pack();
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        addWindowListener(new WindowAdapter()
        {
            public void windowClosed(WindowEvent e)
            {
                try
                {
                    telnet.disconnect();
                }
                catch (IOException ex)
                {
                }
            }
        });
    }

    /** Connects to the host, on port 23 unless the system property telnet.port names another. */
    public void setHostName(String host)
    {
        this.host = host;
        setTitle("Telnet - " + host);
        new Thread(this, "telnet " + host).start();
    }

    /** Reads the connection and shows what arrives until it closes. */
    public void run()
    {
        try
        {
            telnet.addOptionHandler(new EchoOptionHandler(false, false, false, true)); // let the host echo
            telnet.connect(host, Integer.getInteger("telnet.port", 23).intValue());
            InputStream in = telnet.getInputStream();
            byte[] buf = new byte[1024];
            int n;
            while ((n = in.read(buf)) > 0)
                show(new String(buf, 0, n, "ISO-8859-1"));
            show("\nConnection closed by foreign host.\n");
        }
        catch (Exception e)
        {
            show("\n" + e + "\n");
        }
    }

    private void send(char c)
    {
        if (!telnet.isConnected())
            return;
        try
        {
            OutputStream out = telnet.getOutputStream();
            if (c == '\n')
                out.write(new byte[] {'\r', '\n'});
            else
                out.write(c);
            out.flush();
        }
        catch (IOException e)
        {
            show("\n" + e + "\n");
        }
    }

    /** Appends text to the screen: carriage returns dropped, a backspace deletes the last character. */
    private void show(final String text)
    {
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                for (int i = 0; i < text.length(); i++)
                {
                    char c = text.charAt(i);
                    int end = screen.getDocument().getLength();
                    if (c == '\b')
                    {
                        if (end > 0)
                            screen.replaceRange("", end - 1, end);
                    }
                    else if (c != '\r')
                    {
                        screen.append(String.valueOf(c));
                    }
                }
                screen.setCaretPosition(screen.getDocument().getLength());
            }
        });
    }
}
