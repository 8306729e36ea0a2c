package com.adventnet.cli.beans;

import com.adventnet.beans.LedPanel;
import com.adventnet.cli.CLIClient;
import com.adventnet.cli.CLIMessage;
import com.adventnet.cli.CLISession;
import com.adventnet.cli.ConnectionListener;
import com.adventnet.cli.beans.tree.CLIMutableTreeNode;
import com.adventnet.cli.beans.tree.CLITree;
import com.adventnet.cli.messageset.CLICommandTemplate;
import com.adventnet.cli.messageset.CLIDataInstance;
import com.adventnet.cli.messageset.CmdObject;
import com.adventnet.cli.messageset.CmdOptions;
import com.adventnet.cli.messageset.CmdParams;
import com.adventnet.cli.messageset.CommandSet;
import com.adventnet.cli.messageset.DataSet;
import com.adventnet.cli.serial.SerialCommOptionsImpl;
import com.adventnet.cli.transport.TelnetProtocolOptionsImpl;
import com.adventnet.utils.CLIUtils;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;
import java.util.Vector;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.table.DefaultTableModel;

/**
 * <p> Javabean used to test and browse through the various
 * objects supported by the CLI commands. This bean is used
 * to visually demonstrate the 'transformation' between the
 * CLI protocol and CLISNMP mechanisms. About the various
 * command objects associated with a particular CLI command
 * and their allowable values can be known using this tool.
 *
 */

public class CLIBrowser extends JPanel implements CLIClient, TreeSelectionListener, ActionListener, FocusListener, KeyListener, MouseListener, ConnectionListener {

	//To set the font size of the CLIBrowser UI.
	static int fontSize;
	
	static int sessionCount = 0;
	private TelnetProtocolOptionsImpl tpoi = null;
	private SerialCommOptionsImpl scoi = null;
	private CLIMessage climsg = new CLIMessage("Dummy Mesg");
    private CLISession cliSession = null;
    private String helpFile = (new StringBuffer()).append("help").append(File.separator).append("cli_tools").append(File.separator).append("cli_browser").append(File.separator).append("cli_browser_contents.html").toString();
    private JFrame frame = null;
    private boolean isToolBarVisible = true;
    private boolean isMenuBarVisible = true;
    boolean appendState = false;
	private boolean getMatchFound = false;
	private boolean setMatchFound = false;
	private boolean borderPaintedFlag = false;
	private boolean connectFlag = false;
	private ConnectDialog connectDg = null;
	private LoadMesgSetConfigDialog loadMesgSetConfigDialog;
	private LoadMesgSetFilesDialog loadMesgSetFilesDialog;
	private ListDialog listDg = null;
	private ConfigureDialog configureDg = null;
	private FindDialog findDialog = null;
	private ExecuteScriptDialog executeScriptDialog = null;
	private TransformDialog transformDialog = null;
	private Debugger debugger;
	private PromptActionTableDialog promptDialog;

    /**
     * Implementation of JMenuBar obtained when CLIBrowser
     * implements a menu bar. This bar groups menus like the file
     * menu and help menu and also lists MenuItems for the menus.
     */
    private JMenuBar menuBar;

    /**
     * Implementation of File JMenu obtained when CLIBrowser creates
     * the menu bar. Group's together file related items.
     */
    private JMenu fileMenu, editMenu, viewMenu, oprMenu, helpMenu;
	private JMenuItem loadMenuItem;
	private JMenuItem unloadMenuItem;
	private JMenuItem saveMenuItem;
	private JMenuItem saveAsMenuItem;
    private JMenuItem configMenuItem;
    private JMenuItem findMenuItem;
	private JCheckBoxMenuItem transformMenuItem;
	private JMenuItem debugMenu;
	private JMenu responseTabMenu;
    private JMenuItem fontMenuItem, backgroundMenuItem, foregroundMenuItem;
    private JMenu displayMenu;
    private JCheckBoxMenuItem toolBarCBMI, optionBlockCBMI, paramBlockCBMI;
	private JMenuItem connectMenuItem, disconnectMenuItem, sendMenuItem, exeScriptMenuItem;
	private JCheckBoxMenuItem specialCharCBMI;
    private JMenuItem clearMenuItem;
    private JMenuItem helpindexMenuItem;
	private JMenuItem clearRr, saveRr, copyRr, pasteRr;
	private JMenu settingsRr;
	private JMenuItem fontRr, backgroundRr, foregroundRr;

	private JMenuItem clearLog, saveLog, copyLog, pasteLog;
	private JMenuItem findNodeMI;    

    /**
     * This component displays the most important items of menu bar
     * in graphics way.
     */
    private JToolBar toolBar;

    /**
     * Displays icons for a corresponding set of commands (optional).
     * Opens configured mesg set files.
     */
    private JButton bLoad;

    /**
     * Displays icons for a corresponding set of commands (optional).
     * Closes configured mesg set files.
     */
    private JButton bUnload;

    /**
     * Displays icons for a corresponding set of commands (optional).
     * Saves configured mesg set files.
     */
    private JButton bSave;

    /**
     * Displays icons for a corresponding set of commands (optional).
     * To find the objects of the configured mesg set files.
     */
    private JButton bFind;

    /**
     * Displays icons for a corresponding set of commands (optional).
     * Opens ConfigureDialog of the CLI Browser.
     */
    private JButton bConfig;

    /**
     * Displays icons for a corresponding set of commands (optional).
     * Opens ConnectDialog of the CLI Browser.
     */
    private JButton bConnect;

    /**
     * Displays icons for a corresponding set of commands (optional).
     * Disconnects the CLISession established.
     */
    private JButton bDisconnect;

    /**
     * Displays icons for a corresponding set of commands (optional).
     * Sends the CLICommand to the connected device and the received
     * response will be displayed in the response&Results textArea.
     */
    private JButton bSend;

    /**
     * Displays icons for a corresponding set of commands (optional).
     * Clears the Response&Results textarea.
     */
    private JButton bClear;

    /**
     * Displays icons for a corresponding set of commands (optional).
     * Opens the user guide of the CLI Browser.
     */
    private JButton bHelp;

    /**
     * Displays icons for a corresponding set of commands (optional).
     * Opens ExecuteScriptDialog of the CLI Browser.
     */
    private JButton bExecuteScript;

    /**
     * Displays icons for a corresponding set of commands (optional).
     * Opens Debugger dialog for log and debug of the clibrowser
     */
    private JButton bDebug;

    /**
     * Implementation of JLabel that displays the logo.
     */
    private JLabel logoLabel;

    /**
     * Popup menu for the Response&Results JTextArea
     */
    JPopupMenu popupRr;

    /**
     * Popup menu for the Log JTextArea
     */
    JPopupMenu popupLog;

    /**
     * Popup menu for the Tree
     */
    JPopupMenu popupTree;

    /**
     * Implementation of GridBagLayout used by this CLIBrowser
     * to arrange its various child components.
     */
    private GridBagLayout gb;

    /**
     * Implementation of a GridBagConstraint used by the Grid Bag
     * Layout to arrange the different components of the CLIBrowser
     */
    private GridBagConstraints c;

    /**
     * Panel for menu and tool bars
     */
    private JPanel barPanel, toolBarPanel;

    /**
     * Panel for tree
     */
    private JPanel treePanel;

    /**
     * Right panel consisting all combobox, textfield and buttons
     */
    private JPanel rightPanel;

    /**
     * Data panel for adding parameters & options
     */
    private JPanel dataPanel;

    /**
     * Panel containing combobox, textfield, JButton and all params fields
     */
    private JPanel panelMes;

    /**
     * Panel containing params and its corresponding values.
     */
    private JPanel panelPB;

    private JPanel panelPBUpdate;

    /**
     * Panel containing options and its list and corresponding button
     */
    private JPanel panelOB;

    /**
     * Panel containing description for an object
     */
    private JPanel panelDes;

    /**
     * Panel containing JTabs
     */
    private JPanel tpPanel;

    /**
     * Implemenation of CLITree
     */
    CLITree tree;

    /**
     * First SplitPane which splits a right panel and tree vertically.
     */
    private JSplitPane splitPaneVert;

    /**
     * Second SplitPane which splits a Param, Opt and description panel and a tab panel
     * horizontally.
     */
    private JSplitPane splitPaneHorz;

    /**
     * Combobox for displaying command entered or choosed from tree
     */
    private JComboBox ipCB;

    /**
     * Combobox for displaying option arguments
     */
    private JComboBox typeComboBox;

    /**
     * Optional Button for appending the command entered in input CB
     * to the next command choosed from tree.
     */
    private JButton appendButton;

    /**
     * Label for command
     */
    private JLabel lip;

    /**
      * Textfield for entering and displaying the IP address to which the
      * commands are to be send for execution.
      */
    private JTextField ip;

    /**
      * Textfield for displaying value for a simple option.
      */
    private JTextField value;

    /**
      * Textfield for entering separator value.
      */
    private JTextField separator;

    /**
     * Scrollpane for adding parameter table.    
     */
    private JScrollPane paramTbsp;

    /**
     * Implementation of paramTable for adding parameter
     * names, values, normal or name-value pair type
     */
    private JTable paramTable;

    /**
     * TableModel for paramTable
     */
    private DefaultTableModel paramTableModel;

    /**
     * Button for updating parameter values to Params
     */
    private JButton updateParamButton;

	private boolean updateParamFlag = false;
	private boolean updateOptsFlag = false;

    /**
     * Headers that goes to the param table
     */
    String[] paramHeaders = {CLIUtils.getString("Param Name"),
                             CLIUtils.getString("Param Value"),
                             CLIUtils.getString("Param Type"),
                             CLIUtils.getString("Select Option")};

    /**
      * Label for simple option
      */
    private JLabel lSimpleOpt;

    /**
      * Label for simple option argument
      */
    private JLabel lSimpleOptArg;

    /**
      * Label for long option
      */
    private JLabel lLongOpt;

    /**
      * Label for long option argument
      */
    private JLabel lLongOptArg;


    /**
      * Combobox for simple options
      */
    private JComboBox simpleOptComboBox;

    /**
      * Combobox for simple option names
      */
    private JComboBox simpleOptNameComboBox;

    /**
      * Combobox for simple option arguments
      */
    private JComboBox simpleOptArgComboBox;

    /**
      * Combobox for long options
      */
    private JComboBox longOptComboBox;

    /**
      * Combobox for long option names
      */
    private JComboBox longOptNameComboBox;

    /**
      * Combobox for long option arguments
      */
    private JComboBox longOptArgComboBox;

    /**
      * Button for Simple options
      */
    private JButton simpleOptButton;

    /**
      * Button for Simple option arguments
      */
    private JButton simpleOptArgButton;

    /**
      * Button for Long options
      */
    private JButton longOptButton;

    /**
      * Button for Long option arguments
      */
    private JButton longOptArgButton;

    /**
      * JList for simpleoptions
      */
    private JList listSO;

    /**
      * JList for simple option arguments
      */
    private JList listSOA;

    /**
      * JList for long options
      */
    private JList listLO;

    /**
      * JList for long option arguments
      */
    private JList listLOA;

    /**
      * DefaultListModel for simpleoptions
      */
    private DefaultListModel dlmSO;

    /**
      * DefaultListModel for simple option arguments
      */
    private DefaultListModel dlmSOA;

    /**
      * DefaultListModel for long options
      */
    private DefaultListModel dlmLO;

    /**
      * DefaultListModel for long option arguments
      */
    private DefaultListModel dlmLOA;

    /**
     * Scroll pane holding optionList generated from a single option
     */
    private JScrollPane spListSO;

    /**
     * Scroll pane holding optionList generated from a value for an option
     */
    private JScrollPane spListSOA;

    /**
     * Scroll pane holding optionList generated from a long option
     */
    private JScrollPane spListLO;

    /**
     * Scroll pane holding optionList generated from a value for a long option
     */
    private JScrollPane spListLOA;

    /**
      * Optional Button for selecting or choosing the options or its arguments
      */
    private JButton optionOKButton;

    /**
      * Optional Button for cancelling the selection or choice of options or its arguments
      */
    private JButton optionCancelButton;

    /**
     * Textarea for the Response&Results fo the typed or choosed commands
     * Implemetation will be useful only after connect.
     */
    private JTextArea textAreaRr;

    /**
     * Textarea for the Log of the Transformation Log Information
     * Implemetation will be useful only after installation.
     */
    private JTextArea textAreaLog;

    /**
     * Scroll pane holding textArea for Rr   
     */
    private JScrollPane spRr;

    /**
     * Scroll pane holding textArea for log   
     */
    private JScrollPane spLog;

    /**
     * Scroll pane holding tree all objects
     */
    private JScrollPane spTree;

    /**
     * Tabbed pane for Rr and Log
     */
    private JTabbedPane tp;

    /**
     * Panel holding statusbar message and ledlabel
     */
    private JPanel statusPanel;

    /**
     * Implementation of led panel holding colored leds for Tranforming, Connected and Transformed
     */
    private LedPanel ledPanel;

    /**
      * Implementation of the JLabel for showing
      * the status as per selected command by the user.
      * StatusBar where the current Description (
      * if available ) of the CLI Objects or the current
      * test status of the command execution.
      */
    private JLabel statusBar;

    /**
     * Specifies the conf CCS file used for displaying the
     * command tree used for browsing.
     */
	private String fileName = (new StringBuffer()).append("conf").append(File.separator).append("unixcmds.ccs").toString();
	private String defDataSetFileName = "";
	private String defDirToLoadFile = "conf";
	private Vector defDataFileVector = new Vector();

	/**
	  *Textarea for holding the description of the clitree node selected.
	  */
	private JTextArea taDes;

	private JScrollPane spMain;
	
	//To diplay description of clitree nodes.
	private JScrollPane spDes; 
	
	JDialog progDialog;
	Label progLabel;
	JPanel progPanel;
	
	Font labFont = new Font("Arial", Font.PLAIN, fontSize);
	Color fontColor = Color.black;

    /**
     * Default Constructor
     */
    public CLIBrowser() {
		display();
	}

    /**
     * Constructor taking the JFrame as an argument
     *  	@param frame JFrame to be used for dialog boxes etc.
	 */
    public CLIBrowser( JFrame frame ) {
	    this.frame = frame;
		display();
	}

    public CLIBrowser( String name ) {
		this();		
		setFileName (name);
	}

	public CLIBrowser(String name, JFrame frame ) {
		this(frame);
		setFileName(new File(name).getAbsolutePath());
	}

	public CLIBrowser(String name, String defDataSetFile, JFrame frame ) {
		this(null, name, defDataSetFile, frame);
	} 

	public CLIBrowser(String directory, String name, String defDataSetFile, JFrame frame ) {
		this(frame);
		this.directory = directory;
		if (defDataSetFile != null) {
			setDefFileName(defDataSetFile);
		}
		if (name != null) {
			setFileName(new File(name).getAbsolutePath());
		}
	}
		
	String directory = null;
    
	void display(){
		Properties props = new Properties();
		try{
			props.load(new FileInputStream((new StringBuffer()).append("conf").append(File.separator).append("clibrowser.conf").toString()));
			if ((props.getProperty("FONTNAME")!= null) && (!props.getProperty("FONTNAME").equals("")) ){
				labFont = new Font(props.getProperty("FONTNAME"),Font.PLAIN,fontSize);
			}
			if((props.getProperty("LOADFILESPATH")!= null) && (!props.getProperty("LOADFILESPATH").equals(""))){
				defDirToLoadFile = props.getProperty("LOADFILESPATH");
			}

		}catch(Exception ex){
			JOptionPane.showMessageDialog(this, " Exception : " + ex.getMessage(), "Information", JOptionPane.INFORMATION_MESSAGE);
		}
		if(connectDg==null){
			connectDg = new ConnectDialog(this, frame);
			connectDg.display();
		}

		if(loadMesgSetConfigDialog==null){
			loadMesgSetConfigDialog = new LoadMesgSetConfigDialog(this, frame);
			loadMesgSetConfigDialog.display();
		}
		
		if(loadMesgSetFilesDialog==null){
			loadMesgSetFilesDialog = new LoadMesgSetFilesDialog(this, frame);
			loadMesgSetFilesDialog.display();
		}

		if(listDg==null){
			listDg = new ListDialog(this, frame);
			listDg.display();
		}

		if(configureDg==null){
			configureDg = new ConfigureDialog(this, frame);
			configureDg.display();
		}

		if(findDialog==null){
			findDialog = new FindDialog(this, frame);
		}
		debugger = new Debugger(this, frame);

		if(promptDialog==null){
			promptDialog = new PromptActionTableDialog(this, frame);
			promptDialog.display();
		}

		if(executeScriptDialog==null){
			executeScriptDialog = new ExecuteScriptDialog(this, frame);
			executeScriptDialog.display();
		}

		if(transformDialog==null){
			transformDialog = new TransformDialog(this, frame);
			transformDialog.display();
		}

		initialize();
		setMenuFont(labFont);
		setVisible(true);
	}

    public JMenuBar getMenuBar() {
        return menuBar;
    }

    public JToolBar getToolBar() {
        return toolBar;
    }

	public CLITree getCLITree(){
		return tree;
	}

    public void setMenuBarVisible(boolean flag) {
        this.isMenuBarVisible = flag;
        menuBar.setVisible(flag);
    }

    public void setToolBarVisible(boolean flag) {
        this.isToolBarVisible = flag;
        toolBarPanel.setVisible(flag);
    }

    public boolean isMenuBarVisible() {
        return isMenuBarVisible;
    }

    public boolean isToolBarVisible() {
        return isToolBarVisible;
    }

    public void setHelpLocation(String helpLocation) {
        this.helpFile = helpLocation;
    }

    public String getHelpLocation() {
        return helpFile;
    }

    public void setMenuFont(java.awt.Font font ) {
        //Set the Menu Font
        JMenuBar mb = getMenuBar();
        int count = mb.getMenuCount();
        for(int loop=0 ; loop < count ; loop++) {
            JMenu menu = mb.getMenu(loop);
            menu.setFont(font);
            int count1 = menu.getItemCount();
            for(int loop1=0 ; loop1 < count1 ; loop1++) {
                JMenuItem mi = menu.getItem(loop1);
				if (mi instanceof JMenuItem) {
					((JMenuItem)mi).setFont(font);
				}
				if (mi instanceof JMenu) {
					JMenu menu1 = (JMenu) mi;
					int count2 = menu1.getItemCount();
					for (int loop2 = 0; loop2 < count2; loop2++) {
						JMenuItem mi1 = menu1.getItem(loop2);
						if (mi1 instanceof JMenuItem) {
							((JMenuItem)mi1).setFont(font);
						}
					}
				}
            }
        }
    }

    public Font getMenuFont() {
        return getMenuBar().getMenu(0).getFont();
    }
    
    /**
     * Set the Font for the Rr Pane.
     */
    public void setResponseTextAreaFont(Font f) {
        textAreaRr.setFont(f);
    }

    public Font getResponseTextAreaFont() {
        return textAreaRr.getFont();
    }

    public void setResponseTextAreaBGColor(Color c) {
        textAreaRr.setBackground(c);
    }

    public Color getResponseTextAreaBGColor() {
        return textAreaRr.getBackground();
    }

    public void setResponseTextAreaFGColor(Color c) {
        textAreaRr.setForeground(c);
    }

    public Color getResponseTextAreaFGColor() {
        return textAreaRr.getForeground();
    }
    
    /**
     * Returns the minimum size of this component.
	 * @see #getPreferredSize
	 */
    public Dimension getMinimumSize() {
        return new Dimension(730,500);
    }

    /**
     * Returns the preferred size of the component.
     */
    public Dimension getPreferredSize() {
        return new Dimension(750,650);
    }

    /**
     * Creates a menu item
     */
    public JMenuItem createMenuItem ( String name , char mnemonic , ImageIcon icon , ActionListener al , String cmmd ) {
        JMenuItem retVal = new JMenuItem(name);
        retVal.setHorizontalTextPosition(SwingConstants.RIGHT);
        if ( mnemonic != ' ' ) {
            retVal.setMnemonic(mnemonic);
        }
        if ( icon != null ) {
            retVal.setIcon(icon);
        }
        retVal.addActionListener(al);
        retVal.setActionCommand(cmmd);
        return retVal;
    }

    /**
     * Creates a menu
     */
    public JMenu createMenu( String name , char mnemonic , ImageIcon icon ) {
        JMenu retVal = new JMenu(name);
        retVal.setHorizontalTextPosition(SwingConstants.RIGHT);
        if ( mnemonic != ' ' ) {
            retVal.setMnemonic(mnemonic);
        }
        if ( icon != null ) {
            retVal.setIcon(icon);
        }
        return retVal;
    }

    CommandSet cmdSet = null;
    DataSet dataSet = null;

    public void valueChanged ( TreeSelectionEvent e ) {
		CLIMutableTreeNode selectedNode = null ;
		if (tree.getSelectedNode()==null) return;
		try{
			if ( (tree.getSelectedNode().isRoot()) || (((CLIMutableTreeNode)tree.getSelectedNode().getParent()).isRoot()) ){
				return;
			}
			CLIMutableTreeNode node =  null;
			for ( int count = paramTableModel.getRowCount() - 1; count >= 0; count-- ) { // clearing params table.
                paramTableModel.removeRow(count);
            }

            clearOptsCB();              // clearing combo boxes.
            clearOptsList();

            updateParamFlag = false;
            updateOptsFlag = false;

            node =  getCommandNode(tree.getSelectedNode());

			selectedNode = getFileNameNode(tree.getSelectedNode());

			cmdSet = tree.getCommandSet(selectedNode);
            cmdSet.formCommandWithOptions(false);
            cmdSet.formCommandWithParams(false);

            CLICommandTemplate cct = (CLICommandTemplate) cmdSet.getCommandSetEntries().get(node.toString());

            dataSet = tree.getDataSet(cmdSet);

            if( dataSet == null ) {
                String cmd = cct.getCommandName();
                Object userObj = tree.getSelectedNode().getUserObject();
                if (userObj instanceof CLICommandTemplate) {
                    ipCB.setSelectedItem(cmd);
                    CLICommandTemplate cmdtemp = (CLICommandTemplate)userObj;
                    CmdParams[] cmdParams = cmdtemp.getCmdParamsList();
                    if ( cmdParams != null ) {
                        setParamValInTable(cmdParams);
                    }
                    CmdOptions cmdOpts = cmdtemp.getCmdOptionsList();
                    if ( cmdOpts != null ) {
                        setOptsVal(cmdOpts);
                    }
                } else if (userObj instanceof CmdObject) {
                    String[] objPath = getObjectPath(tree.getSelectedNode());
                    
                    // join the object path with '/' separators
                    StringBuffer objPath1 = new StringBuffer();
                    for ( int count = 0; count < objPath.length ; count++) {
                        objPath1 = objPath1.append(objPath[count]+"/");
                    }
                    String objPathStr = objPath1.substring(0,objPath1.length()-1);
                    
                    cmd = cmdSet.assembleCommand(cmd, objPathStr, "");
                    ipCB.setSelectedItem(cmd);
                    if (((CmdObject)userObj).getDescription() != null ) {
                        taDes.setText(((CmdObject)userObj).getDescription());
                    }
                    CmdParams[] cmdParams = ((CmdObject)userObj).getParameterList();
                    if ( cmdParams != null ) {
                        setParamValInTable(cmdParams);
                    }
                    CmdOptions cmdOpts = ((CmdObject)userObj).getOptionsList();
                    if ( cmdOpts != null ) {
                        setOptsVal(cmdOpts);
                    }
                }
                return;
            }
			CLIDataInstance[] cdi = null;
			CLIDataInstance cdiSel = null;
			if (dataSet != null) {
				cdi = dataSet.getData( node.toString() );
				if ( (cdi.length > 1) && (tree.getSelectedNode() != node) ) {
					cdiSel = cdi[0] ;
				} else {
					cdiSel = cdi[0];
				}
			}

			if (dataSet != null) {
				String cmd = cct.getCommandName();
				cmdSet.setDataSet(dataSet);

				Object userObj = tree.getSelectedNode().getUserObject();

                if (userObj instanceof CLICommandTemplate) {
                    clearFields();
                    cmd = cmdSet.getCommand(cmd, cdiSel.getDataName(), "");
                    ipCB.setSelectedItem(cmd);
                    CLICommandTemplate cmdtemp = (CLICommandTemplate)userObj;
                    CmdParams[] cmdParams = cmdtemp.getCmdParamsList();
                    CmdParams[] cmdDataParams = cmdSet.getCurrDataParams();
                    if ( (cmdParams != null) && (cmdDataParams != null) ) {
                        setParamValInTable(cmdParams,cmdDataParams);
                    }
                    CmdOptions cmdOpts = cmdtemp.getCmdOptionsList();
                    CmdOptions cmdDataOpts = cmdSet.getCurrDataOptions();
                    if ( (cmdOpts != null) && (cmdDataOpts != null) ) {
                        setOptsVal(cmdOpts);
                    }
                } else if (userObj instanceof CmdObject) {
                    if(!appendState)
                        clearFields();
                    String[] objPath = getObjectPath(tree.getSelectedNode());
                    StringBuffer objPath1 = new StringBuffer();
                    for ( int count = 0; count < objPath.length ; count++) {
                        objPath1.append(objPath[count]+"/");
                    }
                    String objPathStr = objPath1.substring(0,objPath1.length()-1);
                    
                    cmd = cmdSet.getCommand(cmd, cdiSel.getDataName(), objPathStr);
                    if(!appendState)
                        ipCB.setSelectedItem(cmd);
                    else {
                        if(ipCB.getSelectedItem()!=null) {
                            String prev = (String)ipCB.getSelectedItem().toString();
                            ipCB.setSelectedItem(prev + " " + cmd);
                        }
                    }
                    if (((CmdObject)userObj).getDescription() != null ) {
                        taDes.setText(((CmdObject)userObj).getDescription());
                    }
                    CmdParams[] cmdParams = ((CmdObject)userObj).getParameterList();
                    CmdParams[] cmdDataParams = cmdSet.getCurrDataParams();
                    if ( (cmdParams != null) && (cmdDataParams != null) ) {
                        setParamValInTable(cmdParams,cmdDataParams);
                    }
                    CmdOptions cmdOpts = ((CmdObject)userObj).getOptionsList();
                    CmdOptions cmdDataOpts = cmdSet.getCurrDataOptions();
                    if ( (cmdOpts != null) && (cmdDataOpts != null) ) {
                        setOptsVal(cmdOpts);
                    }
                }
			}
		}catch(Exception e1){
			e1.printStackTrace();
		}
	}

	private void setParamValInTable ( CmdParams[] cmdParams ) {
		Vector rowVec = null;
		for ( int count = 0; count < cmdParams.length ; count++ ) {
			rowVec = new Vector();
			rowVec.addElement(cmdParams[count].getParamName());
			if ( cmdParams[count].getParamValueType() == 1 ) {
				rowVec.addElement( "0" );
			} else {
				rowVec.addElement( "$" );
			}
			if ( cmdParams[count].isSendParam() ) {
				rowVec.addElement("NameValue");
			} else {
				rowVec.addElement("Value");
			}
			rowVec.addElement( Boolean.FALSE );
			paramTableModel.addRow(rowVec);
		}
	}

	boolean paramValFound = false;
}
