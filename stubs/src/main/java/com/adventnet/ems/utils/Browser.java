/*
 * Stand-in for AdventNet's com.adventnet.ems.utils.Browser, which cannot be had:
 * a window that shows an HTML page (the help pages) and follows its links.
 */
package com.adventnet.ems.utils;

import java.io.File;
import java.io.IOException;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

public class Browser extends JFrame implements HyperlinkListener
{
    private JEditorPane page = new JEditorPane();

    public Browser()
    {
        super("Help");
        page.setEditable(false);
        page.addHyperlinkListener(this);
        getContentPane().add(new JScrollPane(page));
        setSize(640, 480);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }

    /** Shows the page at a URL, or at a file path relative to the working directory, in this window. */
    public void displayURL(String location)
    {
        load(location.indexOf(':') > 1 ? location : new File(location).toURI().toString());
        setVisible(true);
    }

    public void hyperlinkUpdate(HyperlinkEvent e)
    {
        if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED)
            load(e.getURL().toString());
    }

    private void load(String url)
    {
        try
        {
            page.setPage(url);
            setTitle(url);
        }
        catch (IOException e)
        {
            page.setContentType("text/plain");
            page.setText("Can not display " + url + " : " + e);
        }
    }
}
