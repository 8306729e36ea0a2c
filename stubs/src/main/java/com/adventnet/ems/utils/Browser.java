/*
 * Stand-in for AdventNet's com.adventnet.ems.utils.Browser, which cannot be had:
 * a window that shows an HTML page (the help pages).
 */
package com.adventnet.ems.utils;

import java.io.File;
import java.io.IOException;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

public class Browser extends JFrame
{
    private JEditorPane page = new JEditorPane();

    public Browser()
    {
        super("Help");
        page.setEditable(false);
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
