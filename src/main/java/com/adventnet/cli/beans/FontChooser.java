/*
 * Font picker whose showDialog builds a modal dialog listing every installed font family, with
 * style and size controls. It blocks until OK or Cancel hides the dialog, then disposes it and
 * returns the font field. Every change to the family list, style box or size spinner builds a new
 * Font from the three controls and shows it on the preview label. Only OK copies that Font into
 * the field, so Cancel or the close box return the initial font.
 */
package com.adventnet.cli.beans;

import com.adventnet.utils.CLIUtils;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.ListSelectionModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Modal dialog to choose a font by family, style and size, with a preview.
 */
class FontChooser extends JDialog implements ActionListener, ListSelectionListener, ChangeListener
{
	private JList familyList;
	private JComboBox styleComboBox;	// the index is the Font style
	private JSpinner sizeSpinner;
	private JLabel preview;
	private JButton okButton, cancelButton;
	/**
	 * Value returned by showDialog; it holds the initial font until OK is pressed.
	 */
	private Font font;

	private FontChooser(Component parent, String title, Font initial)
	{
		// APPLICATION_MODAL makes setVisible(true) in showDialog block until the dialog is hidden.
		super(SwingUtilities.getWindowAncestor(parent), title, ModalityType.APPLICATION_MODAL);
		font = initial;
		familyList = new JList(GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames());
		familyList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// If the initial family is not in the installed list, nothing is selected and
		// getSelectedFont receives a null family name.
		familyList.setSelectedValue(initial.getFamily(), true);
		styleComboBox = new JComboBox(new String[] {CLIUtils.getString("Plain"), CLIUtils.getString("Bold"), CLIUtils.getString("Italic"), CLIUtils.getString("Bold Italic")});
		// The Font style constants PLAIN 0, BOLD 1, ITALIC 2 and BOLD|ITALIC 3 match the combo
		// order, so the style value serves directly as the index.
		styleComboBox.setSelectedIndex(initial.getStyle());
		// Sizes run from 1 to 200 in steps of 1; SpinnerNumberModel throws
		// IllegalArgumentException if the initial size lies outside that range.
		sizeSpinner = new JSpinner(new SpinnerNumberModel(initial.getSize(), 1, 200, 1));
		preview = new JLabel("AaBbYyZz 0123", SwingConstants.CENTER);
		preview.setFont(initial);
		preview.setPreferredSize(new Dimension(300, 60));
		okButton = new JButton(CLIUtils.getString("  OK  "));
		cancelButton = new JButton(CLIUtils.getString("Cancel"));

		familyList.addListSelectionListener(this);
		styleComboBox.addActionListener(this);
		sizeSpinner.addChangeListener(this);
		okButton.addActionListener(this);
		cancelButton.addActionListener(this);

		JPanel choicePanel = new JPanel();
		choicePanel.add(new JLabel(CLIUtils.getString("Style")));
		choicePanel.add(styleComboBox);
		choicePanel.add(new JLabel(CLIUtils.getString("Size")));
		choicePanel.add(sizeSpinner);
		JPanel buttonPanel = new JPanel();
		buttonPanel.add(okButton);
		buttonPanel.add(cancelButton);
		JPanel southPanel = new JPanel(new BorderLayout());
		southPanel.add(choicePanel, BorderLayout.NORTH);
		southPanel.add(preview, BorderLayout.CENTER);
		southPanel.add(buttonPanel, BorderLayout.SOUTH);
		getContentPane().add(new JScrollPane(familyList), BorderLayout.CENTER);
		getContentPane().add(southPanel, BorderLayout.SOUTH);
		pack();
		setLocationRelativeTo(parent);
	}

	/**
	 * Shows the dialog and waits until it is closed.
	 * @return the chosen font, or <code>initial</code> when the dialog is cancelled
	 */
	static Font showDialog(Component parent, String title, Font initial)
	{
		FontChooser chooser = new FontChooser(parent, title, initial);
		chooser.setVisible(true);
		// Disposing after setVisible returns releases the window, and the font field can still be
		// read.
		chooser.dispose();
		return chooser.font;
	}

	private Font getSelectedFont()
	{
		// For example, family "Serif", combo index 3 and spinner value 14 give a bold italic
		// 14-point Serif.
		return new Font((String)familyList.getSelectedValue(), styleComboBox.getSelectedIndex(), ((Integer)sizeSpinner.getValue()).intValue());
	}

	public void actionPerformed(ActionEvent ae)
	{
		if (ae.getSource() == okButton)
		{
			font = getSelectedFont();
			setVisible(false);
		}
		else if (ae.getSource() == cancelButton)
		{
			setVisible(false);
		}
		else
		{
			// Style combo changes arrive here and update only the preview.
			preview.setFont(getSelectedFont());
		}
	}

	public void valueChanged(ListSelectionEvent e)
	{
		preview.setFont(getSelectedFont());
	}

	public void stateChanged(ChangeEvent e)
	{
		preview.setFont(getSelectedFont());
	}
}
