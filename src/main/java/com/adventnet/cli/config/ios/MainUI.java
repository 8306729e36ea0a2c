/*
 * Provides a Swing frame for editing and running device configuration task lists over a CLI
 * session. An XML task list is parsed into a ConfigAPI object and mirrored into a JTree of file,
 * configuration and task nodes. Menu items and toolbar buttons share one MenuToolBarAction, which
 * picks a private handler from the action command string. Connecting opens a telnet or serial
 * session through the same ConfigAPI; the run, show-command and typed-command paths then send CLI
 * messages and append the replies to the response area. Menu and button enabled states follow
 * three phases (nothing loaded, file loaded, session open), and unloadConfig reads one of those
 * states back. init must run before anything else, because it creates the components, dialogs and
 * menus that every later method touches.
 */
package com.adventnet.cli.config.ios;

import com.adventnet.apiutils.Utility;
import com.adventnet.cli.CLIMessage;
import com.adventnet.cli.config.ConfigAPI;
import com.adventnet.cli.config.ConfigException;
import com.adventnet.cli.config.ConfigObject;
import com.adventnet.cli.config.ExecutionInterface;
import com.adventnet.cli.config.ExecutionInterfaceImpl;
import com.adventnet.cli.config.Task;
import com.adventnet.cli.config.TaskData;
import com.adventnet.cli.serial.SerialCommOptionsImpl;
import com.adventnet.cli.transport.ConnectException;
import com.adventnet.cli.transport.LoginException;
import com.adventnet.cli.transport.TelnetProtocolOptionsImpl;
import com.adventnet.ems.utils.Browser;
import com.adventnet.telnet.telnetwindow.TelnetFrame;
import com.sun.jimi.core.component.JimiCanvas;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * Implements KeyListener so Enter in the command box sends a command, ActionListener for the
 * tree's popup items, and TreeSelectionListener to show the selected node's description.
 */
public class MainUI extends javax.swing.JFrame implements KeyListener,ActionListener,TreeSelectionListener
{
    /**
     * Set once init has run. Later setVisible(true) calls skip the whole build, so dialogs, menus
     * and the default task list are created only once per frame.
     */
    private boolean initialized = false;
    /**
     * When non-null, getParameter reads values from this applet instead of the command-line
     * parameters stored by Utility.
     */
    private Applet applet = null;
    /**
     * Passed to Utility.parseAndSetParameters together with the command-line arguments in main.
     */
    private static final String[] param = new String[0];
    /**
     * Flipped by start and stop, each of which returns early when the flag already holds the
     * target value.
     */
    private boolean running = false;
    JPanel Top = null;
    JSplitPane JSplitPane1 = null;
    JPanel treePanel = null;
    JScrollPane TreeScrollPane = null;
    JTree ConfigTree = null;
    JPanel rightPanel = null;
    JSplitPane JSplitPane2 = null;
    JPanel configPanel = null;
    JPanel commandPanel = null;
    JLabel JLabel1 = null;
    JComboBox CLICommandComboBox = null;
    JPanel DescriptionPanel = null;
    JScrollPane JScrollPane2 = null;
    JTextArea DescriptionTextArea = null;
    JPanel responsePanel = null;
    JTabbedPane responseTabbedPane = null;
    JScrollPane JScrollPane1 = null;
    JTextArea ResponseTextArea = null;
    private JMenuBar menuBar = null;
    JMenu FileMenu = null;
    JMenuItem Load_ConfigMenuItem = null;
    JMenuItem Unload_ConfigMenuItem = null;
    JMenuItem Save_ConfigMenuItem = null;
    JMenuItem ExitMenuItem = null;
    JMenu TasksMenu = null;
    JMenuItem AddMenuItem = null;
    JMenuItem DeleteMenuItem = null;
    JMenuItem ModifyMenuItem = null;
    JMenu OperationsMenu = null;
    JMenuItem ConnectMenuItem = null;
    JMenuItem DisconnectMenuItem = null;
    JMenuItem ClearMenuItem = null;
    JMenuItem Telnet_to_DeviceMenuItem = null;
    JMenuItem Prompt_Action_TablemenuItem = null;
    JMenu Issue_Show_Commandsmenu = null;
    JMenuItem User_ModemenuItem = null;
    JMenuItem Enable_ModemenuItem = null;
    JMenu ConfigurationMenu = null;
    JMenuItem RunMenuItem = null;
    JMenu HelpMenu = null;
    JMenuItem AboutMenuItem = null;
    JMenuItem HelpMenuItem = null;
    private JToolBar toolBar = null;
    private ImageIcon icon = null;
    JButton Load_ConfigButton = null;
    JButton Unload_ConfigButton = null;
    JButton Save_ConfigButton = null;
    JButton Add_TaskButton = null;
    JButton Delete_TaskButton = null;
    JButton Modify_TaskButton = null;
    JButton ConnectButton = null;
    JButton DisconnectButton = null;
    JButton Issue_Show_CommandsButton = null;
    JButton Telnet_to_DeviceButton = null;
    JButton RunButton = null;
    JButton ClearButton = null;
    JButton HelpButton = null;
    JButton ExitButton = null;
    /**
     * One shared action instance behind every menu item and toolbar button. It picks the handler
     * from the event's action command string, so a new item needs a command string that
     * actionPerformed compares against.
     */
    MenuToolBarAction menuToolBarAction = new MenuToolBarAction(this);
    /**
     * Telnet options built by connect. Its ID names the session that disconnect and unloadConfig
     * close when the connect dialog's telnet flag is set.
     */
    private TelnetProtocolOptionsImpl tpoi = null;
    /**
     * Serial counterpart of tpoi, whose ID is used for closeSession when the telnet flag is not
     * set.
     */
    private SerialCommOptionsImpl spoi = null;
    ExecutionInterfaceImpl exeImpl = null;
    /**
     * True between a successful connect and a disconnect or unload; keyTyped sends typed commands
     * only while it is true.
     */
    private boolean connectFlag = false;
    /**
     * Built once in initVariables and reused. connectDg also records which transport was chosen,
     * and disconnect and unloadConfig read that choice again.
     */
    private ConnectDialog connectDg = null;
    private LoadConfigFilesDialog loadDg = null;
    private ShowTree showDg = null;
    /**
     * Configuration dialogs opened by run, one per configuration ID. Each keeps the ConfigAPI it
     * was last given until unloadConfig sets it to null.
     */
    private InterfaceConfigUI interfaceConfigUI = null;
    private GeneralConfigUI generalConfigUI = null;
    private NetworkAddrTranslation nat = null;
    private AccessList accessList        = null;
    private TaskDataDialog taskDataDg = null;
    private PromptActionTableDialog promptActionDg = null;
    /**
     * Prompt-to-reply pairs attached to each CLIMessage sent from this frame. Seeded in
     * initVariables and replaced when the prompt action dialog is confirmed.
     */
    private java.util.Properties promptActionProp = null;
    /**
     * Created anew by each successful loadConfigXML call. All session, task and configuration
     * calls go through it, so they need a file to have been loaded first.
     */
    private ConfigAPI capi = null;
    /**
     * Obtained from capi on connect and reset to null on disconnect or unload; issueShowCommands
     * hands it to the show-commands dialog.
     */
    private ExecutionInterface executionIface = null;
    private AddTaskDialog addTaskDg = null;
    JPopupMenu popupTree;
    private JMenuItem addTaskMI;
    private JMenuItem modifyTaskMI;
    private JMenuItem deleteTaskMI;
    /**
     * Relative path, so the help page resolves against the working directory the program is
     * started from.
     */
    private String helpFile = "./help/cli_configuration_application/cli_configuration_application_contents.html";

    /**
     * Root of the task tree. Its children are one node per loaded file; each file node holds
     * configuration nodes, and their children are task nodes.
     */
    DefaultMutableTreeNode rootNode = null;
    DefaultTreeModel treeModel = null;
    /**
     * Screen centre cached by the first centerWindow call and shared by all instances, so later
     * calls skip the Toolkit lookup.
     */
    static Point screenCenter;




  /**
   * Stores the command-line arguments for getParameter, then shows the frame. setVisible(true) is
   * what triggers init.
   */
  public static void main(String[] args)
  {
    Utility.parseAndSetParameters(param,args);

    MainUI mainui = new MainUI();
    mainui.setVisible(true);
    // The close listener is added after the frame is shown. Closing the window exits the JVM
    // without the confirmation that the Exit command asks for.
    mainui.addWindowListener(new java.awt.event.WindowAdapter(){
        public void windowClosing(WindowEvent event){
            System.exit(0);
        }
    });
  }

  /**
   * Constructor
   */
  public MainUI()
  {
    // Packs an empty frame; init later sizes the window from this packed size plus fixed margins.
    pack();
  }


  /**
   * Keeps the applet so getParameter reads its parameters; otherwise construction matches the
   * no-argument form.
   */
  public MainUI(Applet applet)
  {
    this.applet = applet;
    pack();
  }


  /**
   * Showing runs init (a no-op after the first time) and then start before the frame appears;
   * hiding only runs stop. Because init is reached here and not in the constructor, a MainUI has
   * no components until it is first shown.
   */
  public void setVisible(boolean flag)
  {
    if(flag)
    {
        init();
        start();
    }
    else
        stop();
    super.setVisible(flag);
  }

  // applet related stuff
  public void stop()
  {
    if(!running)
        return;
    running = false;
  }

  public void start()
  {
    if(running)
        return;
    running = true;
  }




  /**
   * Builds the frame in a fixed order: components first, then their layout and properties, then
   * centering, menus and toolbar, and last the default task list. The task list comes last because
   * loading it enables menu items and buttons that must already exist. A failure in the first four
   * steps is only printed; the frame is still marked initialized and the remaining steps still
   * run.
   */
  public void init()
  {
    if(initialized)
        return;
    // The window becomes its packed size widened by 620 and heightened by 407 pixels.
    setSize(getPreferredSize().width + 620,
        getPreferredSize().height + 407);

    Container contentPane = getContentPane();
    contentPane.setLayout(new BorderLayout());

    try
    {
         initVariables();
        setUpGUI(contentPane);
        setUpProperties();
        setUpConnections();
    }
    catch(Exception e)
    {
        showStatus("Error in init method",e);
    }

    // Marked before the menus are built, so a repeated call returns early even if a later step
    // throws.
    initialized = true;
    setUpMenus();
    setUpToolBar();
    this.setTitle("AdventNet CLI Configuration Application");

    // The frame icon is looked up on the class path next to this class; when it is missing, the
    // default icon stays.
    URL iurl = this.getClass().getResource("images/routerconf.jpg");
    if(iurl != null)
    {
    ImageIcon imgicon = new ImageIcon(iurl);
    this.setIconImage(imgicon.getImage());
    }
    // Runs last because loadConfigXML enables the menu items and toolbar buttons created just
    // above.
    loadDefaultConfigXML();
  }
  /**
   * Loads the task list from a path relative to the working directory. Any exception is shown in
   * an error dialog. When the exception comes from constructing ConfigAPI, nothing has been added
   * to the tree and the initial menu states remain.
   */
  private void loadDefaultConfigXML()
  {
      String p = (new java.io.File("conf/TaskList.xml")).getAbsolutePath();
      try{

          loadConfigXML(p);
          treeModel.reload();
      }
          catch(Exception ex)
          {
              javax.swing.JOptionPane.showMessageDialog(null,ex.getMessage(),"error",javax.swing.JOptionPane.ERROR_MESSAGE);
          }


  }

/** Returns a parameter value. The parameter is a String
   * identifier. The value comes from the applet when one is set
   * and from the parsed command line arguments otherwise.
   */
  public String getParameter(String key)
  {
    String param;
    if(applet != null)
        param = applet.getParameter(key);
    else
        param = (String)Utility.getParameter(key);
    return param;
  }

  public void setProperties(Properties props)
  {
    //set Properties if necessary
  }

  /**
   * Styles each component in its own try block, so one failure is printed and the rest still run.
   * The trailing size adjustments add to each component's current preferred size. For example, the
   * command combo box gets 150 pixels more width than its content asks for, and the lower split
   * pane gets 58 pixels more height.
   */
  public void setUpProperties()
  {
    try
    {
        treePanel.setBorder(new EtchedBorder(EtchedBorder.RAISED));
        treePanel.setToolTipText("");
    }
    catch(Exception e)
    {
        showStatus("Exception while setting properties for bean " + treePanel,e);
    }


    try
    {

        rightPanel.setBorder(new EtchedBorder(EtchedBorder.RAISED));

    }
    catch(Exception e)
    {
        showStatus("Exception while setting properties for bean " + rightPanel,e);

    }
    try
    {
        JSplitPane2.setOrientation(JSplitPane.VERTICAL_SPLIT);
    }
    catch(Exception e)
    {
        showStatus("Exception while setting properties for bean " + JSplitPane2,e);
    }

    try
    {
        configPanel.setBorder(new EtchedBorder(EtchedBorder.RAISED));
    }
    catch(Exception e)
    {
        showStatus("Exception while setting properties for bean " + configPanel,e);
    }
    try
    {
        commandPanel.setBorder(new EtchedBorder(EtchedBorder.RAISED));
    }
    catch(Exception e)
    {
        showStatus("Exception while setting properties for bean " + commandPanel,e);
    }
    try
    {
        JLabel1.setText("CLI Command");
        JLabel1.setFont(new Font("Dialog",Font.PLAIN,12));
        // Color(int) reads only the low 24 bits as RGB with full opacity, so the leading ff byte
        // has no effect.
        JLabel1.setForeground(new Color(0xff003333));
    }
    catch(Exception e)
    {
        showStatus("Exception while setting properties for bean " + JLabel1,e);
    }

    try
    {
        // Editable so free-form commands can be typed; send reads the entry back through
        // getSelectedItem.
        CLICommandComboBox.setEditable(true);
        CLICommandComboBox.setFont(new Font("Monospaced",Font.PLAIN,12));
    }
    catch(Exception e)
    {
        showStatus("Exception while setting properties for bean " + CLICommandComboBox,e);
    }
    try
    {
        DescriptionPanel.setBorder(new TitledBorder(new LineBorder(new Color(0xff000000), 1), "Description", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog",Font.BOLD,12), new Color(0xff003333)));
    }
    catch(Exception e)
    {
        showStatus("Exception while setting properties for bean " + DescriptionPanel,e);
    }

    try
    {
        responsePanel.setBorder(new EtchedBorder(EtchedBorder.RAISED));
    }
    catch(Exception e)
    {
        showStatus("Exception while setting properties for bean " + responsePanel,e);
    }
    try
    {
        responseTabbedPane.setName("Response");
    }
    catch(Exception e)
    {
        showStatus("Exception while setting properties for bean " + responseTabbedPane,e);
    }
    try
    {
        JScrollPane1.setName("null");
    }
    catch(Exception e)
    {
        showStatus("Exception while setting properties for bean " + JScrollPane1,e);
    }

    DescriptionPanel.setPreferredSize(new Dimension(DescriptionPanel.getPreferredSize().width + 12,DescriptionPanel.getPreferredSize().height + 12));
    CLICommandComboBox.setPreferredSize(new Dimension(CLICommandComboBox.getPreferredSize().width + 150,CLICommandComboBox.getPreferredSize().height + 0));
    JLabel1.setPreferredSize(new Dimension(JLabel1.getPreferredSize().width + 5,JLabel1.getPreferredSize().height + 0));
    commandPanel.setPreferredSize(new Dimension(commandPanel.getPreferredSize().width + 5,commandPanel.getPreferredSize().height + 0));
    JSplitPane2.setPreferredSize(new Dimension(JSplitPane2.getPreferredSize().width + 0,JSplitPane2.getPreferredSize().height + 58));

  }

 /**
 * Creates the GUI components, the dialogs and the popup menu of the task tree.
 */
  public void initVariables()
  {
    // Components are created here but placed in setUpGUI, which therefore has to run afterwards.
    Top = new JPanel();
    JSplitPane1 = new JSplitPane();
    treePanel = new JPanel();
    TreeScrollPane = new JScrollPane();
    ConfigTree = new JTree();
    rightPanel = new JPanel();
    JSplitPane2 = new JSplitPane();
    configPanel = new JPanel();
    commandPanel = new JPanel();
    JLabel1 = new JLabel();
    CLICommandComboBox = new JComboBox();
    DescriptionPanel = new JPanel();
    JScrollPane2 = new JScrollPane();
    DescriptionTextArea =new JTextArea();
    responsePanel = new JPanel();
    responseTabbedPane = new JTabbedPane();
    JScrollPane1 = new JScrollPane();
    ResponseTextArea =new JTextArea();
    // The description area is read-only display text that valueChanged fills.
    DescriptionTextArea.setEditable(false);
    DescriptionTextArea.setLineWrap(true);
    // Each dialog is built once and reused. The null checks keep a second call from replacing
    // dialogs that already hold state from earlier use.
    if(connectDg == null)
    {
        connectDg = new ConnectDialog();
        connectDg.init();
        centerWindow(connectDg);
    }

    if(loadDg == null)
    {
        loadDg = new LoadConfigFilesDialog();
        loadDg.init();
        centerWindow(loadDg);
    }
    if(showDg == null)
    {
        showDg = new ShowTree();
        centerWindow(showDg);
    }
    if(promptActionDg == null)
    {
        // The table gets the same default pair that promptActionProp receives below, so the dialog
        // and the property set start out matching.
        promptActionDg = new PromptActionTableDialog();
        promptActionDg.display();
        promptActionDg.tableModel.addRow(new String[] {"--More--"," "});
    }
    if(interfaceConfigUI == null)
    {
        interfaceConfigUI = new InterfaceConfigUI();
        interfaceConfigUI.init();
        centerWindow(interfaceConfigUI);
    }
    if(generalConfigUI == null)
    {
        generalConfigUI = new GeneralConfigUI();
    }
    if(nat == null)
    {
        nat = new NetworkAddrTranslation();
        centerWindow(nat);
    }
    if(accessList == null)
    {
        accessList = new AccessList();
        centerWindow(accessList);
    }
    if(addTaskDg == null)
    {
    	addTaskDg = new AddTaskDialog();
    	addTaskDg.init();
    	centerWindow(addTaskDg);
    }
	// Selection changes drive the description panel.
	ConfigTree.addTreeSelectionListener(this);
    // A JTree built without a model comes with sample nodes. The root is renamed and emptied so
    // only loaded files appear under it.
    treeModel = (DefaultTreeModel)ConfigTree.getModel();
    rootNode = (DefaultMutableTreeNode)treeModel.getRoot();
    rootNode.setUserObject("ConfigTree");
    rootNode.removeAllChildren();
    treeModel.reload();

    // Right-click menu for the tree. Its items report to this frame's actionPerformed, while
    // TaskPopupMouseListener is the listener that brings the menu up.
    popupTree = new JPopupMenu();

    addTaskMI = new JMenuItem("Add");
    addTaskMI.addActionListener(this);
    popupTree.add(addTaskMI);

    modifyTaskMI = new JMenuItem("Modify");
    modifyTaskMI.addActionListener(this);
    popupTree.add(modifyTaskMI);

    deleteTaskMI = new JMenuItem("Delete");
    deleteTaskMI.addActionListener(this);
    popupTree.add(deleteTaskMI);

      ConfigTree.addMouseListener(new TaskPopupMouseListener(this));

    // Enter in the command box reaches keyTyped. setUpGUI also registers this frame on the box's
    // editor component.
    CLICommandComboBox.addKeyListener(this);
    ResponseTextArea.setEditable(false);
    ResponseTextArea.setFont(new Font("Monospaced",Font.PLAIN,12));
    // Default prompt action, applied to every command sent before the prompt action dialog is
    // first confirmed.
    promptActionProp = new java.util.Properties();
    promptActionProp.setProperty("--More--"," ");
  }




  /**
   * Lays out the GUI components in the given container.
   */

  public void setUpGUI(Container container)
  {
  {
    // Builds a horizontal split with the task tree on the left. The right side is a vertical split
    // whose top holds the command entry and description and whose bottom holds the response tab.
    container.add(Top,"Center");
    Top.setLayout(new BorderLayout(5,5));
    Top.add(JSplitPane1,"Center");
    JSplitPane1.setLeftComponent(treePanel);
    // Divider positions are pixels from the left and top edges; 135 sets the width of the tree
    // column and 181 the height of the upper right pane.
    JSplitPane1.setDividerLocation(135);
    treePanel.setLayout(new BorderLayout(10,10));
    treePanel.add(TreeScrollPane,"Center");
    TreeScrollPane.getViewport().add(ConfigTree);
    JSplitPane1.setRightComponent(rightPanel);
    rightPanel.setLayout(new BorderLayout(5,5));
    rightPanel.add(JSplitPane2,"Center");
    JSplitPane2.setTopComponent(configPanel);
    JSplitPane2.setDividerLocation(181);
    configPanel.setLayout(new BorderLayout(5,5));
    configPanel.add(commandPanel,"North");
    commandPanel.setLayout(new FlowLayout(FlowLayout.CENTER,5,5));
  }
  {
    commandPanel.add(JLabel1);
    commandPanel.add(CLICommandComboBox);
  }
  {
    configPanel.add(DescriptionPanel,"Center");
    DescriptionPanel.setLayout(new BorderLayout(5,5));
    DescriptionPanel.add(JScrollPane2,"Center");
    JScrollPane2.getViewport().add(DescriptionTextArea);
  }
  {
    JSplitPane2.setBottomComponent(responsePanel);
    responsePanel.setLayout(new BorderLayout(5,5));
    responsePanel.add(responseTabbedPane,"Center");
    responseTabbedPane.addTab("Response Received",null,JScrollPane1,null);
    JScrollPane1.getViewport().add(ResponseTextArea);
  }
  // In an editable combo box, keystrokes land in its editor component, so the listener also sits
  // on that component for Enter to reach keyTyped.
  CLICommandComboBox.getEditor().getEditorComponent().addKeyListener(this);

  }
  /**
   * Centers this frame on the screen.
   */


  public void setUpConnections()
  {
        // Uses the size already set in init, so the full window is centred and not its packed
        // size.
        this.centerWindow(this);
  }

  /**
   * Each item's action command must equal one of the strings MenuToolBarAction compares, and here
   * the item labels are those same strings. Issue Show Commands is a submenu with no listener of
   * its own; its User Mode and Enable Mode items choose the CLI prompt the show dialog uses.
   */
  public void setUpMenus()
  {

        menuBar = new JMenuBar();
        FileMenu = new JMenu("File");
        menuBar.add(FileMenu);
        Load_ConfigMenuItem = new JMenuItem("Load Config");
        Load_ConfigMenuItem.setActionCommand("Load Config");
        Load_ConfigMenuItem.addActionListener(menuToolBarAction);
        FileMenu.add(Load_ConfigMenuItem);
        Unload_ConfigMenuItem = new JMenuItem("Unload Config");
        Unload_ConfigMenuItem.setActionCommand("Unload Config");
        Unload_ConfigMenuItem.addActionListener(menuToolBarAction);
        FileMenu.add(Unload_ConfigMenuItem);
        Save_ConfigMenuItem = new JMenuItem("Save Config");
        Save_ConfigMenuItem.setActionCommand("Save Config");
        Save_ConfigMenuItem.addActionListener(menuToolBarAction);
        FileMenu.add(Save_ConfigMenuItem);
        FileMenu.addSeparator();
        ExitMenuItem = new JMenuItem("Exit");
        ExitMenuItem.setActionCommand("Exit");
        ExitMenuItem.addActionListener(menuToolBarAction);
        FileMenu.add(ExitMenuItem);


        TasksMenu = new JMenu("Tasks");
        menuBar.add(TasksMenu);
        AddMenuItem = new JMenuItem("Add");
        AddMenuItem.setActionCommand("Add");
        AddMenuItem.addActionListener(menuToolBarAction);
        TasksMenu.add(AddMenuItem);
        DeleteMenuItem = new JMenuItem("Delete");
        DeleteMenuItem.setActionCommand("Delete");
        DeleteMenuItem.addActionListener(menuToolBarAction);
        TasksMenu.add(DeleteMenuItem);
        ModifyMenuItem = new JMenuItem("Modify");
        ModifyMenuItem.setActionCommand("Modify");
        ModifyMenuItem.addActionListener(menuToolBarAction);
        TasksMenu.add(ModifyMenuItem);

        OperationsMenu = new JMenu("Operations");
        menuBar.add(OperationsMenu);
        ConnectMenuItem = new JMenuItem("Connect");
        ConnectMenuItem.setActionCommand("Connect");
        ConnectMenuItem.addActionListener(menuToolBarAction);
        OperationsMenu.add(ConnectMenuItem);
        DisconnectMenuItem = new JMenuItem("Disconnect");
        DisconnectMenuItem.setActionCommand("Disconnect");
        DisconnectMenuItem.addActionListener(menuToolBarAction);
        OperationsMenu.add(DisconnectMenuItem);
        OperationsMenu.addSeparator();
        ClearMenuItem = new JMenuItem("Clear");
        ClearMenuItem.setActionCommand("Clear");
        ClearMenuItem.addActionListener(menuToolBarAction);
        OperationsMenu.add(ClearMenuItem);
        OperationsMenu.addSeparator();
        Telnet_to_DeviceMenuItem = new JMenuItem("Telnet to Device");
        Telnet_to_DeviceMenuItem.setActionCommand("Telnet to Device");
        Telnet_to_DeviceMenuItem.addActionListener(menuToolBarAction);
        OperationsMenu.add(Telnet_to_DeviceMenuItem);
        Prompt_Action_TablemenuItem = new JMenuItem("Prompt Action Table");
        Prompt_Action_TablemenuItem.setActionCommand("Prompt Action Table");
        Prompt_Action_TablemenuItem.addActionListener(menuToolBarAction);
        OperationsMenu.add(Prompt_Action_TablemenuItem);
        Issue_Show_Commandsmenu = new JMenu("Issue Show Commands");
        OperationsMenu.add(Issue_Show_Commandsmenu);
        User_ModemenuItem = new JMenuItem("User Mode");
        User_ModemenuItem.setActionCommand("User Mode");
        User_ModemenuItem.addActionListener(menuToolBarAction);
        Issue_Show_Commandsmenu.add(User_ModemenuItem);
        Enable_ModemenuItem = new JMenuItem("Enable Mode");
        Enable_ModemenuItem.setActionCommand("Enable Mode");
        Enable_ModemenuItem.addActionListener(menuToolBarAction);
        Issue_Show_Commandsmenu.add(Enable_ModemenuItem);

        ConfigurationMenu = new JMenu("Configuration");
        menuBar.add(ConfigurationMenu);
        RunMenuItem = new JMenuItem("Run");
        RunMenuItem.setActionCommand("Run");
        RunMenuItem.addActionListener(menuToolBarAction);
        ConfigurationMenu.add(RunMenuItem);

        HelpMenu = new JMenu("Help");
        menuBar.add(HelpMenu);
        AboutMenuItem = new JMenuItem("About");
        AboutMenuItem.setActionCommand("About");
        AboutMenuItem.addActionListener(menuToolBarAction);
        HelpMenu.add(AboutMenuItem);
        HelpMenu.addSeparator();
        HelpMenuItem = new JMenuItem("Help");

        HelpMenuItem.setActionCommand("Help");
        HelpMenuItem.addActionListener(menuToolBarAction);
        HelpMenu.add(HelpMenuItem);
        this.setJMenuBar(menuBar);

  }

  /**
   * toolBar.add(Action) creates a button bound to the shared action, and each button then gets its
   * own action command, which is what the action dispatches on. The toolbar's task commands are
   * "Add Task", "Delete Task" and "Modify Task", unlike the menu's "Add", "Delete" and "Modify";
   * both forms reach the same handlers.
   */
  public void setUpToolBar()
  {
        toolBar = new JToolBar();
        toolBar.setFloatable(false);
        Load_ConfigButton  = toolBar.add(menuToolBarAction);
        // Fixing preferred, minimum and maximum size to 35 by 35 keeps every button square at that
        // size whatever its icon.
        Load_ConfigButton.setPreferredSize(new Dimension(35,35));
        Load_ConfigButton.setMinimumSize(new Dimension(35,35));
        Load_ConfigButton.setMaximumSize(new Dimension(35,35));
        Load_ConfigButton.setActionCommand("Load Config");
        Load_ConfigButton.setToolTipText("Load Config");

        Unload_ConfigButton  = toolBar.add(menuToolBarAction);
        Unload_ConfigButton.setPreferredSize(new Dimension(35,35));
        Unload_ConfigButton.setMinimumSize(new Dimension(35,35));
        Unload_ConfigButton.setMaximumSize(new Dimension(35,35));
        Unload_ConfigButton.setActionCommand("Unload Config");
        Unload_ConfigButton.setToolTipText("Unload Config");
        Save_ConfigButton  = toolBar.add(menuToolBarAction);
        Save_ConfigButton.setPreferredSize(new Dimension(35,35));
        Save_ConfigButton.setMinimumSize(new Dimension(35,35));
        Save_ConfigButton.setMaximumSize(new Dimension(35,35));
        Save_ConfigButton.setActionCommand("Save Config");
        Save_ConfigButton.setToolTipText("Save Config");


        Add_TaskButton  = toolBar.add(menuToolBarAction);
        Add_TaskButton.setPreferredSize(new Dimension(35,35));
        Add_TaskButton.setMinimumSize(new Dimension(35,35));
        Add_TaskButton.setMaximumSize(new Dimension(35,35));
        Add_TaskButton.setActionCommand("Add Task");
        Add_TaskButton.setToolTipText("Add Task");

        Delete_TaskButton  = toolBar.add(menuToolBarAction);
        Delete_TaskButton.setPreferredSize(new Dimension(35,35));
        Delete_TaskButton.setMinimumSize(new Dimension(35,35));
        Delete_TaskButton.setMaximumSize(new Dimension(35,35));
        Delete_TaskButton.setActionCommand("Delete Task");
        Delete_TaskButton.setToolTipText("Delete Task");
        Modify_TaskButton  = toolBar.add(menuToolBarAction);
        Modify_TaskButton.setPreferredSize(new Dimension(35,35));
        Modify_TaskButton.setMinimumSize(new Dimension(35,35));
        Modify_TaskButton.setMaximumSize(new Dimension(35,35));
        Modify_TaskButton.setActionCommand("Modify Task");
        Modify_TaskButton.setToolTipText("Modify Task");
        ConnectButton  = toolBar.add(menuToolBarAction);
        ConnectButton.setPreferredSize(new Dimension(35,35));
        ConnectButton.setMinimumSize(new Dimension(35,35));
        ConnectButton.setMaximumSize(new Dimension(35,35));
        ConnectButton.setActionCommand("Connect");
        ConnectButton.setToolTipText("Connect");
        DisconnectButton  = toolBar.add(menuToolBarAction);
        DisconnectButton.setPreferredSize(new Dimension(35,35));
        DisconnectButton.setMinimumSize(new Dimension(35,35));
        DisconnectButton.setMaximumSize(new Dimension(35,35));
        DisconnectButton.setActionCommand("Disconnect");
        DisconnectButton.setToolTipText("Disconnect");
        Issue_Show_CommandsButton  = toolBar.add(menuToolBarAction);
        Issue_Show_CommandsButton.setPreferredSize(new Dimension(35,35));
        Issue_Show_CommandsButton.setMinimumSize(new Dimension(35,35));
        Issue_Show_CommandsButton.setMaximumSize(new Dimension(35,35));
        Issue_Show_CommandsButton.setActionCommand("Issue Show Commands");
        Issue_Show_CommandsButton.setToolTipText("Issue Show Commands");

        Telnet_to_DeviceButton  = toolBar.add(menuToolBarAction);
        Telnet_to_DeviceButton.setPreferredSize(new Dimension(35,35));
        Telnet_to_DeviceButton.setMinimumSize(new Dimension(35,35));
        Telnet_to_DeviceButton.setMaximumSize(new Dimension(35,35));
        Telnet_to_DeviceButton.setActionCommand("Telnet to Device");
        Telnet_to_DeviceButton.setToolTipText("Telnet to Device");
        RunButton  = toolBar.add(menuToolBarAction);
        RunButton.setPreferredSize(new Dimension(35,35));
        RunButton.setMinimumSize(new Dimension(35,35));
        RunButton.setMaximumSize(new Dimension(35,35));
        RunButton.setActionCommand("Run");
        RunButton.setToolTipText("Run");
        ClearButton  = toolBar.add(menuToolBarAction);
        ClearButton.setPreferredSize(new Dimension(35,35));
        ClearButton.setMinimumSize(new Dimension(35,35));
        ClearButton.setMaximumSize(new Dimension(35,35));
        ClearButton.setActionCommand("Clear");
        ClearButton.setToolTipText("Clear");
        HelpButton  = toolBar.add(menuToolBarAction);
        HelpButton.setPreferredSize(new Dimension(35,35));
        HelpButton.setMinimumSize(new Dimension(35,35));
        HelpButton.setMaximumSize(new Dimension(35,35));
        HelpButton.setActionCommand("Help");
        HelpButton.setToolTipText("Help");
        ExitButton  = toolBar.add(menuToolBarAction);
        ExitButton.setPreferredSize(new Dimension(35,35));
        ExitButton.setMinimumSize(new Dimension(35,35));
        ExitButton.setMaximumSize(new Dimension(35,35));
        ExitButton.setActionCommand("Exit");
        ExitButton.setToolTipText("Exit");
        // The toolbar sits in the content pane's north region, above the main panel that init
        // placed in the centre.
        Container cp = new JPanel(new BorderLayout());

        cp.add(toolBar);
        this.getContentPane().add(cp,"North");
        // getImageIcon returns null when an image is missing, which leaves that button without an
        // icon.
        Load_ConfigButton.setIcon(getImageIcon("images/load.png"));
        Unload_ConfigButton.setIcon(getImageIcon("images/unload.png"));
        Save_ConfigButton.setIcon(getImageIcon("images/save.png"));
        Add_TaskButton.setIcon(getImageIcon("images/addtask.png"));
        Delete_TaskButton.setIcon(getImageIcon("images/deltask.png"));
        Modify_TaskButton.setIcon(getImageIcon("images/modifytask.png"));
        ConnectButton.setIcon(getImageIcon("images/connect.png"));
        DisconnectButton.setIcon(getImageIcon("images/disconnect.png"));
        Issue_Show_CommandsButton.setIcon(getImageIcon("images/issueshowcmd.png"));
        Telnet_to_DeviceButton.setIcon(getImageIcon("images/telnet.png"));
        RunButton.setIcon(getImageIcon("images/run.png"));
        ClearButton.setIcon(getImageIcon("images/clear.png"));
        HelpButton.setIcon(getImageIcon("images/toolhelp.png"));
        ExitButton.setIcon(getImageIcon("images/exit.png"));
        // Initial state with no file loaded: only Load, Clear, Exit, Help and About remain
        // enabled. loadConfigXML, connect, disconnect and unloadConfig move these flags through
        // the later phases.
        Unload_ConfigMenuItem.setEnabled(false);
        Unload_ConfigButton.setEnabled(false);
        Save_ConfigMenuItem.setEnabled(false);
        Save_ConfigButton.setEnabled(false);
        AddMenuItem.setEnabled(false);
        Add_TaskButton.setEnabled(false);
        DeleteMenuItem.setEnabled(false);
        Delete_TaskButton.setEnabled(false);
        ModifyMenuItem.setEnabled(false);
        Modify_TaskButton.setEnabled(false);
        ConnectMenuItem.setEnabled(false);
        ConnectButton.setEnabled(false);
        DisconnectMenuItem.setEnabled(false);
        DisconnectButton.setEnabled(false);
        Issue_Show_Commandsmenu.setEnabled(false);
        Issue_Show_CommandsButton.setEnabled(false);
        Telnet_to_DeviceMenuItem.setEnabled(false);
        Telnet_to_DeviceButton.setEnabled(false);
        Prompt_Action_TablemenuItem.setEnabled(false);
        RunMenuItem.setEnabled(false);
        RunButton.setEnabled(false);
  }

  /**
   * Reports internal errors on standard output only; nothing is shown in the window.
   */
  public void showStatus(String s){
      System.out.println("Internal Error :"+s);
  }

  public void showStatus(String s,Exception e){
      System.out.println("Internal Error :"+s);
      e.printStackTrace();
  }

  /**
   * Handles only the tree popup's items, and only when a node is selected. The helpers called here
   * treat the selected node as a task whose parent is a configuration node.
   */
  public void actionPerformed(ActionEvent a)
  {
      if(ConfigTree.getSelectionPath() == null)
        return;
      if(a.getSource() == addTaskMI)
      {
      	// The add dialog's OK flag is read after setVisible returns; when the flag is false,
      	// nothing is changed.
      	addTaskDg.setVisible(true);
      	if(addTaskDg.isOKFlag)
      	addTaskToConfig();
      }
      else if(a.getSource() == modifyTaskMI)
      {
      	modifyTaskInConfig();
      }
      else if(a.getSource() == deleteTaskMI)
      {
      	deleteTaskFromConfig();
      }
  }



  /**
   * Required by KeyListener; only keyTyped does any work.
   */
  public void keyPressed(KeyEvent ke){}

  public void keyReleased(KeyEvent ke){}

  /**
   * Enter sends the command box text, but only while a session is open; before connecting, the key
   * is ignored.
   */
  public void keyTyped(KeyEvent ke)
  {
        char ch = ke.getKeyChar();
        if(ch == '\n' && connectFlag)
        {
            this.send();
        }

  }

  /**
   * Shows the description of a selected task or configuration. File and root nodes hold plain
   * strings, so selecting them clears the area, and so does a null or empty description.
   */
  public void valueChanged(TreeSelectionEvent e)
  {
      if(ConfigTree.getSelectionPath() == null)
            return;
      DefaultMutableTreeNode node = (DefaultMutableTreeNode)ConfigTree.getSelectionPath().getLastPathComponent();

      Object obj = node.getUserObject();
      String s = "";
      if(obj instanceof Task)
      {
          s = ((Task)obj).getDescription();
      }
      else if(obj instanceof ConfigObject)
      {
          s = ((ConfigObject)obj).getDescription();
      }
      if((s != null) && (s.length() > 0))
            DescriptionTextArea.setText(s);
      else
        DescriptionTextArea.setText("");
  }



  /**
   * Resolves the path next to this class and decodes it through JimiCanvas before wrapping it in
   * an ImageIcon. Returns null when the resource is absent or decoding throws; the exception is
   * printed, not rethrown.
   */
  private ImageIcon getImageIcon(String path)
  {
    try
    {
        URL url = this.getClass().getResource(path);
        if(url != null)
        {
            JimiCanvas jc = new JimiCanvas();
            jc.setImageLocation(url);
            return new ImageIcon(jc.getImage());
        }
    }
    catch(Exception e)
    {
        System.out.println("From converting images ;" + e);
    }
    return null;
  }


public static class PopupMenuMouseListener extends MouseAdapter
    {
        private final MainUI mainUI;

        public PopupMenuMouseListener(MainUI mainUI1)
        {
            mainUI = mainUI1;
        }

        public void mouseClicked(MouseEvent mouseevent)
        {
            if(mouseevent.isMetaDown())
            {
            }
        }
    }

/**
 * The single action behind all menu items and toolbar buttons. Each if is tested on its own rather
 * than as an else-if chain, so a command string listed in both the menu section and the toolbar
 * section runs both bodies; where one body is empty, the other does the work. For example, "Telnet
 * to Device" from either the menu or the button reaches openTelnetWindow through the second check.
 */
public static class MenuToolBarAction extends AbstractAction
    {

        private final MainUI mainUI;

        public MenuToolBarAction(MainUI mainUI1)
        {
            mainUI = mainUI1;
        }

        public void actionPerformed(ActionEvent actionevent)
        {
            if(actionevent.getActionCommand().equals("Load Config"))
                mainUI.loadConfig();
            if(actionevent.getActionCommand().equals("Unload Config"))
                mainUI.unloadConfig();
            if(actionevent.getActionCommand().equals("Save Config"))
                mainUI.saveConfig();
            // Exit asks for confirmation. exitDialogFlag skips the check while a confirmation is
            // already being answered, and System.exit runs only on Yes.
            if(actionevent.getActionCommand().equals("Exit") &&!mainUI.exitDialogFlag && mainUI.exitHandler())
                System.exit(0);
            if(actionevent.getActionCommand().equals("Add"))
                mainUI.addTask();
            if(actionevent.getActionCommand().equals("Delete"))
                mainUI.deleteTask();
            if(actionevent.getActionCommand().equals("Modify"))
                mainUI.modifyTask();
            if(actionevent.getActionCommand().equals("Connect"))
                mainUI.connect();
            if(actionevent.getActionCommand().equals("Disconnect"))
                mainUI.disconnect();
            if(actionevent.getActionCommand().equals("Telnet to Device"))
                {}
            if(actionevent.getActionCommand().equals("Prompt Action Table"))
                mainUI.invokePromptActionDialog();
            if(actionevent.getActionCommand().equals("User Mode"))
                mainUI.issueShowCmdsUserMode();
            if(actionevent.getActionCommand().equals("Enable Mode"))
                mainUI.issueShowCmdsEnableMode();
            if(actionevent.getActionCommand().equals("Run"))
                mainUI.run();
            if(actionevent.getActionCommand().equals("About"))
                mainUI.about();
            if(actionevent.getActionCommand().equals("Help"))
                mainUI.helpIndex();
            //Tool Bar Command Actions
            if(actionevent.getActionCommand().equals("Load Config"))
                {}
            if(actionevent.getActionCommand().equals("Unload Config"))
                {}
            if(actionevent.getActionCommand().equals("Save Config"))
                {}
            if(actionevent.getActionCommand().equals("Add Task"))
                mainUI.addTask();
            if(actionevent.getActionCommand().equals("Delete Task"))
                mainUI.deleteTask();
            if(actionevent.getActionCommand().equals("Modify Task"))
                mainUI.modifyTask();
            if(actionevent.getActionCommand().equals("Connect"))
                {}
            if(actionevent.getActionCommand().equals("Disconnect"))
                {}
            if(actionevent.getActionCommand().equals("Issue Show Commands"))
                mainUI.issueShowCmdsToolBar();
            if(actionevent.getActionCommand().equals("Telnet to Device"))
                mainUI.openTelnetWindow();
            if(actionevent.getActionCommand().equals("Run"))
                {}
            if(actionevent.getActionCommand().equals("Clear"))
                mainUI.clear();
        }
    }


    /**
     * Set while the exit confirmation is open and left true once Yes is chosen. It is reset when
     * the user declines, so a later Exit asks again.
     */
    boolean exitDialogFlag = false;

    private boolean exitHandler()
    {
        exitDialogFlag = true;
        int selectedOption = JOptionPane.showConfirmDialog(this,"Do you want to quit ","Confirm Exit",JOptionPane.YES_NO_OPTION);
        if(selectedOption != JOptionPane.YES_OPTION)
            exitDialogFlag = false;
        return (selectedOption == JOptionPane.YES_OPTION);
    }

    /**
     * Asks the load dialog for a file and parses it into a new ConfigAPI and tree branch. An
     * exception without a message is reported with a fixed text about the task list DTD.
     */
    private void loadConfig()
    {
        loadDg.setVisible(true);
        if(loadDg.isOKFlag)
        {
            String fileToLoad = loadDg.getLoadedFileName();
            try
            {
                loadConfigXML(fileToLoad);
                // reload makes the JTree show the branch that loadConfigXML added directly to
                // rootNode without model events.
                treeModel.reload();
            }
            catch(Exception ex)
            {
                if(ex.getMessage()!= null)
                javax.swing.JOptionPane.showMessageDialog(null,ex.getMessage(),"error",javax.swing.JOptionPane.ERROR_MESSAGE);
                else
                javax.swing.JOptionPane.showMessageDialog(null,"Can not Load File : File does not follow TaskList.dtd ",
                                                        "error",javax.swing.JOptionPane.ERROR_MESSAGE);
            }
        }
    }
    /**
     * Removes the loaded file from the tree and returns the menus to the nothing-loaded state. The
     * Disconnect item's enabled state stands for an open session. When it is set, the user must
     * confirm, the session is closed through capi, and the dialogs lose their execution and
     * configuration references. Otherwise the configuration dialogs are detached without asking.
     * Declining the confirmation leaves everything as it was.
     */
    private void unloadConfig()
    {
        if(DisconnectMenuItem.isEnabled())
        {
            if(unloadHandler())
            {
              try
              {
                // The connect dialog's telnet flag picks which options object's ID names the
                // session, matching the branch connect took.
                if(connectDg.isTelnetFlag)
                    capi.closeSession(tpoi.getID());
                else
                    capi.closeSession(spoi.getID());
                // Setting the execution interface to null in this frame and in the show dialog,
                // and capi to null in the configuration dialogs, means the next connect and run
                // pass in fresh references.
                executionIface = null;
                showDg.setExecutionInterface(null);
                interfaceConfigUI.setConfigAPI(null);
                generalConfigUI.setConfigAPI(null);
                accessList.setConfigAPI(null);
                nat.setConfigAPI(null);
                connectFlag = false;
                DisconnectMenuItem.setEnabled(false);
                RunMenuItem.setEnabled(false);
                DisconnectButton.setEnabled(false);
                RunButton.setEnabled(false);
                Issue_Show_Commandsmenu.setEnabled(false);
                Telnet_to_DeviceMenuItem.setEnabled(false);
                Issue_Show_CommandsButton.setEnabled(false);
                Telnet_to_DeviceButton.setEnabled(false);
                Prompt_Action_TablemenuItem.setEnabled(false);
              }
              catch(Exception ex)
              {
                    javax.swing.JOptionPane.showMessageDialog(null,ex.getMessage(),"error",javax.swing.JOptionPane.ERROR_MESSAGE);
              }
              // Runs even if closing the session failed. Index 0 is the only file node, because
              // Load is disabled while a file is loaded; if there is no child, the exception is
              // shown in a dialog.
              try
              {
                rootNode.remove(0);
              }
              catch(Exception ex)
              {
                    javax.swing.JOptionPane.showMessageDialog(null,ex.getMessage(),"error",javax.swing.JOptionPane.ERROR_MESSAGE);
              }
              treeModel.reload();
              Load_ConfigMenuItem.setEnabled(true);
              Load_ConfigButton.setEnabled(true);
              Unload_ConfigMenuItem.setEnabled(false);
              Unload_ConfigButton.setEnabled(false);
              Save_ConfigMenuItem.setEnabled(false);
              Save_ConfigButton.setEnabled(false);
              AddMenuItem.setEnabled(false);
              Add_TaskButton.setEnabled(false);
              DeleteMenuItem.setEnabled(false);
              Delete_TaskButton.setEnabled(false);
              ModifyMenuItem.setEnabled(false);
              Modify_TaskButton.setEnabled(false);
            }
      }
      else
      {
            interfaceConfigUI.setConfigAPI(null);
            generalConfigUI.setConfigAPI(null);
            accessList.setConfigAPI(null);
            nat.setConfigAPI(null);
            try
            {
                rootNode.remove(0);
            }
            catch(Exception ex)
            {
                    javax.swing.JOptionPane.showMessageDialog(null,ex.getMessage(),"error",javax.swing.JOptionPane.ERROR_MESSAGE);
            }
            treeModel.reload();
            ConnectMenuItem.setEnabled(false);
            ConnectButton.setEnabled(false);
            Load_ConfigMenuItem.setEnabled(true);
            Load_ConfigButton.setEnabled(true);
            Unload_ConfigMenuItem.setEnabled(false);
            Unload_ConfigButton.setEnabled(false);
            Save_ConfigMenuItem.setEnabled(false);
            Save_ConfigButton.setEnabled(false);
            AddMenuItem.setEnabled(false);
            Add_TaskButton.setEnabled(false);
            DeleteMenuItem.setEnabled(false);
            Delete_TaskButton.setEnabled(false);
            ModifyMenuItem.setEnabled(false);
            Modify_TaskButton.setEnabled(false);
      }
      // The shown description may belong to a node that has just been removed, so it is cleared on
      // both paths.
      DescriptionTextArea.setText("");
    }

    /**
     * Writes capi's in-memory task changes back to XML. Save is enabled only after a load, when
     * capi is set. Failures are shown, not thrown.
     */
    private void saveConfig()
    {

        try
        {
            capi.saveChangesToXmlFile();
        }
        catch(Exception ex)
        {
            javax.swing.JOptionPane.showMessageDialog(null,ex.getMessage(),"error",javax.swing.JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Menu and toolbar entry point for adding a task. It acts only when the selected node holds a
     * Task, and the new task is inserted just after it.
     */
    private void addTask()
    {

    	if(ConfigTree.getSelectionPath() == null)
            return;
    	DefaultMutableTreeNode node = (DefaultMutableTreeNode)ConfigTree.getSelectionPath().getLastPathComponent();

        Object obj = node.getUserObject();
        if((!ConfigTree.isSelectionEmpty()) && (obj instanceof Task))
      	{
    		addTaskDg.setVisible(true);
      		if(addTaskDg.isOKFlag)
      			addTaskToConfig();
      	}
    }
    /**
     * Acts only when the selected node holds a Task.
     */
    private void deleteTask()
    {
    	if(ConfigTree.getSelectionPath() == null)
            return;
    	DefaultMutableTreeNode node = (DefaultMutableTreeNode)ConfigTree.getSelectionPath().getLastPathComponent();

        Object obj = node.getUserObject();
        if((!ConfigTree.isSelectionEmpty()) && (obj instanceof Task))
    	{
           	 	deleteTaskFromConfig();
    	}
    }
    /**
     * Acts only when the selected node holds a Task; the dialog then edits that task.
     */
    private void modifyTask()
    {
    	if(ConfigTree.getSelectionPath() == null)
            return;
    	DefaultMutableTreeNode node = (DefaultMutableTreeNode)ConfigTree.getSelectionPath().getLastPathComponent();

        Object obj = node.getUserObject();
        if((!ConfigTree.isSelectionEmpty()) && (obj instanceof Task))
  		{
        	modifyTaskInConfig();
  		}
    }
    /**
     * Clears only the response area; the command history in the combo box stays.
     */
    private void clear()
    {
        ResponseTextArea.setText("");
    }
    /**
     * Reads the connect dialog after it closes and opens either a telnet or a serial session
     * through capi. In both cases the dialog's password is set on the "userExec" login level, and
     * a fresh execution interface is registered with capi before the session opens. The
     * connected-state menus are enabled only after the session calls return without an exception;
     * any failure shows a dialog and leaves the menu states unchanged.
     */
    private void connect()
    {
        connectDg.setVisible(true);
        if(connectDg.isTelnetFlag)
        {
            tpoi = new TelnetProtocolOptionsImpl();
            tpoi.setRemoteHost(connectDg.getRemoteHost());
            try
            {
                // A non-numeric port stops here with an error dialog, before any session is
                // attempted.
                tpoi.setRemotePort(Integer.parseInt(connectDg.getRemotePort()));
            }
            catch(Exception ex)
            {
            	javax.swing.JOptionPane.showMessageDialog(null,ex.getMessage(),"error",javax.swing.JOptionPane.ERROR_MESSAGE);
            	ex.printStackTrace();
            	return;
            }
            tpoi.setPrompt(connectDg.getPrompt());
            tpoi.setLoginPrompt(connectDg.getLoginPrompt());
            tpoi.setPasswdPrompt(connectDg.getPasswordPrompt());
            tpoi.setLoginName(connectDg.getLoginName());
            tpoi.setPassword(connectDg.getPassword());
            try
            {

                capi.getLoginLevel("userExec").setLoginPassword(tpoi.getPassword());
                // The execution interface is taken from capi and set back on it.
                // capi.getExecutionInterface is what send and the configuration runners use later.
                executionIface = capi.getExecutionIfcInstance();
               capi.setExecutionInterface(executionIface);

                  // ConnectException and LoginException both get the "Login Failed" text; any
                  // other exception shows its own message.
                  capi.openSession(tpoi);
            }
            catch(com.adventnet.cli.transport.ConnectException ce)
            {
                JOptionPane.showMessageDialog(null,"Login Failed : "+ ce.getMessage(),"Alert",JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            catch(com.adventnet.cli.transport.LoginException le)
            {
                JOptionPane.showMessageDialog(null,"Login Failed : "+ le.getMessage(),"Alert",JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            catch(Exception ex)
            {
                JOptionPane.showMessageDialog(null,ex.getMessage(),"Alert",JOptionPane.INFORMATION_MESSAGE);
                return;
            }

            // Telnet sessions also enable the Telnet to Device item and button, which the serial
            // branch leaves disabled.
            connectFlag = true;
            ConnectMenuItem.setEnabled(false);
            ConnectButton.setEnabled(false);
            DisconnectMenuItem.setEnabled(true);
            DisconnectButton.setEnabled(true);
            RunMenuItem.setEnabled(true);
            RunButton.setEnabled(true);
            Issue_Show_Commandsmenu.setEnabled(true);
            Issue_Show_CommandsButton.setEnabled(true);
            Telnet_to_DeviceMenuItem.setEnabled(true);
            Telnet_to_DeviceButton.setEnabled(true);
            Prompt_Action_TablemenuItem.setEnabled(true);
        }
        // Tested independently of the telnet flag, not as an else branch.
        if(connectDg.isSerialFlag)
        {
            spoi = new SerialCommOptionsImpl();
            spoi.setPortId(connectDg.getSerialPort());
            spoi.setBaudRate(Integer.parseInt(connectDg.getBaudRate()));
            String stopBits = new String(connectDg.getStopBits());
            // The dialog returns symbolic names, which are mapped to the numeric codes
            // SerialCommOptionsImpl takes; for example, "STOPBITS_2" passes 2. A name matching
            // none of the listed strings leads to no setter call, so that option keeps whatever
            // value the options object already had.
            if(stopBits.equals("STOPBITS_1"))
                spoi.setStopBits(1);
            else if(stopBits.equals("STOPBITS_1.5"))
                spoi.setStopBits(3);
            else if(stopBits.equals("STOPBITS_2"))
                spoi.setStopBits(2);
            // Flow control uses the same name-to-code mapping; an unmatched name sets nothing.
            String fcontrol = new String(connectDg.getFlowControl());
            if(fcontrol.equals("FLOWCONTROL_NONE"))
                spoi.setFlowControlMode(0);
            else if(fcontrol.equals("FLOWCONTROL_RTSCTS_IN"))
                spoi.setFlowControlMode(1);
            else if(fcontrol.equals("FLOWCONTROL_RTSCTS_OUT"))
                spoi.setFlowControlMode(2);
            else if(fcontrol.equals("FLOWCONTROL_XONXOFF_IN"))
                spoi.setFlowControlMode(4);
            else if(fcontrol.equals("FLOWCONTROL_XONXOFF_OUT"))
                spoi.setFlowControlMode(8);
            // Parity codes are not in name order: "PARITY_EVEN" passes 2 and "PARITY_ODD" passes
            // 1.
            String parityBits = new String(connectDg.getParity());
            if(parityBits.equals("PARITY_NONE"))
                spoi.setParity(0);
            else if(parityBits.equals("PARITY_EVEN"))
                spoi.setParity(2);
            else if(parityBits.equals("PARITY_ODD"))
                spoi.setParity(1);
            else if(parityBits.equals("PARITY_MARK"))
                spoi.setParity(3);
            else if(parityBits.equals("PARITY_SPACE"))
                spoi.setParity(4);
            String databits = new String(connectDg.getDataBits());
            if(databits.equals("DATABITS_5"))
                spoi.setDataBits(5);
            else if(databits.equals("DATABITS_6"))
                spoi.setDataBits(6);
            else if(databits.equals("DATABITS_7"))
                spoi.setDataBits(7);
            else if(databits.equals("DATABITS_8"))
                spoi.setDataBits(8);
            try
            {

                capi.getLoginLevel("userExec").setLoginPassword(connectDg.getPassword());
               executionIface = capi.getExecutionIfcInstance();
               capi.setExecutionInterface(executionIface);
                   capi.openSession(spoi);
                   // The login exchange is sent as CLI messages, each carrying the prompt expected
                   // after it. With both a password prompt and a login name, the name is sent
                   // expecting the password prompt, then the password expecting the main prompt.
                   // With only a password prompt, just the password is sent. With only a login
                   // name, the name is sent expecting the main prompt; with neither, nothing is
                   // sent.
                   CLIMessage climsg = new CLIMessage("");
                   if((connectDg.getPasswordPrompt()!=null)&&(connectDg.getPasswordPrompt().length()>0))
                   {
                   		if((connectDg.getLoginName()!=null)&&(connectDg.getLoginName().length()>0))
                   		{
                   			climsg.setData(connectDg.getLoginName());
                   			climsg.setCLIPrompt(connectDg.getPasswordPrompt());
                   			capi.getExecutionInterface().executeCommand(climsg);
                   			climsg.setData(connectDg.getPassword());
                   			climsg.setCLIPrompt(connectDg.getPrompt());
                   			capi.getExecutionInterface().executeCommand(climsg);
                   		}
                   		else
                   		{
                   			climsg.setData(connectDg.getPassword());
                   			climsg.setCLIPrompt(connectDg.getPrompt());
                   			capi.getExecutionInterface().executeCommand(climsg);
                   		}
                   }
                   else
                   {
                   		if((connectDg.getLoginName()!=null)&&(connectDg.getLoginName().length()>0))
                   		{
                   			climsg.setData(connectDg.getLoginName());
                   			climsg.setCLIPrompt(connectDg.getPrompt());
                   			capi.getExecutionInterface().executeCommand(climsg);

                   		}
                   		else
                   			climsg.setCLIPrompt(connectDg.getPrompt());
                   }
                   // Prompt Action Table is enabled as in the telnet branch, but Telnet to Device
                   // stays disabled for serial sessions.
                   connectFlag = true;
                   ConnectMenuItem.setEnabled(false);
                   ConnectButton.setEnabled(false);
                   DisconnectMenuItem.setEnabled(true);
                   DisconnectButton.setEnabled(true);
                   RunMenuItem.setEnabled(true);
                   RunButton.setEnabled(true);
                   Issue_Show_Commandsmenu.setEnabled(true);
                   Issue_Show_CommandsButton.setEnabled(true);
                   Prompt_Action_TablemenuItem.setEnabled(true);
            }

            catch(Exception e)
            {
                javax.swing.JOptionPane.showMessageDialog(null,e.getMessage(),"error",javax.swing.JOptionPane.ERROR_MESSAGE);
            }
        }
    }
    /**
     * Only after the user confirms, closes the session named by the options object that connect
     * used. It then returns the menus to the file-loaded state with Connect enabled again.
     * Resetting the show dialog's interface to null lets issueShowCommands hand it the next
     * session's interface. The configuration dialogs keep their ConfigAPI reference here; only
     * unloadConfig clears it.
     */
    private void disconnect()
    {
        if(disconnectHandler())
        {
            try
            {
                if(connectDg.isTelnetFlag)
                    capi.closeSession(tpoi.getID());
                else
                    capi.closeSession(spoi.getID());
                executionIface = null;
                showDg.setExecutionInterface(null);
                connectFlag = false;
                ConnectMenuItem.setEnabled(true);
                DisconnectMenuItem.setEnabled(false);
                RunMenuItem.setEnabled(false);
                ConnectButton.setEnabled(true);
                DisconnectButton.setEnabled(false);
                RunButton.setEnabled(false);
                Issue_Show_Commandsmenu.setEnabled(false);
                Telnet_to_DeviceMenuItem.setEnabled(false);
                Issue_Show_CommandsButton.setEnabled(false);
                Telnet_to_DeviceButton.setEnabled(false);
                Prompt_Action_TablemenuItem.setEnabled(false);
            }
            catch(Exception e)
            {
                    javax.swing.JOptionPane.showMessageDialog(null,e.getMessage(),"error",javax.swing.JOptionPane.ERROR_MESSAGE);
            }
        }
    }
    /**
     * Prepares the shared show dialog. It receives the execution interface only when it has none,
     * and always the current prompt actions, so changes made in the prompt action table reach it.
     */
    private void issueShowCommands()
    {
        if(showDg.getExecutionInterface() == null)
            showDg.setExecutionInterface(executionIface);
        showDg.setPromptActionProp(promptActionProp);

    }
    /**
     * User mode uses the ">" prompt. The dialog's tree is rebuilt only when the prompt actually
     * changes and the tree had already been built.
     */
    private void issueShowCmdsUserMode()
    {

        issueShowCommands();
        if(!showDg.getCLIPrompt().equals(">"))
        {
            showDg.setCLIPrompt(">");
            if(showDg.isInitialized())
                showDg.initTree();
        }
        showDg.setVisible(true);

    }
    /**
     * Switches capi to the "privelegedExec" login level while the show dialog is shown, and back
     * to "userExec" after setVisible returns. Level names are compared as exact strings. The
     * prompt becomes "#" only if the current level reads back as the privileged one.
     */
    private void issueShowCmdsEnableMode()
    {
        try
        {

            issueShowCommands();
            capi.getLoginLevel("privelegedExec");
            capi.setCurrentLoginLevel("privelegedExec");
            if(capi.getCurrentLoginLevel().equals("privelegedExec"))
                if(!showDg.getCLIPrompt().equals("#"))
                {
                    showDg.setCLIPrompt("#");
                    if(showDg.isInitialized())
                        showDg.initTree();
                }
            showDg.setVisible(true);
            capi.setCurrentLoginLevel("userExec");
        }
        catch(ConfigException ce)
        {
            javax.swing.JOptionPane.showMessageDialog(null,ce.getMessage(),"error",javax.swing.JOptionPane.ERROR_MESSAGE);
        }
    }
    /**
     * Toolbar variant: opens the show dialog with whatever prompt it last used, without switching
     * login level.
     */
    private void issueShowCmdsToolBar()
    {
        issueShowCommands();
        showDg.setVisible(true);
    }
    /**
     * The prompt actions are replaced only when the dialog was not cancelled; a cancel keeps the
     * previous set.
     */
    private void invokePromptActionDialog()
    {
        promptActionDg.setVisible(true);
        if(!promptActionDg.isCanceled())
            promptActionProp = promptActionDg.getProperties();
    }
    /**
     * Runs whatever the selected tree node stands for. A configuration node opens the dialog that
     * matches its configuration ID and runs the configuration when the dialog reports OK; an ID
     * matching none of the four does nothing. A task node runs that single task, first asking for
     * command parameters when capi reports any, and appends the request and reply to the response
     * area.
     */
    private void run()
    {
        if(ConfigTree.getSelectionPath() == null)
            return;

        DefaultMutableTreeNode node = (DefaultMutableTreeNode)ConfigTree.getSelectionPath().getLastPathComponent();
        Object obj = node.getUserObject();
        if(obj instanceof ConfigObject)
        {
            ConfigObject config = (ConfigObject)obj;
            if(config.getConfigID().equals("InterfaceConfig"))
            {
                // Each configuration dialog receives capi on first use. unloadConfig resets it to
                // null, so the next loaded file's capi is passed in here.
                if(interfaceConfigUI.getConfigAPI() == null)
                    interfaceConfigUI.setConfigAPI(capi);
                interfaceConfigUI.setPromptActionProp(promptActionProp);
                interfaceConfigUI.setVisible(true);
                if(interfaceConfigUI.isOKFlag)
                    runInterfaceConfig();
            }
            else if(config.getConfigID().equals("GeneralConfig"))
            {
                // The general configuration dialog is not given the prompt actions, unlike the
                // other three dialogs.
                if(generalConfigUI.getConfigAPI() == null)
                    generalConfigUI.setConfigAPI(capi);
                generalConfigUI.setVisible(true);
                if(generalConfigUI.isOKFlag)
                    runGeneralConfig();
            }
            else if(config.getConfigID().equals("AccessListConfig"))
            {
                if(accessList.getConfigAPI() == null)
                    accessList.setConfigAPI(capi);
                accessList.setPromptActionProp(promptActionProp);
                accessList.setVisible(true);
                if(accessList.isOKFlag)
                    runAccessListConfig();
            }
            else if(config.getConfigID().equals("NatConfig"))
            {
                if(nat.getConfigAPI() == null)
                    nat.setConfigAPI(capi);
                nat.setPromptActionProp(promptActionProp);
                nat.setVisible(true);
                if(nat.isOKFlag)
                    runNATConfig();
            }
        }
        else if(obj instanceof Task)
        {
            Task task = (Task)obj;
            // A task node's parent is its configuration node and its grandparent is the file node.
            // The configuration's ID tells runTask which configuration to find the task in.
            TreePath treePath = ConfigTree.getSelectionPath().getParentPath();
            DefaultMutableTreeNode configNode = null;
            if(treePath == null)
                configNode = rootNode;
            else
                configNode = (DefaultMutableTreeNode)treePath.getLastPathComponent();
            DefaultMutableTreeNode taskListNode = (DefaultMutableTreeNode)treePath.getParentPath().getLastPathComponent();
            String configID = ((ConfigObject)configNode.getUserObject()).getConfigID();
            TaskData taskData = new TaskData();
            taskData.setTaskName(task.getTaskName());
            // Null means the command takes no parameters. Otherwise the array names them, and the
            // TaskDataDialog collects one value per name, in the same order.
            String args[] = capi.getParamsOfCommand(task.getCommand());
            if(args != null)
            {
                taskDataDg = new TaskDataDialog();
                taskDataDg.display(args,task);
                centerWindow(taskDataDg);
                taskDataDg.setVisible(true);
                if(taskDataDg.isOKFlag)
                {
                    String val[] = taskDataDg.getArgsVal();
                    java.util.Properties argProp = new java.util.Properties();
                    for(int i = 0; i < args.length; i++)
                        argProp.put(args[i],val[i]);
                    taskData.setCmdParams(argProp);
                }
            }

            String response = null;
            try
            {

                // The task is sent when it has no parameters or the parameter dialog was
                // confirmed. After a cancel, nothing is sent and nothing is appended.
                if((args != null) && taskDataDg.isOKFlag)
                    response = capi.runTask(task.getTaskName(),configID,taskData);
                else if(args == null)
                {
                    response = capi.runTask(task.getTaskName(),configID,taskData);
                }
            }
            catch(Exception e)
            {
                javax.swing.JOptionPane.showMessageDialog(null,e.getMessage(),"error",javax.swing.JOptionPane.ERROR_MESSAGE);
            }

            if((args == null) || taskDataDg.isOKFlag)
            {
                appendText(ResponseTextArea,"\n Request Sent : " + task.getCommand() + " \n\n ");
                appendText(ResponseTextArea,"\n Response received : \n " + response + "\n\n ");
            }
        }
    }
    /**
     * Collects task data from the interface dialog, runs the whole configuration through capi and
     * prints each reply found in the returned table, then sends any extra commands typed in the
     * dialog. Replies are keyed by task name. A task executed more than once has one entry per
     * run, keyed by its name with a 1-based index appended: a task "ip" with execution count 3 is
     * looked up as "ip1", "ip2" and "ip3". Tasks with no entry are skipped silently.
     */
    private void runInterfaceConfig()
    {
        String configID = "InterfaceConfig";
        Hashtable hashtable = null;
        String response[] = null;
        try
        {

            ConfigObject config = capi.getConfiguration(configID);
            ArrayList taskList = config.getTaskList();
            TaskData taskData[] = interfaceConfigUI.getData(config.getTaskList());
            // runConfiguration returns a Hashtable from task key to reply text.
            hashtable = capi.runConfiguration(configID,taskData);
            String TaskName = null;
            for(int i = 0; i < taskList.size(); i++)
            {
                Task task = (Task)taskList.get(i);
                // For repeated tasks the request line shows the indexed key; for single runs it
                // shows the task's command.
                if(task.getExecutionCount() > 1)
                {
                    for(int j = 0; j < task.getExecutionCount(); j++)
                    {
                        TaskName = task.getTaskName() + String.valueOf(j + 1);
                        if(hashtable.get(TaskName) != null)
                        {
                            appendText(ResponseTextArea,"\n Request Sent : " + TaskName + "\n\n ");
                            appendText(ResponseTextArea,"\n Response received : \n " + hashtable.get(TaskName) + "\n\n ");
                        }
                    }

                }
                else
                {

                    if(hashtable.get(task.getTaskName()) != null)
                    {
                        appendText(ResponseTextArea,"\n Request Sent : " + task.getCommand() + "\n\n ");
                        appendText(ResponseTextArea,"\n Response received : \n " + hashtable.get(task.getTaskName()) + "\n\n ");
                    }
                }
            }
            // Extra commands run after the configuration. Their replies are gathered first and
            // appended after the try block.
            String addCmds[] = getAdditionalInterfaceCommands();
            if(addCmds != null)
            {
                response = new String[addCmds.length];
                for(int k=0; k<addCmds.length; k++)
                {
                    CLIMessage climsg = new CLIMessage(addCmds[k]);
                    // Each extra command carries the current prompt actions, so the
                    // prompt-to-reply pairs apply to it as well.
                    climsg.setCLIPromptAction(promptActionProp);
                    response[k]=capi.getExecutionInterface().executeCommand(climsg);
                }
            }
        }
        catch(Exception e)
        {
            javax.swing.JOptionPane.showMessageDialog(null,e.getMessage(),"error",javax.swing.JOptionPane.ERROR_MESSAGE);
        }
            if(response != null)
            {
                for(int i=0; i<response.length; i++)
                    appendText(ResponseTextArea,"\n Response received : \n " + response[i] + "\n\n ");
            }

    }
    /**
     * Splits the dialog's extra-command text into lines. StringTokenizer drops empty lines, so
     * "a\n\nb" gives {"a", "b"}, and empty text gives a zero-length array. Null is returned only
     * when the text area itself is null.
     */
    private String[] getAdditionalInterfaceCommands()
    {
        String stringArray[] = null;
        StringTokenizer st = null;
        String addCmds = null;
        try
        {
            addCmds = interfaceConfigUI.AddCmdsTextArea.getText();
        }
        catch(NullPointerException ne)
        {
            return stringArray;
        }
        st = new StringTokenizer(addCmds,"\n");
        // countTokens is taken before any token is consumed, so it sizes the array exactly.
        stringArray = new String[st.countTokens()];
        int i = 0;
        while(st.hasMoreTokens())
        {
            stringArray[i++] = st.nextToken();
        }
        return stringArray;
    }
    /**
     * Same flow as runInterfaceConfig, with task data and extra commands taken from the general
     * configuration dialog.
     */
    private void runGeneralConfig()
    {
        String configID = "GeneralConfig";
        Hashtable hashtable = null;
        String response[] = null;
        try
        {

            ConfigObject config = capi.getConfiguration(configID);
            ArrayList taskList = config.getTaskList();
            TaskData taskData[] = generalConfigUI.getData(config.getTaskList());
            hashtable = capi.runConfiguration(configID,taskData);
            String TaskName = null;
            for(int i = 0; i < taskList.size(); i++)
            {
                Task task = (Task)taskList.get(i);
                if(task.getExecutionCount() > 1)
                {
                    for(int j = 0; j < task.getExecutionCount(); j++)
                    {
                        TaskName = task.getTaskName() + String.valueOf(j + 1);
                        if(hashtable.get(TaskName) != null)
                        {
                            appendText(ResponseTextArea,"\n Request Sent : " + TaskName + "\n\n ");
                            appendText(ResponseTextArea,"\n Response received : \n " + hashtable.get(TaskName) + "\n\n ");
                        }
                    }

                }
                else
                {

                    if(hashtable.get(task.getTaskName()) != null)
                    {
                        appendText(ResponseTextArea,"\n Request Sent : " + task.getCommand() + "\n\n ");
                        appendText(ResponseTextArea,"\n Response received : \n " + hashtable.get(task.getTaskName()) + "\n\n ");
                    }
                }
            }
            String addCmds[] = getAdditionalGeneralCommands();
            if(addCmds != null)
            {
                response = new String[addCmds.length];
                for(int k=0; k<addCmds.length; k++)
                {
                    CLIMessage climsg = new CLIMessage(addCmds[k]);
                    climsg.setCLIPromptAction(promptActionProp);
                    response[k]=capi.getExecutionInterface().executeCommand(climsg);
                }
            }
        }
        catch(Exception e)
        {
            javax.swing.JOptionPane.showMessageDialog(null,e.getMessage(),"error",javax.swing.JOptionPane.ERROR_MESSAGE);
        }
            if(response != null)
            {
                for(int i=0; i<response.length; i++)
                    appendText(ResponseTextArea,"\n Response received : \n " + response[i] + "\n\n ");
            }
    }
    /**
     * Same line splitting as getAdditionalInterfaceCommands, reading the general dialog's text
     * area.
     */
    private String[] getAdditionalGeneralCommands()
    {
        String stringArray[] = null;
        StringTokenizer st = null;
        String addCmds = null;
        try
        {
            addCmds = generalConfigUI.AddCmdsTextArea.getText();
        }
        catch(NullPointerException ne)
        {
            return stringArray;
        }
        st = new StringTokenizer(addCmds,"\n");
        stringArray = new String[st.countTokens()];
        int i = 0;
        while(st.hasMoreTokens())
        {
            stringArray[i++] = st.nextToken();
        }
        return stringArray;
    }
    /**
     * Same flow as the other configuration runners, with two differences. A null task data array
     * from the NAT dialog stops with an error message before anything is sent. Reply lookup also
     * differs: indexed keys are checked only for tasks run more than once, and then every task's
     * plain name is checked too. A task "pool" with execution count 2 is looked up as "pool1",
     * "pool2" and "pool".
     */
    private void runNATConfig()
    {
        String configID = "NatConfig";
        Hashtable hashtable = null;
        String response[] = null;
        try
        {

            ConfigObject config = capi.getConfiguration(configID);
            ArrayList taskList = config.getTaskList();
            TaskData taskData[] = nat.getData(config.getTaskList());
            if(taskData == null)
            {
                JOptionPane.showMessageDialog(null,"No data in the table","error",JOptionPane.ERROR_MESSAGE);
                return;
            }
            hashtable = capi.runConfiguration(configID,taskData);
            for(int i = 0; i < taskList.size(); i++)
            {
                Task task = (Task)taskList.get(i);
                // The count > 1 test in the loop condition skips the indexed lookups for
                // single-run tasks.
                for(int j = 0; j < task.getExecutionCount() && task.getExecutionCount() > 1; j++)
                {
                    String TaskName = task.getTaskName() + String.valueOf(j + 1);
                    if(hashtable.get(TaskName) != null)
                    {
                        appendText(ResponseTextArea,"\n Request Sent : " + TaskName + "\n\n ");
                        appendText(ResponseTextArea,"\n Response received : \n " + hashtable.get(TaskName) + "\n\n ");
                    }
                }
                if(hashtable.get(task.getTaskName()) != null)
                {
                    appendText(ResponseTextArea,"\n Request Sent : " + task.getCommand() + "\n\n ");
                    appendText(ResponseTextArea,"\n Response received : \n " + hashtable.get(task.getTaskName()) + "\n\n ");
                }
            }
            String addCmds[] = getAdditionalNATCommands();
            if(addCmds != null)
            {
                response = new String[addCmds.length];
                for(int k=0; k<addCmds.length; k++)
                {
                    CLIMessage climsg = new CLIMessage(addCmds[k]);
                    climsg.setCLIPromptAction(promptActionProp);
                    response[k]=capi.getExecutionInterface().executeCommand(climsg);
                }
            }
        }
        catch(Exception e)
        {
            javax.swing.JOptionPane.showMessageDialog(null,e.getMessage(),"error",javax.swing.JOptionPane.ERROR_MESSAGE);
        }
            if(response != null)
            {
                for(int i=0; i<response.length; i++)
                    appendText(ResponseTextArea,"\n Response received : \n " + response[i] + "\n\n ");
            }
    }
    /**
     * Same line splitting as getAdditionalInterfaceCommands, reading the NAT dialog's text area.
     */
    private String[] getAdditionalNATCommands()
    {
        String stringArray[] = null;
        StringTokenizer st = null;
        String addCmds = null;
        try
        {
            addCmds = nat.AddCmdsTextArea.getText();
        }
        catch(NullPointerException ne)
        {
            return stringArray;
        }
        st = new StringTokenizer(addCmds,"\n");
        stringArray = new String[st.countTokens()];
        int i = 0;
        while(st.hasMoreTokens())
        {
            stringArray[i++] = st.nextToken();
        }
        return stringArray;
    }
    /**
     * Same flow as runInterfaceConfig, except that a null task data array from the access list
     * dialog stops with a message asking the user to add table rows first.
     */
    public void runAccessListConfig()
	{
		  String configID = "AccessListConfig";
		  Hashtable hashtable = null;
		  String response[] = null;
		  try
		  {
			ConfigObject config = capi.getConfiguration(configID);
			ArrayList taskList = config.getTaskList();

			TaskData taskData[] = accessList.getData(config.getTaskList());
			if (taskData == null)
			{
			  JOptionPane.showMessageDialog(null, "No data in the table. Use the 'Add' button to add data to table", "error", JOptionPane.ERROR_MESSAGE);
			  return;
			}
			hashtable = capi.runConfiguration(configID, taskData);
			String TaskName = null;
			for (int i = 0; i < taskList.size(); i++)
			{
			  Task task = (Task) taskList.get(i);
			  if (task.getExecutionCount() > 1)
			  {
				for (int j = 0; j < task.getExecutionCount(); j++)
				{
				  TaskName = task.getTaskName() + String.valueOf(j + 1);
				  if (hashtable.get(TaskName) != null)
				  {
					appendText(ResponseTextArea, "\n Request Sent : " + TaskName + "\n\n ");
					appendText(ResponseTextArea, "\n Response received : \n " + hashtable.get(TaskName) + "\n\n ");
				  }
				}

			  }
				else
				{

					if (hashtable.get(task.getTaskName()) != null)
					{
					  appendText(ResponseTextArea, "\n Request Sent : " + task.getCommand() + "\n\n ");
					  appendText(ResponseTextArea, "\n Response received : \n " + hashtable.get(task.getTaskName()) + "\n\n ");
					}
				}
			}
			String addCmds[] = getAdditionalAccessListCommands();
			if (addCmds != null)
			{
			  response = new String[addCmds.length];
			  for (int k = 0; k < addCmds.length; k++)
			  {
				CLIMessage climsg = new CLIMessage(addCmds[k]);
				climsg.setCLIPromptAction(promptActionProp);
				response[k] = capi.getExecutionInterface().executeCommand(climsg);
			  }
			}
		  }
		  catch (Exception e)
		  {
			javax.swing.JOptionPane.showMessageDialog(null, e.getMessage(), "error", javax.swing.JOptionPane.ERROR_MESSAGE);
		  }
			  if (response != null)
			  {
				for (int i = 0; i < response.length; i++)
				{
				  appendText(ResponseTextArea, "\n Response received : \n " + response[i] + "\n\n ");
				}
			  }
	}

    /**
     * Same line splitting as getAdditionalInterfaceCommands, reading the access list dialog's text
     * area.
     */
    private String[] getAdditionalAccessListCommands()
    {
        String stringArray[] = null;
        StringTokenizer st = null;
        String addCmds = null;
        try
        {
            addCmds = accessList.AddCmdsTextArea.getText();
        }
        catch(NullPointerException ne)
        {
            return stringArray;
        }
        st = new StringTokenizer(addCmds,"\n");
        stringArray = new String[st.countTokens()];
        int i = 0;
        while(st.hasMoreTokens())
        {
            stringArray[i++] = st.nextToken();
        }
        return stringArray;
    }
   private void runNewConfig()
    {
    }
    private void runTask(){}
    /**
     * Passes the relative help path to Browser.displayURL; nothing here checks that the file
     * exists.
     */
    private void helpIndex()
    {
        Browser browser = new Browser();
        browser.displayURL ( helpFile );
    }

    /**
     * Both confirmations return true only for Yes; closing the dialog counts as No.
     */
    private boolean disconnectHandler()
    {
        int selectedOption = JOptionPane.showConfirmDialog ( this , "Do you want to Disconnect? " ,"Disconnect Confirm", JOptionPane.YES_NO_OPTION);
        return (selectedOption == JOptionPane.YES_OPTION);
    }
    private boolean unloadHandler()
    {
        int selectedOption = JOptionPane.showConfirmDialog ( this , "Do you want to Disconnect and Unload the File? " ,"Disconnect and Unload File", JOptionPane.YES_NO_OPTION);
        return (selectedOption == JOptionPane.YES_OPTION);
    }
    /**
     * Shows a fixed-size modal image dialog. centerWindow runs while the dialog's size is still
     * zero, so it centres by the preferred size. setSize then grows the dialog to 500 by 320 from
     * that top-left corner. A missing image leaves the label empty.
     */
    private void about()
    {
        ImageIcon imgIcon = getImageIcon("images/about.jpg");

        JLabel label = new JLabel();
        label.setIcon(imgIcon);
        JDialog about = new JDialog();
        about.setResizable(false);
        about.getContentPane().add(label);
        about.setTitle("About");
        centerWindow(about);
        about.setSize(500,320);
        about.setModal(true);
        about.show();
    }

    /**
     * Appends the text, then moves the caret to the end so the area scrolls to the newest output.
     */
    void appendText(JTextArea textArea, String data)
    {
        textArea.append(data);
        try
        {
        	textArea.setCaretPosition(textArea.getDocument().getLength());
        }
        catch(IllegalArgumentException ile)
        {
        	javax.swing.JOptionPane.showMessageDialog(null,ile.getMessage(),"error",javax.swing.JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Sends the command box text as one CLI message with the current prompt actions and appends
     * the request and reply. It then adds the text to the box's history if it is new and clears
     * the entry. Typing "show version" twice adds one history entry; a failed send still records
     * the command.
     */
    void send()
    {
        boolean found = false;
        String arg = null;
        arg=CLICommandComboBox.getSelectedItem().toString();

        appendText(ResponseTextArea,"\nRequest Sent : " + arg + "\n");
        appendText(ResponseTextArea,"\nResponse received: ");
        try
        {
            CLIMessage climsg = new CLIMessage(arg);
            climsg.setCLIPromptAction(promptActionProp);
            // If executeCommand throws, an error dialog is shown, and only the response header
            // line follows the request.
            appendText(ResponseTextArea,"\n" + capi.getExecutionInterface().executeCommand(climsg) + "\n\n");
        }
        catch(Exception e)
        {
            javax.swing.JOptionPane.showMessageDialog(null,e.getMessage(),"error",javax.swing.JOptionPane.ERROR_MESSAGE);
        }
        for(int i = 0; i < CLICommandComboBox.getItemCount(); i++)
        {
            if(CLICommandComboBox.getItemAt(i).equals(CLICommandComboBox.getSelectedItem()))
            {
                found = true;
                break;
            }
        }
        if(!found)
            CLICommandComboBox.addItem(CLICommandComboBox.getSelectedItem());
        // Setting an empty string clears the entry field for the next command.
        CLICommandComboBox.setSelectedItem("");
    }

/**
 * Places a component so that its centre sits at the cached screen centre. It uses the component's
 * current size or, when that is zero, its preferred size. On a 1024 by 768 screen the centre is
 * (512, 384), and a 400 by 300 window goes to (312, 234). Negative coordinates are clamped to
 * zero, so a 1200-pixel-wide window gets x = 0.
 */
private static void centerWindow(Component component)
{
    if(screenCenter == null)
        setScreenSize(Toolkit.getDefaultToolkit().getScreenSize());
    int halfWidth = component.getSize().width / 2;
    int halfHeight = component.getSize().height / 2;
    Dimension dimension = component.getPreferredSize();
    // Width and height are checked separately, so a component with a width but no height falls
    // back to its preferred height only.
    if(halfWidth == 0)
        halfWidth = dimension.width / 2;
    if(halfHeight == 0)
        halfHeight = dimension.height / 2;
    int x = screenCenter.x - halfWidth;
    int y = screenCenter.y - halfHeight;
    x = x >= 0 ? x : 0;
    y = y >= 0 ? y : 0;
    component.setLocation(x, y);
}

/**
 * Uses integer division: a 1366-pixel width gives a centre x of 683.
 */
private static void setScreenSize(Dimension dim)
{
    screenCenter = new Point(dim.width / 2, dim.height / 2);
}

/**
 * Parses the file into a new ConfigAPI, adds one branch for it under the tree root, then switches
 * the menus to the file-loaded state. The branch is labelled with the file name up to its first
 * dot: "conf/TaskList.xml" gives "TaskList" and "a.b.xml" gives "a". Configuration nodes follow
 * the Hashtable's enumeration order, which need not match the file; task nodes keep each
 * configuration's task list order. A parse error propagates before capi, the tree or the menus
 * change.
 */
public void loadConfigXML(String fName)throws Exception
{


        // The catch only rethrows, so the exception reaches the caller unchanged.
        try
        {
           capi = new ConfigAPI(fName);

        }
        catch(Exception ex)
        {
            throw ex;
        }

        File f = new File(fName);
        Hashtable hash = capi.getConfigList();
        java.util.StringTokenizer st = new java.util.StringTokenizer(f.getName(),".");
        DefaultMutableTreeNode taskListNode = new DefaultMutableTreeNode(st.nextToken());
        Enumeration en = hash.elements();
        while(en.hasMoreElements())
        {
            ConfigObject conf = (ConfigObject)en.nextElement();
            DefaultMutableTreeNode configNode = new DefaultMutableTreeNode(conf);
            ArrayList tasks = conf.getTaskList();
            for(int i = 0; i < tasks.size(); i++)
            {
                Task t = (Task)tasks.get(i);
                DefaultMutableTreeNode taskNode = new DefaultMutableTreeNode(t);
                configNode.add(taskNode);
            }
            taskListNode.add(configNode);
        }
        // The caller must reload the tree model afterwards, because nodes added directly to
        // rootNode fire no model events.
        rootNode.add(taskListNode);
        Load_ConfigMenuItem.setEnabled(false);
        Load_ConfigButton.setEnabled(false);
        Unload_ConfigMenuItem.setEnabled(true);
        Unload_ConfigButton.setEnabled(true);
        ConnectMenuItem.setEnabled(true);
        ConnectButton.setEnabled(true);
        Save_ConfigMenuItem.setEnabled(true);
        Save_ConfigButton.setEnabled(true);
        AddMenuItem.setEnabled(true);
        Add_TaskButton.setEnabled(true);
        DeleteMenuItem.setEnabled(true);
        Delete_TaskButton.setEnabled(true);
        ModifyMenuItem.setEnabled(true);
        Modify_TaskButton.setEnabled(true);


    }
    /**
     * Builds a Task from the add dialog's fields, asks capi to insert it after the selected task
     * in that task's configuration, then mirrors the insert in the tree. The configuration is
     * named by its node's string form, which is its ConfigObject's toString. If capi rejects the
     * task, the error is shown and the tree is left unchanged.
     */
    private void addTaskToConfig()
    {
            DefaultMutableTreeNode taskNode = (DefaultMutableTreeNode)ConfigTree.getSelectionPath().getLastPathComponent();
            TreePath treePath = ConfigTree.getSelectionPath().getParentPath();
            DefaultMutableTreeNode configNode = null;
            if(treePath == null)
                configNode = rootNode;
            else
                configNode = (DefaultMutableTreeNode)treePath.getLastPathComponent();
            DefaultMutableTreeNode taskListNode = (DefaultMutableTreeNode)treePath.getParentPath().getLastPathComponent();
            Task task = null;
            try
            {
                    task = new Task();
                    task.setTaskName(addTaskDg.taskName);
                    task.setCommand(addTaskDg.command);
                    // An empty login level or description leaves those properties of the new Task
                    // unset.
                    if(addTaskDg.loginLevel.length() >0)
                    task.setLoginLevel(addTaskDg.loginLevel);
                    task.setDataRequired(addTaskDg.dataRequired);
                    task.setMandatory(addTaskDg.mandatory);
                    if(addTaskDg.description.length() > 0)
                    task.setDescription(addTaskDg.description);
                    Task t = (Task)taskNode.getUserObject();
                    // The new task is placed relative to the selected task's string form within
                    // the named configuration.
                    capi.insertTask(configNode.toString(),task,t.toString());
            }
            catch(Exception e)
            {
                javax.swing.JOptionPane.showMessageDialog(null,e.getMessage(),"error",javax.swing.JOptionPane.ERROR_MESSAGE);
                return;
            }
            // Placed right after the selected node: a selected task at index 2 puts the new node
            // at index 3. insertNodeInto notifies the model, so no reload is needed.
            int nIndex = treeModel.getIndexOfChild(configNode,taskNode);
            treeModel.insertNodeInto(new DefaultMutableTreeNode(task),configNode,nIndex + 1);
    }
     /**
      * Prefills the add dialog with the selected task and locks the name field, because the name
      * is the key used to fetch the task back from capi. On OK the fetched Task is updated in
      * place, and its node is replaced by a new one at the same index so the tree shows the new
      * data. The name field is unlocked again after a successful OK and after a cancel.
      */
     private void modifyTaskInConfig()
    {
        DefaultMutableTreeNode taskNode = (DefaultMutableTreeNode)ConfigTree.getSelectionPath().getLastPathComponent();
            TreePath treePath = ConfigTree.getSelectionPath().getParentPath();
            DefaultMutableTreeNode configNode = null;
            if(treePath == null)
                configNode = rootNode;
            else
                configNode = (DefaultMutableTreeNode)treePath.getLastPathComponent();
            DefaultMutableTreeNode taskListNode = (DefaultMutableTreeNode)treePath.getParentPath().getLastPathComponent();
            Task task1 = (Task)taskNode.getUserObject();
                // The shared add dialog's fields are filled directly, so the same dialog serves
                // both add and modify.
                addTaskDg.TaskNameTextField.setText(task1.getTaskName());
                addTaskDg.TaskNameTextField.setEditable(false);
                addTaskDg.CommandTextField.setText(task1.getCommand());
                addTaskDg.LoginLevelTextField.setText(task1.getLoginLevel());
                addTaskDg.DescriptionTextArea.setText(task1.getDescription());
                if(task1.getDataRequired())
                    addTaskDg.DataRequiredComboBox.setSelectedItem("true");
                else
                    addTaskDg.DataRequiredComboBox.setSelectedItem("false");
                if(task1.getMandatory())
                    addTaskDg.MandatoryComboBox.setSelectedItem("true");
                else
                    addTaskDg.MandatoryComboBox.setSelectedItem("false");
            addTaskDg.setVisible(true);
            if(addTaskDg.isOKFlag)
                {
                    Task task = null;
                    try
                    {
                    	// Unlike the add path, the description is set even when it is empty, so
                    	// clearing it in the dialog clears it on the task.
                    	task = capi.getTaskOfConfig(configNode.toString(),addTaskDg.taskName);
                        task.setCommand(addTaskDg.command);
                        if(addTaskDg.loginLevel.length() >0)
                        task.setLoginLevel(addTaskDg.loginLevel);
                        task.setDataRequired(addTaskDg.dataRequired);
                        task.setMandatory(addTaskDg.mandatory);
                        task.setDescription(addTaskDg.description);
                                     }
                    catch(Exception e)
                    {
                        javax.swing.JOptionPane.showMessageDialog(null,e.getMessage(),"error",javax.swing.JOptionPane.ERROR_MESSAGE);
                        return;
                    }
                    int nIndex = treeModel.getIndexOfChild(configNode,taskNode);
                    treeModel.removeNodeFromParent(taskNode);
                    treeModel.insertNodeInto(new DefaultMutableTreeNode(task),configNode,nIndex);
                    addTaskDg.TaskNameTextField.setEditable(true);
                }
           else
           {

                addTaskDg.TaskNameTextField.setEditable(true);
           }


    }
     /**
      * Deletes the task named by the selected node's string form from its configuration in capi.
      * It then removes the node from the tree only if the node is a leaf, as task nodes are. When
      * capi fails, the error is shown and the tree is not touched.
      */
     private void deleteTaskFromConfig()
    {
     	DefaultMutableTreeNode taskNode = (DefaultMutableTreeNode)ConfigTree.getSelectionPath().getLastPathComponent();
            TreePath treePath = ConfigTree.getSelectionPath().getParentPath();
            DefaultMutableTreeNode configNode = null;
            if(treePath == null)
                configNode = rootNode;
            else
                configNode = (DefaultMutableTreeNode)treePath.getLastPathComponent();
            DefaultMutableTreeNode taskListNode = (DefaultMutableTreeNode)treePath.getParentPath().getLastPathComponent();
            try
            {
            	capi.deleteTask(configNode.toString(),taskNode.toString());
            }
            catch(Exception ex)
            {
            	javax.swing.JOptionPane.showMessageDialog(null,ex.getMessage(),"error",javax.swing.JOptionPane.ERROR_MESSAGE);
            	return;
            }
            TreePath currentSelection = ConfigTree.getSelectionPath();

                if(currentSelection != null)
                {
                        DefaultMutableTreeNode currentNode = (DefaultMutableTreeNode)
                                                                         (currentSelection.getLastPathComponent());
                        if(currentNode.isLeaf())
                        {
                            treeModel.removeNodeFromParent (currentNode);
                            return;
                        }
                }
     }


    /**
     * Only the host name from the connect dialog is passed; the window is not given capi or the
     * session options.
     */
    private void openTelnetWindow()
    {
        TelnetFrame tf = new TelnetFrame();
        tf.setHostName(connectDg.getRemoteHost());
        tf.setVisible(true);
    }

}
