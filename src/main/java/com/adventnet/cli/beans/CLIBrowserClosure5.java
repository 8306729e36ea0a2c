package com.adventnet.cli.beans;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class CLIBrowserClosure5 extends WindowAdapter {

	private final Debugger debugger;

	CLIBrowserClosure5(final Debugger debugger) {
		this.debugger = debugger;
	}

	// closing the window does what the Close button does
	public void windowClosing(final WindowEvent we) {
		debugger.debugText.setText("");
		debugger.setVisible(false);
	}
}
