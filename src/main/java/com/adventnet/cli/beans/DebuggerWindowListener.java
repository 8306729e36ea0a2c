package com.adventnet.cli.beans;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DebuggerWindowListener extends WindowAdapter {

	private final Debugger debugger;

	DebuggerWindowListener(final Debugger debugger) {
		this.debugger = debugger;
	}

	// closing the window does what the Close button does
	public void windowClosing(final WindowEvent we) {
		debugger.debugText.setText("");
		// Hidden rather than disposed, so the same Debugger can be shown again.
		debugger.setVisible(false);
	}
}
