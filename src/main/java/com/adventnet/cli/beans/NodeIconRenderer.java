/*
 * Chooses an icon for each node of a Swing tree after the default renderer has set up the label.
 * The root and the nodes one level below it are picked by depth, deeper nodes by the class of
 * their user object. A node that matches none of the cases keeps the icon the default renderer
 * gave it.
 */
package com.adventnet.cli.beans;

import com.adventnet.cli.messageset.CLICommandTemplate;
import com.adventnet.cli.messageset.CmdHelp;
import com.adventnet.cli.messageset.CmdObject;
import com.adventnet.cli.messageset.CmdOptions;
import com.adventnet.cli.messageset.CmdParams;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Renders the CLITree nodes with an icon for each kind: root, command-set file, command,
 * command object, parameter, options and help.
 */
public class NodeIconRenderer extends DefaultTreeCellRenderer
{
    public NodeIconRenderer()
    {
    }

    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded,
        boolean leaf, int row, boolean hasFocus)
    {
        // Called first so the text, colours and default leaf, open or closed icon are set; the
        // branches below only replace the icon.
        super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
        if (value instanceof DefaultMutableTreeNode)
        {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) value;
            Object o = node.getUserObject();
            Icon icon = null;
            if (node.isRoot())
            {
                icon = UIManager.getIcon("FileView.computerIcon");
            }
            else if (node.getParent().getParent() == null)
            {
                // A parent with no parent means the node is at depth one; this test comes before
                // the class tests, so a depth-one node gets this icon whatever its user object is.
                icon = UIManager.getIcon("FileView.floppyDriveIcon");
            }
            else if (o instanceof CLICommandTemplate)
            {
                icon = UIManager.getIcon("FileView.hardDriveIcon");
            }
            else if (o instanceof CmdObject)
            {
                // Command objects reuse the renderer's folder icons, switching with the node's
                // expanded state.
                icon = expanded ? getOpenIcon() : getClosedIcon();
            }
            else if (o instanceof CmdParams)
            {
                icon = getLeafIcon();
            }
            else if (o instanceof CmdOptions)
            {
                icon = UIManager.getIcon("FileChooser.listViewIcon");
            }
            else if (o instanceof CmdHelp)
            {
                icon = UIManager.getIcon("FileChooser.detailsViewIcon");
            }
            // Stays null when no case matched, or when the look and feel has no icon under that
            // key, so the default icon is left in place.
            if (icon != null)
            {
                setIcon(icon);
            }
        }
        return this;
    }
}
