package com.adventnet.cli.beans;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * Opens the browser's log popup menu at the click point, with the clicked component as its
 * invoker.
 */
class LogPopupListener extends MouseAdapter {

	private final CLIBrowser browser;

	/**
	 * Keeps the browser so the popup menu is looked up on every click.
	 */
	LogPopupListener(final CLIBrowser browser) {
		this.browser = browser;
	}

	// shows the popup menu on a right click over the log area
	public void mouseClicked(final MouseEvent me) {
		if (SwingUtilities.isRightMouseButton(me)) {
			browser.popupLog.show(me.getComponent(), me.getX(), me.getY());
		}
	}
}
