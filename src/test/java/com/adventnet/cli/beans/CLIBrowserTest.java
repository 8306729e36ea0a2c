package com.adventnet.cli.beans;

import static com.adventnet.cli.SwingDriver.answer;
import static com.adventnet.cli.SwingDriver.chooseFile;
import static com.adventnet.cli.SwingDriver.click;
import static com.adventnet.cli.SwingDriver.find;
import static com.adventnet.cli.SwingDriver.onEdt;
import static com.adventnet.cli.SwingDriver.until;
import static com.adventnet.cli.SwingDriver.window;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.adventnet.cli.beans.tree.CLIMutableTreeNode;
import com.adventnet.cli.beans.tree.CLITree;
import com.adventnet.ems.utils.Browser;
import java.awt.Color;
import java.awt.Component;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.MenuElement;
import javax.swing.table.DefaultTableModel;

import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The CLI Browser's jobs, driven through its menus, buttons and dialogs in the window its main
 * opens, against the device stand-in (its Unix shell, and its IOS router for the Action Table).
 */
public class CLIBrowserTest
{
    /**
     * Disconnecting rewrites this file, so start keeps its bytes and restore writes them back.
     */
    private static final Path CONF = Paths.get("conf", "clibrowser.conf");
    private static byte[] conf;
    private static int shellPort, routerPort;
    private static Path dir;
    private static CLIBrowser b;
    private static JFrame frame;

    @BeforeClass
    public static void start() throws Exception
    {
        conf = Files.readAllBytes(CONF);
        shellPort = stubs.DeviceStandIn.start(new String[] {"--port", "0", "--shell", "--user", "admin", "--password", "admin"});
        routerPort = stubs.DeviceStandIn.start(new String[] {"--port", "0", "--user", "admin", "--password", "admin"});
        // Save and Save As write to these copies in a temporary directory, never to the files
        // under conf.
        dir = Files.createTempDirectory("clibrowser");
        Files.copy(Paths.get("conf", "unixcmds.ccs"), dir.resolve("unixcmds.ccs"));
        Files.copy(Paths.get("conf", "unixcmds.dat"), dir.resolve("unixcmds.dat"));
        // main builds Swing components, so it runs on the event thread, and the test waits for it
        // before searching the frames.
        onEdt(new Runnable()
        {
            public void run()
            {
                CLIBrowser.main(new String[0]);
            }
        });
        // main does not hand back its frame, so the frame is found by title among the showing
        // frames. The browser panel is the first component of its content pane.
        for (Frame f : Frame.getFrames())
        {
            if ("CLI Browser".equals(f.getTitle()) && f.isShowing())
                frame = (JFrame)f;
        }
        b = (CLIBrowser)frame.getContentPane().getComponent(0);
    }

    @AfterClass
    public static void restore() throws Exception
    {
        // Disposes every window, including dialogs a failed test left open. It then deletes the
        // temporary directory's files (only flat files are put there) and the directory, and puts
        // the conf file back.
        for (Window w : Window.getWindows())
            w.dispose();
        for (File f : dir.toFile().listFiles())
            f.delete();
        dir.toFile().delete();
        Files.write(CONF, conf);
    }

    /** Job 1: the window with its menus, toolbar, tree and status bar; clibrowser.conf's font. */
    @Test
    public void startsWithMenusToolbarTreeAndStatus() throws Exception
    {
        // The tests use five top-level menus: File, Edit, View, Operations and Help.
        assertEquals(5, b.getMenuBar().getMenuCount());
        assertTrue(b.getToolBar().isShowing());
        assertEquals("CLITree", b.getCLITree().getModel().getRoot().toString());
        assertEquals("No Connection", ((JLabel)get(b, "statusBar")).getText().trim());
        assertEquals("Dialog", b.getMenuFont().getName());   // FONTNAME of conf/clibrowser.conf
    }

    /** Job 2: Load with its data set, Save, Save As and Unload. */
    @Test
    public void loadsSavesAndUnloadsACommandSet() throws Exception
    {
        // load does nothing when a set is already loaded, so the count is one whichever test ran
        // first.
        load();
        assertEquals(1, b.tree.getNoOfXMLFiles());
        // a set without commands is not kept; a second set, whose data set has no value for grep's pattern
        Files.write(dir.resolve("empty.ccs"), "<CommandSet/>".getBytes());
        Files.write(dir.resolve("empty.dat"), "<DataSet/>".getBytes());
        // load waits for the given count, so this step passes only if the empty set left the tree
        // at one file.
        load("empty", 1);
        Files.copy(dir.resolve("unixcmds.ccs"), dir.resolve("other.ccs"));
        // This data set gives a value only for grep's file parameter, so grep's pattern row later
        // shows empty.
        Files.write(dir.resolve("other.dat"), "<DataSet><Data command=\"grep\" name=\"default\"><Param name=\"file\" value=\"/etc/passwd\"/></Data></DataSet>".getBytes());
        load("other", 2);
        select("echo");   // of the first set: Save writes the first set's data set file
        // Row 0 is echo's first parameter. Update then writes the new value into the first set's
        // data set.
        setParam(0, "saved text");
        click(find(b, JButton.class, "Update"));
        click(item("File", "Save"));
        // Save runs on the event thread after click returns, so the file is polled until the new
        // text appears.
        until("saved data set", contains(dir.resolve("unixcmds.dat"), "saved text"));
        // The label ends in two dots, and item matches trimmed text exactly.
        click(item("File", "Save As.."));
        chooseFile(dir.resolve("copy.dat").toFile());
        until("data set saved as", contains(dir.resolve("copy.dat"), "saved text"));
        setParam(0, "saved again");
        click(find(b, JButton.class, "Update"));
        // Load is opened and closed with OK and no new file. Save must still write to
        // unixcmds.dat, which the second value reaching that file shows.
        click(item("File", "Load"));
        click(find(window(JDialog.class, "Message Set Configuration"), JButton.class, "  OK  "));
        click(item("File", "Save"));
        until("saved after Load", contains(dir.resolve("unixcmds.dat"), "saved again"));

        // select searches each name from the row of the one before it, so this picks the grep
        // under other, not the grep of the first set.
        select("other", "grep");
        DefaultTableModel params = (DefaultTableModel)get(b, "paramTableModel");
        // Column 1, the value, is empty because other.dat gives no pattern. Column 2 is expected
        // to read Value.
        assertEquals("", params.getValueAt(0, 1));
        assertEquals("Value", params.getValueAt(0, 2));
        click(find(b, JButton.class, "Update"));
        // Two spaces: the empty pattern leaves a blank slot between grep and /etc/passwd.
        until("parameters in the command", commandIs("grep  /etc/passwd"));
        click(item("File", "Save"));
        // The log names other.dat, which shows that Save followed the selected command to the
        // second set's data set this time.
        until("other data set saved", textContains((JTextArea)get(b, "textAreaLog"), dir.resolve("other.dat").toString()));
        assertTrue(new String(Files.readAllBytes(dir.resolve("other.dat"))).contains("\"/etc/passwd\""));

        // Unloads both sets, confirming each time and waiting for the count to drop: first to 1,
        // then to 0.
        for (int n = 1; n >= 0; n--)
        {
            click(item("File", "Unload"));
            click(find(window(JDialog.class, "Unload the File"), JButton.class, "Unload"));
            until("unloaded", files(n));
        }

        // a tree given its own root shows the sets loaded into it; a command that starts with no set's name finds none
        CLITree t = new CLITree();
        t.setRootNode(new CLIMutableTreeNode("Sets"));
        // This tree is built apart from the browser, so the browser's file count is not changed.
        assertTrue(t.loadXMLFile(dir.resolve("unixcmds.ccs").toString(), ""));
        assertEquals(1, t.getModel().getChildCount(t.getModel().getRoot()));
        ((CLIMutableTreeNode)t.getRootNode().getChildAt(0)).setName("unix");
        assertNull(t.getCommandSet("ls"));
    }

    /** Job 3: a command and a command object fill the command box, table, options and description. */
    @Test
    public void treeSelectionFillsCommandParametersAndOptions() throws Exception
    {
        // load returns at once when another test left the sample set loaded.
        load();
        select("ls");
        assertEquals("ls", command());
        DefaultTableModel params = (DefaultTableModel)get(b, "paramTableModel");
        assertEquals("file", params.getValueAt(0, 0));
        assertEquals("/tmp", params.getValueAt(0, 1));   // from the data set
        // The first entry of the simple-option combo is expected to be l, from ls's options in the
        // command set.
        assertEquals("l", ((JComboBox)get(b, "simpleOptComboBox")).getItemAt(0));

        setParam(0, "/etc");
        click(find(b, JButton.class, "Update"));
        // After Update, the command box holds the command name followed by the parameter value.
        until("parameter in the command", commandIs("ls /etc"));
        // Shows the option controls that the next steps fill.
        click(item("View", "Options Block"));
        final JComboBox name = (JComboBox)get(b, "simpleOptNameComboBox");
        onEdt(new Runnable()
        {
            public void run()
            {
                // Choosing option w fills the argument combo, whose first choice is expected to be
                // 40.
                name.setSelectedItem("w");
            }
        });
        assertEquals("40", ((JComboBox)get(b, "simpleOptArgComboBox")).getItemAt(0));
        // The two buttons add the simple option and the option with its argument. OK then appends
        // them after the parameter, giving ls /etc -l -w 40.
        click((AbstractButton)get(b, "simpleOptButton"));
        click((AbstractButton)get(b, "simpleOptArgButton"));
        click((AbstractButton)get(b, "optionOKButton"));
        until("options in the command", commandIs("ls /etc -l -w 40"));
        // Selecting another command and then ls again reloads ls from the data set, so the check
        // below shows that Update stored /etc there.
        select("echo");
        select("ls");
        assertEquals("/etc", params.getValueAt(0, 1));   // the data set got the new value

        // show sits under addr. Its full command is built as ip addr show, and its description
        // fills taDes.
        select("addr", "show");
        assertEquals("ip addr show", command());
        assertEquals("Shows the addresses of a device", ((JTextArea)get(b, "taDes")).getText());
    }

    /** Job 4: Edit › Find Node and the tree's popup. */
    @Test
    public void findsATreeNode() throws Exception
    {
        // The Find dialog is opened twice, from the Edit menu and from the tree's popup. It is
        // closed each time, so window finds only the current one.
        load();
        click(item("Edit", "Find Node"));
        findNext("grep");
        until("grep selected", selected("grep"));
        click(find(window(JDialog.class, "Find"), JButton.class, "Close"));

        onEdt(new Runnable()
        {
            public void run()
            {
                // dispatchEvent runs the listeners directly, so the right-click happens on the
                // event thread to open the popup there.
                rightClick(b.tree);
            }
        });
        click(find(b.popupTree, JMenuItem.class, "Find Node"));
        findNext("route");
        until("route selected", selected("route"));
        click(find(window(JDialog.class, "Find"), JButton.class, "Close"));
    }

    /** Jobs 5 and 6: Telnet connect, send three ways, Enable Special Char, disconnect rewriting the conf. */
    @Test
    public void connectsSendsAndDisconnectsOverTelnet() throws Exception
    {
        connect(shellPort, "$ ", "login:");
        assertTrue(status().contains("Telnet Connection established"));

        sendByButton("echo by button");
        // Each check looks for the output line of its own echo, so the reply to an earlier send
        // cannot satisfy a later wait.
        until("button response", rrContains("\n by button\r\n"));
        setCommand("echo by menu");
        click(item("Operations", "Send"));
        until("menu response", rrContains("\n by menu\r\n"));
        setCommand("echo by enter");
        onEdt(new Runnable()
        {
            public void run()
            {
                // A real Enter key produces both a pressed and a typed event, so both are
                // dispatched to the combo's editor.
                Component editor = ((JComboBox)get(b, "ipCB")).getEditor().getEditorComponent();
                editor.dispatchEvent(new KeyEvent(editor, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
                editor.dispatchEvent(new KeyEvent(editor, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, '\n'));
            }
        });
        until("enter response", rrContains("\n by enter\r\n"));

        click(item("Operations", "Enable Special Char"));
        sendByButton("printf 'x^Iy' | od -An -tx1");
        until("tab sent as one byte", rrContains("78 09 79"));
        // Toggled off again so later sends in the shared window are left unchanged.
        click(item("Operations", "Enable Special Char"));

        // Disconnecting rewrites the conf file. The check expects the port just used and the font
        // name in it.
        disconnect();
        String written = new String(Files.readAllBytes(CONF));
        assertTrue(written, written.contains("PORT=" + shellPort + "\n"));
        assertTrue(written, written.contains("FONTNAME=Dialog"));
    }

    /** Job 5: a serial line (a socat pty to the stand-in) typed into the editable port combo. */
    @Test
    public void connectsOverASerialLine() throws Exception
    {
        Assume.assumeTrue(new File("/usr/bin/socat").exists());
        String tty = dir.resolve("ttyCLI").toString();
        String java = System.getProperty("java.home") + "/bin/java";
        String classes = new File(stubs.DeviceStandIn.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
        Process socat = new ProcessBuilder("socat", "pty,link=" + tty + ",raw,echo=0",
            "EXEC:\"" + java + " -cp " + classes + " stubs.DeviceStandIn --stdio --shell --user admin --password admin\"")
            .redirectErrorStream(true).start();
        try
        {
            // The link appears only once socat is running, so the test waits for it before opening
            // the dialog.
            until("pty", exists(tty));
            click(item("Operations", "Connect"));
            final CLIBrowser.ConnectDialog d = (CLIBrowser.ConnectDialog)window(JDialog.class, "Connect Device");
            click(d.SerialRadioButton);
            onEdt(new Runnable()
            {
                public void run()
                {
                    // The port combo is editable, so the pty path is set as its item, as if typed.
                    d.SerialPortComboBox.setSelectedItem(dir.resolve("ttyCLI").toString());
                    d.PasswordField.setText("admin");
                }
            });
            click(d.OkayButton);
            until("serial status", statusContains("Serial Connection established"));
            sendByButton("echo over serial");
            until("serial response", rrContains("\n over serial\r\n"));
            disconnect();
            // Switches the dialog back to Telnet so later connects start from the Telnet fields.
            click(d.TelnetRadioButton);
        }
        finally
        {
            // socat is stopped even when a step fails, and waited for briefly so that the pty goes
            // away.
            socat.destroy();
            socat.waitFor(5, TimeUnit.SECONDS);
        }
    }

    /** Job 6: Edit › Settings (echo flags, prompt, Action Table) apply to the next send. */
    @Test
    public void settingsApplyToTheNextSend() throws Exception
    {
        connect(routerPort, "Router>", "Username:");
        // Clearing the response area makes responses() count only the replies that follow.
        click(item("Operations", "Clear"));
        // Turns all three echo flags on and opens the Prompt-Action Table.
        settings(true);
        final JDialog table = window(JDialog.class, "Prompt-Action Table");
        onEdt(new Runnable()
        {
            public void run()
            {
                ((JTextField)get(table, "promptTF")).setText("--More--");
                ((JTextField)get(table, "actionTF")).setText(" ");
            }
        });
        // Adds one row: when the --More-- prompt appears, a space is sent.
        click(find(table, JButton.class, " Add  "));
        click(find(table, JButton.class, "  OK  "));
        final JDialog settings = window(JDialog.class, "Configuration Settings");
        onEdt(new Runnable()
        {
            public void run()
            {
                ((JTextField)get(settings, "msgPromptTF")).setText("#");
                ((JTextField)get(settings, "requestTimeoutTF")).setText("");   // empty: the session's time-out
            }
        });
        click(find(settings, JButton.class, "  OK  "));
        // four more interfaces make "show interfaces" longer than the router's page
        String[] commands = {"enable", "configure terminal", "interface Loopback0", "interface Loopback1",
            "interface Loopback2", "interface Loopback3", "end", "show interfaces"};
        // Each send waits until i + 1 Response received markers are shown, so the router gets the
        // commands one at a time and in order.
        for (int i = 0; i < commands.length; i++)
        {
            sendByButton(commands[i]);
            until(commands[i], responses(i + 1));
        }
        // the command echoed, every page answered by the Action Table (its prompt dropped), no prompt at the end
        String rr = ((JTextArea)get(b, "textAreaRr")).getText();
        assertTrue(rr, rr.contains("\n show interfaces\r\n"));
        assertTrue(rr, rr.contains("Loopback3 is up"));
        assertFalse(rr, rr.contains("--More--"));
        assertTrue(rr, rr.endsWith("loopback not set\r\nRouter\n\n "));
        // Turns the flags off again and confirms, so other tests send with the settings they
        // expect.
        settings(false);
        click(find(window(JDialog.class, "Configuration Settings"), JButton.class, "  OK  "));
        disconnect();
    }

    /** Job 7: a Python and a BeanShell script from examples/script, with arguments. */
    @Test
    public void executesScriptsWithArguments() throws Exception
    {
        // Each script is expected to print its greeting with the arguments a b, after the Result
        // of Script line.
        runScript("Python Script", "hello.py");
        until("python result", rrContains("Result of Script \nHello from Python: a b\n"));
        runScript("Bean Shell Script", "hello.bsh");
        until("bsh result", rrContains("Result of Script \nHello from BeanShell: a b\n"));
    }

    /** Job 8: responses shown through a table of conf/transformations.xml. */
    @Test
    public void transformsResponses() throws Exception
    {
        connect(shellPort, "$ ", "login:");
        click(item("Operations", "Enable Transformation"));
        JDialog d = window(JDialog.class, "Transform Response");
        click(find(d, JButton.class, "Browse"));
        // The conf/transformations.xml file is expected to hold a table named Show terminal
        // escapes.
        chooseFile(new File("conf/transformations.xml").getAbsoluteFile());
        final JComboBox tables = find(d, JComboBox.class, null);
        onEdt(new Runnable()
        {
            public void run()
            {
                tables.setSelectedItem("Show terminal escapes");
            }
        });
        click(find(d, JButton.class, "  OK  "));
        // printf emits ESC bytes around red. The chosen table is expected to show each one as the
        // text ESC.
        sendByButton("printf '\\033[31mred\\033[0m\\n'");
        until("transformed response", rrContains("ESC[31mredESC[0m"));
        // Toggled off before disconnecting so later responses are shown unchanged.
        click(item("Operations", "Enable Transformation"));
        disconnect();
    }

    /** Job 9: the Debugger's hex dump of a response, its decoder, a log file, save and clear. */
    @Test
    public void debuggerDumpsDecodesAndSaves() throws Exception
    {
        connect(shellPort, "$ ", "login:");
        click(item("Operations", "Debug"));
        // The Debug window is a Debugger, and the test uses its fields directly.
        final Debugger d = (Debugger)window(JDialog.class, "Debug");
        sendByButton("echo AB");
        // 41 42 is the hex dump of AB in the echoed response.
        until("hex dump", textContains(d.debugText, "41 42 "));
        disconnect();

        // Switches to the decoder, where the hex 48 69 is expected to decode to Hi.
        click(d.bDecode);
        onEdt(new Runnable()
        {
            public void run()
            {
                d.hexArea.setText("48 69");
            }
        });
        click(d.decodeButton);
        until("decoded", textContains(d.decodeText, "Decoded text :\nHi"));
        Files.write(dir.resolve("log.txt"), "a log line\n".getBytes());
        click(find(d, JButton.class, "Browse"));
        // Browse loads the chosen log file into the decoder's text area.
        chooseFile(dir.resolve("log.txt").toFile());
        until("log shown", textContains(d.decodeText, "a log line"));
        click(d.bSave);
        chooseFile(dir.resolve("decoded.txt").toFile());
        until("decoder saved", contains(dir.resolve("decoded.txt"), "a log line"));
        click(d.clearButton);
        // Passing null makes textContains wait for an empty area.
        until("cleared", textContains(d.decodeText, null));
        click(d.closeButton);
    }

    /** Job 10: Response popup (font, copy, paste, save, clear), View › Display, Operations › Clear, Help. */
    @Test
    public void popupsViewToggleClearAndHelp() throws Exception
    {
        final JTextArea rr = (JTextArea)get(b, "textAreaRr");
        final JTextArea log = (JTextArea)get(b, "textAreaLog");
        onEdt(new Runnable()
        {
            public void run()
            {
                rr.setText("copied text");
                rr.selectAll();
                // The text is selected before the right-click. The popup is checked right after,
                // since invokeAndWait returns only once the click has been handled.
                rightClick(rr);
            }
        });
        assertTrue(b.popupRr.isVisible());
        click(popupItem(b.popupRr, "Font"));
        final JDialog fonts = window(JDialog.class, "Font Chooser");
        onEdt(new Runnable()
        {
            public void run()
            {
                // The chooser's first spinner is taken as the font size. The response area's font
                // is then awaited at 21.
                find(fonts, JSpinner.class, null).setValue(Integer.valueOf(21));
            }
        });
        click(find(fonts, JButton.class, "  OK  "));
        until("font size", new Callable<Boolean>()
        {
            public Boolean call()
            {
                return rr.getFont().getSize() == 21;
            }
        });
        click(popupItem(b.popupRr, "Background"));
        final JDialog colors = window(JDialog.class, "Background Color");
        onEdt(new Runnable()
        {
            public void run()
            {
                find(colors, JColorChooser.class, null).setColor(Color.yellow);
            }
        });
        click(find(colors, JButton.class, "OK"));
        until("background", new Callable<Boolean>()
        {
            public Boolean call()
            {
                return Color.yellow.equals(rr.getBackground());
            }
        });

        onEdt(new Runnable()
        {
            public void run()
            {
                // The text is selected again before Copy, after the two dialogs.
                rr.selectAll();
            }
        });
        click(popupItem(b.popupRr, "Copy"));
        until("copied", new Callable<Boolean>()
        {
            public Boolean call() throws Exception
            {
                Clipboard c = Toolkit.getDefaultToolkit().getSystemClipboard();
                // Polls the system clipboard until it holds the copied string.
                return c.isDataFlavorAvailable(DataFlavor.stringFlavor) && "copied text".equals(c.getData(DataFlavor.stringFlavor));
            }
        });
        onEdt(new Runnable()
        {
            public void run()
            {
                ((JTabbedPane)get(b, "tp")).setSelectedIndex(1);
                // Switches to the Log tab, index 1, before right-clicking its area.
                rightClick(log);
            }
        });
        assertTrue(b.popupLog.isVisible());
        click(popupItem(b.popupLog, "Paste"));
        until("pasted", textContains(log, "copied text"));
        onEdt(new Runnable()
        {
            public void run()
            {
                // Hides the log popup and returns to the Response tab before the next response
                // popup items are used.
                b.popupLog.setVisible(false);
                ((JTabbedPane)get(b, "tp")).setSelectedIndex(0);
            }
        });
        // popupItem searches sub-menus too, so nested popup items are found.
        click(popupItem(b.popupRr, "Save As..."));
        chooseFile(dir.resolve("response.txt").toFile());
        until("response saved", contains(dir.resolve("response.txt"), "copied text"));
        // Clear All empties the response area, and Operations › Clear empties the log.
        click(popupItem(b.popupRr, "Clear All"));
        until("response cleared", textContains(rr, null));
        click(item("Operations", "Clear"));
        until("log cleared", textContains(log, null));

        // Each View toggle is clicked twice: once to check that its part hides, once to show it
        // again for later tests.
        click(item("View", "ToolBar"));
        until("toolbar hidden", new Callable<Boolean>()
        {
            public Boolean call()
            {
                return !b.getToolBar().isShowing();
            }
        });
        click(item("View", "ToolBar"));
        click(item("View", "Parameter Block"));
        until("parameter block hidden", new Callable<Boolean>()
        {
            public Boolean call()
            {
                return !find(b, JButton.class, "Update").isShowing();
            }
        });
        click(item("View", "Parameter Block"));

        click(item("Help", "Contents"));
        // Help opens a Browser window whose title ends with the path of the help page.
        Browser help = (Browser)window(Browser.class, null);
        assertTrue(help.getTitle(), help.getTitle().endsWith("help/cli_tools/cli_browser/cli_browser_contents.html"));
        help.dispose();
    }

    // ---- steps as the user takes them

    private static void load() throws Exception
    {
        // Loads the sample set only when the tree is empty, so tests can call it in any order.
        if (b.tree.getNoOfXMLFiles() > 0)
            return;
        load("unixcmds", 1);
    }

    /** Loads name.ccs with name.dat from dir; the tree then holds that many files. */
    private static void load(String name, int files) throws Exception
    {
        click(item("File", "Load"));
        final JDialog config = window(JDialog.class, "Message Set Configuration");
        click(find(config, JButton.class, " Add  "));
        JDialog filesDialog = window(JDialog.class, "Load Files");
        click((AbstractButton)find(filesDialog, JButton.class, "Browse"));
        chooseFile(dir.resolve(name + ".ccs").toFile());
        // the second Browse is the data set's
        JButton dataBrowse = (JButton)get(filesDialog, "dataSetBrowseButton");
        click(dataBrowse);
        chooseFile(dir.resolve(name + ".dat").toFile());
        click(find(filesDialog, JButton.class, "  OK  "));
        click(find(config, JButton.class, "  OK  "));
        // Waits for the dialog to close and defDataSetFileName to be set, then for the tree's file
        // count.
        until("dialog closed", new Callable<Boolean>()
        {
            public Boolean call()
            {
                return !config.isShowing() && !get(b, "defDataSetFileName").equals("");
            }
        });
        until("loaded tree", files(files));
    }

    private static void connect(final int port, final String prompt, final String loginPrompt) throws Exception
    {
        // Closes a connection another test left open before connecting again.
        if (((Boolean)get(b, "connectFlag")).booleanValue())
            disconnect();
        click(item("Operations", "Connect"));
        final CLIBrowser.ConnectDialog d = (CLIBrowser.ConnectDialog)window(JDialog.class, "Connect Device");
        onEdt(new Runnable()
        {
            public void run()
            {
                d.RemoteHostComboBox.setSelectedItem("localhost");
                d.PortNumberTextField.setText("" + port);
                d.PromptComboBox.setSelectedItem(prompt);
                d.LoginPromptTextField.setText(loginPrompt);
                d.PasswordField.setText("admin");
            }
        });
        click(d.OkayButton);
        // The text matches both the Telnet and the Serial status messages.
        until("connected", statusContains("Connection established"));
    }

    private static void disconnect() throws Exception
    {
        click(item("Operations", "Disconnect"));
        // answer confirms by pressing the dialog's first button.
        answer("Disconnect Confirm");
        until("disconnected", statusContains("No Connection"));
    }

    private static void select(final String... path) throws Exception
    {
        onEdt(new Runnable()
        {
            public void run()
            {
                JTree t = b.tree;
                // getRowCount is read again on each pass and grows as rows open, so nested rows
                // get expanded too.
                for (int row = 0; row < t.getRowCount(); row++)
                    t.expandRow(row);
                int from = 0;
                // Each name is searched from the previous name's row. For select("other", "grep"),
                // the first grep after other is chosen. A missing name runs past the last row and
                // throws.
                for (String name : path)
                {
                    while (!t.getPathForRow(from).getLastPathComponent().toString().equals(name))
                        from++;
                }
                t.setSelectionRow(from);
            }
        });
    }

    private static void findNext(final String text) throws Exception
    {
        JDialog find = window(JDialog.class, "Find");
        // The dialog's first text field takes the search text.
        final JTextField field = find(find, JTextField.class, null);
        onEdt(new Runnable()
        {
            public void run()
            {
                field.setText(text);
            }
        });
        click(find(find, JButton.class, "Find Next"));
    }

    private static void runScript(String type, String script) throws Exception
    {
        click(item("Operations", "Execute Script"));
        final JDialog d = window(JDialog.class, "Execute Script");
        // The radio button is found by its label, for example Python Script.
        click(find(d, JRadioButton.class, type));
        click(find(d, JButton.class, "Browse"));
        chooseFile(new File("examples/script", script).getAbsoluteFile());
        onEdt(new Runnable()
        {
            public void run()
            {
                ((JTextField)get(d, "argumentsText")).setText("a b");
            }
        });
        click(find(d, JButton.class, "  OK  "));
    }

    /** Opens Edit › Settings and sets the echo flags and the Action Table's check box (on: opens the table). */
    private static void settings(boolean on) throws Exception
    {
        click(item("Edit", "Settings"));
        JDialog d = window(JDialog.class, "Configuration Settings");
        // Clicks only the boxes whose state differs, so calling with the same value twice leaves
        // them as they are.
        for (String flag : new String[] {"echoCommandCB", "echoPromptCB", "enableMultiplePromptCB"})
        {
            JCheckBox box = (JCheckBox)get(d, flag);
            if (box.isSelected() != on)
                click(box);
        }
        if (on)
            click((AbstractButton)get(d, "showMultiplePromptButton"));
    }

    private static void setParam(final int row, final String value) throws Exception
    {
        onEdt(new Runnable()
        {
            public void run()
            {
                DefaultTableModel m = (DefaultTableModel)get(b, "paramTableModel");
                // Column 1 takes the value, and column 3 is set to true alongside it.
                m.setValueAt(value, row, 1);
                m.setValueAt(Boolean.TRUE, row, 3);
            }
        });
    }

    private static void setCommand(final String command) throws Exception
    {
        onEdt(new Runnable()
        {
            public void run()
            {
                ((JComboBox)get(b, "ipCB")).setSelectedItem(command);
            }
        });
    }

    private static void sendByButton(String command) throws Exception
    {
        setCommand(command);
        click((AbstractButton)get(b, "bSend"));
    }

    /** The item of a popup menu, in its sub-menus too. */
    private static JMenuItem popupItem(MenuElement menu, String name)
    {
        // Recurses into every element, because a sub-menu's items sit one level down under its own
        // popup.
        for (MenuElement e : menu.getSubElements())
        {
            if (e instanceof JMenuItem && ((JMenuItem)e).getText().equals(name))
                return (JMenuItem)e;
            JMenuItem found = popupItem(e, name);
            if (found != null)
                return found;
        }
        return null;
    }

    private static void rightClick(Component c)
    {
        // A single right-button click at (5, 5), with the popup-trigger argument false.
        c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, 0, MouseEvent.BUTTON3_DOWN_MASK, 5, 5, 1, false, MouseEvent.BUTTON3));
    }

    // ---- what the user sees

    private static String command()
    {
        // The selected item of the command combo is the command text.
        return ((JComboBox)get(b, "ipCB")).getSelectedItem().toString();
    }

    private static String status()
    {
        return ((JLabel)get(b, "statusBar")).getText();
    }

    /** n responses in the Response tab since it was cleared. */
    private static Callable<Boolean> responses(final int n)
    {
        final JTextArea rr = (JTextArea)get(b, "textAreaRr");
        return new Callable<Boolean>()
        {
            public Boolean call()
            {
                // Splitting with limit -1 keeps trailing empty pieces, so pieces minus one counts
                // the markers: two markers give three pieces, which counts 2.
                return rr.getText().split("Response received", -1).length - 1 == n;
            }
        };
    }

    private static Callable<Boolean> commandIs(final String command)
    {
        return new Callable<Boolean>()
        {
            public Boolean call()
            {
                return command.equals(command());
            }
        };
    }

    private static Callable<Boolean> statusContains(final String text)
    {
        return new Callable<Boolean>()
        {
            public Boolean call()
            {
                return status().contains(text);
            }
        };
    }

    private static Callable<Boolean> rrContains(final String text)
    {
        final JTextArea rr = (JTextArea)get(b, "textAreaRr");
        return new Callable<Boolean>()
        {
            public Boolean call()
            {
                return rr.getText().contains(text);
            }
        };
    }

    /** text found in the area; null: the area is empty. */
    private static Callable<Boolean> textContains(final JTextArea area, final String text)
    {
        return new Callable<Boolean>()
        {
            public Boolean call()
            {
                return text == null ? area.getText().isEmpty() : area.getText().contains(text);
            }
        };
    }

    private static Callable<Boolean> files(final int n)
    {
        return new Callable<Boolean>()
        {
            public Boolean call()
            {
                return b.tree.getNoOfXMLFiles() == n;
            }
        };
    }

    private static Callable<Boolean> selected(final String name)
    {
        return new Callable<Boolean>()
        {
            public Boolean call()
            {
                return b.tree.getSelectionPath() != null && b.tree.getSelectionPath().getLastPathComponent().toString().equals(name);
            }
        };
    }

    private static Callable<Boolean> contains(final Path file, final String text)
    {
        return new Callable<Boolean>()
        {
            public Boolean call() throws Exception
            {
                // Checks that the file exists first, so a file not yet written reads as false
                // instead of throwing.
                return Files.exists(file) && new String(Files.readAllBytes(file)).contains(text);
            }
        };
    }

    private static Callable<Boolean> exists(final String file)
    {
        return new Callable<Boolean>()
        {
            public Boolean call()
            {
                return new File(file).exists();
            }
        };
    }

    /** The menu item of that menu whose trimmed text is name, in sub-menus too. */
    private static JMenuItem item(String menu, String name)
    {
        // Top-level menus are matched by exact text, and items inside them by trimmed text.
        for (int i = 0; i < b.getMenuBar().getMenuCount(); i++)
        {
            if (b.getMenuBar().getMenu(i).getText().equals(menu))
            {
                JMenuItem found = item(b.getMenuBar().getMenu(i), name);
                if (found != null)
                    return found;
            }
        }
        // Throws with the menu path at once, rather than handing a null to click.
        throw new AssertionError("no menu item " + menu + " > " + name);
    }

    private static JMenuItem item(JMenu menu, String name)
    {
        for (Component c : menu.getMenuComponents())
        {
            if (c instanceof JMenuItem && ((JMenuItem)c).getText().trim().equals(name))
                return (JMenuItem)c;
            // A matching sub-menu is searched a second time to return the item found.
            if (c instanceof JMenu && item((JMenu)c, name) != null)
                return item((JMenu)c, name);
        }
        return null;
    }

    /** A private field of the browser or one of its dialogs, read to check what the user sees. */
    private static Object get(Object o, String name)
    {
        try
        {
            // Walks up the superclasses so fields declared in a parent class are found too. The
            // first field with the name wins.
            for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass())
            {
                for (Field f : c.getDeclaredFields())
                {
                    if (f.getName().equals(name))
                    {
                        // setAccessible lets the test read private fields.
                        f.setAccessible(true);
                        return f.get(o);
                    }
                }
            }
        }
        catch (IllegalAccessException e)
        {
            throw new AssertionError(e);
        }
        // No class on the chain declares a field with that name.
        throw new AssertionError("no field " + name);
    }
}
