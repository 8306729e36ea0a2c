package com.adventnet.cli.beans;

import com.adventnet.cli.CLIClient;
import com.adventnet.cli.ConnectionListener;
import com.adventnet.cli.beans.tree.CLIMutableTreeNode;
import com.adventnet.cli.beans.tree.CLITree;
import com.adventnet.cli.messageset.DataSet;
import com.adventnet.ems.utils.CustomFileFilter;
import com.adventnet.util.parser.ParseException;
import com.adventnet.utils.CLIUtils;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.util.StringTokenizer;
import java.util.Vector;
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
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.WindowConstants;
import javax.swing.event.TreeSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.DefaultTreeModel;

public class CLIBrowser extends JPanel implements CLIClient, TreeSelectionListener, ActionListener, FocusListener, KeyListener,MouseListener,ConnectionListener
{
	private JFrame frame = null;
        private LoadMesgSetConfigDialog loadMesgSetConfigDialog;
        private LoadMesgSetFilesDialog loadMesgSetFilesDialog;
	CLITree tree;
	private JTextField separator;

	private String defDirToLoadFile="conf";
        
	private Vector defDataFileVector=new Vector();

	Font labFont = new Font("Arial",Font.PLAIN,fontSize);
	Color fontColor = Color.black;

        String directory=null;

	static class LoadMesgSetConfigDialog extends JDialog implements ActionListener,WindowListener
	{
		private JScrollPane sp;
		private JTable table;
		private JButton addButton,modifyButton;
		private JPanel mainPanel;
		private JPanel subPanel;
		String headers[];
        	String[][] val ;
		
        	private JPanel configPanel, configButtonPanel;
		private JButton configOkayButton,configCancelButton;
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
		public void setDataFiles(String xmlFile,Vector dataFiles)
		{
			if(dataFiles.size() != 0 )
			{			
				String[][] val1 = new String[dataFiles.size()][2];
					
				StringTokenizer st = new StringTokenizer(xmlFile,",");
					
				for (int i=0;i<dataFiles.size();i++)
				{
					String s1 = st.nextToken();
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
				String[][] val1 = new String[1][2];
				val1[0][0]="";
				val1[0][1]="";
				DefaultTableModel model = new DefaultTableModel(val1,headers);			
				table.setModel(model);
				table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
				table.sizeColumnsToFit(JTable.AUTO_RESIZE_ALL_COLUMNS);
				
			}
		}
		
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

		public void actionPerformed(ActionEvent ae)
		{
			
			String cmd = ae.getActionCommand();
			if (cmd.equals("ADD"))
			{
				browser.loadMesgSetFilesDialog.setVisible(true);
				
			}
			else
			{ 
			
				if (cmd.equals("MODIFY"))
				{
					if (table.getSelectedRow()==-1)
					{
						JOptionPane.showMessageDialog(this,CLIUtils.getString(" please select the Data Set to be Modified"),CLIUtils.getString("Alert"),JOptionPane.INFORMATION_MESSAGE);
						return;
					}
				
					JFileChooser ChooseData=null;
                                        if(browser.directory !=null){
                                        ChooseData=new JFileChooser(browser.directory);
                                        }else{
						ChooseData = new JFileChooser(browser.defDirToLoadFile);
                                        }
					ChooseData.setDialogTitle(CLIUtils.getString("Data Set"));
					ChooseData.setFileFilter(new CustomFileFilter("dat","data files"));
					int  retVal = ChooseData.showOpenDialog(this);

					if ( retVal != JFileChooser.CANCEL_OPTION )
					{
						File traversedDataFileN = ChooseData.getSelectedFile();
						if(traversedDataFileN !=null)
						{
							loadDataSet(ChooseData.getSelectedFile().toString(),table.getSelectedRow());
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
	
	static class LoadMesgSetFilesDialog extends JDialog implements ActionListener,WindowListener
	{
		private String commandSetFile;
		private String dataSetFile;
		boolean isCanceled;
		
		private JPanel mainPanel;

		private JLabel commandSetLabel;
		private JTextField commandSetText;
		private JButton commandSetBrowseButton;
		
		private JLabel dataSetLabel;
		private JTextField dataSetText;
		private JButton dataSetBrowseButton;
		
		private JPanel buttonPanel;
		private JButton okayButton,cancelButton;

		private final CLIBrowser browser;
		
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
		
		public void display()
		{
			setModal (true);
			setTitle(CLIUtils.getString("Load Files"));
		
			GridBagLayout gbl = new GridBagLayout();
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
				commandSetFile = commandSetText.getText().trim();
				dataSetFile = dataSetText.getText().trim();
                                browser.setDefFileName(dataSetFile);
                                browser.setFileName(commandSetFile);
                                browser.loadMesgSetConfigDialog.setDataFiles(browser.tree.getXMLFile(),browser.defDataFileVector);			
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

	static class UnloadDialog extends JDialog implements ActionListener
	{
		private String fileName;
		private int index;
		
		private JPanel mainPanel;
		
		private JLabel nameLabel;
		private JComboBox fileNames;
		
		private JPanel buttonPanel;
		private JButton unloadButton,cancelButton;

                private final CLIBrowser browser;
		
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
			setVisible(true);
			
		}
	
		public String getSelectedFile()
		{
    			return fileName;
		}
	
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
				fileName = "";
				setVisible(false);
			}
		}

	}
}
