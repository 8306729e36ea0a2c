/*
 * Shows a modal dialog with a tree of IOS show commands beside a read-only pane for the device's
 * reply. The tree is built from two fixed command lists, the second only when the stored prompt
 * ends with "#", and the words after "show" become nested nodes that share common prefixes.
 * Choosing a leaf rebuilds the command from its path, sends it through the ExecutionInterface set
 * by the caller, and prints the reply or the error. The caller sets the prompt and interface
 * before showing; the tree is built on the first show and afterwards only through initTree.
 */
package com.adventnet.cli.config.ios;

import com.adventnet.cli.CLIMessage;
import com.adventnet.cli.config.ExecutionInterface;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * The "Issue Show Commands" dialog: a tree of IOS show commands for the
 * current mode (prompt ">" user EXEC, "#" privileged EXEC). Selecting a
 * command sends it to the device and shows the response.
 */
public class ShowTree extends JDialog implements TreeSelectionListener, ActionListener
{
    /**
     * Listed in both modes; each entry must start with "show", since addCommands drops the first
     * word and nests the rest under the root.
     */
    private static final String[] USER_COMMANDS = {
        "show version", "show clock", "show users", "show history", "show hosts",
        "show terminal", "show interfaces", "show ip interface brief", "show ip route" };
    /**
     * Added only when the prompt ends with "#"; the "show ip nat ..." entries join the "ip" node
     * already made from the user list.
     */
    private static final String[] ENABLE_COMMANDS = {
        "show running-config", "show startup-config", "show access-lists",
        "show ip nat translations", "show ip nat statistics", "show flash",
        "show logging", "show processes" };

    /**
     * Set by initTree; setVisible builds the tree only while this is false, so a later prompt
     * change needs an explicit initTree call to switch modes.
     */
    private boolean initialized = false;
    private String cliPrompt = ">";
    private ExecutionInterface executionIface = null;
    /**
     * Handed to every message sent from the tree; may stay null.
     */
    private Properties promptActionProp = null;
    JTree showCmdTree = null;
    JTextArea responseTextArea = null;
    JButton closeButton = null;

    public ShowTree()
    {
        setModal(true);
        setTitle("Issue Show Commands");
        // Placeholder root; initTree replaces the whole model.
        showCmdTree = new JTree(new DefaultMutableTreeNode("show"));
        showCmdTree.addTreeSelectionListener(this);
        responseTextArea = new JTextArea();
        responseTextArea.setEditable(false);
        responseTextArea.setFont(new Font("Monospaced",Font.PLAIN,12));
        JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,
            new JScrollPane(showCmdTree),new JScrollPane(responseTextArea));
        splitPane.setDividerLocation(200);
        closeButton = new JButton("Close");
        closeButton.addActionListener(this);
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        buttonPanel.add(closeButton);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(splitPane,BorderLayout.CENTER);
        getContentPane().add(buttonPanel,BorderLayout.SOUTH);
        setSize(640,420);
    }

    public void setVisible(boolean flag)
    {
        if(flag && !initialized)
            initTree();
        super.setVisible(flag);
    }

    /**
     * (Re)builds the tree of show commands for the current prompt, nested by words.
     */
    public void initTree()
    {
        boolean enable = cliPrompt.endsWith("#");
        DefaultMutableTreeNode root = new DefaultMutableTreeNode("show");
        addCommands(root,USER_COMMANDS);
        if(enable)
            addCommands(root,ENABLE_COMMANDS);
        showCmdTree.setModel(new DefaultTreeModel(root));
        // getRowCount is read on each pass and grows as rows expand, so the loop also reaches and
        // opens the nested rows, leaving the whole tree expanded.
        for(int i = 0; i < showCmdTree.getRowCount(); i++)
            showCmdTree.expandRow(i);
        setTitle("Issue Show Commands - " + (enable ? "Enable Mode" : "User Mode"));
        responseTextArea.setText("");
        initialized = true;
    }

    private void addCommands(DefaultMutableTreeNode root, String[] commands)
    {
        for(int i = 0; i < commands.length; i++)
        {
            StringTokenizer st = new StringTokenizer(commands[i]);
            // Skips the leading "show"; the root already stands for it.
            st.nextToken();
            DefaultMutableTreeNode node = root;
            while(st.hasMoreTokens())
            {
                String word = st.nextToken();
                DefaultMutableTreeNode child = null;
                // Reuses an existing child with the same word, so "show ip route" and "show ip
                // interface brief" share one "ip" node; a duplicate command adds nothing.
                for(int j = 0; j < node.getChildCount() && child == null; j++)
                {
                    DefaultMutableTreeNode c = (DefaultMutableTreeNode)node.getChildAt(j);
                    if(c.getUserObject().equals(word))
                        child = c;
                }
                if(child == null)
                {
                    child = new DefaultMutableTreeNode(word);
                    node.add(child);
                }
                node = child;
            }
        }
    }

    public boolean isInitialized()
    {
        return initialized;
    }

    public String getCLIPrompt()
    {
        return cliPrompt;
    }

    public void setCLIPrompt(String prompt)
    {
        cliPrompt = prompt;
    }

    public ExecutionInterface getExecutionInterface()
    {
        return executionIface;
    }

    public void setExecutionInterface(ExecutionInterface iface)
    {
        executionIface = iface;
    }

    public void setPromptActionProp(Properties prop)
    {
        promptActionProp = prop;
    }

    /**
     * Sends the selected command (a leaf) and shows the response.
     */
    public void valueChanged(TreeSelectionEvent e)
    {
        TreePath path = e.getNewLeadSelectionPath();
        // Inner nodes such as "ip" only group words and send nothing; a cleared selection with a
        // null path is ignored as well.
        if(path == null || !((DefaultMutableTreeNode)path.getLastPathComponent()).isLeaf())
            return;
        Object[] nodes = path.getPath();
        String command = "show";
        // nodes[0] is the root "show"; for example, the path show, ip, route gives "show ip
        // route".
        for(int i = 1; i < nodes.length; i++)
            command = command + " " + nodes[i];
        if(executionIface == null)
        {
            responseTextArea.setText("Not connected");
            return;
        }
        try
        {
            // no prompt set: the reply ends at the prompt of the device's current level,
            // which the toolbar's show may reach in either mode
            CLIMessage climsg = new CLIMessage(command);
            climsg.setCLIPromptAction(promptActionProp);
            // Blocks until the reply, its time-out or a failure; any exception is shown as its
            // message in the pane.
            responseTextArea.setText(executionIface.executeCommand(climsg));
        }
        catch(Exception ex)
        {
            responseTextArea.setText("Error : " + ex.getMessage());
        }
        // Scrolls the pane back to the start of the reply.
        responseTextArea.setCaretPosition(0);
    }

    public void actionPerformed(ActionEvent e)
    {
        // Only the Close button is registered here; hiding the modal dialog returns control to
        // whoever showed it.
        setVisible(false);
    }
}
