package com.adventnet.cli.beans;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * Opens the browser's response popup menu at the click point, with the clicked component as its
 * invoker.
 */
class ResponsePopupListener extends MouseAdapter {

	private final CLIBrowser browser;

	ResponsePopupListener(final CLIBrowser browser) {
		this.browser = browser;
	}

	// shows the popup menu on a right click over the response area
	public void mouseClicked(final MouseEvent me) {
		if (SwingUtilities.isRightMouseButton(me)) {
			browser.popupRr.show(me.getComponent(), me.getX(), me.getY());
		}
	}
}
