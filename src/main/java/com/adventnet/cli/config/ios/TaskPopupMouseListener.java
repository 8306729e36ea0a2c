/*
 * Listens on MainUI's ConfigTree and opens MainUI's popupTree menu at the click point.
 */
package com.adventnet.cli.config.ios;

import com.adventnet.cli.config.Task;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

class TaskPopupMouseListener extends MouseAdapter {

	private final MainUI mainUI;

	TaskPopupMouseListener(final MainUI mainUI) {
		this.mainUI = mainUI;
	}

	// shows the popup menu on a right click over a selected task node
	public void mouseClicked(final MouseEvent me) {
		if (SwingUtilities.isRightMouseButton(me)) {
			if (mainUI.ConfigTree.getSelectionPath() != null) {
				// Casts the selected node to DefaultMutableTreeNode; the menu appears only when
				// its user object is a Task.
				Object obj = ((DefaultMutableTreeNode) mainUI.ConfigTree.getSelectionPath().getLastPathComponent()).getUserObject();
				if (!mainUI.ConfigTree.isSelectionEmpty() && obj instanceof Task) {
					mainUI.popupTree.show(me.getComponent(), me.getX(), me.getY());
				}
			}
		}
	}
}
