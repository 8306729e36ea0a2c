package com.adventnet.cli.beans;

import javax.swing.table.DefaultTableModel;

// model of the parameter table: name, value, type and a check box that selects the parameter
class ParamTableModel extends DefaultTableModel {

	ParamTableModel(final CLIBrowser browser) {
	}

	// column 3 holds Booleans, shown as check boxes
	public Class getColumnClass(final int column) {
		// Indexes here and in isCellEditable assume the column order name, value, type, check box.
		return column == 3 ? Boolean.class : Object.class;
	}

	// only the value and the check box can be edited
	public boolean isCellEditable(final int row, final int column) {
		// The name and type columns cannot be edited.
		return column == 1 || column == 3;
	}
}
