package com.adventnet.cli.beans;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * Opens the browser's tree popup menu on a right click, but only while some node is already
 * selected.
 */
class TreePopupListener extends MouseAdapter {

	private final CLIBrowser browser;

	TreePopupListener(final CLIBrowser browser) {
		this.browser = browser;
	}

	// shows the popup menu on a right click over the tree while a node is selected
	public void mouseClicked(final MouseEvent me) {
		if (SwingUtilities.isRightMouseButton(me)) {
			// Depends on the selection that exists before the click, because this handler never
			// selects a node itself.
			if (!browser.tree.isSelectionEmpty()) {
				browser.popupTree.show(me.getComponent(), me.getX(), me.getY());
			}
		}
	}
}
