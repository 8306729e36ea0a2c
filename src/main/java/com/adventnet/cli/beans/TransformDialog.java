package com.adventnet.cli.beans;

import com.adventnet.cli.terminal.TerminalIOHandler;
import com.adventnet.ems.utils.CustomFileFilter;
import com.adventnet.utils.CLIUtils;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

    /**
     * Modal dialog that loads a transformation file into handler and makes the chosen table the
     * active one. Cancelling unchecks the owner's transform menu item.
     */
    class TransformDialog extends JDialog implements ActionListener,WindowListener {
        private String transformFile, transformTable;
        TerminalIOHandler handler;
        private JPanel mainPanel, buttonPanel;
        private JLabel transformFileLabel, transformTableLabel;
        private JTextField transformFileText;
        private JComboBox transformTableCB;
        private JButton okayButton, cancelButton,transformFileBrowseButton;
        private final CLIBrowser owner;

	/**
	 * Uses frame as the owner window. handler stays null until a file is loaded through Browse.
	 */
	public TransformDialog(CLIBrowser owner,JFrame frame)
		{
		super(frame);
		this.owner=owner;
                transformFile = "";
		transformTable = "";
		handler = null;
		}

        public TransformDialog (CLIBrowser owner)
            {
                this.owner=owner;
                transformFile = "";
                transformTable = "";
                handler = null;
            }
 
        /**
         * Builds and packs the contents only. The caller shows the dialog, and that call blocks
         * because the dialog is modal.
         */
        public void display ()
            {
                this.setModal(true);
                this.setTitle (CLIUtils.getString("Transform Response"));
                GridBagLayout gb = new GridBagLayout();
                GridBagConstraints gbc = new GridBagConstraints();
                mainPanel = new JPanel();
                mainPanel.setLayout(gb);
		mainPanel.setBorder(BorderFactory.createEtchedBorder(Color.white, Color.gray));
		transformFileLabel = new JLabel(CLIUtils.getString("Select Transformation File"));
		transformFileLabel.setFont(owner.labFont);
		transformFileLabel.setForeground(owner.fontColor);
                gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.insets = new Insets (3,3,3,3);
		gbc.anchor = GridBagConstraints.WEST;
		gb.setConstraints(transformFileLabel, gbc);
		mainPanel.add(transformFileLabel);
		transformFileText = new JTextField(20);
                transformFileText.setText("");
		// The path can only be set through the file chooser, so the text is either empty or a
		// chosen file.
		transformFileText.setEditable(false);
		transformFileText.setBackground(Color.white);
                gbc.gridx = 1;
		gbc.gridy = 0;
		gbc.insets = new Insets (3,3,3,3);
		gbc.anchor = GridBagConstraints.WEST;
		gb.setConstraints(transformFileText, gbc);
		mainPanel.add(transformFileText);
                transformFileBrowseButton = new JButton(CLIUtils.getString("Browse"));
		transformFileBrowseButton.setFont(owner.labFont);
		transformFileBrowseButton.setActionCommand("TransformFile");
		transformFileBrowseButton.addActionListener(this); 
 	       	gbc.gridx = 2;
		gbc.gridy = 0;
		gbc.insets = new Insets (3,3,3,3);
		gbc.anchor = GridBagConstraints.WEST;
		gb.setConstraints(transformFileBrowseButton, gbc);
		mainPanel.add(transformFileBrowseButton);
		transformTableLabel = new JLabel(CLIUtils.getString("Select Transformation Table"));
		transformTableLabel.setFont(owner.labFont);
		transformTableLabel.setForeground(owner.fontColor);
 	       	gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.insets = new Insets (3,3,3,3);
		gbc.anchor = GridBagConstraints.WEST;
		gb.setConstraints(transformTableLabel, gbc);
		mainPanel.add(transformTableLabel);
		transformTableCB = new JComboBox();
		transformTableCB.setBackground(Color.white);
                gbc.gridx = 1;
		gbc.gridy = 1;
		gbc.insets = new Insets (3,3,3,3);
		gbc.anchor = GridBagConstraints.WEST;
		gb.setConstraints(transformTableCB, gbc);
		mainPanel.add(transformTableCB);
                buttonPanel = new JPanel();
		buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
		okayButton = new JButton(CLIUtils.getString("  OK  "));
		okayButton.setFont(owner.labFont);
		okayButton.setActionCommand("Okay");
		okayButton.addActionListener(this); 
		buttonPanel.add(okayButton);
		cancelButton = new JButton(CLIUtils.getString("Cancel"));
		cancelButton.setFont(owner.labFont);
		cancelButton.setActionCommand("Cancel");
		cancelButton.addActionListener(this); 
		// Escape key cancels the dialog
		cancelButton.registerKeyboardAction(this, "Cancel",KeyStroke.getKeyStroke('\u001b'),JComponent.WHEN_IN_FOCUSED_WINDOW);
		buttonPanel.add(cancelButton);
                this.getContentPane().setLayout(new BorderLayout());
                this.getContentPane().add(mainPanel,BorderLayout.CENTER);
                this.getContentPane().add(buttonPanel,BorderLayout.SOUTH);
                this.addWindowListener(this);
                // The close button is handled in windowClosing, which also unchecks the transform
                // menu item.
                this.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
                this.pack();
                CLIBrowser.centerWindow(this);
            } 

        public void actionPerformed (ActionEvent evt)
            {
		String label = evt.getActionCommand();
		if (label.equals("TransformFile"))
		{
                        String pathName = null;
                        JFileChooser fc;
                        // Without a browser directory, the chooser opens at "conf", resolved
                        // against the working directory.
                        if (owner.directory != null)
                                fc = new JFileChooser(owner.directory);
                        else 
                                fc = new JFileChooser("conf");
                        fc.setDialogTitle(CLIUtils.getString("Transformation File"));
                        fc.setFileFilter(new CustomFileFilter("xml", "Transformation Files"));
                        int r = fc.showOpenDialog(this);
			// Cancelling the chooser keeps the earlier file, its tables and its handler state.
			if(r == JFileChooser.CANCEL_OPTION)		{
				return;
			}
                        else if (fc.getSelectedFile() == null)
				return;
                        
                        // The path is shown before the file is parsed, so it is already displayed
                        // even if loading fails below.
                        transformFileText.setText(fc.getSelectedFile().toString());
                        transformFile = transformFileText.getText();
                        String tempString = new File(transformFile).getAbsolutePath();
                        try{
                                // One handler is reused across Browse clicks, and init is run
                                // again for each new file.
                                if (handler == null)
                                        handler = new TerminalIOHandler();
				handler.init(null,tempString);
                                String[] tables = handler.getTransformationTableNames();
                                // The list is cleared only after the table names were read, so the
                                // previous file's tables are replaced, not added to.
                                transformTableCB.removeAllItems();
                                for (int i=0; i < tables.length; i++)
                                    transformTableCB.addItem (tables[i]);
                            } catch (Exception e) {
                                JOptionPane.showMessageDialog(this, e.getMessage(),
                                                          CLIUtils.getString("Alert"), JOptionPane.INFORMATION_MESSAGE);
                        e.printStackTrace();
                            }
                          } else if (label.equals("Okay"))
                              {
                                // OK with no file chosen means no transformation, so the menu item
                                // is unchecked.
                                if (transformFileText.getText().equals(""))
                                    owner.transformMenuItem.setSelected(false);
                                else {
                                    try{
                                        // If the table cannot be applied, the error is shown and
                                        // the dialog stays open.
                                        handler.useTransformationTable(transformTableCB.getSelectedItem().toString());
                                    } catch (Exception e) {
                                        JOptionPane.showMessageDialog(this, e.getMessage(),CLIUtils.getString("Alert"), JOptionPane.INFORMATION_MESSAGE);
                                        return;
                                    }
                                }
                                this.setVisible(false);
                                } else if (label.equals("Cancel"))       {
                                    // Cancel unchecks the menu item even when a table was applied
                                    // by an earlier OK.
                                    owner.transformMenuItem.setSelected(false);
                                    this.setVisible(false);
                            }
            } 
        public void windowOpened(WindowEvent e){} 
        public void windowClosing(WindowEvent e) {
            owner.transformMenuItem.setSelected(false);
            this.setVisible(false);
        } 
	public void windowClosed(WindowEvent e) {} 
	public void windowIconified(WindowEvent e) {} 
	public void windowDeiconified(WindowEvent e) {} 
	public void windowActivated(WindowEvent e) {} 
 	public void windowDeactivated(WindowEvent e) {} 
    }  
