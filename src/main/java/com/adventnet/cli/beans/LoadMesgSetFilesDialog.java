/*
 * Modal form for choosing one command set file and one data set file and handing both to the
 * browser. The two path fields are read-only, so paths come only from the Browse buttons, which
 * open file choosers filtered to .ccs and .dat. OK stays disabled until a command set is chosen.
 * Pressing OK passes the trimmed paths to the browser, then refreshes
 * browser.loadMesgSetConfigDialog from the tree's XML file list and defDataFileVector. OK and
 * Cancel both clear the form, so the next opening starts blank.
 */
package com.adventnet.cli.beans;

import com.adventnet.cli.messageset.CommandSet;
import com.adventnet.cli.messageset.DataSet;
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
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;

import static com.adventnet.cli.beans.CLIBrowser.centerWindow;

	class LoadMesgSetFilesDialog extends JDialog implements ActionListener,WindowListener
	{
		/**
		 * Last paths taken on OK. Cancel and the close box reset both to empty strings.
		 */
		private String commandSetFile;
		private String dataSetFile;
		/**
		 * Package-private so callers can read it after the modal dialog returns. It is false after
		 * OK, true after Cancel, and unchanged by the close box.
		 */
		boolean isCanceled;
		
		private JPanel mainPanel;

		private JLabel commandSetLabel;
		JTextField commandSetText;
		private JButton commandSetBrowseButton;
		
		private JLabel dataSetLabel;
		private JTextField dataSetText;
		private JButton dataSetBrowseButton;
		
		private JPanel buttonPanel;
		JButton okayButton,cancelButton;

		private final CLIBrowser browser;
		
		/**
		 * Starts with both paths empty and isCanceled false. browser supplies labFont and
		 * fontColor for display().
		 */
		public LoadMesgSetFilesDialog(CLIBrowser browser)
		{
                        this.browser = browser;
			commandSetFile = "";
			dataSetFile = "";
			isCanceled = false;
		}
		
		public LoadMesgSetFilesDialog(CLIBrowser browser,JFrame jframe)
		{
			super(jframe);
                        this.browser = browser;
			commandSetFile = "";
			dataSetFile = "";
			isCanceled = false;
		}
		
		/**
		 * Lays out a three-column grid of label, read-only path field and Browse button, with the
		 * command set on row 0 and the data set on row 1. It then packs the dialog to its
		 * preferred size and centers it.
		 */
		public void display()
		{
			setModal (true);
			setTitle(CLIUtils.getString("Load Files"));
		
			GridBagLayout gbl = new GridBagLayout();
			// One constraints object is reused for every cell. gridx, gridy, insets and anchor are
			// reset before each setConstraints call, which stores its own copy.
			GridBagConstraints gbc = new GridBagConstraints();
			
			mainPanel = new JPanel();
			mainPanel.setLayout(gbl);
			mainPanel.setBorder(BorderFactory.createEtchedBorder(Color.white,Color.gray));
			
			commandSetLabel = new JLabel(CLIUtils.getString("Command Set"));
			commandSetLabel.setFont(browser.labFont);
			commandSetLabel.setForeground(browser.fontColor);
			gbc.gridx = 0;
			gbc.gridy = 0;
			gbc.insets = new Insets(3,3,3,3);
			gbc.anchor = GridBagConstraints.WEST;
			gbl.setConstraints(commandSetLabel,gbc);
			mainPanel.add(commandSetLabel);		
			
			commandSetText = new JTextField(15);
			commandSetText.setText("");
			// Not editable, so the only way to fill it is through the Browse button's chooser.
			commandSetText.setEditable(false);
			commandSetText.setBackground(Color.white);
			gbc.gridx = 1;
			gbc.gridy = 0;
			gbc.insets = new Insets(3,3,3,3);
			gbc.anchor = GridBagConstraints.WEST;			
			gbl.setConstraints(commandSetText,gbc);
			mainPanel.add(commandSetText);
			
			commandSetBrowseButton = new JButton(CLIUtils.getString("Browse"));
			commandSetBrowseButton.setFont(browser.labFont);
			commandSetBrowseButton.setActionCommand("CommandSet");
			commandSetBrowseButton.addActionListener(this);
			gbc.gridx = 2;
			gbc.gridy = 0;
			gbc.insets = new Insets(3,3,3,3);
			gbc.anchor = GridBagConstraints.WEST;			
			gbl.setConstraints(commandSetBrowseButton,gbc);
			mainPanel.add(commandSetBrowseButton);
									
			dataSetLabel = new JLabel(CLIUtils.getString("Data Set"));
			dataSetLabel.setFont(browser.labFont);
			dataSetLabel.setForeground(browser.fontColor);
			gbc.gridx = 0;
			gbc.gridy = 1;
			gbc.insets = new Insets(3,3,3,3);
			gbc.anchor = GridBagConstraints.WEST;
			gbl.setConstraints(dataSetLabel,gbc);
			mainPanel.add(dataSetLabel);
			
			dataSetText = new JTextField(15);
			dataSetText.setText("");
			dataSetText.setEditable(false);
			dataSetText.setBackground(Color.white);
			gbc.gridx = 1;
			gbc.gridy = 1;
			gbc.insets = new Insets(3,3,3,3);
			gbc.anchor = GridBagConstraints.WEST;			
			gbl.setConstraints(dataSetText,gbc);
			mainPanel.add(dataSetText);
			
			dataSetBrowseButton = new JButton(CLIUtils.getString("Browse"));
			dataSetBrowseButton.setFont(browser.labFont);
			dataSetBrowseButton.setActionCommand("DataSet");
			dataSetBrowseButton.addActionListener(this);
			gbc.gridx = 2;
			gbc.gridy = 1;
			gbc.insets = new Insets(3,3,3,3);
			gbc.anchor = GridBagConstraints.WEST;			
			gbl.setConstraints(dataSetBrowseButton,gbc);
			mainPanel.add(dataSetBrowseButton);
						
		
			buttonPanel = new JPanel();
			buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
			
			okayButton = new JButton(CLIUtils.getString("  OK  "));
			okayButton.setFont(browser.labFont);
			// Disabled until a command set file is picked; choosing only a data set does not
			// enable OK.
			okayButton.setEnabled(false);
			okayButton.setActionCommand("Okay");
			okayButton.addActionListener(LoadMesgSetFilesDialog.this);
			buttonPanel.add(okayButton);
			
			cancelButton = new JButton(CLIUtils.getString("Cancel"));
			cancelButton.setFont(browser.labFont);
			cancelButton.setActionCommand("Cancel");
			cancelButton.addActionListener(LoadMesgSetFilesDialog.this);
			cancelButton.registerKeyboardAction(LoadMesgSetFilesDialog.this, "Cancel", KeyStroke.getKeyStroke('\u001b'),JComponent.WHEN_IN_FOCUSED_WINDOW);			
			buttonPanel.add(cancelButton);
			
			getContentPane().setLayout(new BorderLayout());
			getContentPane().add(mainPanel,BorderLayout.CENTER);
			getContentPane().add(buttonPanel,BorderLayout.SOUTH);
			addWindowListener(this);
			setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
			pack();		
			centerWindow(this);
			
		}
	
		/**
		 * Dispatches on the action commands of the two Browse buttons and of OK and Cancel. The
		 * branches are exclusive.
		 */
		public void actionPerformed(ActionEvent ae)
		{
		
			String cmd = ae.getActionCommand();
			
			if (cmd.equals("CommandSet"))
			{
				JFileChooser traversedChooseChooser=null;
                                        if(browser.directory !=null){
						traversedChooseChooser=new JFileChooser(browser.directory);
                                        }else{
                                                traversedChooseChooser=new JFileChooser(browser.defDirToLoadFile);			
                                        }
				traversedChooseChooser.setFileFilter(new CustomFileFilter("ccs","xml files"));
				int retValN = traversedChooseChooser.showOpenDialog(this);
				// Anything but Cancel, including an error result, gets here, so the selected file
				// is checked for null. A file enables OK, and the command set path is not checked
				// for an extension.
				if(retValN != JFileChooser.CANCEL_OPTION)
				{	
					File traversedFileN = traversedChooseChooser.getSelectedFile();
					if(traversedFileN !=null)
					{	
						commandSetText.setText(traversedChooseChooser.getSelectedFile().toString());
						okayButton.setEnabled(true);
                        		}
				}
			}
			else
			if (cmd.equals("DataSet"))
			{
				JFileChooser traversedChoosefile =null;
                                     if(browser.directory!=null){
					traversedChoosefile = new JFileChooser(browser.directory);
                                     }else{
                                        traversedChoosefile = new JFileChooser(browser.defDirToLoadFile);
                                     }
				traversedChoosefile.setFileFilter(new CustomFileFilter("dat","data files"));
				int retVal = traversedChoosefile.showOpenDialog(this);
                                if(retVal != JFileChooser.CANCEL_OPTION)
                                {
										File traversedFile = traversedChoosefile.getSelectedFile();
								if(traversedFile != null){
										// The chooser's filter only limits what is listed, and a
										// typed name can carry any extension. The path must
										// therefore end in ".dat", case-sensitive; otherwise an
										// error box appears and the field keeps its old value. For
										// example, "DATA.DAT" is rejected.
										if (traversedChoosefile.getSelectedFile().toString().endsWith(".dat"))
										{
												dataSetText.setText(traversedChoosefile.getSelectedFile().toString());
										}else
												JOptionPane.showMessageDialog(this, "Invalid Data Set", "Error", JOptionPane.ERROR_MESSAGE);
											}
                                }
			}
			else
			if (cmd.equals("Okay"))
			{
				// Both paths are trimmed. The data set may be empty, since OK does not require
				// one.
				commandSetFile = commandSetText.getText().trim();
				dataSetFile = dataSetText.getText().trim();
                                // The data set name is passed before the command set file.
                                // setDataFiles runs only after both setters, so the config table
                                // reflects whatever browser state they leave.
                                browser.setDefFileName(dataSetFile);
                                browser.setFileName(commandSetFile);
                                browser.loadMesgSetConfigDialog.setDataFiles(browser.tree.getXMLFile(),browser.defDataFileVector);			
				// Resetting the button and fields means the next opening needs a fresh command set
				// choice before OK is enabled.
				okayButton.setEnabled(false);
				isCanceled = false;
				commandSetText.setText("");
				dataSetText.setText("");
				setVisible(false);
			}
			else
			if (cmd.equals("Cancel"))
			{
				commandSetFile = "";
				dataSetFile = "";
				commandSetText.setText("");
				dataSetText.setText("");
        			isCanceled = true;
				setVisible(false);
			}
		}
		
		public void windowOpened( WindowEvent e )
		{
		}
		/**
		 * The close box only empties the two stored paths and hides the dialog. Unlike Cancel, it
		 * leaves isCanceled and the text fields with their current values.
		 */
		public void windowClosing( WindowEvent e )
		{ 
                                commandSetFile = "";
                                dataSetFile = "";
				setVisible(false);
		}
		public void windowClosed( WindowEvent e )
		{
		}
		public void windowIconified( WindowEvent e )
		{
		}
		public void windowDeiconified( WindowEvent e )
		{
		}
		public void windowActivated( WindowEvent e )
		{
		}
		public void windowDeactivated( WindowEvent e )
		{
		}
	
	}
