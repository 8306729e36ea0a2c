package com.adventnet.cli.beans;

import com.adventnet.utils.CLIUtils;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.StringTokenizer;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

import static com.adventnet.cli.beans.CLIBrowser.centerWindow;

	/**
	 * Modal dialog that lists the files that can be unloaded. The constructor shows the dialog and
	 * returns only after it is hidden, so the getters are read afterwards.
	 */
	class UnloadDialog extends JDialog implements ActionListener
	{
		private String fileName;
		private int index;
		
		private JPanel mainPanel;
		
		private JLabel nameLabel;
		private JComboBox fileNames;
		
		private JPanel buttonPanel;
		private JButton unloadButton,cancelButton;

                private final CLIBrowser browser;
		
		/**
		 * list holds comma-separated file names. Empty tokens are skipped, so "a,,b" gives two
		 * entries.
		 */
		public UnloadDialog(CLIBrowser browser,JFrame owner,String list)
		{
			super(owner,"",true);
                        this.browser = browser;
			
			fileName = "";
			index = 0;
			
			setModal (true);
			setTitle(CLIUtils.getString("Unload the File"));
		
			GridBagLayout gbl = new GridBagLayout();
			GridBagConstraints gbc = new GridBagConstraints();
		
			mainPanel = new JPanel();
			mainPanel.setLayout(gbl);
			mainPanel.setBorder(BorderFactory.createEtchedBorder(Color.white,Color.gray));
		
			nameLabel = new JLabel(CLIUtils.getString("Choose file to Unload"));
			nameLabel.setFont(browser.labFont);
			nameLabel.setForeground(browser.fontColor);
			gbc.gridx = 0;
			gbc.gridy = 0;
			gbc.insets = new Insets(3,3,3,3);
			gbc.anchor = GridBagConstraints.WEST;
			gbl.setConstraints(nameLabel,gbc);
			mainPanel.add(nameLabel);
			
			fileNames = new JComboBox();
			fileNames.setFont(browser.labFont);
			gbc.gridx = 0;
			gbc.gridy = 1;
			gbc.insets = new Insets(3,3,3,3);
			gbc.anchor = GridBagConstraints.WEST;
			gbl.setConstraints(fileNames,gbc);
			mainPanel.add(fileNames);
			
			buttonPanel = new JPanel();
			buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
			
			unloadButton = new JButton(CLIUtils.getString("Unload"));
			unloadButton.setFont(browser.labFont);
			unloadButton.setActionCommand("Unload");
			unloadButton.addActionListener(UnloadDialog.this);
			buttonPanel.add(unloadButton);
			unloadButton.requestFocus();
			
			cancelButton = new JButton(CLIUtils.getString("Cancel"));
			cancelButton.setFont(browser.labFont);
			cancelButton.setActionCommand("Cancel");
			cancelButton.addActionListener(UnloadDialog.this);
			cancelButton.registerKeyboardAction(UnloadDialog.this, "Cancel", KeyStroke.getKeyStroke('\u001b'),JComponent.WHEN_IN_FOCUSED_WINDOW);			
			buttonPanel.add(cancelButton);
			
			getContentPane().setLayout(new BorderLayout());
			getContentPane().add(mainPanel,BorderLayout.CENTER);
			getContentPane().add(buttonPanel,BorderLayout.SOUTH);
		
			StringTokenizer st = new StringTokenizer(list,",");	
			while(st.hasMoreTokens())
				fileNames.addItem(st.nextToken());	
		
			pack();		
			centerWindow(this);
			// Blocks here until Unload or Cancel hides the dialog. The close button hides it too,
			// since JDialog defaults to HIDE_ON_CLOSE, and leaves fileName empty.
			setVisible(true);
			
		}
	
		/**
		 * Empty when the dialog was cancelled or closed without Unload.
		 */
		public String getSelectedFile()
		{
    			return fileName;
		}
	
		/**
		 * Set only by Unload and 0 otherwise, so check getSelectedFile before trusting this value.
		 */
		public int getSelectedFileIndex()
		{
    			return index;
		}
	
		public void actionPerformed(ActionEvent ae)
		{
			String cmd = ae.getActionCommand();
			if (cmd.equals("Unload"))
			{
				fileName = fileNames.getSelectedItem().toString();
				index = fileNames.getSelectedIndex();
				setVisible(false);
			}
			else
			if (cmd.equals("Cancel"))
			{
				// index is not reset here, so fileName alone tells whether a file was chosen.
				fileName = "";
				setVisible(false);
			}
		}

	}
