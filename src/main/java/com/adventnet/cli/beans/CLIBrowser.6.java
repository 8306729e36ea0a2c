package com.adventnet.cli.beans;

import com.adventnet.cli.CLIClient;
import com.adventnet.cli.ConnectionListener;
import com.adventnet.cli.beans.tree.CLIMutableTreeNode;
import com.adventnet.cli.beans.tree.CLITree;
import com.adventnet.cli.messageset.CmdObject;
import com.adventnet.ems.utils.Browser;
import com.adventnet.utils.CLIUtils;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JToolBar;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * CLIBrowser
 * <pre>
 * <p>  CLIBrowser can be used as a standalone CLI client. The user can </p>
 * <p>  <ul> <li> Connect to a Device.</li> </p>
 * <p>  <li> View,add or modify commands and associated objects.</li> </p>
 * <p>  and execute these commands on Device. </ul> </p>
 * </pre>
 */
public class CLIBrowser extends JPanel implements CLIClient, TreeSelectionListener, ActionListener, FocusListener, KeyListener, MouseListener,ConnectionListener
{
  /* --------------------------------------------------------------
                      D E C L A R A T I O N S                          
     -------------------------------------------------------------- */

  private String helpFile = "help" + File.separator + "cli_tools" + File.separator + "cli_browser" + File.separator +      "cli_browser_contents.html";
  private JFrame frame                      = null;
  private ConnectDialog connectDg           = null;
  private LoadMesgSetConfigDialog loadMesgSetConfigDialog;
  private LoadMesgSetFilesDialog loadMesgSetFilesDialog;
  private FindDialog findDialog             = null;

  private JMenuItem unloadMenuItem;
  private JMenuItem saveMenuItem;
  private JMenuItem saveAsMenuItem;
  private JMenuItem findMenuItem;
  private JMenuItem findNodeMI;

  private JToolBar toolBar;
  private JButton bUnload,bSave;
  private JButton bFind;
  CLITree tree;

  private JComboBox ipCB;
  private JComboBox simpleOptComboBox, simpleOptNameComboBox, simpleOptArgComboBox;
  private JComboBox longOptComboBox, longOptNameComboBox, longOptArgComboBox;
  private DefaultListModel dlmSO, dlmSOA, dlmLO, dlmLOA;
  private JTextArea textAreaRr,textAreaLog;

  private String  fileName = "conf" + File.separator + "unixcmds.ccs";
  private String  defDataSetFileName = "";
  private Vector defDataFileVector = new Vector();

  private JTextArea taDes;
  private static class ToolBarSeparatorLine extends JPanel
{
    private JToolBar tb;
    private int height;
	private final CLIBrowser owner;
    public ToolBarSeparatorLine(CLIBrowser browser,JToolBar tb)
    {
            this.owner=browser;
            this.tb = tb;
    }
    public void paint(Graphics g)
    {
        height=tb.getSize().height;
        /**
         * Draw just two lines at the specified positions to separate
         * this component from other components.
         */
        g.setColor(Color.gray);
        g.drawLine(2,0,2,height-4);
        g.setColor(Color.white);
        g.drawLine(3,0,3,height-4);
    }
  }


  /* --------------------------------------------------------------
                      F U N C T I O N S                          
     -------------------------------------------------------------- */

 void setFileName(String fileName)
{
    this.fileName=fileName;
    if((this.fileName).endsWith(".ccs"))
		loadXMLFile();
    else
		JOptionPane.showMessageDialog(this,CLIUtils.getString(" Files not Loaded. Command Set Files should end with .ccs "),CLIUtils.getString("Alert"), JOptionPane.INFORMATION_MESSAGE);
}

String getFileName()
{
    return fileName;
}

void setDefFileName(String defDataSetFileName)
{
    this.defDataSetFileName = defDataSetFileName;
}

String getDefFileName()
{
    return defDataSetFileName;
}

void appendText(JTextArea ta,String str)
{
    ta.append(str);
    try{
        ta.setCaretPosition(ta.getDocument().getLength());
	}
    catch(IllegalArgumentException e){
        System.out.println("Exception from append() in CLIBrowser : "+e);
	}
}

void clear()
{
    textAreaRr.setText("");
    textAreaLog.setText("");
}

void load()
{
    configureMesgSet();
}

void configureMesgSet()
{
    if(tree.getNoOfXMLFiles() != 0)
        loadMesgSetConfigDialog.setDataFiles(tree.getXMLFile(),this.defDataFileVector);
	else{
		this.defDataFileVector = new Vector();
        loadMesgSetConfigDialog.setDataFiles(tree.getXMLFile(),new Vector());
	}
    loadMesgSetConfigDialog.setVisible(true);
    Vector Temp = this.defDataFileVector;
    boolean cancelPressed = loadMesgSetConfigDialog.isCanceled();
    if ( !cancelPressed )
	{
		this.defDataFileVector = loadMesgSetConfigDialog.getDataVector();
		Vector actualVector = new Vector();
		String loadedFiles = tree.getXMLFile();
		StringTokenizer tokens = new StringTokenizer(loadedFiles,",");
		while ( tokens.hasMoreTokens() )
			actualVector.addElement(tokens.nextToken());
		for (int count = 0 ; count < this.defDataFileVector.size();count++)
		{
			CLIMutableTreeNode root = (CLIMutableTreeNode)tree.getRootNode();
			DefaultTreeModel tModel  = new DefaultTreeModel(root);
			CLIMutableTreeNode requiredNode = (CLIMutableTreeNode)tModel.getChild(root,count);
			setDefFileName((String)this.defDataFileVector.elementAt(count));
		}
	}
}

void unload()
{
    if(tree.getXMLFile().equals("")==false)
	{
		UnloadDialog ud = new UnloadDialog(this,frame,tree.getXMLFile());
		String reqFile = ud.getSelectedFile();
		
		if(!reqFile.trim().equals(""))
			try{
				tree.unloadXMLFile(ud.getSelectedFile());
				defDataFileVector.removeElementAt(ud.getSelectedFileIndex());
				appendText(textAreaLog,"\n "+ud.getSelectedFile()+" file Unloaded \n");
				if(tree.getNoOfXMLFiles() == 0){
					bSave.setEnabled(false);
					saveMenuItem.setEnabled(false);
					saveAsMenuItem.setEnabled(false);
					bUnload.setEnabled(false);
					unloadMenuItem.setEnabled(false);
					bFind.setEnabled(false);
					findMenuItem.setEnabled(false);
					findNodeMI.setEnabled(false);
					loadMesgSetConfigDialog.modifyButton.setEnabled(false);
                }
			}
			catch(Exception e){}	
	}
	else
		appendText(textAreaLog,"\n No (.ccs) Files Loaded \n");
}

void find()
{
    findDialog.setVisible(true);

    String findString = findDialog.getString();
    boolean matchCase = findDialog.getMatchCase();
    boolean matchWord = findDialog.getMatchWord();

    if(!findString.equals(""))
	{
		isFound = false;
		CLIMutableTreeNode requiredRoot;
		if(tree.isSelectionEmpty() == false && tree.getSelectedNode().isRoot() == false)
		{
			requiredRoot = getFileNameNode(tree.getSelectedNode());
			searchCount = tree.getRootNode().getIndex(requiredRoot);
			for(int i=1;i <= searchCount;i++){
				tree.collapseRow(i);
			}
		}
		else
		{
			requiredRoot = tree.getRootNode();
			searchCount = 0;
		}

		if(findNode(requiredRoot,findString,matchCase,matchWord) == false )
			JOptionPane.showMessageDialog(frame,CLIUtils.getString("No Match Found"));
	}
}
boolean isFound = false;
int searchCount=0;
private boolean findNode(DefaultMutableTreeNode TN,String findStr,boolean matchCase,boolean matchWord)
{
    int noOfChild=0;
    int i;

    if(findStr.equals(TN.toString()) && matchCase && matchWord
	    || findStr.equalsIgnoreCase(TN.toString()) && matchCase == false && matchWord
	    || TN.toString().indexOf(findStr) != -1 && matchWord == false && matchCase
	    || TN.toString().toUpperCase().indexOf(findStr.toUpperCase()) != -1 && matchWord == false && matchCase == false)
    {
		isFound = true;
		tree.setSelectionRow(searchCount+1);
		tree.scrollRowToVisible(searchCount+1);
		findDialog.setVisible(true);
		if(findDialog.findNextFlag==false)
			return true;
		else
			isFound = false;
    }

    if(TN.isLeaf())
    {
    	searchCount++;
    	return false;
    }
    if(TN.isRoot() == false) {
    	searchCount++;
    	tree.expandRow(searchCount);
    }
    noOfChild = TN.getChildCount();
    for(i=0;i<noOfChild;i++)
    {
	    if(findNode((DefaultMutableTreeNode)TN.getChildAt(i),findStr,matchCase,matchWord))
	    {
	       return true;
	    }
    }

    if(TN.isRoot() == false) {
	searchCount = searchCount-TN.getChildCount();
	tree.collapseRow(searchCount);
    }

    if(isFound)
		return true;
    return false;
}

 static Point screenCenter;
 static int fontSize;
 static {
  Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
  if (screenSize.width < 650)
   fontSize = 11;
  else if (screenSize.width >= 650 && screenSize.width < 820)
   fontSize = 12;
  else if (screenSize.width >= 820 && screenSize.width < 1100)
   fontSize = 14;
  else if (screenSize.width >= 1100 && screenSize.width < 1400)
   fontSize = 15;
  else if (screenSize.width >= 1400 && screenSize.width <= 1620)
   fontSize = 17;
  else if (screenSize.width > 1600)
   fontSize = 19;
 }


CLIMutableTreeNode getFileNameNode(CLIMutableTreeNode child)
{
    while(((CLIMutableTreeNode)child.getParent()).isRoot() == false)
		child = (CLIMutableTreeNode)child.getParent();
    return child;
}

CLIMutableTreeNode getCommandNode(CLIMutableTreeNode child)
{
    while(((CLIMutableTreeNode)child.getParent().getParent()).isRoot() == false)
		child = (CLIMutableTreeNode)child.getParent();
    return child;
}

String[] getObjectPath(CLIMutableTreeNode child)
{
	CLIMutableTreeNode selChild = child;
	int level = 1;
	while(((CLIMutableTreeNode)selChild.getParent().getParent().getParent()).isRoot() == false)
	{
		selChild = (CLIMutableTreeNode)selChild.getParent();
		level++;
    }
    String[] objectPath = new String[level];
   
    while(((CLIMutableTreeNode)child.getParent().getParent()).isRoot() == false)
    {
		Object temp = (Object)child.getUserObject();
		CmdObject cmdObj = (CmdObject)temp;
		objectPath[--level] = cmdObj.getObjectName();
		child = (CLIMutableTreeNode)child.getParent();
    }
    return objectPath;
}

private void addLineSeparator()
{
    ToolBarSeparatorLine tbs = new ToolBarSeparatorLine(this,toolBar);
    toolBar.add(tbs);
}

private void getValFromConf()
{
	String hostConf = "";
	String portConf = "";
	String loginTimeoutConf = "";
	String promptConf = "";
	String loginPromptConf ="";
	String passwordPromptConf = "";
	String userNameConf = "";
	String passwordConf = "";
	String enablePasswordConf = "";
	Properties props=new Properties();
	try { 
		props.load( new FileInputStream("conf" + File.separator + "clibrowser.conf"));
		if(props.getProperty("HOST") != null && !props.getProperty("HOST").equals("") ){
			hostConf = props.getProperty("HOST");
			connectDg.setHost(hostConf);
        }
		if(props.getProperty("PORT") != null && !props.getProperty("PORT").equals("") ){
			portConf = props.getProperty("PORT");
			connectDg.setPort(portConf);
        }
		if(props.getProperty("LOGINTIMEOUT") != null && !props.getProperty("LOGINTIMEOUT").equals("") ){
			loginTimeoutConf = props.getProperty("LOGINTIMEOUT");
			connectDg.setLoginTimeout(loginTimeoutConf);
        }
		if(props.getProperty("PROMPT") != null && !props.getProperty("PROMPT").equals("") ){
			promptConf = props.getProperty("PROMPT");
			connectDg.setPrompt(promptConf);
        }
		if(props.getProperty("LOGINPROMPT") != null && !props.getProperty("LOGINPROMPT").equals("") ){
			loginPromptConf = props.getProperty("LOGINPROMPT");
			connectDg.setLoginPrompt(loginPromptConf);
        }
		if(props.getProperty("PASSWORDPROMPT") != null && !props.getProperty("PASSWORDPROMPT").equals("") ){
			passwordPromptConf = props.getProperty("PASSWORDPROMPT");
			connectDg.setPasswordPrompt(passwordPromptConf);
        }
		if(props.getProperty("LOGINNAME") != null && !props.getProperty("LOGINNAME").equals("") ){
			userNameConf = props.getProperty("LOGINNAME");
			connectDg.setLoginName(userNameConf);
        }
	}catch(Exception e){ 
		appendText(textAreaLog,"\n problem while loading conf file \n");
	}
}
void writeIntoConf(){
	try{
		BufferedReader inFile = new BufferedReader( new FileReader("conf" + File.separator + "clibrowser.conf"));
		String line = "";
		String prefix = "";
		String copy = "";
		StringTokenizer st ;

		line = inFile.readLine();
		copy += (line+"\n");

		line = inFile.readLine();
		st = new StringTokenizer(line,"=");
		prefix = st.nextToken();
		copy +=( prefix+"="+ connectDg.getHost() +"\n");
		
		line = inFile.readLine();
		st = new StringTokenizer(line,"=");
		prefix = st.nextToken();
		copy +=( prefix+"="+ connectDg.getPort() +"\n");
		
		line = inFile.readLine();
		st = new StringTokenizer(line,"=");
		prefix = st.nextToken();
		copy +=( prefix+"="+ connectDg.getLoginTimeout() +"\n");

		line = inFile.readLine();
		st = new StringTokenizer(line,"=");
		prefix = st.nextToken();
		copy +=( prefix+"="+ connectDg.getPrompt() +"\n");

		line = inFile.readLine();
		st = new StringTokenizer(line,"=");
		prefix = st.nextToken();
		if(connectDg.getLoginPrompt()!=null)
			copy +=( prefix+"="+ connectDg.getLoginPrompt() +"\n");
		else
			copy +=( prefix+"="+"\n");

		line = inFile.readLine();
		st = new StringTokenizer(line,"=");
		prefix = st.nextToken();
		if(connectDg.getPasswordPrompt()!=null)
			copy +=( prefix+"="+ connectDg.getPasswordPrompt() +"\n");
		else
			copy +=( prefix+"="+"\n");

		line = inFile.readLine();
		st = new StringTokenizer(line,"=");
		prefix = st.nextToken();
		if(connectDg.getLoginName()!=null)
			copy +=( prefix+"="+ connectDg.getLoginName() +"\n");
		else
			copy +=( prefix+"="+"\n");
		
		line = inFile.readLine();
		while(line!=null){
			copy+=(line+"\n");
			line = inFile.readLine();
		}
		inFile.close();
		FileOutputStream outFile = new FileOutputStream( "conf" + File.separator + "clibrowser.conf");
		byte[] copyBytes = copy.getBytes();
		outFile.write(copyBytes);
		outFile.close();
	}
	catch(Exception e){
		System.out.println(e);
	}
}

private boolean disconnectHandler()
{
    int disconnect=JOptionPane.showConfirmDialog(this,CLIUtils.getString("Do you want to Disconnect "),CLIUtils.getString("Disconnect Confirm"),
             JOptionPane.YES_NO_OPTION);
    if(disconnect ==  JOptionPane.YES_OPTION)
		return true;
    else
		return false;
}

private void loadXMLFile()
{
	boolean alreadyLoaded = false;
	StringTokenizer tokens = new StringTokenizer(tree.getXMLFile(),",");
	while ( tokens.hasMoreTokens())
	{
		String token = tokens.nextToken();
		if ( token.equals(fileName) )
		{
			alreadyLoaded = true;
			break;
		}
	}
	if ( !alreadyLoaded)
	{
		try{
			if(tree.loadXMLFile(fileName,defDataSetFileName)){
				defDataFileVector.addElement(defDataSetFileName);
				appendText(textAreaLog,"\n "+fileName+" is Loaded into Tree \n");
				if(tree.getNoOfXMLFiles() != 0){
					bSave.setEnabled(true);
					saveMenuItem.setEnabled(true);
					saveAsMenuItem.setEnabled(true);
					bUnload.setEnabled(true);
					unloadMenuItem.setEnabled(true);
					bFind.setEnabled(true);
					findMenuItem.setEnabled(true);
					findNodeMI.setEnabled(true);
					loadMesgSetConfigDialog.modifyButton.setEnabled(true);
                }
			}
			else
				appendText(textAreaLog,"\n Problem while loading the file "+fileName+"\n May be the XML file is not in correct syntax \n");
		}
		catch(Exception e){
                e.printStackTrace();
	
			JOptionPane .showMessageDialog(this,CLIUtils.getString("Parse Exception while loading file "),CLIUtils.getString("Alert"), JOptionPane.INFORMATION_MESSAGE);
		}
	}
	else
	{
		JOptionPane .showMessageDialog(frame,CLIUtils.getString("File already loaded"),CLIUtils.getString("Warning"),JOptionPane.INFORMATION_MESSAGE);

		loadMesgSetFilesDialog.okayButton.setEnabled(false);
		loadMesgSetFilesDialog.commandSetText.setText("");
		loadMesgSetFilesDialog.setVisible(true);
	}
}

private void helpIndex()
{
    Browser hb = new Browser();
    hb.displayURL(helpFile);
}

// Utility methods
private static void setScreenSize(Dimension dim)
{
    screenCenter = new Point(dim.width/2,dim.height/2);
}

private static void centerWindow(Component component)
{
    if (screenCenter == null)
		setScreenSize(Toolkit.getDefaultToolkit().getScreenSize());
    int halfWidth = component.getSize().width/2;
    int halfHeight = component.getSize().height/2;
    Dimension d = component.getPreferredSize();
    if (halfWidth == 0)
		halfWidth = d.width/2;
    if (halfHeight == 0)
		halfHeight = d.height/2;
    int leftX = screenCenter.x - halfWidth;
    int leftY = screenCenter.y - halfHeight;

    // keep the window on screen
    if(leftX < 0)
		leftX = 0;
    if(leftY < 0)
		leftY = 0;

    component.setLocation(leftX,leftY);
}

private void clearFields()
{
    ipCB.setSelectedItem("");
    taDes.setText("");
}

private void clearOptsCB(){
    simpleOptComboBox.removeAllItems();
    simpleOptNameComboBox.removeAllItems();
    simpleOptArgComboBox.removeAllItems();
    longOptComboBox.removeAllItems();
    longOptNameComboBox.removeAllItems();
    longOptArgComboBox.removeAllItems();
}

private void clearOptsList(){
    dlmSO.clear();
    dlmSOA.clear();
    dlmLO.clear();
    dlmLOA.clear();
}
}
