package com.adventnet.cli;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/**
 * Drives the Swing programs from a test the way a user does: menu items and buttons are
 * clicked on the event thread without waiting (a modal dialog they open would block),
 * and the test waits for the windows and the results to appear.
 */
public class SwingDriver
{
    public static final long TIMEOUT = 20000;

    /** Clicks the button or menu item on the event thread and returns at once. */
    public static void click(final AbstractButton b)
    {
        // The click runs later on the event thread, so when this returns the action has not
        // happened yet. Callers wait for its effect with until.
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                b.doClick();
            }
        });
    }

    /** Runs r on the event thread and waits for it. */
    public static void onEdt(Runnable r) throws Exception
    {
        SwingUtilities.invokeAndWait(r);
    }

    /** Waits until cond is true. */
    public static void until(String what, Callable<Boolean> cond) throws Exception
    {
        long end = System.currentTimeMillis() + TIMEOUT;
        // A null result counts as false. The condition is checked before the deadline, so the wait
        // can run up to about 100 ms past TIMEOUT.
        while(!Boolean.TRUE.equals(cond.call()))
        {
            if(System.currentTimeMillis() > end)
                throw new AssertionError("timed out waiting for " + what);
            Thread.sleep(100);
        }
    }

    /** Waits for a showing window of type c (and title, when not null). */
    public static <T extends Window> T window(final Class<T> c, final String title) throws Exception
    {
        // A one-slot array, because the anonymous Callable can only capture final locals.
        final Window[] found = new Window[1];
        until("window " + c.getSimpleName() + " " + title, new Callable<Boolean>()
        {
            public Boolean call()
            {
                // found[0] is never cleared. The last matching window in the list wins, and once
                // set it stays, even if that window later hides.
                for(Window w : Window.getWindows())
                {
                    // A title can only match a JDialog. With a non-null title, a matching frame
                    // never counts.
                    if(c.isInstance(w) && w.isShowing() && (title == null || (w instanceof JDialog && title.equals(((JDialog)w).getTitle()))))
                        found[0] = w;
                }
                return found[0] != null;
            }
        });
        return c.cast(found[0]);
    }

    /** The first component of type c under root whose text equals text (any text when null). */
    public static <T extends Component> T find(Container root, Class<T> c, String text)
    {
        // Depth first: a match deep inside an earlier child comes before one at a shallower level
        // of a later child.
        for(Component comp : root.getComponents())
        {
            if(c.isInstance(comp) && (text == null || text.equals(textOf(comp))))
                return c.cast(comp);
            if(comp instanceof Container)
            {
                T t = find((Container)comp, c, text);
                if(t != null)
                    return t;
            }
        }
        return null;
    }

    /** Closes a message dialog with that title by its first button and returns its message text. */
    public static String answer(String title) throws Exception
    {
        JDialog d = window(JDialog.class, title);
        // The labels are read before the click, because that click closes the dialog.
        StringBuffer text = new StringBuffer();
        collectLabels(d, text);
        // The first button in depth-first order, so the dialog's first button must be the one that
        // answers it.
        click(find(d, AbstractButton.class, null));
        return text.toString();
    }

    /** Chooses file in the file chooser that is showing, as if typed and approved. */
    public static void chooseFile(final File file) throws Exception
    {
        final JFileChooser[] chooser = new JFileChooser[1];
        until("file chooser", new Callable<Boolean>()
        {
            public Boolean call()
            {
                for(Window w : Window.getWindows())
                {
                    if(w instanceof JDialog && w.isShowing() && find((Container)w, JFileChooser.class, null) != null)
                        chooser[0] = find((Container)w, JFileChooser.class, null);
                }
                return chooser[0] != null;
            }
        });
        onEdt(new Runnable()
        {
            public void run()
            {
                // approveSelection closes the chooser's dialog, and the program's showing call
                // then returns with this file.
                chooser[0].setSelectedFile(file);
                chooser[0].approveSelection();
            }
        });
    }

    private static void collectLabels(Container root, StringBuffer text)
    {
        for(Component comp : root.getComponents())
        {
            if(comp instanceof JLabel)
                text.append(((JLabel)comp).getText()).append('\n');
            if(comp instanceof Container)
                collectLabels((Container)comp, text);
        }
    }

    private static String textOf(Component comp)
    {
        if(comp instanceof AbstractButton)
            return ((AbstractButton)comp).getText();
        if(comp instanceof JLabel)
            return ((JLabel)comp).getText();
        // Other components have no text, so with a non-null text they never match in find.
        return null;
    }
}
