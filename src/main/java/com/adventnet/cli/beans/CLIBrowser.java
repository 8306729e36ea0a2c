/*
 * Provides a Swing panel that shows loaded command-set (.ccs) files as a tree and builds a CLI
 * command from the selected command or object node, adding its parameters and options. It sends
 * that command over a Telnet or serial CLISession. A tree selection runs valueChanged, which fills
 * the command combo, parameter table and option boxes from the CommandSet, and from the DataSet
 * when there is one; the Update buttons then rebuild the command text from cached base strings.
 * ConnectDialog collects connection settings and calls connect; send then pushes the shared
 * CLIMessage through the session, and callback writes each response into the Response tab.
 * Connection settings are read from and written back to conf/clibrowser.conf, and a list of
 * data-set file names is kept in the same order as the file nodes under the tree root.
 */
package com.adventnet.cli.beans;

import com.adventnet.beans.LedPanel;
import com.adventnet.cli.CLIClient;
import com.adventnet.cli.CLIMessage;
import com.adventnet.cli.CLISession;
import com.adventnet.cli.ConnectionListener;
import com.adventnet.cli.MaxConnectionException;
import com.adventnet.cli.beans.tree.CLIMutableTreeNode;
import com.adventnet.cli.beans.tree.CLITree;
import com.adventnet.cli.messageset.CLICommandTemplate;
import com.adventnet.cli.messageset.CLIDataInstance;
import com.adventnet.cli.messageset.CmdObject;
import com.adventnet.cli.messageset.CmdOptions;
import com.adventnet.cli.messageset.CmdParams;
import com.adventnet.cli.messageset.CommandSet;
import com.adventnet.cli.messageset.DataSet;
import com.adventnet.cli.messageset.LongOpts;
import com.adventnet.cli.messageset.LongOptsArgs;
import com.adventnet.cli.messageset.SimpleOpts;
import com.adventnet.cli.messageset.SimpleOptsArgs;
import com.adventnet.cli.serial.SerialCommOptionsImpl;
import com.adventnet.cli.transport.CLIProtocolOptions;
import com.adventnet.cli.transport.ConnectException;
import com.adventnet.cli.transport.LoginException;
import com.adventnet.cli.transport.TelnetProtocolOptionsImpl;
import com.adventnet.ems.utils.Browser;
import com.adventnet.utils.CLIUtils;
import com.sun.jimi.core.component.JimiCanvas;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.net.URL;
import java.security.AccessControlException;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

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
	
	/**
	 * Counts open sessions across every browser instance, since the field is static. connect
	 * increments it, and disconnect resets the toolbar and writes the conf file only when it falls
	 * back to zero.
	 */
	static int sessionCount = 0;
	private TelnetProtocolOptionsImpl tpoi = null;
	private SerialCommOptionsImpl scoi = null;
	/**
	 * One message object is reused for the serial login steps and for every send, so a field the
	 * current caller does not set keeps its earlier value. For example, the prompt is left as it
	 * was when configureDg.msgPrompt is null.
	 */
	private CLIMessage climsg = new CLIMessage("Dummy Mesg");
    private CLISession cliSession = null;
    /**
     * Relative path handed to Browser.displayURL by helpIndex; setHelpLocation replaces it.
     */
    private String helpFile = (new StringBuffer()).append("help").append(File.separator).append("cli_tools").append(File.separator).append("cli_browser").append(File.separator).append("cli_browser_contents.html").toString();
    private JFrame frame = null;
    private boolean isToolBarVisible = true;
    private boolean isMenuBarVisible = true;
    /**
     * When true, selecting an object node in a tree backed by a data set appends the new command
     * to the combo's current text instead of replacing it.
     */
    boolean appendState = false;
	private boolean getMatchFound = false;
	private boolean setMatchFound = false;
	/**
	 * When true, the mouse and focus handlers leave toolbar button borders alone; while false they
	 * paint a border only during hover or focus.
	 */
	private boolean borderPaintedFlag = false;
	/**
	 * Set by connect after a session opens and cleared by disconnect. Enter in the command box
	 * sends only while it is true, and the connect dialog starts a new connection only while it is
	 * false.
	 */
	private boolean connectFlag = false;
	private ConnectDialog connectDg = null;
	/**
	 * Created once in display; configureMesgSet gives it the loaded file list and data files and
	 * reads the result back once setVisible returns.
	 */
	LoadMesgSetConfigDialog loadMesgSetConfigDialog;
	LoadMesgSetFilesDialog loadMesgSetFilesDialog;
	private ListDialog listDg = null;
	private ConfigureDialog configureDg = null;
	private FindDialog findDialog = null;
	private ExecuteScriptDialog executeScriptDialog = null;
	private TransformDialog transformDialog = null;
	/**
	 * Unlike the dialogs above, which are guarded by null checks, this one is recreated on every
	 * display call; callback writes a hex dump into it only while it is visible.
	 */
	private Debugger debugger;
	/**
	 * Its prop value becomes the prompt action of each sent message while multiple prompts are
	 * enabled in the configure dialog.
	 */
	PromptActionTableDialog promptDialog;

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
	/**
	 * Checked in callback: while it is selected, each response passes through the transform
	 * dialog's handler before it is displayed.
	 */
	JCheckBoxMenuItem transformMenuItem;
	private JMenuItem debugMenu;
	private JMenu responseTabMenu;
    private JMenuItem fontMenuItem, backgroundMenuItem, foregroundMenuItem;
    private JMenu displayMenu;
    private JCheckBoxMenuItem toolBarCBMI, optionBlockCBMI, paramBlockCBMI;
	private JMenuItem connectMenuItem, disconnectMenuItem, sendMenuItem, exeScriptMenuItem;
	/**
	 * While selected, send rewrites the first caret escape in the command into a single control
	 * byte.
	 */
	private JCheckBoxMenuItem specialCharCBMI;
    private JMenuItem clearMenuItem;
    private JMenuItem helpindexMenuItem;
	private JMenuItem clearRr, saveRr, copyRr, pasteRr;
	private JMenu settingsRr;
	private JMenuItem fontRr, backgroundRr, foregroundRr;

	private JMenuItem clearLog, saveLog, copyLog, pasteLog;
	/**
	 * Find Node item in the tree's popup menu; it is enabled and disabled together with the other
	 * find controls as files are loaded and unloaded.
	 */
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

    /**
     * Holds the parameter table's Update button, centered below the table.
     */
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

	/**
	 * Set once parameters have been applied to the command text. Together with updateOptsFlag it
	 * tells updateSelectedParams and appendSelectedOptions which cached base string to build on,
	 * and valueChanged clears both on every new selection.
	 */
	private boolean updateParamFlag = false;
	/**
	 * Set once options have been appended; see updateParamFlag for how the two flags pick the base
	 * string.
	 */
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
    JTextArea textAreaRr;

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
    JTabbedPane tp;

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
	/**
	 * Data-set file paired with the command set in use. An empty value means none, which makes
	 * save and saveAs write a log line instead of a file.
	 */
	private String defDataSetFileName = "";
	/**
	 * Directory for loading files; display replaces it with LOADFILESPATH from clibrowser.conf
	 * when that key is non-empty.
	 */
	String defDirToLoadFile = "conf";
	/**
	 * Holds one entry per loaded command-set file, in the same order as the file nodes under the
	 * tree root, so valueChanged can find a file's data set by the node's child index. loadXMLFile
	 * appends to it and unload removes by index.
	 */
	Vector defDataFileVector = new Vector();

	/**
	  *Textarea for holding the description of the clitree node selected.
	  */
	private JTextArea taDes;

	/**
	 * Scroll pane around the data panel, placed in the upper half of the horizontal split.
	 */
	private JScrollPane spMain;
	
	//To diplay description of clitree nodes.
	private JScrollPane spDes; 
	
	/**
	 * Non-modal wait dialog. The connect dialog shows it before calling connect, and connect hides
	 * it on each failure and on success.
	 */
	JDialog progDialog;
	Label progLabel;
	JPanel progPanel;
	
	/**
	 * Built from the static fontSize, which the static block sets from the screen width before any
	 * instance exists; display may replace the font face with FONTNAME from the conf file.
	 */
	Font labFont = new Font("Arial", Font.PLAIN, fontSize);
	Color fontColor = Color.black;

    /**
     * Default Constructor
     */
    public CLIBrowser() {
		// Builds all widgets, dialogs and the tree; with this constructor the frame stays null, so
		// every dialog is given a null parent frame.
		display();
	}

    /**
     * Constructor taking the JFrame as an argument
     *  	@param frame JFrame to be used for dialog boxes etc.
	 */
    public CLIBrowser( JFrame frame ) {
	    // The frame must be stored before display runs, because display passes it to each dialog
	    // it creates.
	    this.frame = frame;
		display();
	}

    public CLIBrowser( String name ) {
		// Unlike the two-argument form, the name is used as given rather than made absolute, and
		// loadXMLFile's duplicate check compares it in that form.
		this();		
		setFileName (name);
	}

	public CLIBrowser(String name, JFrame frame ) {
		this(frame);
		// The path is made absolute before loading, so two relative spellings of the same file are
		// seen as one when loadXMLFile checks the loaded list.
		setFileName(new File(name).getAbsolutePath());
	}

	public CLIBrowser(String name, String defDataSetFile, JFrame frame ) {
		this(null, name, defDataSetFile, frame);
	} 

	public CLIBrowser(String directory, String name, String defDataSetFile, JFrame frame ) {
		this(frame);
		// Field initializers run inside the delegated constructor, so the null initializer of
		// directory does not overwrite this assignment.
		this.directory = directory;
		// The data-set name must be set before the command set is loaded, because loadXMLFile
		// records the current defDataSetFileName in defDataFileVector. A null name skips loading
		// and only builds the UI.
		if (defDataSetFile != null) {
			setDefFileName(defDataSetFile);
		}
		if (name != null) {
			setFileName(new File(name).getAbsolutePath());
		}
	}
		
	/**
	 * Set only by the four-argument constructor.
	 */
	String directory = null;
    
	/**
	 * Builds everything in a fixed order: read the conf overrides, create each dialog once, build
	 * the widgets in initialize, and only then apply the menu font. setMenuFont walks the menu bar
	 * that initialize creates, so it cannot run earlier.
	 */
	void display(){
		Properties props = new Properties();
		try{
			// A missing or unreadable conf file is reported in a dialog but does not stop
			// construction, and the default font and load directory stay in place.
			FileInputStream confIn = new FileInputStream((new StringBuffer()).append("conf").append(File.separator).append("clibrowser.conf").toString());
			props.load(confIn);
			confIn.close();
			if ((props.getProperty("FONTNAME")!= null) && (!props.getProperty("FONTNAME").equals("")) ){
				labFont = new Font(props.getProperty("FONTNAME"),Font.PLAIN,fontSize);
			}
			if((props.getProperty("LOADFILESPATH")!= null) && (!props.getProperty("LOADFILESPATH").equals(""))){
				defDirToLoadFile = props.getProperty("LOADFILESPATH");
			}

		}catch(Exception ex){
			JOptionPane.showMessageDialog(this, " Exception : " + ex.getMessage(), "Information", JOptionPane.INFORMATION_MESSAGE);
		}
		// Each dialog is created and built only while its field is still null, so a second display
		// call reuses the existing instances.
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

		// The find dialog is created here without a display call, unlike the others.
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
        // Hides the panel that holds both the toolbar and the logo.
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

    /**
     * Walks each top-level menu, its items, and one level of submenu items; deeper submenus are
     * not reached. getItem returns null for separators, and instanceof is false for null, so
     * separators are skipped.
     */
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
					mi.setFont(font);
				}
				// A submenu such as Response Tab or Display is also a menu item, so it gets the
				// font above and then its own items get it here.
				if (mi instanceof JMenu) {
					JMenu menu1 = (JMenu) mi;
					int count2 = menu1.getItemCount();
					for (int loop2 = 0; loop2 < count2; loop2++) {
						JMenuItem mi1 = menu1.getItem(loop2);
						if (mi1 instanceof JMenuItem) {
							mi1.setFont(font);
						}
					}
				}
            }
        }
    }

    public Font getMenuFont() {
        // Reports the font of the first menu only; it matches the rest only after setMenuFont has
        // been applied.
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
        // A space mnemonic means no mnemonic, and a null icon leaves the item text-only.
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

    /**
     * Set by valueChanged for the file node of the current selection and read by the option,
     * update and save paths. dataSet stays null when the command set has no data set.
     */
    CommandSet cmdSet = null;
    DataSet dataSet = null;

    /**
     * Rebuilds the editing area for the selected node. It clears the parameter table and option
     * widgets, finds the command and file nodes above the selection, and switches the data-set
     * file to the one paired with that file node. It then fills the command text, description,
     * parameters and options from the template alone, or with the data instance's values when a
     * data set exists.
     */
    public void valueChanged ( TreeSelectionEvent e ) {
		CLIMutableTreeNode selectedNode = null ;
		if (tree.getSelectedNode()==null) return;
		try{
			// Selecting the root or a file node (a child of the root) leaves the current fields
			// untouched; only command nodes and the object nodes below them are handled.
			if ( (tree.getSelectedNode().isRoot()) || (((CLIMutableTreeNode)tree.getSelectedNode().getParent()).isRoot()) ){
				return;
			}
			CLIMutableTreeNode node =  null;
			// Rows are removed from the last one down, so the indexes of the rows still to be
			// removed do not shift.
			for ( int count = paramTableModel.getRowCount() - 1; count >= 0; count-- ) { // clearing params table.
                paramTableModel.removeRow(count);
            }

            clearOptsCB();              // clearing combo boxes.
            clearOptsList();

            // A new selection starts a new command, so neither cached base string (bare or with
            // parameters) applies any more.
            updateParamFlag = false;
            updateOptsFlag = false;

            // Tree depth is root, file node, command node, then object nodes; getCommandNode
            // climbs to depth two and getFileNameNode to depth one.
            node =  getCommandNode(tree.getSelectedNode());

			selectedNode = getFileNameNode(tree.getSelectedNode());

			cmdSet = tree.getCommandSet(selectedNode);
            cmdSet.formCommandWithOptions(false);
            cmdSet.formCommandWithParams(false);

            // The command's template is looked up by the command node's text, so node labels must
            // match the keys of the command set's entries.
            CLICommandTemplate cct = (CLICommandTemplate) cmdSet.getCommandSetEntries().get(node.toString());

            dataSet = tree.getDataSet(cmdSet);
            // The data-set file is chosen by the file node's position among the root's children,
            // which works only while defDataFileVector is kept in load order.
            setDefFileName((String)defDataFileVector.elementAt(tree.getRootNode().getIndex(selectedNode)));

            // Without a data set the command comes from the template alone. A command node shows
            // its name, an object node has its object path assembled into it, and parameters get
            // placeholder values from the one-argument setParamValInTable.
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
                    // Joining [a, b] gives "a/b/", and the substring drops the trailing slash to
                    // give "a/b". getObjectPath returns at least one name for an object node, so
                    // the end index is never negative.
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
                // Returns here, so the data-set branch below runs only when a data set exists.
                return;
            }
			CLIDataInstance[] cdi = null;
			CLIDataInstance cdiSel = null;
			if (dataSet != null) {
				// Data instances for the command are looked up by the command node's name; the
				// first instance is used in either branch.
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
                    // A command node always starts from an empty command box; only object nodes
                    // honour appendState.
                    clearFields();
                    cmd = cmdSet.getCommand(cmd, cdiSel.getDataName(), "");
                    ipCB.setSelectedItem(cmd);
                    CLICommandTemplate cmdtemp = (CLICommandTemplate)userObj;
                    CmdParams[] cmdParams = cmdtemp.getCmdParamsList();
                    CmdParams[] cmdDataParams = cmdSet.getCurrDataParams();
                    // The table is filled only when both the template and the data instance define
                    // parameters. The option boxes likewise need both, but they are filled from
                    // the template's list.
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
                    // In append mode the new command follows the current combo text after a space,
                    // so "show" followed by "port" gives "show port". With no selected item,
                    // nothing is changed.
                    if(!appendState)
                        ipCB.setSelectedItem(cmd);
                    else {
                        if(ipCB.getSelectedItem()!=null) {
                            String prev = ipCB.getSelectedItem().toString();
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
			// Any failure while filling the fields is printed, and the fields stay as far as they
			// were filled, since clearing happened first.
			e1.printStackTrace();
		}
	}

	/**
	 * Adds one row per parameter: name, placeholder value, send type, and an unchecked select box.
	 * Numeric parameters get "0" and others "$"; parameters flagged isSendParam are sent as
	 * name=value and the rest as the bare value, as updateSelectedParams shows.
	 */
	private void setParamValInTable ( CmdParams[] cmdParams ) {
		Vector rowVec = null;
		for ( int count = 0; count < cmdParams.length ; count++ ) {
			rowVec = new Vector();
			rowVec.addElement(cmdParams[count].getParamName());
			if ( cmdParams[count].getParamValueType() == CmdParams.NUMERIC ) {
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

	/**
	 * Scratch flag for the two-argument setParamValInTable; it is reset after each row so every
	 * parameter starts unmatched.
	 */
	boolean paramValFound = false;
    /**
     * Adds one checked row per template parameter, taking the value from the first data parameter
     * with the same name, or an empty string if none matches. For template parameters [host, port]
     * and data parameters [port=23], the rows are (host, "") and (port, "23").
     */
    private void setParamValInTable(CmdParams[] cmdParams, CmdParams[] cmdDataParams){
    	for(int i=0; i<cmdParams.length; i++){
    		Vector row = new Vector();
    		String param = cmdParams[i].getParamName();
    		row.addElement(param);
    		Vector[] values = new Vector[cmdParams.length];
    		values[i] = new Vector();
    		for(int j=0; j<cmdDataParams.length; j++){
    			if(cmdDataParams[j].getParamName().equals(param)){
    				values[i].addElement(cmdDataParams[j].getParamValue());
    				// Only the first same-named data parameter sets the row's value; later matches
    				// do not replace it.
    				if(!paramValFound){
	    				row.addElement(values[i].elementAt(0));
	    				paramValFound=true;
    				}
    			}
    		}
    		if(!paramValFound){
    			row.addElement("");
    		}
    		if(cmdParams[i].isSendParam()){
    			row.addElement("NameValue");
    		}
    		else{
    			row.addElement("Value");
    		}
    		// Rows holding data-set values start checked, unlike the placeholder rows, so pressing
    		// Update applies them straight away.
    		row.addElement(Boolean.TRUE);
    		paramTableModel.addRow(row);
    		paramValFound=false;
    	}
    }

    /**
     * Fills the four option combos from the given option lists, skipping any list that is missing.
     * The argument combos stay empty until a name is chosen, when setSimpleOptArgsVals or
     * setLongOptArgsVals fill them.
     */
    private void setOptsVal(CmdOptions cmdOpts){
        clearOptsCB();
        if(cmdOpts != null){
            SimpleOpts[] simOpts = cmdOpts.getSimpleOptsList();
            if(simOpts != null){
                for(int i=0; i<simOpts.length; i++){
                    simpleOptComboBox.addItem(simOpts[i].getSimpleOptChar());
                }
            }
            SimpleOptsArgs[] simpleOptsArgs = cmdOpts.getSimpleOptsArgsList();
            if(simpleOptsArgs != null){
                for(int i=0; i<simpleOptsArgs.length; i++){
                    simpleOptNameComboBox.addItem(simpleOptsArgs[i].getSimpleOptArgsChar());
                }
            }
            LongOpts[] longOpts = cmdOpts.getLongOptsList();
            if(longOpts != null){
                for(int i=0; i<longOpts.length; i++){
                    longOptComboBox.addItem(longOpts[i].getLongOptNames());
                }
            }
            LongOptsArgs[] longOptsArgs = cmdOpts.getLongOptsArgsList();
            if(longOptsArgs != null){
                for(int i=0; i<longOptsArgs.length; i++){
                    longOptNameComboBox.addItem(longOptsArgs[i].getLongOptArgsName());
                }
            }
        }
    }

   /**
    * Refills the simple-option argument combo with the arguments, from the current data options,
    * whose name equals the chosen name; actionPerformed calls it whenever the name combo fires. It
    * reads cmdSet, which valueChanged sets. Nothing is added without a selected tree node, without
    * data options, or with no name chosen.
    */
   private void setSimpleOptArgsVals(){
        if(tree.getSelectedNode() == null){
            return;
        }
        else{
            simpleOptArgComboBox.removeAllItems();
            CmdOptions cmdOpts = cmdSet.getCurrDataOptions();
            if(cmdOpts != null){
                SimpleOptsArgs[] simpleOpsArgs = (cmdOpts.getSimpleOptsArgsList());
                if(simpleOpsArgs != null){
                    if(simpleOptNameComboBox.getSelectedItem() == null){
                        return;
                    }
                    for(int i=0; i<simpleOpsArgs.length; i++){
                        if(simpleOptNameComboBox.getSelectedItem().equals(simpleOpsArgs[i].getSimpleOptArgsName()))
                            simpleOptArgComboBox.addItem(simpleOpsArgs[i].getSimpleOptArgsArg());
                    }
                }
            }
        }
    }

    /**
     * Long-option counterpart of setSimpleOptArgsVals, with the same guards and matching.
     */
    private void setLongOptArgsVals(){
        if(tree.getSelectedNode() == null){
            return;
        }
        else{
            longOptArgComboBox.removeAllItems();
            CmdOptions cmdOpts = cmdSet.getCurrDataOptions();
            if(cmdOpts != null){
                LongOptsArgs[] longOpsArgs = (cmdOpts.getLongOptsArgsList());
                if(longOpsArgs != null){
                    if(longOptNameComboBox.getSelectedItem() == null){
                        return;
                    }
                    for(int i=0; i<longOpsArgs.length; i++){
                        if(longOptNameComboBox.getSelectedItem().equals(longOpsArgs[i].getLongOptArgsName()))
                            longOptArgComboBox.addItem(longOpsArgs[i].getLongOptArgsArg());
                    }
                }
            }
        }
    }


    /**
     * Dispatches every toolbar button, menu item, popup item and panel button registered with this
     * panel by comparing the event source; a menu item and its toolbar button share one branch.
     */
    public void actionPerformed(ActionEvent e){
        if(e.getSource()==bLoad || e.getSource() == loadMenuItem)
            load();
        else if(e.getSource()==bUnload || e.getSource()==unloadMenuItem)
            unload();
        else if(e.getSource()==bSave || e.getSource()==saveMenuItem)
            save();
        else if(e.getSource()==saveAsMenuItem)
            saveAs();
        else if(e.getSource()==bFind || e.getSource()==findMenuItem)
            find();
        else if(e.getSource()==bConnect|| e.getSource()==connectMenuItem){
            // Conf values are loaded into the dialog each time before it opens, so non-empty conf
            // entries replace whatever was typed the last time.
            getValFromConf();
            connectDg.setVisible(true);
        }
        else if(e.getSource()==bDisconnect || e.getSource()==disconnectMenuItem){
            // Disconnects only after the user confirms.
            if(disconnectHandler())
                disconnect();
        }
        else if(e.getSource()==bSend || e.getSource()==sendMenuItem){
            send();
        }
        else if(e.getSource()==bExecuteScript || e.getSource()== exeScriptMenuItem)
            executeScript();
        else if(e.getSource() == transformMenuItem){
            // Only checking the item opens the transform dialog; unchecking it just makes callback
            // show raw responses again.
            if(transformMenuItem.isSelected())
                transform();
        }
        else if(e.getSource()==bClear || e.getSource() == clearMenuItem){
            clear();
        }
        else if(e.getSource()==bDebug || e.getSource() == debugMenu){
            // The debugger is centered each time it opens; callback adds hex dumps to it only
            // while it is visible.
            centerWindow(debugger);
            debugger.setVisible(true);
        }
        else if(e.getSource()==bConfig || e.getSource()==configMenuItem){
            // The configure dialog's check boxes are set from its stored flags before it opens, so
            // they show the settings send will use.
            if(configureDg.enableEchoCommandFlag){
                configureDg.echoCommandCB.setSelected(true);
            }
            else{
                configureDg.echoCommandCB.setSelected(false);
            }
            if(configureDg.disableEchoPromptFlag){
                configureDg.echoPromptCB.setSelected(true);
            }
            else{
                configureDg.echoPromptCB.setSelected(false);
            }
            if(configureDg.enableMultiplePromptFlag){
                configureDg.enableMultiplePromptCB.setSelected(true);
                configureDg.showMultiplePromptButton.setEnabled(true);
            }
            else{
                configureDg.enableMultiplePromptCB.setSelected(false);
                configureDg.showMultiplePromptButton.setEnabled(false);
            }
            configureDg.setVisible(true);
        }
        else if(e.getSource() == clearRr)
        textAreaRr.setText("");
        else if(e.getSource() == saveRr){
            String text = textAreaRr.getSelectedText();
            // Only the selected text is saved; with no selection the user is told and nothing is
            // written.
            if(textAreaRr.getSelectedText() == null){
                JOptionPane.showMessageDialog(this, CLIUtils.getString(" No text selected to save ") );
                return;
            }
            else
            saveToFile(text);
        }
        else if(e.getSource() == copyRr)
        textAreaRr.copy();
        else if(e.getSource() == pasteRr)
        { textAreaRr.setEditable(true); textAreaRr.paste(); textAreaRr.setEditable(false); }

        else if(e.getSource() == clearLog)
        textAreaLog.setText("");
        else if(e.getSource() == saveLog){
            String text = textAreaLog.getSelectedText();
            if(text == null){
                JOptionPane.showMessageDialog(this, CLIUtils.getString(" No text selected to save ") );
                return;
            }
            else
            saveToFile(text);
        }
        else if(e.getSource() == copyLog)
        textAreaLog.copy();
        else if(e.getSource() == pasteLog)
        { textAreaLog.setEditable(true); textAreaLog.paste(); textAreaLog.setEditable(false); }

        else if(e.getSource() == findNodeMI){
            find();
        }
        else if(e.getSource() == helpindexMenuItem || e.getSource() ==bHelp){
            helpIndex();
        }

        else if(e.getSource() == toolBarCBMI){
            // Hides or shows the toolbar panel directly, so isToolBarVisible keeps the value last
            // given to setToolBarVisible.
            if(toolBarCBMI.isSelected() == false)
            toolBarPanel.setVisible(false);
            else toolBarPanel.setVisible(true);
        }
        else if(e.getSource() == fontMenuItem || e.getSource() == fontRr)
        {
            textAreaRr.setFont(FontChooser.showDialog(this, CLIUtils.getString("Font Chooser"), textAreaRr.getFont()));
            textAreaRr.updateUI();
        }
        else if(e.getSource() == backgroundMenuItem || e.getSource() == backgroundRr)
        {
            textAreaRr.setBackground(JColorChooser.showDialog(this, CLIUtils.getString("Background Color"), textAreaRr.getBackground() ));
            textAreaRr.updateUI();
        }
        else if(e.getSource() == foregroundMenuItem || e.getSource() == foregroundRr)
        {
            textAreaRr.setForeground(JColorChooser.showDialog(this, CLIUtils.getString("Foreground Color"), textAreaRr.getForeground() ));
            textAreaRr.updateUI();
        }
        else if(e.getSource() == optionBlockCBMI){
            if(optionBlockCBMI.isSelected()){
                panelOB.setVisible(true);
                // Showing the option block moves the divider down to 300 pixels; hiding it goes
                // back to the 275 set in initialize.
                splitPaneHorz.setDividerLocation(300);
            }
            else{
                panelOB.setVisible(false);
                splitPaneHorz.setDividerLocation(275);
            }
        }
        else if(e.getSource() == paramBlockCBMI){
            if(paramBlockCBMI.isSelected()){
                panelPB.setVisible(true);
            }
            else{
                panelPB.setVisible(false);
            }
        }
        else if(e.getSource() == updateParamButton)
        {
            updateSelectedParams();
        }
        else if(e.getSource() == simpleOptNameComboBox)
        {
            setSimpleOptArgsVals();
        }
        else if(e.getSource() == longOptNameComboBox)
        {
            setLongOptArgsVals();
        }
        else if(e.getSource() == simpleOptButton){
            // Each chosen simple option enters the list once; the contains check prevents
            // duplicates.
            if(simpleOptComboBox.getSelectedItem() != null){
                if(dlmSO.contains(simpleOptComboBox.getSelectedItem()) == false)
                    dlmSO.addElement(simpleOptComboBox.getSelectedItem());
            }
        }
        else if(e.getSource() == simpleOptArgButton){
          if(simpleOptArgComboBox.getSelectedItem() != null){
              // An entry joins name and argument with a space: name "o" with argument "out"
              // becomes "o out", which appendSelectedOptions later writes as "-o out". The same
              // pair is not added twice.
              if(dlmSOA.contains((simpleOptNameComboBox.getSelectedItem()+" "+simpleOptArgComboBox.getSelectedItem())) == false){
                  dlmSOA.addElement(simpleOptNameComboBox.getSelectedItem()+" "+simpleOptArgComboBox.getSelectedItem());

              }
            }
        }
        else if(e.getSource() == longOptButton){
            if(longOptComboBox.getSelectedItem() != null){
                if(dlmLO.contains(longOptComboBox.getSelectedItem()) == false)
                dlmLO.addElement(longOptComboBox.getSelectedItem());
            }
        }
        else if(e.getSource() == longOptArgButton){
            if(longOptArgComboBox.getSelectedItem() != null){
                if(dlmLOA.contains((longOptNameComboBox.getSelectedItem()+" "+longOptArgComboBox.getSelectedItem())) == false){
                    dlmLOA.addElement(longOptNameComboBox.getSelectedItem()+" "+longOptArgComboBox.getSelectedItem());
                }
            }
        }
        else if(e.getSource() == optionOKButton){
            appendSelectedOptions();
        }
        else if(e.getSource() == optionCancelButton){
            cancelSelectedOptions();
        }
    }

    public void keyPressed(KeyEvent evt){}
    public void keyReleased(KeyEvent evt){}
    public void keyTyped(KeyEvent evt){
        // Enter in the command box sends the command and then empties the box, but only while
        // connected; other keys are ignored.
        if(evt.getKeyChar()=='\n'){
	    if(connectFlag == true){
            send();
            clearFields();            
        }
    }
    }

    /**
     * Raises an enabled button's border while it has focus, in the same way as mouseEntered.
     */
    public void focusGained(FocusEvent e){
        if(borderPaintedFlag)
            return;
        Object component = e.getSource();
        if( component instanceof AbstractButton ){
            AbstractButton button = (AbstractButton)component;
            if(button.isEnabled()){
            	button.setBorderPainted(true);
            }
        }
    }

    public void focusLost(FocusEvent e){
    	if(borderPaintedFlag)
    		return;
        Object component = e.getSource();
        if( component instanceof AbstractButton ){
            AbstractButton button = (AbstractButton)component;
            button.setBorderPainted(false);
        }
    }

    // appends the checked rows of the parameter table to the command
    private void updateSelectedParams(){
        if(tree.getSelectedNode() == null)
            return;
        // The bare command is captured only on the first update for a selection, so pressing
        // Update again rebuilds from that base instead of adding the parameters twice.
        if(updateParamFlag == false && updateOptsFlag == false){
            commandWithoutParamsAndOptions = ipCB.getSelectedItem().toString();
        }
        int count = paramTableModel.getRowCount();
        String command = commandWithoutParamsAndOptions;
        for(int i = 0; i < count; i++){
            // Column 3 is the select box, column 2 the send type, and columns 0 and 1 the name and
            // value. For base "set" and a checked row (port, 23, NameValue), the result is "set
            // port=23"; a Value row adds only " 23".
            if(((Boolean)paramTableModel.getValueAt(i, 3)).booleanValue() == true ){
                if(paramTableModel.getValueAt(i,2).equals("NameValue")){
                    command = command+" "+paramTableModel.getValueAt(i,0)+"="+paramTableModel.getValueAt(i, 1);
            }
                else{
                    command = command+" "+ paramTableModel.getValueAt(i, 1);
            }
            }
        }
        ipCB.setSelectedItem(command);
        commandWithParams = ipCB.getSelectedItem().toString();
        updateParamFlag = true;
        // When options were already applied, appendSelectedOptions runs with both flags set. It
        // builds on the new commandWithParams plus whatever the four option lists hold now, and
        // the previous append emptied those lists.
        if(updateOptsFlag == true)
        appendSelectedOptions();
        // With a data set, the edited values are also written into the data instance, so save can
        // write them to disk.
        if(dataSet != null){
            setParamValInDataSet();
        }
    }

	/**
	 * Command text without parameters and options.
	 */
	String commandWithoutParamsAndOptions = "";

	/**
	 * Command text with parameters.
	 */
	String commandWithParams = "";

	
	/** Copies the argument values from the param table into the data set
	 * entry of the selected command or command object.
	 */
	private void setParamValInDataSet(){
	    if(tree.getSelectedNode() == null){
	        return;
	    }
		try{
		    // Same guard as valueChanged: nothing is copied for the root or a file node.
		    if(!tree.getSelectedNode().isRoot() && !((CLIMutableTreeNode)tree.getSelectedNode().getParent()).isRoot()){
		        CLIMutableTreeNode clicmtn = getCommandNode(tree.getSelectedNode());
				// Only the first data instance for the command is updated, the same instance
				// valueChanged displayed.
				CLIDataInstance cdi = dataSet.getData(clicmtn.toString())[0];
				Object ttn = tree.getSelectedNode().getUserObject();
				if(ttn instanceof CLICommandTemplate){
					CmdParams[] cpa = cdi.getCmdParamList();
					if(cpa != null){
						for(int things = 0;things < cpa.length;things++){
							for(int row = 0;row < paramTableModel.getRowCount();row++){
								// Values are matched to table rows by parameter name, so a row
								// whose name the data instance lacks is ignored.
								if(cpa[things].getParamName().equals(paramTableModel.getValueAt(row,0))){
									cpa[things].setParamValue((paramTableModel.getValueAt(row,1)).toString());
								}
							}
						}
					}
					cdi.setCmdParamList(cpa);
				}else if(ttn instanceof CmdObject){
					CmdObject[] co2 = cdi.getCmdObjectList();
					CmdObject co = null;
					String[] sa = getObjectPath(tree.getSelectedNode());
					// Descends the data instance's object tree one path element at a time: path
					// [a, b] finds a among the top objects, then b among a's children. When an
					// element is not found, the search goes on in the same list and co stays at
					// the last match.
					for(int things =0;things<sa.length;things++){
						if(co2 != null){
							for(int bits=0;bits<co2.length;bits++){
								if((co2[bits].getObjectName()).equals(sa[things])){
									co = co2[bits];
									co2 = co.getChildCmdObjectList();
									break;
								}
							}
						}
					}
					CmdParams[] cpa = null;
					if(co != null){
						cpa = co.getParameterList();
					}
					if(cpa != null){
						for(int things = 0;things < cpa.length;things++){
							for(int row = 0;row < paramTableModel.getRowCount();row++){
								if(cpa[things].getParamName().equals(paramTableModel.getValueAt(row,0))){
									cpa[things].setParamValue((paramTableModel.getValueAt(row,1)).toString());
								}
							}
						}
					}
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Picks the base string from the two flags. With neither set, the current text is captured as
	 * the bare command; with parameters only, as commandWithParams; with options only, the bare
	 * command is reused; with both, commandWithParams is reused. A repeated options Update
	 * therefore replaces the earlier options instead of stacking them.
	 */
	private void appendSelectedOptions(){
		if(tree.getSelectedNode() == null){
			return ;
		}
		String str = "";
		if(!updateParamFlag && !updateOptsFlag){
			commandWithoutParamsAndOptions = ipCB.getSelectedItem().toString();
			str = commandWithoutParamsAndOptions;
		}else if(updateParamFlag && !updateOptsFlag){
			commandWithParams = ipCB.getSelectedItem().toString();
			str = commandWithParams;
		}else if(!updateParamFlag && updateOptsFlag){
			str = commandWithoutParamsAndOptions;
		}else{
			str = commandWithParams;
		}
		for(int i=0;i<dlmSO.getSize();i++){
			// Simple options get one dash and long options two. With base "ls", simple list [l]
			// and long list [all], the result is "ls -l --all".
			str += (" " + "-" + dlmSO.elementAt(i).toString());
		}
		for(int i=0;i<dlmSOA.getSize();i++){
			str += (" " + "-" + dlmSOA.elementAt(i).toString());
		}
		for(int i=0;i<dlmLO.getSize();i++){
			str += (" " + "--" + dlmLO.elementAt(i).toString());
		}
		for(int i=0;i<dlmLOA.getSize();i++){
			str += (" " + "--" + dlmLOA.elementAt(i).toString());
		}
		ipCB.setSelectedItem(str);
		updateOptsFlag = true;
		// The lists are emptied after each append, so the next Update carries no options unless
		// new ones are chosen.
		clearOptsList();
	}

	private void cancelSelectedOptions(){
		// Discards the chosen options without touching the command text.
		dlmSO.clear();
		dlmSOA.clear();
		dlmLO.clear();
		dlmLOA.clear();
	}

	/**
	 * Hovering raises an enabled button's border and mouseExited removes it, following the same
	 * rules as the focus handlers.
	 */
	public void mouseEntered(MouseEvent me){
		if(borderPaintedFlag){
			return;
		}
		Object jc = me.getSource();
		if(jc instanceof AbstractButton){
			AbstractButton ab = (AbstractButton)jc;
			if(ab.isEnabled()){
				ab.setBorderPainted(true);
			}
		}
	}
	public void mouseExited(MouseEvent me){
		if(borderPaintedFlag){
			return;
		}
		Object jc = me.getSource();
		if(jc instanceof AbstractButton){
			AbstractButton ab = (AbstractButton)jc;
			ab.setBorderPainted(false);
		}																			
	}
	public void mousePressed(MouseEvent me){}
	public void mouseReleased(MouseEvent me){}
	public void mouseClicked(MouseEvent me){}
    /**
     * Creates and lays out every widget. It must run before anything touches the menu bar, tree,
     * text areas or option lists, which are null until then. All menu items and toolbar buttons
     * report to this panel's actionPerformed.
     */
    private void initialize(){
	menuBar = new JMenuBar();
	fileMenu =CLIUtils.createJMenu("File",'F','f');
	{
	    loadMenuItem =CLIUtils.createJMenuItem( "Load",'L','l');
	    loadMenuItem.addActionListener(this);
	    loadMenuItem.setAccelerator( KeyStroke.getKeyStroke( KeyEvent.VK_O,   InputEvent.CTRL_MASK ));
	    
	    unloadMenuItem =CLIUtils.createJMenuItem( "Unload",'U','u');
	    unloadMenuItem.addActionListener(this);
	    unloadMenuItem.setAccelerator( KeyStroke.getKeyStroke( KeyEvent.VK_U,   InputEvent.CTRL_MASK ));

	    saveMenuItem =CLIUtils.createJMenuItem("Save",'S','s');
	    saveMenuItem.addActionListener(this);
	    saveMenuItem.setAccelerator( KeyStroke.getKeyStroke( KeyEvent.VK_S,   InputEvent.CTRL_MASK ));
	    
	    saveAsMenuItem =CLIUtils.createJMenuItem("Save As..",'v','v');
	    saveAsMenuItem.addActionListener(this);
	    saveAsMenuItem.setAccelerator( KeyStroke.getKeyStroke( KeyEvent.VK_S,   InputEvent.CTRL_MASK+InputEvent.SHIFT_MASK ));

	    fileMenu.add( loadMenuItem );
	    fileMenu.add( unloadMenuItem );
	    fileMenu.addSeparator();
	    fileMenu.add(saveMenuItem);
	    fileMenu.add(saveAsMenuItem);
	    fileMenu.addSeparator();
	}
	editMenu = CLIUtils.createJMenu("Edit",'E','E');
	{
	    configMenuItem  =CLIUtils.createJMenuItem( "Settings ",'S','s');
	    configMenuItem.addActionListener(this);
	    configMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_T,InputEvent.CTRL_MASK+InputEvent.SHIFT_MASK));
	    // connect enables Settings, and disconnect disables it again when sessionCount reaches
	    // zero.
	    configMenuItem.setEnabled(false);

	    findMenuItem      =CLIUtils.createJMenuItem( "Find Node",'F','f');
	    findMenuItem.addActionListener(this);
	    findMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F,InputEvent.CTRL_MASK));

	    editMenu.add( configMenuItem );
	    editMenu.addSeparator();
	    editMenu.add( findMenuItem );
	}
      

	viewMenu = CLIUtils.createJMenu("View",'V','v');
	{
	    responseTabMenu =CLIUtils.createJMenu("Response Tab", 'R','r');
	    {
		// sub menus

		fontMenuItem           = CLIUtils.createJMenuItem("Font",       'o','o');
		fontMenuItem.addActionListener(this);
		fontMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_T,InputEvent.CTRL_MASK));
		backgroundMenuItem     = CLIUtils.createJMenuItem("Background", 'B','b');
		backgroundMenuItem.addActionListener(this);
		backgroundMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_B,InputEvent.CTRL_MASK+InputEvent.SHIFT_MASK));
		foregroundMenuItem     = CLIUtils.createJMenuItem("Foreground", 'g','g');
		foregroundMenuItem.addActionListener(this);
		foregroundMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_G,InputEvent.CTRL_MASK+InputEvent.SHIFT_MASK));
	    }

	    displayMenu = CLIUtils.createJMenu("Display ",'D','d');
	    {  
		displayMenu.setFont(labFont);
		// sub menus
		toolBarCBMI         = CLIUtils.createJCheckBoxMenuItem(" ToolBar ",'T','t');
		// The toolbar and parameter block items start checked to match their visible panels; the
		// options block item starts unchecked because initialize hides panelOB at the end.
		toolBarCBMI.setSelected(true);
		toolBarCBMI.setFont(labFont);
		toolBarCBMI.addActionListener(this);
		paramBlockCBMI  = CLIUtils.createJCheckBoxMenuItem(" Parameter Block ",'P','p');
		paramBlockCBMI.setSelected(true);
		paramBlockCBMI.setFont(labFont);
		paramBlockCBMI.addActionListener(this);
		optionBlockCBMI   = CLIUtils.createJCheckBoxMenuItem(" Options Block ",'O','o');
		optionBlockCBMI.setFont(labFont);
		optionBlockCBMI.addActionListener(this);

		displayMenu.add( toolBarCBMI );
		displayMenu.add( paramBlockCBMI );
		displayMenu.add( optionBlockCBMI );
	    }

	    responseTabMenu.add( fontMenuItem );
	    responseTabMenu.add( backgroundMenuItem );
	    responseTabMenu.add( foregroundMenuItem );
	    viewMenu.add( responseTabMenu );
	    viewMenu.addSeparator();
	    viewMenu.add( displayMenu );
	}

	oprMenu = CLIUtils.createJMenu("Operations",'O','o');
	{
	    connectMenuItem        = CLIUtils.createJMenuItem("Connect",'C','c');
	    connectMenuItem.addActionListener(this);
	    connectMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C,InputEvent.CTRL_MASK+InputEvent.SHIFT_MASK));
	    
	    disconnectMenuItem     = CLIUtils.createJMenuItem("Disconnect",'D','d');
	    disconnectMenuItem.addActionListener(this);
	    // Disconnect and Send stay disabled until connect succeeds.
	    disconnectMenuItem.setEnabled(false);
	    disconnectMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_D,InputEvent.CTRL_MASK+InputEvent.SHIFT_MASK));
	    sendMenuItem           = CLIUtils.createJMenuItem("Send",'S','s');
	    sendMenuItem.addActionListener(this);
	    sendMenuItem.setEnabled(false);
	    sendMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N,InputEvent.CTRL_MASK));

	    exeScriptMenuItem      = CLIUtils.createJMenuItem("Execute Script",'x','x');
	    exeScriptMenuItem.addActionListener(this);
	    exeScriptMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X,InputEvent.CTRL_MASK));
	    
	    specialCharCBMI        = CLIUtils.createJCheckBoxMenuItem("Enable Special Char ",'E','e');
	    specialCharCBMI.setFont(labFont);
	    specialCharCBMI.addActionListener(this);

	    transformMenuItem        = CLIUtils.createJCheckBoxMenuItem("Enable Transformation ",'T','t');
	    transformMenuItem.setFont(labFont);
	    transformMenuItem.addActionListener(this);

	    clearMenuItem          = CLIUtils.createJMenuItem("Clear",'l','l');
	    clearMenuItem.addActionListener(this);
	    clearMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_L,InputEvent.CTRL_MASK));

	    debugMenu          = CLIUtils.createJMenuItem("Debug",'b','b');
	    debugMenu.addActionListener(this);
	    // Debug uses Alt+D, since Ctrl+Shift+D belongs to Disconnect.
	    debugMenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_D,InputEvent.ALT_MASK));

	 
	    oprMenu.add( connectMenuItem );
	    oprMenu.add( disconnectMenuItem );
	    oprMenu.addSeparator();
	    oprMenu.add( sendMenuItem );
	    oprMenu.add( exeScriptMenuItem );
	    oprMenu.addSeparator();
	    oprMenu.add( specialCharCBMI );
	    oprMenu.add( transformMenuItem );		    
	    oprMenu.addSeparator();
	    oprMenu.add( clearMenuItem );
	    oprMenu.addSeparator();
	    oprMenu.add( debugMenu );
	}
	helpMenu = CLIUtils.createJMenu("Help",'H','h');
	{
	    helpindexMenuItem      = CLIUtils.createJMenuItem("Contents",'C','c');
	    helpindexMenuItem.addActionListener(this);
	    helpindexMenuItem.setAccelerator( KeyStroke.getKeyStroke( KeyEvent.VK_F1, 0 ));
	    helpMenu.add( helpindexMenuItem );
	    helpMenu.addSeparator();
	}
	menuBar.add( fileMenu );
	menuBar.add( editMenu );
	menuBar.add( viewMenu );
	menuBar.add( oprMenu );
	menuBar.add( helpMenu );
        
	//Build toolBar
	toolBar= new JToolBar();
	// The toolbar cannot float and uses a left-aligned flow layout, so buttons and separator
	// panels sit in the order they are added.
	toolBar.setFloatable(false);
	toolBar.setLayout(new FlowLayout(FlowLayout.LEFT));
	
	bLoad          = new JButton(getImageIcon("images/load.png"));
	// Every toolbar button starts with its bevel border hidden; the mouse and focus listeners
	// added below show it only while the button is hovered or focused.
	bLoad.setBorderPainted(false);
	bLoad.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
	bLoad.addActionListener(this);
	bLoad.addMouseListener(this);
	bLoad.addFocusListener(this);
	bLoad.setToolTipText(CLIUtils.getString("Load Command set and Data set files"));
	toolBar.add(bLoad);

	bUnload       = new JButton(getImageIcon("images/unload.png"));
	bUnload.setBorderPainted(false);
	bUnload.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
	bUnload.addActionListener(this);
	bUnload.addMouseListener(this);
	bUnload.addFocusListener(this);
	bUnload.setToolTipText(CLIUtils.getString("Unload Command set and its corresponding Data set file"));
 	toolBar.add(bUnload);


       	// Separators come from addLineSeparator, which reads toolBar, so they can only be added
       	// once the toolbar exists.
       	addLineSeparator();
	bSave          = new JButton(getImageIcon("images/save.png"));
	bSave.setBorderPainted(false);
	bSave.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
	bSave.addMouseListener(this);
	bSave.addFocusListener(this);
	bSave.addActionListener(this);
	bSave.setToolTipText(CLIUtils.getString("Save default values to the Data set file"));
	toolBar.add(bSave);

        addLineSeparator();
	bFind          = new JButton(getImageIcon("images/find.png"));
	bFind.setBorderPainted(false);
	bFind.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
	bFind.addMouseListener(this);
	bFind.addFocusListener(this);
	bFind.addActionListener(this);
	bFind.setToolTipText(CLIUtils.getString("Find from Tree"));
	toolBar.add(bFind);

        addLineSeparator();
	bConnect       = new JButton(getImageIcon("images/connect.png"));
	bConnect.setBorderPainted(false);
	bConnect.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
	bConnect.addMouseListener(this);
	bConnect.addFocusListener(this);
	bConnect.addActionListener(this);
	bConnect.setToolTipText(CLIUtils.getString("Connect to RemoteHost"));
	toolBar.add(bConnect );

        bDisconnect    = new JButton(getImageIcon("images/disconnect.png"));
	bDisconnect.setBorderPainted(false);
	bDisconnect.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
	bDisconnect.addMouseListener(this);
	bDisconnect.addFocusListener(this);
	bDisconnect.setEnabled(false);
	bDisconnect.addActionListener(this);
	bDisconnect.setToolTipText(CLIUtils.getString("Disconnect from RemoteHost"));
	toolBar.add(bDisconnect );
	
        addLineSeparator();
	bConfig        = new JButton(getImageIcon("images/config.png"));
	// Config, Disconnect and Send follow their menu items and stay disabled until a connection is
	// made.
	bConfig.setEnabled(false);
	bConfig.setBorderPainted(false);
	bConfig.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
	bConfig.addMouseListener(this);
	bConfig.addFocusListener(this);
	bConfig.addActionListener(this);
	bConfig.setToolTipText(CLIUtils.getString("Cofiguration Settings"));
	toolBar.add(bConfig );
       
        bSend          = new JButton(getImageIcon("images/send.png"));
	bSend.setBorderPainted(false);
	bSend.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
	bSend.addMouseListener(this);
	bSend.addFocusListener(this);
	bSend.setEnabled(false);
	bSend.addActionListener(this);
	bSend.setToolTipText(CLIUtils.getString("Send the CLICommand"));
	toolBar.add(bSend);
     
	bExecuteScript          = new JButton(getImageIcon("images/executescript.png"));
	bExecuteScript.setBorderPainted(false);
	bExecuteScript.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
	bExecuteScript.addMouseListener(this);
	bExecuteScript.addFocusListener(this);
	bExecuteScript.addActionListener(this);
	bExecuteScript.setToolTipText(CLIUtils.getString("Select and Execute Script"));
	toolBar.add(bExecuteScript);
     
	addLineSeparator();
	bDebug          = new JButton(getImageIcon("images/debug.png"));
	bDebug.setBorderPainted(false);
	bDebug.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
	bDebug.addMouseListener(this);
	bDebug.addFocusListener(this);
	bDebug.addActionListener(this);
	bDebug.setToolTipText(CLIUtils.getString("Open Debug Window"));
	toolBar.add(bDebug);
   	addLineSeparator();
	bClear          = new JButton(getImageIcon("images/clear.png"));
	bClear.setBorderPainted(false);
	bClear.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
	bClear.addMouseListener(this);
	bClear.addFocusListener(this);
	bClear.addActionListener(this);
	bClear.setToolTipText(CLIUtils.getString("Clear the Response and Log Messages"));
	toolBar.add(bClear);
	
	addLineSeparator();
	bHelp          = new JButton(getImageIcon("images/toolhelp.png"));
	bHelp.setBorderPainted(false);
	bHelp.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
	bHelp.addMouseListener(this);
	bHelp.addFocusListener(this);
	bHelp.addActionListener(this);
	bHelp.setToolTipText(CLIUtils.getString("Help Window"));
        toolBar.add(bHelp);
	
        logoLabel= new JLabel( getImageIcon("images/treelogo.jpg"));
	//CLITree
	tree =new CLITree();
	tree.displayParamNode(false);
	// Every selection change runs valueChanged, which is how the editing fields follow the tree.
	tree.addTreeSelectionListener(this);

        //   Popup Menu for RR
	popupRr = new JPopupMenu();
	settingsRr=new JMenu( CLIUtils.getString("Settings"));
	settingsRr.setFont(labFont);
	fontRr= new JMenuItem(CLIUtils.getString("Font"));
	fontRr.setFont(labFont);
	fontRr.addActionListener(this);
	settingsRr.add(fontRr);

        backgroundRr= new JMenuItem(CLIUtils.getString("Background"));
	backgroundRr.setFont(labFont);
	backgroundRr.addActionListener(this);
	settingsRr.add(backgroundRr);
	
        foregroundRr= new JMenuItem(CLIUtils.getString("Foreground"));
	foregroundRr.setFont(labFont);
	foregroundRr.addActionListener(this);
	settingsRr.add(foregroundRr);
	
        popupRr.add(settingsRr);
	popupRr.addSeparator();
	copyRr= new JMenuItem(CLIUtils.getString("Copy"));
	copyRr.setFont(labFont);
	copyRr.addActionListener(this);
	popupRr.add(copyRr);
	
        pasteRr= new JMenuItem(CLIUtils.getString("Paste"));
	pasteRr.setFont(labFont);
	pasteRr.addActionListener(this);
	popupRr.add(pasteRr);
	
        saveRr= new JMenuItem(CLIUtils.getString("Save As..."));
	saveRr.setFont(labFont);
	saveRr.addActionListener(this);
	popupRr.add(saveRr);
	popupRr.addSeparator();
	
        clearRr= new JMenuItem(CLIUtils.getString("Clear All"));
	clearRr.setFont(labFont);
	clearRr.addActionListener(this);
	popupRr.add(clearRr);
	
        // Popup menu for Log
	popupLog= new JPopupMenu();
	copyLog= new JMenuItem(CLIUtils.getString("Copy"));
	copyLog.setFont(labFont);
	copyLog.addActionListener(this);
	popupLog.add(copyLog);
	pasteLog= new JMenuItem(CLIUtils.getString("Paste"));
	pasteLog.setFont(labFont);
	pasteLog.addActionListener(this);
	popupLog.add(pasteLog);
	saveLog= new JMenuItem(CLIUtils.getString("Save As..."));
	saveLog.setFont(labFont);
	saveLog.addActionListener(this);
	popupLog.add(saveLog);
	popupLog.addSeparator();
	
        clearLog= new JMenuItem(CLIUtils.getString("Clear All"));
	clearLog.setFont(labFont);
	clearLog.addActionListener(this);
	popupLog.add(clearLog);
	// Popup menu for Tree menu
	popupTree= new JPopupMenu();
	findNodeMI= new JMenuItem(CLIUtils.getString("Find Node"));
	findNodeMI.setFont(labFont);
	findNodeMI.addActionListener(this);
	popupTree.add(findNodeMI);


        textAreaRr = new JTextArea();
	textAreaRr.setFont( new Font( CLIUtils.getString("Courier New"), Font.PLAIN, 12 ));
	textAreaLog  = new JTextArea();
	textAreaLog.setFont( new Font( CLIUtils.getString("Courier New"), Font.PLAIN, 12 ));
	// Both text areas are read-only; text reaches them through appendText or the paste branches,
	// which turn editing on only for the paste.
	textAreaRr.setEditable(false);
	textAreaLog.setEditable(false);
	textAreaRr.addMouseListener(new ResponsePopupListener(this));
	textAreaLog.addMouseListener(new LogPopupListener(this));
	tree.addMouseListener(new TreePopupListener(this));
        
	spRr    = new JScrollPane(textAreaRr); 
	spLog   = new JScrollPane(textAreaLog); 
	spTree  = new JScrollPane(tree);

        
	tp  = new JTabbedPane(); 

        // Tab 0 is Response and tab 1 is Log; save, saveAs and callback select them by these
        // indexes.
        tp.add( spRr, CLIUtils.getString("Response Message"));
	tp.add(spLog, CLIUtils.getString("Log Message"));
        
	barPanel    = new JPanel(new BorderLayout());
	toolBarPanel = new JPanel(new BorderLayout());
	gb   = new GridBagLayout();
	c = new GridBagConstraints();
	panelMes = new JPanel(gb);
       
	lip = new JLabel(CLIUtils.getString("Input CLI Command  "));
	lip.setFont(labFont);
	lip.setForeground(fontColor);
	// One GridBagConstraints object is reused for every component, so each block sets the fields
	// it needs; anything not reset, such as gridwidth or gridheight, carries over from the
	// previous component.
	c.gridx = 0; c.gridy = 0; c.weightx = 0; c.gridwidth =1 ; c.ipady = 0; c.insets = new Insets(6, 6, 4, 6);
	c.fill=GridBagConstraints.BOTH; c.anchor = GridBagConstraints.NORTH;
	gb.setConstraints(lip, c); 
	panelMes.add(lip);
      
	ipCB = new JComboBox();
	ipCB.setMaximumRowCount(10);
	ipCB.setBackground(Color.white);
	ipCB.setFont(labFont);
	// The key listener goes on the combo's editor component, since typing in an editable combo
	// happens there rather than on the combo itself.
	ipCB.getEditor().getEditorComponent().addKeyListener(this);
	ipCB.addActionListener(this);
	ipCB.setEditable(true);
	c.gridx = 1; c.gridy = 0; c.weightx = 0.5; c.insets= new Insets(6, 6, 4, 6);
	c.fill=GridBagConstraints.BOTH; c.anchor = GridBagConstraints.NORTH;
	gb.setConstraints(ipCB, c);    
  	
	panelMes.add(ipCB);

        appendButton = new JButton(CLIUtils.getString("append"));
	appendButton.addActionListener(this);
	appendButton.setActionCommand("Append");
	c.gridx = 2; c.gridy = 0; c.weightx = 0; c.insets = new Insets(6, 6, 4, 6);
	c.fill=GridBagConstraints.BOTH; c.anchor = GridBagConstraints.NORTH;
	gb.setConstraints(appendButton, c);

	paramTable  = new JTable();
	paramTable.getTableHeader().setReorderingAllowed(false);
	
	// Column identifiers come from paramHeaders; updateSelectedParams and setParamValInDataSet
	// read cells by index 0 to 3 in that order.
	paramTableModel = new ParamTableModel(this);
	paramTableModel.setColumnIdentifiers( paramHeaders );
	paramTable.setModel( paramTableModel );
	paramTable.setPreferredScrollableViewportSize(new Dimension(400, 60));
	paramTbsp = new JScrollPane(paramTable);
	updateParamButton = new JButton(CLIUtils.getString("Update"));
	updateParamButton.setFont(labFont);
	updateParamButton.setForeground(fontColor);
	updateParamButton.addActionListener(this);
	panelPB=new JPanel(new BorderLayout());
	panelPBUpdate = new JPanel(new FlowLayout(FlowLayout.CENTER));
	panelPB.add(paramTbsp, BorderLayout.NORTH);
	panelPBUpdate.add( updateParamButton);
	panelPB.add(panelPBUpdate, BorderLayout.SOUTH);
	
	panelPB.setBorder(new TitledBorder(LineBorder.createGrayLineBorder(),CLIUtils.getString("Parameter Block ")));
		
       
	//Option Block
	panelOB   = new JPanel(gb);
	// The option block shares the layout object gb with panelMes; GridBagLayout stores constraints
	// per component, so one layout can serve both panels.
	lSimpleOpt =  new JLabel(CLIUtils.getString("Simple Options"));
	lSimpleOpt.setFont(labFont);
	lSimpleOpt.setForeground(fontColor);
	c.gridx = 0; c.gridy = 0; c.weightx = 0.0; c.gridheight =1; c.insets= new Insets(5, 5, 5, 5);
	c.fill=GridBagConstraints.BOTH; c.anchor = GridBagConstraints.WEST;
	gb.setConstraints(lSimpleOpt, c);
	panelOB.add(lSimpleOpt);
	
	simpleOptComboBox = new JComboBox();
	simpleOptComboBox.setFont(labFont);
	simpleOptComboBox.setEditable(true);
	c.gridx = 1; c.gridy = 0; c.weightx = 0.5; c.gridheight =1;c.insets= new Insets(5, 5, 5, 5);
	c.fill=GridBagConstraints.BOTH; c.anchor = GridBagConstraints.WEST;
	gb.setConstraints(simpleOptComboBox, c);
	panelOB.add(simpleOptComboBox);
       
	simpleOptButton = new JButton(">>");
	simpleOptButton.setFont(labFont);
	simpleOptButton.setForeground(fontColor);
	simpleOptButton.addActionListener(this);
	c.gridx = 2; c.gridy = 0; c.weightx = 0.0; c.gridheight =1;c.insets= new Insets(5, 5, 5, 5);
	c.fill=GridBagConstraints.BOTH; c.anchor = GridBagConstraints.WEST;
	gb.setConstraints(simpleOptButton, c);
	panelOB.add(simpleOptButton);
       
	
	listSO = new JList();
	dlmSO = new DefaultListModel();
	listSO.setModel(dlmSO);
	listSO.setVisibleRowCount(3);
       
	spListSO = new JScrollPane(listSO);
	// Each list of chosen options sits in column 3 and spans two rows, beside its combo and >>
	// button in columns 1 and 2.
	c.gridx = 3; c.gridy = 0; c.weightx = 1.0; c.insets= new Insets(5, 5, 5, 5); c.gridheight =2;
	c.fill=GridBagConstraints.BOTH; c.anchor = GridBagConstraints.WEST;
	gb.setConstraints(spListSO, c);
	panelOB.add(spListSO); 

	JPanel panel = new JPanel(new BorderLayout());
	JPanel panel1 = new JPanel(new FlowLayout());
	JPanel panel2 = new JPanel(new FlowLayout());
	JLabel label = new JLabel(CLIUtils.getString("Simple Option Name"));
	label.setFont(labFont);
	label.setForeground(fontColor);
	simpleOptNameComboBox = new JComboBox();
	simpleOptNameComboBox.setFont(labFont);
	simpleOptNameComboBox.setEditable(true);
	simpleOptNameComboBox.addActionListener(this);
	lSimpleOptArg = new JLabel(CLIUtils.getString("Simple Options Args"));
	lSimpleOptArg.setFont(labFont);
	lSimpleOptArg.setForeground(fontColor);
	simpleOptArgComboBox = new JComboBox();
	simpleOptArgComboBox.setFont(labFont);
	simpleOptArgComboBox.setEditable(true);
	panel1.add(label); panel1.add(simpleOptNameComboBox);
	panel2.add(lSimpleOptArg);panel2.add(simpleOptArgComboBox);
	panel.add(panel1,BorderLayout.NORTH);panel.add(panel2,BorderLayout.SOUTH);
        // The name and argument sub-panel spans two columns and two rows under the simple-option
        // row; the long-option group repeats this at row 6.
        c.gridx = 0; c.gridy =2; c.weightx = 0.5; c.gridheight =2;c.gridwidth =2; c.insets= new Insets(0,5, 5, 5);
	c.fill=GridBagConstraints.BOTH; c.anchor = GridBagConstraints.WEST;
	gb.setConstraints(panel, c);
	panelOB.add(panel);
	panel.setBorder(new TitledBorder(LineBorder.createGrayLineBorder(),CLIUtils.getString("Simple Options With Args")));

        simpleOptArgButton = new JButton(">>");
	simpleOptArgButton.setFont(labFont);
	simpleOptArgButton.setForeground(fontColor);
	simpleOptArgButton.addActionListener(this);
	c.gridx = 2; c.gridy = 2; c.weightx = 0.0; c.gridheight =1; c.gridwidth =1; c.insets= new Insets(5, 5, 5, 5);
	c.fill=GridBagConstraints.BOTH; c.anchor = GridBagConstraints.WEST;
	gb.setConstraints(simpleOptArgButton, c);
	panelOB.add(simpleOptArgButton);
	
	listSOA = new JList();
	dlmSOA = new DefaultListModel();
	listSOA.setModel(dlmSOA);
	listSOA.setVisibleRowCount(3);
	spListSOA = new JScrollPane(listSOA);
	c.gridx = 3; c.gridy = 2; c.weightx = 1.0; c.gridheight =2; c.insets= new Insets(5, 5, 5, 5);
	c.fill=GridBagConstraints.BOTH; c.anchor = GridBagConstraints.WEST;
	gb.setConstraints(spListSOA, c);
	panelOB.add(spListSOA);
	lLongOpt = new JLabel(CLIUtils.getString("Long Options"));
	lLongOpt.setFont(labFont);
	lLongOpt.setForeground(fontColor);
	c.gridx = 0; c.gridy = 4; c.weightx = 0.0; c.gridheight =1; c.insets= new Insets(5, 5, 5, 5);
	c.fill=GridBagConstraints.BOTH; c.anchor = GridBagConstraints.WEST;
	gb.setConstraints(lLongOpt, c);
	panelOB.add(lLongOpt);
	
	longOptComboBox = new JComboBox();
	longOptComboBox.setFont(labFont);
	longOptComboBox.setEditable(true);
	c.gridx = 1; c.gridy = 4; c.weightx = 0.5; c.gridheight =1; c.insets= new Insets(5, 5, 5, 5);
	c.fill=GridBagConstraints.BOTH; c.anchor = GridBagConstraints.WEST;
	gb.setConstraints(longOptComboBox, c);
    	panelOB.add(longOptComboBox);
	longOptButton = new JButton(">>");
	longOptButton.setFont(labFont);
	longOptButton.setForeground(fontColor);
	longOptButton.addActionListener(this);
	c.gridx = 2; c.gridy = 4; c.weightx = 0.0; c.gridheight =1; c.insets= new Insets(5, 5, 5, 5);
	c.fill=GridBagConstraints.BOTH; c.anchor = GridBagConstraints.WEST;
	gb.setConstraints(longOptButton, c);
	panelOB.add(longOptButton);

	listLO = new JList();
	dlmLO = new DefaultListModel();
	listLO.setModel(dlmLO);
	listLO.setVisibleRowCount(3);
	spListLO = new JScrollPane(listLO);
	c.gridx = 3; c.gridy = 4; c.weightx = 1.0; c.gridheight =2; c.insets= new Insets(5, 5, 5, 5);
	c.fill=GridBagConstraints.BOTH; c.anchor = GridBagConstraints.WEST;
	gb.setConstraints(spListLO, c);
	panelOB.add(spListLO);
	
	JPanel panel3 = new JPanel(new BorderLayout());
	JPanel panel4 = new JPanel(new FlowLayout());
	JPanel panel5 = new JPanel(new FlowLayout());
	JLabel label1 = new JLabel(CLIUtils.getString("Long Option Name"));
	label1.setFont(labFont);
	label1.setForeground(fontColor);
	longOptNameComboBox = new JComboBox();
	longOptNameComboBox.setFont(labFont);
	longOptNameComboBox.setEditable(true);
	longOptNameComboBox.addActionListener(this);
	lLongOptArg = new JLabel(CLIUtils.getString("Long Options Args"));
	lLongOptArg.setFont(labFont);
	lLongOptArg.setForeground(fontColor);
	longOptArgComboBox = new JComboBox();
	longOptArgComboBox.setFont(labFont);
	longOptArgComboBox.setEditable(true);
	panel4.add(label1); panel4.add(longOptNameComboBox);
	panel5.add(lLongOptArg);panel5.add(longOptArgComboBox);
	panel3.add(panel4,BorderLayout.NORTH);panel3.add(panel5,BorderLayout.SOUTH);
        c.gridx = 0; c.gridy =6; c.weightx = 0.5; c.gridheight =2;c.gridwidth =2; c.insets= new Insets(0,5, 5, 5);
	c.fill=GridBagConstraints.BOTH; c.anchor = GridBagConstraints.WEST;
	gb.setConstraints(panel3, c);
	panelOB.add(panel3);
	panel3.setBorder(new TitledBorder(LineBorder.createGrayLineBorder(),CLIUtils.getString("Long Options With Args")));

        longOptArgButton = new JButton(">>");
	longOptArgButton.setFont(labFont);
	longOptArgButton.setForeground(fontColor);
	longOptArgButton.addActionListener(this);
	c.gridx = 2; c.gridy = 6; c.weightx = 0.0; c.gridheight =1;c.gridwidth =1; c.insets= new Insets(5, 5, 5, 5);
	c.fill=GridBagConstraints.BOTH; c.anchor = GridBagConstraints.WEST;
	gb.setConstraints(longOptArgButton, c);
	panelOB.add(longOptArgButton);
	
	listLOA = new JList();
	dlmLOA = new DefaultListModel();
	listLOA.setModel(dlmLOA);
	listLOA.setVisibleRowCount(3);
	spListLOA = new JScrollPane(listLOA);
	c.gridx = 3; c.gridy = 6; c.weightx = 1.0; c.gridheight =2; c.insets= new Insets(5, 5, 5, 5);
	c.fill=GridBagConstraints.BOTH; c.anchor = GridBagConstraints.WEST;
	gb.setConstraints(spListLOA, c);
	panelOB.add(spListLOA);
	optionOKButton = new JButton(CLIUtils.getString("Update"));
	optionOKButton.setFont(labFont);
 	optionOKButton.setForeground(fontColor);
	optionOKButton.addActionListener(this);
	// Update and Cancel sit in row 8, below the four option rows.
	c.gridx = 2; c.gridy = 8; c.weightx = 0.0; c.gridheight =1; c.insets= new Insets(5, 5, 5, 5);
	c.fill=GridBagConstraints.BOTH; c.anchor = GridBagConstraints.WEST;
	gb.setConstraints(optionOKButton, c);
	panelOB.add(optionOKButton);
	optionCancelButton = new JButton(CLIUtils.getString("Cancel"));
	optionCancelButton.setFont(labFont);
	optionCancelButton.setForeground(fontColor);
	optionCancelButton.addActionListener(this);
	c.gridx = 3; c.gridy = 8; c.weightx = 0.0; c.gridheight =1; c.insets= new Insets(5, 5, 5, 5);
	c.fill=GridBagConstraints.BOTH; c.anchor = GridBagConstraints.WEST;
	gb.setConstraints(optionCancelButton, c);
	panelOB.setBorder(new TitledBorder(LineBorder.createGrayLineBorder(),CLIUtils.getString("Options Block ")));

	panelDes =new JPanel(new GridLayout(1,1));
	taDes = new JTextArea(3,2);
	taDes.setEditable(false);
	taDes.setLineWrap(true);
	taDes.setWrapStyleWord(true);
	taDes.setBackground(Color.lightGray);
	spDes = new JScrollPane(taDes);
	panelDes.add(spDes);
	panelDes.setBorder(new TitledBorder(LineBorder.createGrayLineBorder(),CLIUtils.getString("Description ")));
	
	treePanel = new JPanel(new BorderLayout());
	dataPanel = new JPanel(new BorderLayout());
	tpPanel = new JPanel(new BorderLayout());
	rightPanel = new JPanel(new BorderLayout());
	     
	spMain = new JScrollPane(dataPanel);
	
	// Tree on the left and editing area on the right. The right side is split again into the
	// scrollable data area above and the response and log tabs below.
	splitPaneVert = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, treePanel,rightPanel);
	splitPaneHorz = new JSplitPane(JSplitPane.VERTICAL_SPLIT,spMain,tpPanel);
	
	statusPanel = new JPanel(new BorderLayout());
	ledPanel = new LedPanel();
	statusBar = new JLabel(CLIUtils.getString("   No Connection "));
	statusPanel.add(ledPanel,BorderLayout.EAST);
	statusPanel.add(statusBar,BorderLayout.CENTER);

	// Progress dialog for Trying to connect message
	progLabel= new Label(CLIUtils.getString("   Trying to establish Connection..... "));
	progPanel=new JPanel(new BorderLayout());
	progPanel.setBackground(Color.white);
	// Owned by the constructor's frame, which may be null. It is non-modal because a modal
	// dialog's setVisible(true) would block, and the connect dialog calls connect right after
	// showing it.
	progDialog= new JDialog(frame);
	progPanel.add(progLabel, BorderLayout.CENTER);
	progDialog.getContentPane().add(progPanel);
	progDialog.setTitle( CLIUtils.getString("Please Wait... "));
	progDialog.setSize(300,100);
	progDialog.setModal(false);
	centerWindow(progDialog);
	
	//  ToolBar
	barPanel.add(menuBar,BorderLayout.NORTH);
	toolBarPanel.add(toolBar, BorderLayout.WEST);
	toolBarPanel.add(logoLabel, BorderLayout.EAST);
	
	barPanel.add(toolBarPanel, BorderLayout.CENTER);
	
	//Right Panel
	tpPanel.add(tp);
	
	//Left Panel
	treePanel.add(spTree);
	
	//Middle Panel
	rightPanel.add(splitPaneHorz, BorderLayout.CENTER);
	// The command row, parameter block and option block are stacked in one panel at the top of the
	// data area, with the description filling the space below.
	JPanel panel6 = new JPanel(new BorderLayout());
	panel6.add( panelMes, BorderLayout.NORTH);
	panel6.add( panelPB, BorderLayout.CENTER);
	panel6.add( panelOB, BorderLayout.SOUTH);
	
	dataPanel.add( panel6, BorderLayout.NORTH);
	dataPanel.add( panelDes, BorderLayout.CENTER);
	
	// Main screen	
        setLayout( new BorderLayout());
	add( barPanel, BorderLayout.NORTH);
        add( splitPaneVert, BorderLayout.CENTER );
 	add( statusPanel, BorderLayout.SOUTH );
	// Initial divider positions: 150 pixels for the tree's width and 275 for the data area's
	// height, the value optionBlockCBMI restores when the block is hidden.
	splitPaneVert.setDividerLocation( 150 );
	splitPaneHorz.setDividerLocation( 275 );
	// The options block starts hidden, matching the unchecked optionBlockCBMI.
	panelOB.setVisible(false);
	setVisible(true);
    }
	

    /**
     * getImageIcon
     * @param loc Location for the image
     * 
     */
    ImageIcon getImageIcon(String loc) 
	{
        // Looks the image up as a resource relative to this class's package, decodes it with
        // JimiCanvas and wraps the result in an ImageIcon. A missing resource or a decoding
        // failure gives null, which JButton and JLabel accept as no icon.
        try 
		{
			URL URL = getClass().getResource( "" + loc);
			if (URL != null) 
			{
                JimiCanvas jc = new JimiCanvas();
                jc.setImageLocation(URL);
                ImageIcon icon = new ImageIcon(jc.getImage());
                return icon;
            } 
		}
        catch (Exception e) 
		{
			System.out.println("From converting images ;"+e);	
		}
        return null;
    }
	

	/**
	 * 
	 * This method will connect to the host or serial port specified in the connect dialog
	 *
	 */
	void connect()
	{
		// check if Telnet or Serial is selected
		if( connectDg.TelnetRadioButton.isSelected() )
		{
			// Telnet path: the options object is filled from the values ConnectDialog stored when
			// OK was pressed. Every validation failure hides the wait dialog, shows an alert, and
			// returns with connectFlag still false.
			tpoi = new TelnetProtocolOptionsImpl ();
			tpoi.setRemoteHost( connectDg.host  );
			
			try 
			{
				// The port must parse as an integer above zero: "0" and "-5" stop here, and "abc"
				// stops in the NumberFormatException branch.
				if ( Integer.parseInt( connectDg.port ) <= 0 ) 
				{	
					progDialog.setVisible( false ); 
					JOptionPane.showMessageDialog(this, CLIUtils.getString(" Illegal port Number" ),CLIUtils.getString("Alert"),JOptionPane.INFORMATION_MESSAGE); 
					return;
				}
				tpoi.setRemotePort( Integer.parseInt( connectDg.port ) );
			}
			catch(NumberFormatException nfe)
			{ 
				progDialog.setVisible( false ); 
				JOptionPane.showMessageDialog(this, CLIUtils.getString(" Illegal Integer argument for port Number"),CLIUtils.getString("Alert"),JOptionPane.INFORMATION_MESSAGE ); 
				return;
			}
			
			try 
			{
				// The login timeout follows the same rule as the port.
				if ( Integer.parseInt( connectDg.loginTimeout ) <= 0 ) 
				{	
					progDialog.setVisible( false ); 
					JOptionPane.showMessageDialog(this, CLIUtils.getString(" Please enter a positive number to set the Login Time-out"),CLIUtils.getString("Alert"),JOptionPane.INFORMATION_MESSAGE ); 
					return;
				}
				tpoi.setLoginTimeout( Integer.parseInt( connectDg.loginTimeout ) );
			}
			catch(NumberFormatException nfe)
			{ 
				progDialog.setVisible( false ); 
				JOptionPane.showMessageDialog(this, CLIUtils.getString(" Illegal Integer argument for Login Time-out"),CLIUtils.getString("Alert"),JOptionPane.INFORMATION_MESSAGE ); 
				return;
			}
		
			tpoi.checkServerStatus( true );
			tpoi.setLoginPrompt( connectDg.loginPrompt );
			tpoi.setPasswdPrompt( connectDg.passwordPrompt );

			// A carriage return is added only to a non-empty login name or password; empty and
			// null values are passed unchanged.
			if ( connectDg.loginName != null && (connectDg.loginName).length() > 0 )
				tpoi.setLoginName( connectDg.loginName + "\r" ); // for sending Return 
			else 
				tpoi.setLoginName( connectDg.loginName );

			if ( connectDg.password != null &&  (connectDg.password).length() > 0 )
				tpoi.setPassword( connectDg.password + "\r" );	 // for sending Return 
			else
				tpoi.setPassword( connectDg.password );
			
			tpoi.setPrompt( connectDg.prompt );

			try 
			{
				// The session gets this panel as its client, so responses come back through
				// callback; only the serial path also registers this panel as a connection
				// listener.
				cliSession = new CLISession( tpoi , false );
				CLISession.setDebug( true );
				cliSession.setDebugLevel( 2 );
				cliSession.addCLIClient( this );
				cliSession.open();
			}
			catch( ConnectException ce )
			{ 
				// Each failure type gets its own message. All of them return before any flag or
				// widget changes, leaving cliSession pointing at the session that failed to open.
				progDialog.setVisible( false ); 
				JOptionPane.showMessageDialog( this,(CLIUtils.getString("Login Failed. ") + ce.getMessage() ),CLIUtils.getString("Alert"),JOptionPane.INFORMATION_MESSAGE ); 
				return;
			}
			catch( LoginException le )
			{	
				progDialog.setVisible( false ); 
				JOptionPane.showMessageDialog( this,(CLIUtils.getString("Login Failed. ") + le.getMessage() ),CLIUtils.getString("Alert"),JOptionPane.INFORMATION_MESSAGE ); 
				return;
			}
			catch( MaxConnectionException mce )
			{ 
				progDialog.setVisible( false ); 
				JOptionPane.showMessageDialog(null, mce.getMessage(),CLIUtils.getString("Alert"),JOptionPane.INFORMATION_MESSAGE ); 
				return;
			}
			catch( IOException ioe )
			{
				progDialog.setVisible( false ); 
				JOptionPane.showMessageDialog(null, CLIUtils.getString("IOException Occured while trying to Connect"),CLIUtils.getString("Alert"),JOptionPane.INFORMATION_MESSAGE ); 
				return;
			}
			catch( AccessControlException ace )
			{
				progDialog.setVisible( false ); 
				JOptionPane.showMessageDialog(null, CLIUtils.getString("Security AccessControlException Occured while trying to Connect"),CLIUtils.getString("Alert"),JOptionPane.INFORMATION_MESSAGE ); 
				return;
			}
			catch( Exception e )
			{
				progDialog.setVisible( false ); 
				JOptionPane.showMessageDialog(null, CLIUtils.getString("Exception Occured"),CLIUtils.getString("Alert"),JOptionPane.INFORMATION_MESSAGE ); 
				e.printStackTrace();
				return;
			}
		}	// end case if Telnet radio button is selected	
		
		// case if selected is SerialRadioButton 
		else if( connectDg.SerialRadioButton.isSelected() )
		{
			// Serial path: the label strings built by updateSerialConnectDialog, such as
			// STOPBITS_1 or PARITY_EVEN, are mapped to the integers passed to the options object.
			// A label that matches no branch leaves that setting as the options object had it.
			scoi = new SerialCommOptionsImpl();
		
			scoi.setPortId(connectDg.getSerialPort());
			// The baud rate string comes from a fixed, non-editable list of numbers in the dialog
			// and is parsed directly.
			scoi.setBaudRate(Integer.parseInt(connectDg.getBaudRate()));
			
			String tmpStr = new String(connectDg.getStopBits());
			if( tmpStr.equals("STOPBITS_1") ) 
				scoi.setStopBits(1);
			else if( tmpStr.equals("STOPBITS_1.5") )
				scoi.setStopBits(3);
			else if( tmpStr.equals("STOPBITS_2") )
				scoi.setStopBits(2);	
			
			tmpStr = new String( connectDg.getFlowControl() );
			if( tmpStr.equals("FLOWCONTROL_NONE"))
				scoi.setFlowControlMode(0);
			else if( tmpStr.equals("FLOWCONTROL_RTSCTS_IN"))
				scoi.setFlowControlMode(1);
			else if( tmpStr.equals("FLOWCONTROL_RTSCTS_OUT"))
				scoi.setFlowControlMode(2);
			else if( tmpStr.equals("FLOWCONTROL_XONXOFF_IN"))
				scoi.setFlowControlMode(4);
			else if( tmpStr.equals("FLOWCONTROL_XONXOFF_OUT"))
				scoi.setFlowControlMode(8);

			tmpStr = new String( connectDg.getParity() );
			if( tmpStr.equals("PARITY_NONE"))
				scoi.setParity(0);
			else if( tmpStr.equals("PARITY_EVEN"))
				scoi.setParity(2);
			else if( tmpStr.equals("PARITY_ODD"))
				scoi.setParity(1);
			else if( tmpStr.equals("PARITY_MARK"))
				scoi.setParity(3);
			else if( tmpStr.equals("PARITY_SPACE"))
				scoi.setParity(4);

			tmpStr = new String( connectDg.getDataBits() );
			if( tmpStr.equals("DATABITS_5"))
				scoi.setDataBits(5);
			else if( tmpStr.equals("DATABITS_6"))
				scoi.setDataBits(6);
			else if( tmpStr.equals("DATABITS_7"))
				scoi.setDataBits(7);
			else if( tmpStr.equals("DATABITS_8"))
				scoi.setDataBits(8);

			try
			{
				cliSession = new CLISession( scoi , false );
				// The serial transport is chosen by class name, and this panel is registered as a
				// connection listener so that connectionDown can run disconnect.
				cliSession.setTransportProviderClassName("com.adventnet.cli.serial.SerialCommProviderImpl");
				CLISession.setDebug( true );
				cliSession.setDebugLevel( 2 );
				cliSession.addCLIClient( this );
				cliSession.addConnectionListener( this );
				// After opening, login is done by hand with synchronous sends. With a password
				// prompt, the login name (if any) is sent expecting that prompt, then the password
				// expecting the command prompt. Without one, only the login name is sent,
				// expecting the command prompt; with no name either, nothing is sent and only the
				// prompt is stored on the shared message.
				cliSession.open();
					
				//writing into the device to establish connection
				if( connectDg.passwordPrompt != null && (connectDg.passwordPrompt).length() > 0 )
				{
					if ( connectDg.loginName != null && (connectDg.loginName).length() > 0 )
					{
						climsg.setData( connectDg.loginName );
						climsg.setCLIPrompt( connectDg.passwordPrompt );
						cliSession.syncSend( climsg );

						climsg.setData( connectDg.password );
						climsg.setCLIPrompt( connectDg.prompt );
						cliSession.syncSend( climsg );					
					}	
					else
					{
						climsg.setData( connectDg.password );
						climsg.setCLIPrompt( connectDg.prompt );
						cliSession.syncSend( climsg );										
					}
				}
				else
				{
					if ( connectDg.loginName != null && (connectDg.loginName).length() > 0 )
					{
						climsg.setData( connectDg.loginName );
						climsg.setCLIPrompt( connectDg.prompt );
						cliSession.syncSend( climsg );					
					}	
					else
					{
						climsg.setCLIPrompt( connectDg.prompt );
					}
				}					
					
			}	// end of try
			catch( Exception ce)
			{
				progDialog.setVisible( false ); 
				JOptionPane.showMessageDialog(null, ce.getMessage(),CLIUtils.getString("Alert"),JOptionPane.INFORMATION_MESSAGE ); 
				return;
			}
		}
		
	  	// Reached only after a successful open on either path, since every failure above has
	  	// already returned.
	  	connectFlag = true; 
		
		progDialog.setVisible( false ); 
	  	connectDg.setVisible( false );

		// Any text the session captured when it opened is shown first in the response area.
		if ( cliSession.getInitialMessage() != null )
			appendText( textAreaRr , "\n" + cliSession.getInitialMessage() + "\n" );

		if(connectDg.SerialRadioButton.isSelected())
		{
			statusBar.setText("   Serial Connection established with port "+connectDg.getSerialPort());	
			appendText( textAreaLog ,"\n Serial Connection established with port " + connectDg.getSerialPort() + "\n");	
		}
		else
		{
			statusBar.setText("   Telnet Connection established with host "+ connectDg.host);	
			appendText(textAreaLog,"\n Telnet Connection established with host " + connectDg.host + "\n");
		}

		ledPanel.setColorToBlink(1);

		// Counted once per successful connect; disconnect undoes it.
		sessionCount++;
        // adding hostname to ComboBox
		int count = 0;
		// The host and the prompt are added to their combos only when not already there, which
		// builds a history across connections.
		for (int itemCount = 0; itemCount < connectDg.RemoteHostComboBox.getItemCount(); itemCount++) 
		{
			if (connectDg.RemoteHostComboBox.getItemAt(itemCount).equals(connectDg.host)) 
			{
				count = 1;
				break;
			}
		}
		if (count == 0 ) 
		{
			connectDg.RemoteHostComboBox.addItem(connectDg.host);
		}
		
		// adding prompt of every connected device in combo box
		count = 0;
		for (int itemCount = 0; itemCount < connectDg.PromptComboBox.getItemCount(); itemCount++) 
		{
			if (connectDg.PromptComboBox.getItemAt(itemCount).equals(connectDg.prompt)) 
			{
				count = 1;
				break;
			}
		}
		if (count == 0 ) 
		{
			connectDg.PromptComboBox.addItem(connectDg.prompt);
		}

		connectMenuItem.setEnabled(false);
		bConnect.setEnabled(false);
		disconnectMenuItem.setEnabled(true);
		bDisconnect.setEnabled(true);
		// fill the configure dialog with the values of the new session
		configureDg.requestTimeoutTF.setText( cliSession.getRequestTimeout() + "" );
		configureDg.requestTimeout = configureDg.requestTimeoutTF.getText();
		configureDg.msgPromptTF.setText( connectDg.prompt );
		configureDg.msgPrompt = configureDg.msgPromptTF.getText();
		configureDg.msgSuffixTF.setText( "\\n" );
		configureDg.msgSuffix = configureDg.msgSuffixTF.getText(); 
		
		configMenuItem.setEnabled(true);
		bConfig.setEnabled(true);
		sendMenuItem.setEnabled(true);
		bSend.setEnabled(true);
		clearMenuItem.setEnabled(true);
		bClear.setEnabled(true);

	}

	
	/**
	 * This method will send user specified command to host
	 */
	void send()
	{
		//	To indicate that a request has been sent...
		String RequestSent = "";
		// A null selection becomes an empty string, so the later toString calls on the selection
		// always have a value.
		if ( ipCB.getSelectedItem() != null )
			RequestSent = ipCB.getSelectedItem().toString();
		else 
			ipCB.setSelectedItem("");
		appendText( textAreaRr , "\nRequest Sent : "+ RequestSent +"\n" );
	
		if ( specialCharCBMI.isSelected() )
		{
			// Only the first caret is handled, and only when a character follows it; a caret at
			// the very end is sent as typed.
			int indexOfCaret = ipCB.getSelectedItem().toString().indexOf('^');
		   	if ( indexOfCaret != -1 && indexOfCaret < RequestSent.length() - 1 )
		   	{
				// The buffer is one byte shorter than the text, because two characters become one:
				// "ab^Cd" becomes the bytes a, b, 3, d.
				byte [] tempByteArray = new byte[ ipCB.getSelectedItem().toString().length() -1 ];
				int nextCharacter = (int)( RequestSent.charAt( indexOfCaret + 1 ) );
				// Codes 64 to 95 are moved up by 32 into the lowercase range, and then 96 is
				// subtracted. So "^C" and "^c" both give 99 minus 96, byte 3, and "^@" gives 0.
				if ( nextCharacter >= 64 && nextCharacter <= 95  )
					nextCharacter = nextCharacter + 32;
				//since ascii value for A is 65 and right value should be 1 
				int specialChar = ( nextCharacter ) - 96;
				// "^X" is replaced by one control byte, so characters after it shift one place left
				for (int count = 0; count < (ipCB.getSelectedItem().toString().length() - 1); count++ )
				{
					if ( count == (indexOfCaret) )
						tempByteArray[ count ] = (byte)(specialChar);
					else if ( count < indexOfCaret )
						tempByteArray[ count ] = (byte)(RequestSent.charAt( count ));
					else
						tempByteArray[ count ] = (byte)(RequestSent.charAt( count + 1 ));
				}
				RequestSent = new String( tempByteArray );
		   	}
		   	else 
		   	{
			  if ( ipCB.getSelectedItem() != null )
				  RequestSent = ipCB.getSelectedItem().toString();
			  else 
				ipCB.setSelectedItem("");
		   	}
		} // end if for specialchar checkbox selected
	    // The request is encoded with the platform default charset.
	    climsg.setData( RequestSent.getBytes() );
	
		if ( configureDg.msgPrompt != null )
		{
			climsg.setCLIPrompt( configureDg.msgPrompt );
		}
	
		if ( configureDg.enableEchoCommandFlag == true )
		{
			climsg.setCommandEcho( true );
		}
		else
		{
			climsg.setCommandEcho( false );
		}

		// The dialog holds a disable flag, so true turns prompt echo off.
		if ( configureDg.disableEchoPromptFlag == true )
		{
			climsg.setPromptEcho( false );
		}
		else
		{
			climsg.setPromptEcho( true );
		}

		if ( configureDg.requestTimeout != null && !configureDg.requestTimeout.equals("") )
		{
			// The timeout string must hold an integer; it is parsed here without a guard.
			climsg.setRequestTimeout( Integer.parseInt( configureDg.requestTimeout ) ) ;
		}
		else
		{
			climsg.setRequestTimeout( 0 );	// the session's default
		}


		// The dialog stores escapes as typed text, so the literals \n, \r, \r\n and \t become real
		// control characters. Any other text is used as the suffix as it stands, and an empty or
		// null value sends no suffix.
		if( configureDg.msgSuffix != null && (!configureDg.msgSuffix.equals("")) )
		{ 
			if( ( configureDg.msgSuffix ).equals("\\n") ) // for newline
				climsg.setMessageSuffix("\n");
			else if( ( configureDg.msgSuffix ).equals("\\r") ) //for Carrage return
			{
				climsg.setMessageSuffix("\r");
			}
			else if( ( configureDg.msgSuffix ).equals("\\r\\n") ) //for newline and carrage return
				climsg.setMessageSuffix("\r\n");

			else if( ( configureDg.msgSuffix ).equals("\\t") ) //for Tab
				climsg.setMessageSuffix("\t");
			else	//if any user enterd value
				climsg.setMessageSuffix( configureDg.msgSuffix );
		}
		else
			climsg.setMessageSuffix("");


		if ( configureDg.enableMultiplePromptFlag == true )
		{
			climsg.setCLIPromptAction( promptDialog.prop );
		}
		else
			climsg.setCLIPromptAction( null );
	
		if( configureDg.interruptTF.getText() != null ) 
		{
			String interruptSeq = configureDg.interruptTF.getText();

			// An interrupt written as a caret plus one character becomes one control byte by the
			// same rule as above, so "^C" gives byte 3. Any other text, including a longer caret
			// string, is set as given.
			if( interruptSeq.startsWith("^") && interruptSeq.length() == 2)
			{
				byte[] interruptArray = new byte[1];
				int interruptChar = interruptSeq.charAt(1);

				if ( interruptChar >= 64 && interruptChar <= 95  )
					interruptChar = interruptChar + 32;

				  //since ascii value for A is 65 and right value should be 1 
				interruptArray[ 0 ] = (byte)( interruptChar - 96 );
			
				cliSession.setInterruptCmd( new String( interruptArray ) );
			}
			else
				cliSession.setInterruptCmd( interruptSeq );
	    }

	    try 
		{
			// An IOException is logged as a read timeout; in every case the command still goes
			// into the combo history below.
			cliSession.send( climsg );
	    }
		catch(IOException ioe)
		{
			appendText( textAreaLog ,"\n IOException....Read timed out" + " \n");
		}
		catch( Exception ex )
		{
			appendText( textAreaLog ,"\n Exception " + "\n");
          	ex.printStackTrace();
		}

		// adding items in the AddressCombBox
		int count = 0;
		// Adds the command to the combo's history only if it is not already there.
		for (int itemCount = 0; itemCount < ipCB.getItemCount(); itemCount++) 
		{
			if (ipCB.getItemAt(itemCount).equals(ipCB.getSelectedItem())) 
			{
				count = 1;
				break;
			}
		}
		if (count == 0 ) 
		{
		ipCB.addItem(ipCB.getSelectedItem());
		}
		
	}

	void executeScript()
	{
		executeScriptDialog.setVisible( true );
	}

	void transform()
	{
		transformDialog.setVisible( true );
	}
	
	
	/**
	 * This method will Disconnect the connected device fron the host.
	 */
	void disconnect()
	{
		// Closes the session and logs which transport was closed. Only when the static session
		// count falls to zero do the toolbar and menus return to the disconnected state and the
		// connection settings get written back to the conf file. A failure in close is printed and
		// leaves every flag as it was.
		try 
		{
			cliSession.close();

			if( connectDg.SerialRadioButton.isSelected() )
			{
				appendText(textAreaLog,"\n Serial Connection Closed with port "+connectDg.getSerialPort()+" \n");
			}
			else
			{
				appendText(textAreaLog,"\n Connection Closed with device "+connectDg.host+" \n");	
			}

			connectFlag = false;
			sessionCount--;
		    if (sessionCount == 0) 
		    {
				statusBar.setText(CLIUtils.getString( "   No Connection "));
               	ledPanel.setColorToBlink(0);			
			
				connectMenuItem.setEnabled(true);
               	bConnect.setEnabled(true);
               	disconnectMenuItem.setEnabled(false);
               	bDisconnect.setEnabled(false);
				configMenuItem.setEnabled(false);
				bConfig.setEnabled(false);
				sendMenuItem.setEnabled(false);
				bSend.setEnabled(false);

				writeIntoConf();
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();	
		}
	}

	
	/**
	 * This method will save all enterd values in the dataSet file name to which this command is associated.
	 */
	void save()
	{
		// With no data-set file paired to the current command set, a message goes to the log tab,
		// which is brought to the front. Otherwise the whole current dataSet is written to that
		// file and the response tab is selected.
		if ( defDataSetFileName.equals("") )
		{	
			appendText(textAreaLog,
			"\n No DataSet File specified for "+getFileNameNode(tree.getSelectedNode())+".ccs\n");
			tp.setSelectedIndex( 1 );
		}
		else
		{
			try
			{
				dataSet.writeToFile( defDataSetFileName );	
				appendText(textAreaLog,"\n Saved Command parameter/option values to  "+
				defDataSetFileName+"\n");
				tp.setSelectedIndex( 0 );
			}
			catch( Exception ex )
			{
				ex.printStackTrace();
			}

		}	
	
	}
	
	/**
	 * This method will save all enterd values in the dataSet to a new file.
	 */
	void saveAs()
	{
		// Same guard as save: a data-set file must be paired even though the user then picks a new
		// target file.
		if ( defDataSetFileName.equals("") )
		{	
			appendText(textAreaLog,
			"\n No DataSet File specified for "+getFileNameNode(tree.getSelectedNode())+".ccs\n");
			tp.setSelectedIndex( 1 );
		}
		else
		{	
			JFileChooser fileChooser = new JFileChooser();
			fileChooser.setCurrentDirectory(new File("."));
			fileChooser.setDialogTitle(CLIUtils.getString(" Save file as "));
			fileChooser.setVisible(true);

	    	//Display the dialog now ...
	    	int result = fileChooser.showSaveDialog(this);  
	    	if (result == JFileChooser.APPROVE_OPTION) 
	    	{
		    	File fileName = fileChooser.getSelectedFile();
		    	if (fileName == null)
		    	{	
		    	    return;
		    	}

	    		// The target is rebuilt from the chooser's current directory and the chosen name.
	    		// Replacing an existing file stops only on No; closing the confirm dialog counts
	    		// as neither answer, and the write goes ahead.
	    		String name= fileName.getName();
	    		String path= fileChooser.getCurrentDirectory().toString();
	    		File actualFile= new File(path, name);

		    	if (actualFile.exists() ) 
		   	 	{
		    	     int jop = JOptionPane.showConfirmDialog(this,
		    	     CLIUtils.getString("File already exists.\nDo you want to replace it?"), CLIUtils.getString("Warning Message"),JOptionPane.YES_NO_OPTION);
		    	  	
		    	     if (jop == JOptionPane.NO_OPTION)
		    	     {
		    	       return;
		    	     }
		    	} 
	
				try
				{
					dataSet.writeToFile( actualFile.toString() );				 

					appendText(textAreaLog,
					"\n Saved to File "+actualFile.toString()+"\n");	
				}
				catch( Exception ex )
				{
					ex.printStackTrace();
				}
			    return;
			}
			
		}	
	
	}

	/**
	 * Writes the given text with writeBytes, which keeps only the low byte of each char, so
	 * characters beyond Latin-1 lose their high byte. The overwrite check is the same as in
	 * saveAs, and a write failure shows an error dialog.
	 */
	void saveToFile( String responseInFile )
	{
		JFileChooser fileChooser = new JFileChooser();
		fileChooser.setCurrentDirectory(new File("."));
		fileChooser.setDialogTitle(CLIUtils.getString(" Save file as "));
		fileChooser.setVisible(true);

    	//Display the dialog now ...
    	int result = fileChooser.showSaveDialog(this);  
    	if (result == JFileChooser.APPROVE_OPTION) 
    	{
	    	File fileName = fileChooser.getSelectedFile();
	    	if (fileName == null)
	    	{	
	    	    return;
	    	}

    		String name= fileName.getName();
    		String path= fileChooser.getCurrentDirectory().toString();
    		File actualFile= new File(path, name);

	    	if (actualFile.exists() ) 
	   	 	{
	    	     int jop = JOptionPane.showConfirmDialog(this,
	    	     CLIUtils.getString("File already exists.\nDo you want to replace it?"), CLIUtils.getString("Warning Message"),JOptionPane.YES_NO_OPTION);
	    	  	
	    	     if (jop == JOptionPane.NO_OPTION)
	    	     {
	    	       return;
	    	     }
	    	} 

			try
			{
				DataOutputStream out = new DataOutputStream( new FileOutputStream( actualFile.toString() ) );
				out.writeBytes( responseInFile );
  			       			
				out.close();
			}
			catch(Exception ex) {
				JOptionPane.showMessageDialog(this, CLIUtils.getString("Error while saving ") + actualFile, CLIUtils.getString("Error"), JOptionPane.ERROR_MESSAGE);
			}
		    return;
		}
	}
  /**
   * Panel placed between toolbar groups that paints an etched vertical line, gray at x 2 and white
   * at x 3. The line runs from the top to four pixels above the toolbar's height, which is read
   * again on each paint so the line follows resizing.
   */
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
    // The name is stored even when it is rejected; only names ending in .ccs, matched
    // case-sensitively, are loaded.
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

/**
 * Appends the text and moves the caret to the end so the area scrolls to the newest line; a caret
 * error is only printed.
 */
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

/**
 * Opens the load dialog with the comma-separated list of loaded files and the current data-file
 * list, or a new empty list when nothing is loaded. Its cancel state and data vector are read once
 * setVisible returns. On OK the returned vector replaces defDataFileVector, and the data-set file
 * is refreshed by finding, by index, the file node whose data set is the current dataSet object.
 */
void configureMesgSet()
{
    if(tree.getNoOfXMLFiles() != 0)
        loadMesgSetConfigDialog.setDataFiles(tree.getXMLFile(),this.defDataFileVector);
	else{
		this.defDataFileVector = new Vector();
        loadMesgSetConfigDialog.setDataFiles(tree.getXMLFile(),new Vector());
	}
    loadMesgSetConfigDialog.setVisible(true);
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
			CLIMutableTreeNode root = tree.getRootNode();
			// A short-lived tree model over the tree's root serves only to fetch the count-th
			// child.
			DefaultTreeModel tModel  = new DefaultTreeModel(root);
			CLIMutableTreeNode requiredNode = (CLIMutableTreeNode)tModel.getChild(root,count);
			if ( tree.getDataSet(tree.getCommandSet(requiredNode)) == dataSet )
				setDefFileName((String)this.defDataFileVector.elementAt(count));
		}
	}
}

void unload()
{
    // An empty file list means nothing is loaded, so only a log line is written.
    if(tree.getXMLFile().equals("")==false)
	{
		UnloadDialog ud = new UnloadDialog(this,frame,tree.getXMLFile());
		String reqFile = ud.getSelectedFile();
		
		if(!reqFile.trim().equals(""))
			try{
				tree.unloadXMLFile(ud.getSelectedFile());
				// The data-file entry is removed at the same index as the unloaded file, keeping
				// defDataFileVector aligned with the file nodes.
				defDataFileVector.removeElementAt(ud.getSelectedFileIndex());
				appendText(textAreaLog,"\n "+ud.getSelectedFile()+" file Unloaded \n");
				// When the last file is gone, the save, unload and find controls are disabled;
				// loadXMLFile enables them again.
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
			catch(Exception e){
				JOptionPane.showMessageDialog(this, CLIUtils.getString("Error while unloading ") + reqFile, CLIUtils.getString("Error"), JOptionPane.ERROR_MESSAGE);
			}	
	}
	else
		appendText(textAreaLog,"\n No (.ccs) Files Loaded \n");
}

/**
 * Opens the find dialog and reads its string and match options afterwards; an empty string starts
 * no search.
 */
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
		// With a node selected, only that node's file subtree is searched. searchCount is set to
		// the file node's index among the root's children, and rows 1 up to it are collapsed so
		// each earlier file takes one row and the file node sits at row searchCount plus 1.
		// Otherwise the search starts at the root with searchCount 0.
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
/**
 * Shared by findNode across its recursion: set on a match and cleared when the user asks for the
 * next match.
 */
boolean isFound = false;
/**
 * Row number just above the node findNode is checking, counting the root as row 0.
 */
int searchCount=0;
/**
 * Depth-first search that expands the tree as it walks, so row numbers follow the walk. A leaf
 * advances searchCount by one. An inner node advances it by one, expands its row, searches its
 * children, then steps back by its child count and collapses; every finished subtree therefore
 * accounts for exactly one row.
 */
private boolean findNode(DefaultMutableTreeNode TN,String findStr,boolean matchCase,boolean matchWord)
{
    int noOfChild=0;
    int i;

    // Match rules: case plus whole word requires an exact match; whole word alone ignores case;
    // case alone accepts a substring; neither option accepts a substring ignoring case. Searching
    // "show" with neither option matches a node named "ShowAll".
    if(findStr.equals(TN.toString()) && matchCase && matchWord
	    || findStr.equalsIgnoreCase(TN.toString()) && matchCase == false && matchWord
	    || TN.toString().indexOf(findStr) != -1 && matchWord == false && matchCase
	    || TN.toString().toUpperCase().indexOf(findStr.toUpperCase()) != -1 && matchWord == false && matchCase == false)
    {
		isFound = true;
		// A match selects and reveals row searchCount plus 1 and reopens the find dialog. If the
		// user does not ask for the next match the search stops; otherwise it continues with
		// isFound cleared.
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
    // The root is not counted, because searchCount already points to the row just above its first
    // child.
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

 /**
  * Screen center, computed on the first centerWindow call and reused afterwards, so a later change
  * of screen size is not picked up.
  */
 static Point screenCenter;
 static {
  // Sets fontSize from the screen width before any instance builds labFont. Widths below 650 give
  // 11, below 820 give 12, below 1100 give 14, below 1400 give 15, up to 1620 give 17, and wider
  // gives 19; a 1280-pixel screen gets 15.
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


/**
 * Climbs until the parent is the root and returns that depth-one file node. The argument must not
 * be the root itself, whose parent is null.
 */
CLIMutableTreeNode getFileNameNode(CLIMutableTreeNode child)
{
    while(((CLIMutableTreeNode)child.getParent()).isRoot() == false)
		child = (CLIMutableTreeNode)child.getParent();
    return child;
}

/**
 * Climbs until the grandparent is the root and returns that depth-two command node; the node
 * passed in must be at depth two or deeper, which valueChanged ensures.
 */
CLIMutableTreeNode getCommandNode(CLIMutableTreeNode child)
{
    while(((CLIMutableTreeNode)child.getParent().getParent()).isRoot() == false)
		child = (CLIMutableTreeNode)child.getParent();
    return child;
}

/**
 * Returns the object names from the first object under the command node down to the given node.
 * The first loop counts the object levels and the second fills the array from the end while
 * climbing. For root/file/cmd/a/b with b selected, the count is 2 and the result is [a, b]. Every
 * node on that path must hold a CmdObject.
 */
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
		CmdObject cmdObj = (CmdObject)child.getUserObject();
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

/**
 * Reads clibrowser.conf and pushes each non-empty HOST, PORT, LOGINTIMEOUT, PROMPT, LOGINPROMPT,
 * PASSWORDPROMPT and LOGINNAME value into the connect dialog. Absent or empty keys leave the
 * dialog's current values, and a missing or unreadable file only adds a line to the log.
 */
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
		FileInputStream confIn = new FileInputStream("conf" + File.separator + "clibrowser.conf");
		props.load( confIn );
		confIn.close();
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
/**
 * Rewrites clibrowser.conf by position. The first line is kept as it is. The next seven lines keep
 * their text before the first = and take the dialog's host, port, login timeout, prompt, login
 * prompt, password prompt and login name, in that order. Every later line is copied unchanged. Key
 * names are not checked, so the file's lines must already be in this order.
 */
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
		// With fewer than eight lines, readLine returns null and the tokenizer throws; the
		// exception is caught below, and the file is left unchanged because writing happens only
		// at the end.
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
		// A null from the dialog writes an empty value instead of the text null; the two following
		// keys get the same treatment.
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
		// The file is reopened for writing only after the whole copy is built and the reader is
		// closed.
		FileOutputStream outFile = new FileOutputStream( "conf" + File.separator + "clibrowser.conf");
		byte[] copyBytes = copy.getBytes();
		outFile.write(copyBytes);
		outFile.close();
	}
	catch(Exception e){
		System.out.println(e);
	}
}

/**
 * True only for an explicit Yes; No or closing the dialog keeps the session open.
 */
private boolean disconnectHandler()
{
    int disconnect=JOptionPane.showConfirmDialog(this,CLIUtils.getString("Do you want to Disconnect "),CLIUtils.getString("Disconnect Confirm"),
             JOptionPane.YES_NO_OPTION);
    if(disconnect ==  JOptionPane.YES_OPTION)
		return true;
    else
		return false;
}

/**
 * Loads fileName into the tree unless the same path string already appears in the tree's
 * comma-separated file list. On success the current defDataSetFileName is appended to
 * defDataFileVector, keeping that vector in load order, and the save, unload and find controls are
 * enabled. A false result from the tree is logged, and an exception shows a parse alert.
 */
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
		// For a duplicate, the warning is followed by reopening the file dialog with its
		// command-set text cleared and OK disabled.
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
    // Halves the screen size, so a 1280 by 1024 screen gives a center of 640, 512.
    screenCenter = new Point(dim.width/2,dim.height/2);
}

/**
 * Places a component so its center is on the screen center, using its current size or, for a
 * dimension still zero, its preferred size. The corner is clamped at 0, so a window larger than
 * the screen shows its top-left part. For a 1280 by 1024 screen and a 300 by 100 dialog, the
 * corner lands at 490, 462.
 */
static void centerWindow(Component component)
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

/**
 * Empties only the command text and the description; the parameter table and option widgets are
 * cleared separately.
 */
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

/**
 * Empties the four lists of chosen options, as happens after each append.
 */
private void clearOptsList(){
    dlmSO.clear();
    dlmSOA.clear();
    dlmLO.clear();
    dlmLOA.clear();
}
   /**
     * Response callback
     */
    public boolean callback(CLISession session, CLIMessage message, int requestCounter) {
        // Called by the session for each response. It writes the response raw or, while the
        // transform item is checked, through the transform dialog's handler, whose failure is only
        // printed. A null message writes a short notice instead. It always returns true and
        // switches to the response tab.
        if (message != null) {
            if (!transformMenuItem.isSelected()) {
                appendText(textAreaRr, "\nResponse received: ");
                appendText(textAreaRr, "\n "+ message.getData() + "\n\n ");
            }
            else {
                appendText(textAreaRr, "\nResponse received after transformation: ");
                try {
                    appendText(textAreaRr, "\n " + new String(transformDialog.handler.transform(message.getData().getBytes())) + "\n\n ");
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }

             if(debugger.isVisible()) {
                 debugger.debugText.append("\n\nResponse Received :\n\n");
                 byte[] rxData =message.getData().getBytes();
                 StringBuffer buff=new StringBuffer();
                 for(int cnt=0;cnt<rxData.length;cnt++) {
                     // Each byte is masked with 0xff so negative bytes print as unsigned, with
                     // byte -1 shown as ff; values below 16 print as a single digit, such as 7
                     // rather than 07.
                     buff.append(Integer.toHexString(new Byte(rxData[cnt]).intValue() & 0xff));
                     buff.append(' ');
                 }
                debugger.debugText.append(buff.toString()+"\n\n");
             }
        }
        else {
            appendText(textAreaRr, "\nNo response message. \n\n");
        }

        tp.setSelectedIndex(0);
        return true;
    }



    /**
     * Timeouts are ignored; only connectionDown reacts.
     */
    public void connectionTimedOut(CLIProtocolOptions pOptions){}

    public void connectionDown(CLIProtocolOptions pOptions){

        // A dropped connection runs the same disconnect path as the menu item, without asking for
        // confirmation.
        disconnect();
    }



	/**
	 * Dialog that collects the Telnet or serial connection parameters and the
	 * login options, then starts the connection of the enclosing browser.
	 */
     class ConnectDialog extends JDialog implements java.awt.event.ActionListener, java.awt.event.WindowListener {

        /**
         * The values connect reads. They change only when OK validates the form, through the
         * setters, or when the window is closed, which blanks them.
         */
        private String host;
        private String port;
        private String prompt;
        private String loginTimeout;
        private String loginPrompt;
        private String passwordPrompt;
        private String loginName;
        private String password;
	    private String serialPort;
	    private String dataBits;
	    private String baudRate;
	    private String stopBits;
	    private String flowControl;
	    private String parity;

        /**
         * Guards display so the widgets are built only once.
         */
        private boolean initialized;
        private java.applet.Applet applet;
        private boolean running;

       private final CLIBrowser owner;

        JPanel Top;
        JPanel MainPanel;
        JTabbedPane JTabbedPane1;
        JPanel ConnectPanel;
        JTextField LoginTimeoutTextField;
        JTextField PortNumberTextField;
        JComboBox RemoteHostComboBox;
        JComboBox PromptComboBox;
        JLabel TelnetPortLabel;
	JLabel BaudRateLabel;
	JLabel StopBitsLabel;
	JComboBox BaudRateComboBox;
	JComboBox StopBitsComboBox;
	JComboBox ParityComboBox;
	JLabel ParityLabel;
	JLabel FlowControlLabel;
	JComboBox DataBitsComboBox;
	JLabel DataBitsLabel;
	JComboBox FlowControlComboBox;
	JComboBox SerialPortComboBox;
        JLabel TimeoutLabel;
        JLabel PromptLabel;
        JLabel HostLabel;
        JLabel TelnetLabel;
        JRadioButton TelnetRadioButton;
	JLabel SerialPortLabel;
	JLabel SerialLabel;
	JRadioButton SerialRadioButton;
        JPanel LoginPanel;
        JLabel PasswordPromptLabel;
        JLabel LoginNameLabel;
        JLabel PasswordLabel;
        JTextField LoginPromptTextField;
        JPasswordField PasswordField;
        JTextField PasswordPromptTextField;
        JTextField LoginNameTextField;
        JLabel LoginPromptLabel;
        JPanel ButtonPanel;
        JButton OkayButton;
        JButton CancelButton;
	ButtonGroup buttonGroup;

        /**
         * These setters, used by getValFromConf, update both the stored value and the visible
         * widget, so conf values appear in the form.
         */
        public void setHost(String host) {
            this.host = host;
            this.RemoteHostComboBox.setSelectedItem(host);
        }

        public void setPort(String port) {
            this.port = port;
            this.PortNumberTextField.setText(port);
        }

        public void setPrompt(String prompt) {
            this.prompt = prompt;
            this.PromptComboBox.setSelectedItem(prompt);
        }

        public void setLoginTimeout(String loginTimeout) {
            this.loginTimeout = loginTimeout;
            this.LoginTimeoutTextField.setText(loginTimeout);
        }

        public void setLoginPrompt(String loginPrompt) {
            this.loginPrompt = loginPrompt;
            this.LoginPromptTextField.setText(loginPrompt);
        }

        public void setPasswordPrompt(String passwordPrompt) {
            this.passwordPrompt = passwordPrompt;
            this.PasswordPromptTextField.setText(passwordPrompt);
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
            this.LoginNameTextField.setText(loginName);
        }

        public void setPassword(String password) {
            this.password = password;
            this.PasswordField.setText(password);
        }
	
	/**
	 * The serial setters change only the stored value, not the combos.
	 */
	public void setSerialPort(String serialPort) {
            this.serialPort = serialPort;
        }
	public void setDataBits(String dataBits) {
            this.dataBits = dataBits;
        }
	public void setBaudRate(String boudRate) {
            this.baudRate = boudRate;
        }
	public void setStopBits(String stopBits) {
            this.stopBits = stopBits;
        }
	public void setFlowControl(String flowControl) {
            this.flowControl = flowControl;
        }
	public void setParity(String parity) {
            this.parity = parity;
        }


        public String getHost() {
            return this.host;
        }

        public String getPort() {
            return this.port;
        }

        public String getPrompt() {
            return this.prompt;
        }

        public String getLoginTimeout() {
            return this.loginTimeout;
        }

        public String getLoginPrompt() {
            return this.loginPrompt;
        }

        public String getPasswordPrompt() {
            return this.passwordPrompt;
        }

        public String getLoginName() {
            return this.loginName;
        }

        public String getPassword() {
            return this.password;
        }

        public String getSerialPort() {
            return this.serialPort;
        }

        public String getDataBits() {
            return this.dataBits;
        }

        public String getBaudRate() {
            return this.baudRate;
        }

        public String getStopBits() {
            return this.stopBits;
        }

        public String getFlowControl() {
            return this.flowControl;
        }

        public String getParity() {
            return this.parity;
        }
	


        /**
         * Both constructors only set defaults and null widget references; nothing can be shown
         * until display has run.
         */
        public ConnectDialog(CLIBrowser owner) {
            super();

	    this.owner = owner;
            host = new String();
            port = "";
            prompt = "";
            loginTimeout = "";
            loginPrompt = "";
            passwordPrompt = "";
            loginName = "";
            password = "";
	    serialPort = "";
            dataBits = "";
            baudRate = "";
            stopBits = "";
            flowControl = "";
            parity = "";
            initialized = false;
            applet = null;
            running = false;

            Top = null;
            MainPanel = null;
            JTabbedPane1 = null;
            ConnectPanel = null;
            LoginTimeoutTextField = null;
            PortNumberTextField = null;
            RemoteHostComboBox = null;
            PromptComboBox = null;
            TelnetPortLabel = null;
	    BaudRateLabel = null;
	    StopBitsLabel = null;
	    BaudRateComboBox = null;
	    StopBitsComboBox = null;
	    ParityComboBox = null;
            ParityLabel = null;
	    FlowControlLabel = null;
            DataBitsComboBox = null;
	    DataBitsLabel = null;
            FlowControlComboBox = null;
            SerialPortComboBox = null;
            TimeoutLabel = null;
            PromptLabel = null;
            HostLabel = null;
            TelnetLabel = null;
            TelnetRadioButton = null;
            SerialPortLabel = null;
            SerialLabel = null;
            SerialRadioButton = null;
            LoginPanel = null;
            PasswordPromptLabel = null;
            LoginNameLabel = null;
            PasswordLabel = null;
            LoginPromptTextField = null;
            PasswordField = null;
            PasswordPromptTextField = null;
            LoginNameTextField = null;
            LoginPromptLabel = null;
            ButtonPanel = null;
            OkayButton = null;
            CancelButton = null;
	    buttonGroup = new ButtonGroup();
        }


        public ConnectDialog(CLIBrowser owner, JFrame parent) {
            super(parent);

	    this.owner = owner;
            host = new String();
            port = "";
            prompt = "";
            loginTimeout = "";
            loginPrompt = "";
            passwordPrompt = "";
            loginName = "";
            password = "";
	    serialPort = "";
            dataBits = "";
            baudRate = "";
            stopBits = "";
            flowControl = "";
            parity = "";
            initialized = false;
            applet = null;
            running = false;

            Top = null;
            MainPanel = null;
            JTabbedPane1 = null;
            ConnectPanel = null;
            LoginTimeoutTextField = null;
            PortNumberTextField = null;
            RemoteHostComboBox = null;
            PromptComboBox = null;
            TelnetPortLabel = null;
	    BaudRateLabel = null;
	    StopBitsLabel = null;
	    BaudRateComboBox = null;
	    StopBitsComboBox = null;
	    ParityComboBox = null;
            ParityLabel = null;
	    FlowControlLabel = null;
            DataBitsComboBox = null;
	    DataBitsLabel = null;
            FlowControlComboBox = null;
	    SerialPortComboBox = null;
            TimeoutLabel = null;
            PromptLabel = null;
            HostLabel = null;
            TelnetLabel = null;
            TelnetRadioButton = null;
            SerialPortLabel = null;
            SerialLabel = null;
            SerialRadioButton = null;
            LoginPanel = null;
            PasswordPromptLabel = null;
            LoginNameLabel = null;
            PasswordLabel = null;
            LoginPromptTextField = null;
            PasswordField = null;
            PasswordPromptTextField = null;
            LoginNameTextField = null;
            LoginPromptLabel = null;
            ButtonPanel = null;
            OkayButton = null;
            CancelButton = null;
	    buttonGroup = new ButtonGroup();
        }


        /**
         * Sets modality and resizability on every call but builds the widgets only once. The
         * window's close button does nothing by itself; windowClosing blanks the stored values and
         * hides the dialog.
         */
        public void display() {
            this.setModal(true);
            this.setResizable(false);
            if (initialized == true) {
                return;
            }

            this.setSize(482, 355);
            this.setTitle(CLIUtils.getString("Connect Device"));

            Container contentPane = this.getContentPane();
            contentPane.setLayout(new BorderLayout());
            // Any exception while building is swallowed, and the dialog is still marked as
            // initialized.
            try {
	
	            this.initVariables();
		    setUpGUI(contentPane);

		    
                    this.setUpProperties();

            }
            catch(Exception e) {}

            initialized = true;
            this.addWindowListener(this);
	    this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
            centerWindow(this);


        }

        public void setUpProperties() {


            // Each label is set in its own try block, so one failure does not stop the rest.
            try {
                TelnetPortLabel.setText(CLIUtils.getString("Port Number"));
            }
            catch (Exception p) {}
	    try {
                BaudRateLabel.setText(CLIUtils.getString("Baud Rate"));
            }
            catch (Exception p) {}
	    try {
                StopBitsLabel.setText(CLIUtils.getString("Stop Bits"));
            }
            catch (Exception p) {}
	    try {
                ParityLabel.setText(CLIUtils.getString("Parity"));
            }
            catch (Exception p) {}
	    try {
                FlowControlLabel.setText(CLIUtils.getString("Flow Control"));
            }
            catch (Exception p) {}
	    try {
                DataBitsLabel.setText(CLIUtils.getString("Data Bits"));
            }
            catch (Exception p) {}
	    
            try {
                TimeoutLabel.setText(CLIUtils.getString("Time-out(in ms)"));
            }
            catch (Exception p) {}
            try {
                PromptLabel.setText(CLIUtils.getString("Prompt"));
            }
            catch (Exception p) {}
            try {
                HostLabel.setText(CLIUtils.getString("Remote Host"));
            }
            catch (Exception p) {}
            try {
                TelnetLabel.setText(CLIUtils.getString("Telnet"));
            }
            catch (Exception p) {}
            try {
                SerialPortLabel.setText(CLIUtils.getString("Port Name"));
            }
            catch (Exception p) {}
            try {
                SerialLabel.setText(CLIUtils.getString("Serial/RS232"));
            }
            catch (Exception p) {}
            try {
                PasswordPromptLabel.setText(CLIUtils.getString("Password Prompt"));
            }
            catch (Exception p) {}
            try {
                LoginNameLabel.setText(CLIUtils.getString("Login Name"));
            }
            catch (Exception p) {}
            try {
                PasswordLabel.setText(CLIUtils.getString("Password"));
            }
            catch (Exception p) {}
            try {
                LoginPromptLabel.setText(CLIUtils.getString("Login Prompt"));
            }
            catch (Exception p) {}
            try {
                OkayButton.setText(CLIUtils.getString("OK"));
            }
            catch (Exception p) {}
            try {
                CancelButton.setText(CLIUtils.getString("Cancel"));
            }
            catch (Exception p) {}

	    
            JTabbedPane1.setPreferredSize(new Dimension(JTabbedPane1.getPreferredSize().width + 334, JTabbedPane1.getPreferredSize().height + 139));
            OkayButton.setPreferredSize(new Dimension(OkayButton.getPreferredSize().width + 10, OkayButton.getPreferredSize().height));


        }

        /**
         * Creates the widgets. Telnet is preselected and the serial combos start disabled; the
         * host and prompt combos are editable, and connect adds each new host and prompt to them.
         * The init helpers fill in the fixed serial choices.
         */
        public void initVariables() {



            Top = new JPanel();
            MainPanel = new JPanel();
            JTabbedPane1 = new JTabbedPane();
            ConnectPanel = new JPanel();
            LoginTimeoutTextField = new JTextField();
            PortNumberTextField = new JTextField();
            RemoteHostComboBox = new JComboBox();
            RemoteHostComboBox.setEditable(true);
            RemoteHostComboBox.setFont(new Font(CLIUtils.getString("Arial"), Font.PLAIN, 12));
            PromptComboBox = new JComboBox();
            PromptComboBox.setEditable(true);
            PromptComboBox.setFont(new Font(CLIUtils.getString("Arial"), Font.PLAIN, 12));
            TelnetPortLabel = new JLabel();
	    BaudRateLabel = new JLabel();
	    StopBitsLabel = new JLabel();
	    BaudRateComboBox = new JComboBox();
	    BaudRateComboBox.setEnabled(false);
	    StopBitsComboBox = new JComboBox();
	    StopBitsComboBox.setEnabled(false);
	    ParityComboBox = new JComboBox();
	    ParityComboBox.setEnabled(false);
            ParityLabel = new JLabel();
	    FlowControlLabel = new JLabel();
            DataBitsComboBox = new JComboBox();
	    DataBitsComboBox.setEnabled(false);
	    DataBitsLabel = new JLabel();
            FlowControlComboBox = new JComboBox();
	    FlowControlComboBox.setEnabled(false);
            SerialPortComboBox = new JComboBox();
	    SerialPortComboBox.setEnabled(false);
            SerialPortComboBox.setEditable(false);
            TimeoutLabel = new JLabel();
            PromptLabel = new JLabel();
            HostLabel = new JLabel();
            TelnetLabel = new JLabel();
            TelnetRadioButton = new JRadioButton();
            TelnetRadioButton.setSelected(true);
            SerialPortLabel = new JLabel();
            SerialLabel = new JLabel();
            SerialRadioButton = new JRadioButton();
            LoginPanel = new JPanel();
            PasswordPromptLabel = new JLabel();
            LoginNameLabel = new JLabel();
            PasswordLabel = new JLabel();
            LoginPromptTextField = new JTextField();
            PasswordField = new JPasswordField();
            PasswordField.setText("guest");
            PasswordPromptTextField = new JTextField();
            LoginNameTextField = new JTextField();
            LoginPromptLabel = new JLabel();
            ButtonPanel = new JPanel();
            OkayButton = new JButton();
            CancelButton = new JButton();


	    // Both radio buttons and both buttons report to this dialog's actionPerformed, which
	    // switches between the Telnet and serial fields.
	    TelnetRadioButton.addActionListener(this);
	    SerialRadioButton.addActionListener(this);
            OkayButton.addActionListener(this);
            CancelButton.addActionListener(this);

	    initPortIDCombo(SerialPortComboBox);	
	    initStopBitsCombo(StopBitsComboBox);
	    initBaudRateCombo(BaudRateComboBox);
	    initDataBitsCombo(DataBitsComboBox);
	    initFlowControlCombo(FlowControlComboBox);
	    initParityCombo(ParityComboBox);

        }


		/**
		 * Places every widget by absolute bounds in null-layout panels: serial settings at the top
		 * of the first tab, the Telnet host, port, prompt and timeout below them, and the login
		 * fields on the second tab. Putting both radio buttons in one group makes them exclusive.
		 */
		public void setUpGUI(Container container)
		{
			container.add(Top, "Center");
			Top.setLayout(null);
			MainPanel.setBounds(5, 5, 460, 325);
			Top.add(MainPanel);
			MainPanel.setLayout(new BorderLayout(10, 10));
			MainPanel.add(JTabbedPane1, "Center");
			JTabbedPane1.addTab(CLIUtils.getString("Connect Parameters"), null, ConnectPanel, null);
			ConnectPanel.setLayout(null);
			LoginTimeoutTextField.setBounds(380, 195, 65, 22);
			ConnectPanel.add(LoginTimeoutTextField);
			PortNumberTextField.setBounds(380, 170, 65, 22);
			ConnectPanel.add(PortNumberTextField);
			RemoteHostComboBox.setBounds(100, 170, 125, 25);
			ConnectPanel.add(RemoteHostComboBox);
			PromptComboBox.setBounds(100, 195, 125, 25);
			ConnectPanel.add(PromptComboBox);
			TelnetPortLabel.setBounds(240, 170, 135, 20);
			TelnetPortLabel.setForeground(CLIBrowser.this.fontColor);
			TelnetPortLabel.setFont(CLIBrowser.this.labFont);
			ConnectPanel.add(TelnetPortLabel);
			BaudRateLabel.setBounds(210, 40, 85, 20);
			BaudRateLabel.setForeground(CLIBrowser.this.fontColor);
			BaudRateLabel.setFont(CLIBrowser.this.labFont);
			ConnectPanel.add(BaudRateLabel);
			StopBitsLabel.setBounds(210, 70, 85, 20);
			StopBitsLabel.setForeground(CLIBrowser.this.fontColor);
			StopBitsLabel.setFont(CLIBrowser.this.labFont);
			ConnectPanel.add(StopBitsLabel);
			BaudRateComboBox.setBounds(300, 35, 95, 25);
			ConnectPanel.add(BaudRateComboBox);
			StopBitsComboBox.setBounds(300, 65, 95, 25);
			ConnectPanel.add(StopBitsComboBox);
			ParityComboBox.setBounds(300, 95, 95, 25);
			ConnectPanel.add(ParityComboBox);
			ParityLabel.setBounds(210, 100, 85, 20);
			ParityLabel.setForeground(CLIBrowser.this.fontColor);
			ParityLabel.setFont(CLIBrowser.this.labFont);
			ConnectPanel.add(ParityLabel);
			FlowControlLabel.setBounds(5, 70, 85, 20);
			FlowControlLabel.setForeground(CLIBrowser.this.fontColor);
			FlowControlLabel.setFont(CLIBrowser.this.labFont);
			ConnectPanel.add(FlowControlLabel);
			DataBitsComboBox.setBounds(85, 95, 115, 25);
			ConnectPanel.add(DataBitsComboBox);
			DataBitsLabel.setBounds(5, 100, 85, 20);
			DataBitsLabel.setForeground(CLIBrowser.this.fontColor);
			DataBitsLabel.setFont(CLIBrowser.this.labFont);
			ConnectPanel.add(DataBitsLabel);
			FlowControlComboBox.setBounds(85, 65, 115, 25);
			ConnectPanel.add(FlowControlComboBox);
			SerialPortComboBox.setBounds(85, 35, 115, 25);
			ConnectPanel.add(SerialPortComboBox);
			TimeoutLabel.setBounds(240, 200, 135, 20);
			TimeoutLabel.setForeground(CLIBrowser.this.fontColor);
			TimeoutLabel.setFont(CLIBrowser.this.labFont);
			ConnectPanel.add(TimeoutLabel);
			PromptLabel.setBounds(5, 200, 110, 20);
			PromptLabel.setForeground(CLIBrowser.this.fontColor);
			PromptLabel.setFont(CLIBrowser.this.labFont);
			ConnectPanel.add(PromptLabel);
			HostLabel.setBounds(5, 175, 110, 20);
			HostLabel.setForeground(CLIBrowser.this.fontColor);
			HostLabel.setFont(CLIBrowser.this.labFont);
			ConnectPanel.add(HostLabel);
			TelnetLabel.setBounds(35, 145, 100, 20);
			TelnetLabel.setForeground(CLIBrowser.this.fontColor);
			ConnectPanel.add(TelnetLabel);
			TelnetRadioButton.setBounds(5, 140, 30, 30);
			ConnectPanel.add(TelnetRadioButton);
			SerialPortLabel.setBounds(5, 40, 85, 20);
			SerialPortLabel.setForeground(CLIBrowser.this.fontColor);
			SerialPortLabel.setFont(CLIBrowser.this.labFont);
			ConnectPanel.add(SerialPortLabel);
			SerialLabel.setBounds(35, 5, 95, 20);
			SerialLabel.setForeground(CLIBrowser.this.fontColor);
			ConnectPanel.add(SerialLabel);
			SerialRadioButton.setBounds(5, 0, 30, 30);
			ConnectPanel.add(SerialRadioButton);
			JTabbedPane1.addTab(CLIUtils.getString("Login Options"), null, LoginPanel, null);
			LoginPanel.setLayout(null);
			PasswordPromptLabel.setBounds(35, 120, 165, 20);
			LoginPanel.add(PasswordPromptLabel);
			LoginNameLabel.setBounds(35, 75, 165, 20);
			LoginPanel.add(LoginNameLabel);
			PasswordLabel.setBounds(35, 160, 165, 20);
			LoginPanel.add(PasswordLabel);
			LoginPromptTextField.setBounds(220, 25, 160, 25);
			LoginPanel.add(LoginPromptTextField);
			PasswordField.setBounds(220, 155, 160, 25);
			LoginPanel.add(PasswordField);
			PasswordPromptTextField.setBounds(220, 115, 160, 25);
			LoginPanel.add(PasswordPromptTextField);
			LoginNameTextField.setBounds(220, 70, 160, 25);
			LoginPanel.add(LoginNameTextField);
			LoginPromptLabel.setBounds(35, 30, 165, 20);
			LoginPanel.add(LoginPromptLabel);
			MainPanel.add(ButtonPanel, "South");
			ButtonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
			ButtonPanel.add(OkayButton);
			ButtonPanel.add(CancelButton);
			buttonGroup.add(SerialRadioButton);
			buttonGroup.add(TelnetRadioButton);
		}

		private void initPortIDCombo(JComboBox combo)
		{
			combo.addItem("COM1"); 
			combo.addItem("COM2"); 
			combo.addItem("/dev/ttyS0"); 
			combo.addItem("/dev/ttyS1");
		}
		private void initStopBitsCombo(JComboBox combo) 
		{
			combo.addItem("1"); 
			combo.addItem("2");
		}
		private void initBaudRateCombo(JComboBox combo)
		{
			combo.addItem("2400");
			combo.addItem("4800");
			combo.addItem("9600");
			combo.addItem("14400");
			combo.addItem("28800");
			combo.addItem("38400");
			combo.addItem("57600");
			// Index 2 preselects 9600.
			combo.setSelectedIndex(2);
		}
		private void initDataBitsCombo(JComboBox combo)
		{
			combo.addItem("5");
			combo.addItem("6");
			combo.addItem("7");
			combo.addItem("8");
			// Index 3 preselects 8 data bits.
			combo.setSelectedIndex(3);
		}
		private void initFlowControlCombo(JComboBox combo) 
		{
			combo.addItem("NONE"); 
			combo.addItem("RTSCTS_IN"); 
			combo.addItem("RTSCTS_OUT");
			combo.addItem("XONXOFF_IN"); 
			combo.addItem("XONXOFF_OUT");
		}

		private void initParityCombo(JComboBox combo)
		{
			combo.addItem("NONE"); 
			combo.addItem("EVEN"); 
			combo.addItem("ODD"); 
			combo.addItem("MARK"); 
			combo.addItem("SPACE");
		}

		/**
		 * Any action, OK and Cancel included, first reapplies the enabled state of the Telnet and
		 * serial fields from the selected radio button, and only then handles OK or Cancel.
		 */
		public void actionPerformed(ActionEvent actionevent)
		{
			if(TelnetRadioButton.isSelected())
			{
				SerialPortComboBox.setEnabled(false);
				SerialPortComboBox.setEditable(true);
				StopBitsComboBox.setEnabled(false);
				BaudRateComboBox.setEnabled(false);
				DataBitsComboBox.setEnabled(false);
				FlowControlComboBox.setEnabled(false);
				ParityComboBox.setEnabled(false);
				RemoteHostComboBox.setEnabled(true);
				PortNumberTextField.setEnabled(true);
				PromptComboBox.setEnabled(true);
				LoginTimeoutTextField.setEnabled(true);					
			}
			else if(SerialRadioButton.isSelected())
			{ 
				SerialPortComboBox.setEnabled(true);
				SerialPortComboBox.setEditable(true);
				StopBitsComboBox.setEnabled(true);
				BaudRateComboBox.setEnabled(true);
				DataBitsComboBox.setEnabled(true);
				FlowControlComboBox.setEnabled(true);
				ParityComboBox.setEnabled(true);
				RemoteHostComboBox.setEnabled(false);
				PortNumberTextField.setEnabled(false);
				PromptComboBox.setEnabled(false);
				LoginTimeoutTextField.setEnabled(false);
			}				

			if(actionevent.getSource() == OkayButton)
			{
				if(TelnetRadioButton.isSelected())
				{
					updateTelnetConnectDialog();
				}
				else if(SerialRadioButton.isSelected())
				{
					updateSerialConnectDialog();
				}	
			}
			else if(actionevent.getSource() == CancelButton)
			{
				setVisible(false);
			}
		}
		/**
		 * Requires a non-empty host, prompt and login timeout; the port is not checked here, and
		 * connect validates both port and timeout as positive integers. Empty login fields stay as
		 * empty strings, unlike the serial path, and connect runs only when no connection is open.
		 */
		private void updateTelnetConnectDialog()
		{

			if(RemoteHostComboBox.getSelectedItem() != null && !(RemoteHostComboBox.getSelectedItem().toString().equals("")) )
			{
				host = RemoteHostComboBox.getSelectedItem().toString();
				port = PortNumberTextField.getText().trim();

				if(PromptComboBox.getSelectedItem() != null && !(PromptComboBox.getSelectedItem().toString().equals("")) )
				{
					prompt = PromptComboBox.getSelectedItem().toString();
					loginTimeout = LoginTimeoutTextField.getText().trim();

					if(loginTimeout.equals(""))
					{
						JOptionPane.showMessageDialog(this,CLIUtils.getString(" please enter the Login Time-out") , CLIUtils.getString("Alert"), JOptionPane.INFORMATION_MESSAGE);
						return;
					}

					loginPrompt = LoginPromptTextField.getText().trim();
					if(loginPrompt.equals(""))
					{
						loginPrompt = "";
					}

					passwordPrompt = PasswordPromptTextField.getText().trim();
					if(passwordPrompt.equals(""))
					{
						passwordPrompt = "";
					}
					loginName = LoginNameTextField.getText().trim();
					if(loginName.equals(""))
					{
						loginName = "";
					}

					password = new String(PasswordField.getPassword());
					if(password.equals(""))
					{
						password = "";
					}
					// The wait dialog is shown before connect, which hides it on every exit.
					if(!CLIBrowser.this.connectFlag)
					{
						CLIBrowser.this.progDialog.setVisible(true);
						CLIBrowser.this.connect();						
					}
				}
				else
				{
					JOptionPane.showMessageDialog(this,CLIUtils.getString(" please enter the Prompt(Delimiter)") , CLIUtils.getString("Alert"), JOptionPane.INFORMATION_MESSAGE);
				}
			}
			else
			{
				JOptionPane.showMessageDialog(this,CLIUtils.getString(" please enter the host name") , CLIUtils.getString("Alert"), JOptionPane.INFORMATION_MESSAGE);

			}
		}
		/**
		 * Builds the labels that connect maps to numbers: data bits 8 becomes DATABITS_8 and
		 * parity EVEN becomes PARITY_EVEN. Empty login fields become null, which connect's serial
		 * login checks for.
		 */
		private void updateSerialConnectDialog()
		{

			if(SerialPortComboBox.getSelectedItem() != null && (SerialPortComboBox.getSelectedItem().toString().length() > 0))
			{
				serialPort = SerialPortComboBox.getSelectedItem().toString();
				dataBits = new StringBuffer().append("DATABITS_").append(DataBitsComboBox.getSelectedItem().toString().trim()).toString();
				baudRate = BaudRateComboBox.getSelectedItem().toString().trim();
				stopBits = new StringBuffer().append("STOPBITS_").append(StopBitsComboBox.getSelectedItem().toString().trim()).toString();
				flowControl = new StringBuffer().append("FLOWCONTROL_").append(FlowControlComboBox.getSelectedItem().toString()).toString();

				if(ParityComboBox.getSelectedItem().toString().equals("1.5"))
				{
					parity = "PARITY_1_5";
				}
				else
				{
					parity = new StringBuffer().append("PARITY_").append(ParityComboBox.getSelectedItem().toString().trim()).toString();
				}

				loginPrompt = LoginPromptTextField.getText().trim();
				if(loginPrompt.equals(""))
				{
					loginPrompt = null;
				}
				///Password Prompt
				passwordPrompt = PasswordPromptTextField.getText().trim();
				if(passwordPrompt.equals(""))
				{
					passwordPrompt = null;
				}
				///LoginName
				loginName = LoginNameTextField.getText().trim();
				if(loginName.equals(""))
				{
					loginName = null;
				}
				///Password
				password = new String(PasswordField.getPassword());
				if(password.equals(""))
				{
					password = null;
				}
				if(!CLIBrowser.this.connectFlag)
				{
					CLIBrowser.this.progDialog.setVisible(true);	
					CLIBrowser.this.connect();					
				}
			}
			else
			{
				JOptionPane.showMessageDialog(this,CLIUtils.getString(" please enter the port number") , CLIUtils.getString("Alert"), JOptionPane.INFORMATION_MESSAGE);
			}
		}
		public void windowOpened(WindowEvent windowevent)
		{
		}
		/**
		 * Closing the window blanks every stored value before hiding it, so writeIntoConf or a
		 * later connect sees empty strings until OK or getValFromConf fills them again.
		 */
		public void windowClosing(WindowEvent windowevent)
		{
			host = "";
			port = "";
			prompt = "";
			loginTimeout = "";
			loginPrompt = "";
			passwordPrompt = "";
			loginName = "";
			password = "";
			serialPort = "";
			dataBits = "";
			baudRate = "";
			stopBits = "";
			flowControl = "";
			parity = "";
			setVisible(false);
		}

		public void windowClosed(WindowEvent windowevent)
		{
		}
		public void windowIconified(WindowEvent windowevent)
		{
		}
		public void windowDeiconified(WindowEvent windowevent)
		{
		}
		public void windowActivated(WindowEvent windowevent)
		{
		}
		public void windowDeactivated(WindowEvent windowevent)
		{
		}
     }

	/**
	 * Starts the browser in its own frame that ends the JVM on close; pack sizes the frame from
	 * getPreferredSize, 750 by 650 plus the frame's decorations.
	 */
	public static void main(String[] args) {
		JFrame frame = new JFrame("CLI Browser");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.getContentPane().add(new CLIBrowser(frame));
		frame.pack();
		frame.setVisible(true);
	}
}
