/*
 * Drives MainUI end to end through Swing. Before each test, setUp starts a device server on a free
 * port through stubs.DeviceStandIn and opens the main window on the event thread. The tests press
 * controls, wait for dialogs and poll for results using the SwingDriver helpers click, window,
 * onEdt, until and answer. Private helpers at the bottom share common steps: connecting over
 * telnet, selecting tree nodes by name, typing into the command box and closing dialogs by their
 * window button. tearDown disposes every window, clears telnet.port, stops socat and deletes the
 * temporary directory, so each test begins without leftovers.
 */
package com.adventnet.cli.config.ios;

import static com.adventnet.cli.SwingDriver.answer;
import static com.adventnet.cli.SwingDriver.chooseFile;
import static com.adventnet.cli.SwingDriver.click;
import static com.adventnet.cli.SwingDriver.find;
import static com.adventnet.cli.SwingDriver.onEdt;
import static com.adventnet.cli.SwingDriver.until;
import static com.adventnet.cli.SwingDriver.window;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Enumeration;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;

import com.adventnet.cli.config.Task;
import com.adventnet.telnet.telnetwindow.TelnetFrame;
import com.adventnet.ems.utils.Browser;

/**
 * Each job of the CLI Configuration Application, driven through its menus, buttons and
 * dialogs against the device stand-in.
 */
public class MainUITest
{
    /**
     * Assigned on the event thread in setUp and read by every test and helper.
     */
    private MainUI ui;
    private int port;
    /**
     * Only some tests set temp and socat, which is why tearDown checks them for null.
     */
    private File temp;
    private Process socat;

    @Before
    public void setUp() throws Exception
    {
        // The user and password here are the ones connect later types into the ConnectDialog.
        port = stubs.DeviceStandIn.start(new String[] {"--port", "0", "--user", "admin", "--password", "admin", "--enable-password", "cisco"});
        onEdt(new Runnable()
        {
            public void run()
            {
                ui = new MainUI();
                ui.setVisible(true);
            }
        });
    }

    @After
    public void tearDown() throws Exception
    {
        onEdt(new Runnable()
        {
            public void run()
            {
                // Window.getWindows also returns dialogs that a failed test left open, so they do
                // not leak into the next test.
                for(Window w : Window.getWindows())
                    w.dispose();
            }
        });
        // Only telnetToDevice sets this property.
        System.clearProperty("telnet.port");
        if(socat != null)
            socat.destroy();
        if(temp != null)
        {
            // temp holds only plain files, so deleting them first lets the directory itself be
            // deleted.
            for(File f : temp.listFiles())
                f.delete();
            temp.delete();
        }
    }

    @Test
    public void startShowsTaskListAndDescriptions() throws Exception
    {
        // The first child of rootNode is the loaded file's node, named after the file without its
        // extension (mytasks later in this class).
        DefaultMutableTreeNode taskList = (DefaultMutableTreeNode)ui.rootNode.getChildAt(0);
        assertEquals("TaskList", taskList.toString());
        assertEquals(4, taskList.getChildCount());
        select("NatConfig");
        assertTrue(ui.DescriptionTextArea.getText().startsWith("Configures network address translation"));
        select("staticEntry");
        assertEquals("Translates an inside local address to a global address.", ui.DescriptionTextArea.getText());
    }

    @Test
    public void loadRejectsOtherXmlThenUnloadLoadAndSave() throws Exception
    {
        temp = Files.createTempDirectory("mainui").toFile();
        File other = new File(temp, "other.xml");
        // A well-formed XML file whose root is not a task list; loading it must show an error and
        // add no node.
        Files.write(other.toPath(), "<?xml version=\"1.0\"?><Other/>".getBytes());
        File copy = new File(temp, "mytasks.xml");
        Files.copy(new File("conf/TaskList.xml").toPath(), copy.toPath());
        Files.copy(new File("conf/TaskList.dtd").toPath(), new File(temp, "TaskList.dtd").toPath());

        // Unloading first empties the tree and enables Load, which the wait condition checks.
        click(ui.Unload_ConfigMenuItem);
        until("unloaded", () -> ui.rootNode.getChildCount() == 0 && ui.Load_ConfigMenuItem.isEnabled());
        load(other);
        // The text that answer returns from the error dialog must name the rejected file.
        assertTrue(answer("error").contains("other.xml"));
        assertEquals(0, ui.rootNode.getChildCount());

        load(copy);
        until("loaded", () -> ui.rootNode.getChildCount() == 1);
        assertEquals("mytasks", ui.rootNode.getChildAt(0).toString());
        select("contact");
        click(ui.ModifyMenuItem);
        AddTaskDialog dialog = window(AddTaskDialog.class, null);
        onEdt(() -> dialog.CommandTextField.setText("snmp-server contact $contact $phone"));
        click(dialog.OkayButton);
        until("modified", () -> !dialog.isShowing());
        click(ui.Save_ConfigButton);
        // The file is polled because the save is only visible once the new command reaches the
        // disk.
        until("saved", () -> new String(Files.readAllBytes(copy.toPath())).contains("snmp-server contact $contact $phone"));
        // Parsing the saved file with a fresh ConfigAPI shows that it still loads and holds all
        // four configurations.
        assertEquals(4, new com.adventnet.cli.config.ConfigAPI(copy.getPath()).getConfigList().size());
        // closed by its window button, Load loads nothing
        click(ui.Unload_ConfigMenuItem);
        until("unloaded", () -> ui.rootNode.getChildCount() == 0 && ui.Load_ConfigMenuItem.isEnabled());
        click(ui.Load_ConfigButton);
        closeByWindowButton(window(LoadConfigFilesDialog.class, null));
        assertEquals(0, ui.rootNode.getChildCount());
    }

    @Test
    public void addModifyAndDeleteTasksFromMenuToolbarAndPopup() throws Exception
    {
        // With hostName selected, Add inserts the new task after it, so banner becomes child 1 of
        // GeneralConfig.
        select("hostName");
        click(ui.AddMenuItem);
        AddTaskDialog dialog = window(AddTaskDialog.class, null);
        onEdt(() ->
        {
            dialog.TaskNameTextField.setText("banner");
            dialog.CommandTextField.setText("banner motd $text");
            dialog.DescriptionTextArea.setText("Sets the banner.");
        });
        click(dialog.OkayButton);
        DefaultMutableTreeNode general = node("GeneralConfig");
        until("added", () -> general.getChildAt(1).toString().equals("banner"));

        select("banner");
        click(ui.Modify_TaskButton);
        // The returned window is ignored: the test relies on Modify showing the same AddTaskDialog
        // instance, now with its name field locked.
        window(AddTaskDialog.class, null);
        assertFalse(dialog.TaskNameTextField.isEditable());
        onEdt(() -> dialog.CommandTextField.setText("banner exec $text"));
        click(dialog.OkayButton);
        until("modified", () -> ((Task)node("banner").getUserObject()).getCommand().equals("banner exec $text"));

        select("banner");
        // A synthetic right click at (20, 20), flagged as a popup trigger, opens popupTree.
        onEdt(() -> ui.ConfigTree.dispatchEvent(new MouseEvent(ui.ConfigTree, MouseEvent.MOUSE_CLICKED,
            System.currentTimeMillis(), MouseEvent.BUTTON3_DOWN_MASK, 20, 20, 1, true, MouseEvent.BUTTON3)));
        assertTrue(ui.popupTree.isVisible());
        click(find(ui.popupTree, JMenuItem.class, "Delete"));
        until("deleted", () -> node("banner") == null);
        // After the delete, contact moves back to index 1, directly after hostName.
        assertEquals("contact", general.getChildAt(1).toString());
        // closed by its window button, Add adds nothing
        select("contact");
        click(ui.AddMenuItem);
        // This is again the same dialog instance that was used for Add and Modify.
        closeByWindowButton(dialog);
        assertEquals(null, node("banner"));
    }

    @Test
    public void connectOverTelnetAndDisconnect() throws Exception
    {
        connect();
        assertTrue(ui.RunMenuItem.isEnabled());
        assertFalse(ui.ConnectMenuItem.isEnabled());
        click(ui.DisconnectMenuItem);
        // Disconnect asks for confirmation before it closes the session.
        answer("Disconnect Confirm");
        until("disconnected", () -> ui.ConnectMenuItem.isEnabled());
        assertFalse(ui.RunButton.isEnabled());
        // closed by its window button, Connect connects nothing
        click(ui.ConnectMenuItem);
        closeByWindowButton(window(ConnectDialog.class, null));
        assertFalse(ui.DisconnectMenuItem.isEnabled());
    }

    @Test
    public void connectOverSerialLineAndSendCommand() throws Exception
    {
        // The serial test needs socat on PATH; Assume skips the test instead of failing it when
        // socat is absent.
        boolean socatFound = false;
        for(String dir : System.getenv("PATH").split(File.pathSeparator))
            socatFound |= new File(dir, "socat").canExecute();
        Assume.assumeTrue("socat is missing", socatFound);
        temp = Files.createTempDirectory("mainui").toFile();
        final File tty = new File(temp, "ttyCLI0");
        // a console without login
        socat = new ProcessBuilder("socat", "pty,link=" + tty + ",raw,echo=0",
            "EXEC:\"java -cp " + stubs.DeviceStandIn.class.getProtectionDomain().getCodeSource().getLocation().getPath()
            + " stubs.DeviceStandIn --stdio\"").start();
        // The link only appears once socat is running, so the dialog must not look for it earlier.
        until("pty", () -> tty.exists());
        click(ui.ConnectMenuItem);
        ConnectDialog dialog = window(ConnectDialog.class, null);
        click(dialog.SerialRadioButton);
        onEdt(() -> dialog.PortIDComboBox.setSelectedItem(tty.getPath()));
        click(dialog.OkayButton);
        until("connected", () -> ui.DisconnectMenuItem.isEnabled());
        type("show version");
        until("response", () -> ui.ResponseTextArea.getText().contains("Cisco Internetwork Operating System"));
    }

    @Test
    public void commandBoxSendsOnEnter() throws Exception
    {
        connect();
        type("show interfaces");
        until("response", () -> ui.ResponseTextArea.getText().contains("Ethernet0 is up"));
        // Each command sent from the box is also echoed into the response area with the prefix
        // "Request Sent : ".
        assertTrue(ui.ResponseTextArea.getText().contains("Request Sent : show interfaces"));
    }

    @Test
    public void runSingleTaskWithAndWithoutParameters() throws Exception
    {
        connect();
        select("hostName");
        click(ui.RunMenuItem);
        TaskDataDialog dialog = window(TaskDataDialog.class, null);
        // hostName has one parameter, so the dialog's first text field is the one to fill.
        onEdt(() -> find(dialog, JTextField.class, null).setText("Edge1"));
        click(find(dialog, AbstractButton.class, "OK"));
        // The new prompt shows that the hostname command ran in configuration mode.
        until("response", () -> ui.ResponseTextArea.getText().contains("Edge1(config)#"));

        select("enableHttp");
        click(ui.RunButton);
        until("response", () -> ui.ResponseTextArea.getText().contains("Request Sent : ip http server"));
        // run at globalConfig, then back at userExec
        type("show running-config");
        // The regular expression requires ip http server in the running configuration and the
        // prompt Edge1> right after end, showing that the session returned to user level after the
        // run.
        until("configuration", () -> ui.ResponseTextArea.getText().matches("(?s).*show running-config.*\\nip http server\\s.*\\nend\\s+Edge1>.*"));
    }

    @Test
    public void runInterfaceAndGeneralConfig() throws Exception
    {
        connect();
        select("InterfaceConfig");
        click(ui.RunMenuItem);
        InterfaceConfigUI ic = window(InterfaceConfigUI.class, null);
        onEdt(() ->
        {
            ic.IfcNoTextField.setText("0");
            ic.PrimaryIPAddrField.setText("10.0.0.1");
            ic.NetMaskIPAddrField.setText("255.255.255.0");
        });
        click(ic.AddButton);
        // The same SecondaryNSDialog, titled Secondary IP Address, collects both interface
        // secondaries here and name servers below.
        SecondaryNSDialog sec = window(SecondaryNSDialog.class, "Secondary IP Address");
        addAddress(sec, "10.0.1.1");
        addAddress(sec, "10.0.2.1");
        click(sec.OkButton);
        click(ic.ApplyButton);
        until("preview", () -> ic.IOSTextArea.getText().contains("ip address 10.0.2.1 255.255.255.0 secondary"));
        // With the interface type untouched, the preview starts with the default EtherNet type and
        // then the primary address.
        assertTrue(ic.IOSTextArea.getText().startsWith("interface EtherNet 0\nip address 10.0.0.1 255.255.255.0\n"));
        click(ic.OkayButton);
        // secIpAddr2 in the responses shows that the secondary task ran once per address, with a
        // numbered suffix.
        until("responses", () -> ui.ResponseTextArea.getText().contains("Request Sent : secIpAddr2"));
        reopenShowTab(ic.JTabbedPane1, ic.ShowTextArea, "Internet address is 10.0.0.1/24");
        // a later run with one secondary address sends it once
        onEdt(() ->
        {
            ic.IfcTypeComboBox.setSelectedItem("Serial");
            ic.IfcNoTextField.setText("1");
            ic.PrimaryIPAddrField.setText("10.0.3.1");
        });
        click(ic.AddButton);
        until("secondaries", () -> sec.isShowing());
        onEdt(() -> sec.SecNSList.setSelectedIndex(0));
        click(sec.RemoveButton);
        click(sec.OkButton);
        click(ic.OkayButton);
        type("show running-config");
        until("one secondary", () -> ui.ResponseTextArea.getText().matches(
            "(?s).*interface Serial1\\s+ip address 10.0.3.1 255.255.255.0\\s+ip address 10.0.2.1 255.255.255.0 secondary\\s+no snmp.*"));

        select("GeneralConfig");
        click(ui.RunMenuItem);
        GeneralConfigUI gc = window(GeneralConfigUI.class, null);
        onEdt(() ->
        {
            gc.DeviceTextField.setText("Edge2");
            gc.ContactTextField.setText("noc");
            gc.DnsCheckBox.doClick();
            gc.DnsIpAddressField.setText("10.0.0.53");
        });
        click(gc.NSAddButton);
        SecondaryNSDialog ns = window(SecondaryNSDialog.class, "Secondary IP Address");
        addAddress(ns, "10.0.0.54");
        click(ns.OkButton);
        click(gc.ApplyButton);
        until("preview", () -> gc.JTextArea1.getText().contains("ip name-server 10.0.0.53 10.0.0.54"));
        // two trap receivers with an empty row between
        onEdt(() ->
        {
            gc.SnmpCheckBox.doClick();
            gc.SnmpTrapTable.setValueAt("10.0.0.9", 0, 0);
            gc.SnmpTrapTable.setValueAt("public", 0, 1);
            gc.SnmpTrapTable.setValueAt("10.0.0.10", 2, 0);
            gc.SnmpTrapTable.setValueAt("private", 2, 1);
        });
        click(gc.OkayButton);
        until("responses", () -> ui.ResponseTextArea.getText().contains("Edge2(config)#"));
        type("show running-config");
        until("name servers and traps", () -> ui.ResponseTextArea.getText().matches(
            "(?s).*ip name-server 10.0.0.53 10.0.0.54\\s.*snmp-server host 10.0.0.9 public\\s.*snmp-server host 10.0.0.10 private\\s.*"));
    }

    @Test
    public void runAccessListAndNatConfig() throws Exception
    {
        connect();
        select("AccessListConfig");
        click(ui.RunMenuItem);
        AccessList al = window(AccessList.class, null);
        onEdt(() ->
        {
            al.ALNoNumericTextField.setText("10");
            al.SourceIpAddressField.setText("10.0.0.0");
            al.SourceMaskIpAddressField.setText("0.0.0.255");
        });
        click(al.AddButton);
        // a task without parameters before and after the access list
        Task ipRouting = new Task();
        ipRouting.setTaskName("ipRouting");
        ipRouting.setCommand("ip routing");
        // These edits go straight into the dialog's own ConfigAPI, the one its Apply and OK
        // buttons read from.
        al.capi.getConfiguration("AccessListConfig").getTaskList().add(0, ipRouting);
        al.capi.getConfiguration("AccessListConfig").getTaskList().add(ipRouting);
        click(al.ApplyButton);
        until("preview", () -> al.IosConfigTextArea.getText().contains("access-list 10 deny 10.0.0.0 0.0.0.255"));
        click(al.OkButton);
        until("responses", () -> ui.ResponseTextArea.getText().contains("Request Sent : access-list"));
        reopenShowTab(al.JTabbedPane1, al.ShowTextArea, "Standard IP access list 10");
        click(al.CancelButton);

        select("NatConfig");
        click(ui.RunMenuItem);
        NetworkAddrTranslation nat = window(NetworkAddrTranslation.class, null);
        onEdt(() ->
        {
            nat.InIfcNoDecimalTextField.setText("0");
            nat.OutIfcNoDecimalTextField.setText("1");
            nat.OutsideIfcTypeComboBox.setSelectedItem("Serial");
        });
        // Two static entries make the NAT run send staticEntry1 and staticEntry2, which the
        // responses check waits for.
        addStatic(nat, "10.0.0.5", "192.0.2.5");
        addStatic(nat, "10.0.0.6", "192.0.2.6");
        click(nat.ApplyButton);
        until("preview", () -> nat.IosConfigTextArea.getText().contains("ip nat inside source static 10.0.0.6 192.0.2.6"));
        click(nat.OkButton);
        until("responses", () -> ui.ResponseTextArea.getText().contains("Request Sent : staticEntry2"));
        // The show tab must list the second global address once the translation has been applied.
        reopenShowTab(nat.NatTabbedPane, nat.ShowTextArea, "192.0.2.6");
    }

    @Test
    public void issueShowCommandsInUserAndEnableMode() throws Exception
    {
        connect();
        click(ui.User_ModemenuItem);
        ShowTree show = window(ShowTree.class, null);
        // The menu item chosen decides the mode named in the title.
        assertEquals("Issue Show Commands - User Mode", show.getTitle());
        chooseShow(show, "version");
        until("version", () -> show.responseTextArea.getText().contains("Cisco Internetwork Operating System"));
        click(show.closeButton);
        until("closed", () -> !show.isShowing());

        click(ui.Enable_ModemenuItem);
        // The same ShowTree instance comes back, now titled for enable mode.
        window(ShowTree.class, "Issue Show Commands - Enable Mode");
        chooseShow(show, "running-config");
        until("running config", () -> show.responseTextArea.getText().contains("enable password cisco"));
        click(show.closeButton);
        // the toolbar shows the enable tree again, while the device is back in user mode
        click(ui.Issue_Show_CommandsButton);
        until("shown", () -> show.isShowing());
        chooseShow(show, "version");
        // The prompt Router> shows that the show command ran after the device returned to user
        // level.
        until("version at >", () -> show.responseTextArea.getText().contains("Router>"));
        click(show.closeButton);
        // back in user mode: a command of the box waits for ">" again
        type("show version");
        until("response", () -> ui.ResponseTextArea.getText().contains("Cisco Internetwork Operating System"));
    }

    @Test
    public void promptActionTableAnswersIntermediatePrompts() throws Exception
    {
        connect();
        click(ui.Prompt_Action_TablemenuItem);
        PromptActionTableDialog table = window(PromptActionTableDialog.class, null);
        onEdt(() ->
        {
            // the prompt field, its label and the action field
            Container fields = find(table, JTextField.class, null).getParent();
            ((JTextField)fields.getComponent(1)).setText("Password:");
            ((JTextField)fields.getComponent(3)).setText("\\n");
        });
        // The button labels include their padding spaces and must match exactly.
        click(find(table, AbstractButton.class, " Add  "));
        click(find(table, AbstractButton.class, "  OK  "));
        until("closed", () -> !table.isShowing());
        // enable asks for its password; the table answers it with an empty line
        type("enable");
        until("response", () -> ui.ResponseTextArea.getText().contains("% Bad secrets"));
    }

    @Test
    public void telnetToDevice() throws Exception
    {
        // The telnet window reads this property, so it connects to the test server's port.
        System.setProperty("telnet.port", String.valueOf(port));
        connect();
        click(ui.Telnet_to_DeviceButton);
        TelnetFrame frame = window(TelnetFrame.class, null);
        assertEquals("Telnet - 127.0.0.1", frame.getTitle());
        JTextArea screen = find(frame, JTextArea.class, null);
        until("login prompt", () -> screen.getText().contains("Username:"));
    }

    @Test
    public void helpAboutClearAndExit() throws Exception
    {
        click(ui.HelpMenuItem);
        Browser help = window(Browser.class, null);
        // The help browser opens the contents page, whose name ends its title.
        assertTrue(help.getTitle().endsWith("cli_configuration_application_contents.html"));
        click(ui.AboutMenuItem);
        JDialog about = window(JDialog.class, "About");
        // The About dialog is hidden directly rather than through its buttons.
        onEdt(() -> about.setVisible(false));

        onEdt(() -> ui.ResponseTextArea.setText("old"));
        click(ui.ClearMenuItem);
        until("cleared", () -> ui.ResponseTextArea.getText().isEmpty());

        click(ui.ExitButton);
        JDialog confirm = window(JDialog.class, "Confirm Exit");
        // Answering No must leave the main window showing.
        click(find(confirm, AbstractButton.class, "No"));
        until("answered", () -> !confirm.isShowing());
        assertTrue(ui.isShowing());
    }

    /**
     * Fills the ConnectDialog with the host, port, prompts and credentials that setUp gave the
     * server, then treats an enabled Disconnect item as proof that the session is up.
     */
    private void connect() throws Exception
    {
        click(ui.ConnectMenuItem);
        ConnectDialog dialog = window(ConnectDialog.class, null);
        onEdt(() ->
        {
            dialog.HostComboBox.setSelectedItem("127.0.0.1");
            dialog.PortTextField.setText(String.valueOf(port));
            dialog.PromptComboBox.setSelectedItem(">");
            dialog.LoginPromptTextField.setText("Username:");
            dialog.PasswordPromptTextField.setText("Password:");
            dialog.LoginNameTextField.setText("admin");
            dialog.PasswordField.setText("admin");
        });
        click(dialog.OkayButton);
        until("connected", () -> ui.DisconnectMenuItem.isEnabled());
    }

    /** Closes the dialog by its window button and waits for the handler that showed it to go on. */
    private void closeByWindowButton(Window w) throws Exception
    {
        // The window must be showing before the close event is sent. The empty task that follows
        // on the event thread runs only after the queued close event has been handled.
        until("shown", () -> w.isShowing());
        onEdt(() -> w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING)));
        onEdt(() -> {});
    }

    /** Types a command into the CLI Command box and presses Enter. */
    private void type(final String command) throws Exception
    {
        final JTextField editor = (JTextField)ui.CLICommandComboBox.getEditor().getEditorComponent();
        // invokeLater returns at once, so callers wait for the command's effect with until.
        javax.swing.SwingUtilities.invokeLater(() ->
        {
            editor.setText(command);
            // Enter: the field's action (the combo takes the text), then the typed line end
            editor.postActionEvent();
            editor.dispatchEvent(new KeyEvent(editor, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, '\n'));
        });
    }

    private void load(File file) throws Exception
    {
        click(ui.Load_ConfigButton);
        LoadConfigFilesDialog dialog = window(LoadConfigFilesDialog.class, null);
        // chooseFile answers the file chooser that Browse opens; the wait then confirms the path
        // reached the dialog's field.
        click(dialog.BrowseButton);
        chooseFile(file);
        until("chosen", () -> dialog.LoadedFileTextField.getText().equals(file.getPath()));
        click(dialog.OkayButton);
    }

    private void addAddress(SecondaryNSDialog dialog, String address) throws Exception
    {
        onEdt(() -> dialog.SecNSIpAddressField.setText(address));
        click(dialog.AddButton);
        // The wait is met only when the last element of the list equals the address, so an earlier
        // entry with the same text does not end it early.
        until("added " + address, () -> dialog.SecNSList.getModel().getSize() > 0
            && address.equals(dialog.SecNSList.getModel().getElementAt(dialog.SecNSList.getModel().getSize() - 1)));
    }

    private void addStatic(NetworkAddrTranslation nat, String local, String global) throws Exception
    {
        onEdt(() ->
        {
            nat.LocalIpAddressField.setText(local);
            nat.GlobalIpAddressField.setText(global);
        });
        // The row count is read before the click, so the wait is for exactly one new row.
        int rows = nat.StaticNatTable.getRowCount();
        click(nat.StaticAddButton);
        until("row", () -> nat.StaticNatTable.getRowCount() == rows + 1);
    }

    /** Runs the selected configuration again and waits for the text in its dialog's show tab (the last). */
    private void reopenShowTab(JTabbedPane tabs, JTextArea area, String text) throws Exception
    {
        click(ui.RunMenuItem);
        until("dialog", () -> tabs.isShowing());
        onEdt(() -> tabs.setSelectedIndex(tabs.getTabCount() - 1));
        until("show tab", () -> area.getText().contains(text));
    }

    private void chooseShow(ShowTree show, String leaf) throws Exception
    {
        onEdt(() ->
        {
            DefaultMutableTreeNode root = (DefaultMutableTreeNode)show.showCmdTree.getModel().getRoot();
            // The loop does not stop at a match, so when several nodes share the name, the last
            // one visited stays selected.
            for(Enumeration<?> e = root.depthFirstEnumeration(); e.hasMoreElements();)
            {
                DefaultMutableTreeNode n = (DefaultMutableTreeNode)e.nextElement();
                if(n.toString().equals(leaf))
                    show.showCmdTree.setSelectionPath(new TreePath(n.getPath()));
            }
        });
    }

    private DefaultMutableTreeNode node(String name)
    {
        // depthFirstEnumeration visits children before their parents, and the first node whose
        // text matches is returned; a name with no match gives null.
        for(Enumeration<?> e = ui.rootNode.depthFirstEnumeration(); e.hasMoreElements();)
        {
            DefaultMutableTreeNode n = (DefaultMutableTreeNode)e.nextElement();
            if(n.toString().equals(name))
                return n;
        }
        return null;
    }

    private void select(String name) throws Exception
    {
        // The node is looked up off the event thread; a name not in the tree gives null, and
        // building the TreePath then throws NullPointerException on the event thread.
        final DefaultMutableTreeNode n = node(name);
        onEdt(() -> ui.ConfigTree.setSelectionPath(new TreePath(n.getPath())));
    }
}
