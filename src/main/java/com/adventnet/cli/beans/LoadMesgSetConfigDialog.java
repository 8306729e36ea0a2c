/*
 * Modal table editor that pairs each loaded command set with its data set file, one row per pair.
 * setDataFiles fills the table from a comma-separated list of command set paths and a vector of
 * data file names, and getDataVector reads the data column back. Add opens the browser's
 * loadMesgSetFilesDialog, whose OK refreshes browser.loadMesgSetConfigDialog through setDataFiles.
 * Modify lets the user pick a new .dat file for the selected row, parses it and binds it to the
 * matching child of the browser tree's root. The table exists only after display() has run, and
 * setDataFiles and getDataVector both rely on it.
 */
package com.adventnet.cli.beans;

import com.adventnet.cli.beans.tree.CLIMutableTreeNode;
import com.adventnet.cli.messageset.DataSet;
import com.adventnet.ems.utils.CustomFileFilter;
import com.adventnet.util.parser.ParseException;
import com.adventnet.utils.CLIUtils;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.DefaultTreeModel;

import static com.adventnet.cli.beans.CLIBrowser.centerWindow;

	class LoadMesgSetConfigDialog extends JDialog implements ActionListener,WindowListener
	{
		private JScrollPane sp;
		private JTable table;
		JButton addButton,modifyButton;
		private JPanel mainPanel;
		private JPanel subPanel;
		/**
		 * Column titles, reused for every table model this class builds.
		 */
		String headers[];
        	/**
        	 * Initial contents: one row of two empty cells, so the table shows a blank row before
        	 * any files are loaded.
        	 */
        	String[][] val ;
		
        	private JPanel configPanel, configButtonPanel;
		private JButton configOkayButton,configCancelButton;
		/**
		 * Read by the caller through isCanceled() after the modal dialog returns. It is true after
		 * Cancel, Escape or the close box, and false after OK.
		 */
		private boolean isCanceled;

		private final CLIBrowser browser;

		public LoadMesgSetConfigDialog(CLIBrowser browser)
		{
			this.browser = browser;
			String temp[]={CLIUtils.getString("Command Set"),CLIUtils.getString("Data Set")};
			headers=temp;
			String temp1[][]={{"",""}};
			val=temp1;
		}

		public LoadMesgSetConfigDialog(CLIBrowser browser,JFrame jf)
		{
			super(jf);
			this.browser = browser;
			String temp[]={CLIUtils.getString("Command Set"),CLIUtils.getString("Data Set")};
			headers=temp;
			String temp1[][]={{"",""}};
			val=temp1;
		}

		public boolean isCanceled()
		{
			return isCanceled;
		}
		/**
		 * Rebuilds the table model from scratch. Row i pairs the i-th comma token of xmlFile,
		 * reduced to its bare name, with element i of dataFiles. xmlFile therefore needs at least
		 * dataFiles.size() tokens, or nextToken throws NoSuchElementException.
		 */
		public void setDataFiles(String xmlFile,Vector dataFiles)
		{
			if(dataFiles.size() != 0 )
			{			
				String[][] val1 = new String[dataFiles.size()][2];
					
				StringTokenizer st = new StringTokenizer(xmlFile,",");
					
				for (int i=0;i<dataFiles.size();i++)
				{
					String s1 = st.nextToken();
					// Strips the directory and the extension: with File.separator "/",
					// "/cfg/router.xml" becomes "router". The token must contain a '.' after its
					// last separator; otherwise the end index falls before the start and substring
					// throws.
					val1[i][0]=s1.substring(s1.lastIndexOf(File.separator)+1,s1.lastIndexOf('.'));
					val1[i][1]=(String)dataFiles.elementAt(i);
						
				}

				DefaultTableModel model = new DefaultTableModel(val1,headers);			
				table.setModel(model);
				table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
				table.sizeColumnsToFit(JTable.AUTO_RESIZE_ALL_COLUMNS);
			}
			else
			{
				// With no data files, the table falls back to a single blank row matching the
				// initial val, so getDataVector then returns one empty string.
				String[][] val1 = new String[1][2];
				val1[0][0]="";
				val1[0][1]="";
				DefaultTableModel model = new DefaultTableModel(val1,headers);			
				table.setModel(model);
				table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
				table.sizeColumnsToFit(JTable.AUTO_RESIZE_ALL_COLUMNS);
				
			}
		}
		
		/**
		 * Collects column 1 of every row in table order. After a Modify, this vector is stored
		 * into browser.defDataFileVector.
		 */
		public Vector getDataVector()
		{
 			Vector v = new Vector();
			int leng = table.getRowCount();
			for(int i=0;i<leng;i++)
			{
				table.getValueAt(i,1).toString();
				v.addElement(table.getValueAt(i,1));
			}
			return v;
		}

		/**
		 * Builds the table and the button rows. setSize fixes the dialog at 460 by 345 instead of
		 * packing it.
		 */
		public void display()
		{

			setModal(true);
			setTitle(CLIUtils.getString("Message Set Configuration"));
			GridBagLayout gbl = new GridBagLayout();

			configPanel = new JPanel();
			configPanel.setLayout(gbl);
			configPanel.setBorder(BorderFactory.createEtchedBorder(Color.white,Color.gray));
			mainPanel=new JPanel(new BorderLayout());
			mainPanel.setBorder(BorderFactory.createEtchedBorder(Color.white,Color.gray));
			// Created from val and headers. setDataFiles later swaps in new models but keeps this
			// same JTable.
			table = new JTable(val,headers);
			table.setRowSelectionAllowed(true);
			table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			sp = new JScrollPane(table);

			subPanel = new JPanel(new FlowLayout());
			addButton = new JButton(CLIUtils.getString(" Add  "));
			addButton.setFont(browser.labFont);
			addButton.setActionCommand("ADD");
			addButton.setToolTipText(CLIUtils.getString("To load a new Command set and Data set file"));
			addButton.addActionListener(this);
			subPanel.add(addButton);

			modifyButton = new JButton(CLIUtils.getString("Modify"));
			modifyButton.setFont(browser.labFont);
			// Created disabled, so the MODIFY branch of actionPerformed is reached only once the
			// button has been enabled.
			modifyButton.setEnabled(false);
			modifyButton.setActionCommand("MODIFY");
			modifyButton.setToolTipText(CLIUtils.getString("To modify the selected Data set file"));
			modifyButton.addActionListener(this);
			subPanel.add(modifyButton);

			mainPanel.add(sp,BorderLayout.CENTER);
			mainPanel.add(subPanel,BorderLayout.SOUTH);
		
			configButtonPanel = new JPanel();
			configButtonPanel.setLayout(new FlowLayout(FlowLayout.CENTER));

			configOkayButton = new JButton(CLIUtils.getString("  OK  "));
			configOkayButton.setFont(browser.labFont);
			configOkayButton.addActionListener(LoadMesgSetConfigDialog.this);
			configOkayButton.setActionCommand("Okay");
			configButtonPanel.add(configOkayButton);
			configCancelButton = new JButton(CLIUtils.getString("Cancel"));
			configCancelButton.setFont(browser.labFont);
			configCancelButton.addActionListener(LoadMesgSetConfigDialog.this);
			configCancelButton.setActionCommand("Cancel");
			configCancelButton.registerKeyboardAction(LoadMesgSetConfigDialog.this, "Cancel", KeyStroke.getKeyStroke('\u001b'),JComponent.WHEN_IN_FOCUSED_WINDOW);
			configButtonPanel.add(configCancelButton);

			getContentPane().setLayout(new BorderLayout());
			getContentPane().add(mainPanel,BorderLayout.CENTER);
			getContentPane().add(configButtonPanel,BorderLayout.SOUTH);
			addWindowListener(this);
			setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
			setSize(460,345);
			centerWindow(this);
		}	

		/**
		 * Handles Add and Modify first, then OK and Cancel. Each command matches at most one
		 * check, so the ADD and MODIFY paths pass through the later checks without effect.
		 */
		public void actionPerformed(ActionEvent ae)
		{
			
			String cmd = ae.getActionCommand();
			if (cmd.equals("ADD"))
			{
				// Modal, so this call returns only after the files dialog is hidden. By then its
				// OK handler has already refreshed browser.loadMesgSetConfigDialog through
				// setDataFiles.
				browser.loadMesgSetFilesDialog.setVisible(true);
				
			}
			else
			{ 
			
				if (cmd.equals("MODIFY"))
				{
					// Modify needs a selected row, because the row index picks both the table cell
					// and the tree node to update.
					if (table.getSelectedRow()==-1)
					{
						JOptionPane.showMessageDialog(this,CLIUtils.getString(" please select the Data Set to be Modified"),CLIUtils.getString("Alert"),JOptionPane.INFORMATION_MESSAGE);
						return;
					}
				
					JFileChooser ChooseData=null;
                                        // The chooser opens in the browser's current directory
                                        // when one is set, and otherwise in defDirToLoadFile.
                                        if(browser.directory !=null){
                                        ChooseData=new JFileChooser(browser.directory);
                                        }else{
						ChooseData = new JFileChooser(browser.defDirToLoadFile);
                                        }
					ChooseData.setDialogTitle(CLIUtils.getString("Data Set"));
					ChooseData.setFileFilter(new CustomFileFilter("dat","data files"));
					int  retVal = ChooseData.showOpenDialog(this);

					// Any result other than Cancel, including an error result, reaches this point,
					// so the selected file is checked for null before use.
					if ( retVal != JFileChooser.CANCEL_OPTION )
					{
						File traversedDataFileN = ChooseData.getSelectedFile();
						if(traversedDataFileN !=null)
						{
							loadDataSet(ChooseData.getSelectedFile().toString(),table.getSelectedRow());
							// Keeps the browser's data file list in step with the table after the
							// row has changed.
							browser.defDataFileVector=getDataVector();
						}
					}
				
				}	
			}
			if (cmd.equals("Okay"))
			{
				isCanceled = false;
				table.setEditingRow(1);                       
 				setVisible(false); 
			}
			else
			{
				if(cmd.equals("Cancel"))
				{
					isCanceled = true;
					table.setEditingRow(1);                       
 					setVisible(false);
				}
			}
		}

		/**
		 * Parses the file first, so a ParseException leaves both the tree and the table unchanged
		 * and only shows an alert. The temporary DefaultTreeModel just provides getChild over the
		 * existing root, and row must be below the root's child count for that lookup to succeed.
		 * On success, the new DataSet is attached to that node's command set, and the path is
		 * written into column 1 of the row.
		 */
		private void loadDataSet(String fileToLoad,int row)
		{
			try
                {
         			DataSet ds = new DataSet(fileToLoad);
                       	//  	The row of the table matches the child of the root node in the tree
				CLIMutableTreeNode root = browser.tree.getRootNode();
				DefaultTreeModel dftreeM = new DefaultTreeModel(root);
				CLIMutableTreeNode configNode =(CLIMutableTreeNode) dftreeM.getChild(root,row);

				browser.tree.setDataSet(browser.tree.getCommandSet(configNode),ds);	
                                table.setValueAt(fileToLoad,row,1);

                	}
			catch (ParseException pe)
		        {
      				JOptionPane.showMessageDialog(this, CLIUtils.getString("Parse Exception while loading file "),CLIUtils.getString("Alert"),JOptionPane.INFORMATION_MESSAGE);
         		}
		}

		
	   	public void windowOpened( WindowEvent e )
		{
		}
		/**
		 * The close box counts as Cancel.
		 */
		public void windowClosing( WindowEvent e )
		{ 
			isCanceled = true;
			table.setEditingRow(1);                       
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
