package com.adventnet.cli.beans;

import com.adventnet.beans.LedPanel;
import com.adventnet.cli.CLIClient;
import com.adventnet.cli.ConnectionListener;
import com.adventnet.cli.beans.tree.CLITree;
import com.adventnet.utils.CLIUtils;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import javax.swing.DefaultListModel;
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
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.border.BevelBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.TreeSelectionListener;
import javax.swing.table.DefaultTableModel;

/**
 * This class represents the CLIBrowser gui bean.
 * It presents the supported commands in tree format, together with
 * parameter and option blocks with which the CLICommand can be built and sent.
 */
public class CLIBrowser extends JPanel implements CLIClient,TreeSelectionListener, ActionListener,
                                                  FocusListener,KeyListener, MouseListener,
                                                  ConnectionListener{
    private JFrame frame=null;
    private JMenuBar menuBar ;
    private JMenu fileMenu, editMenu,viewMenu,oprMenu,helpMenu;
    private JMenuItem loadMenuItem, unloadMenuItem,saveMenuItem,saveAsMenuItem;
    private JMenuItem configMenuItem,findMenuItem;
    private JCheckBoxMenuItem transformMenuItem;
    private JMenuItem debugMenu;
    private JMenu  responseTabMenu;
    private JMenuItem fontMenuItem,backgroundMenuItem,foregroundMenuItem;
    private JMenu displayMenu;
    private JCheckBoxMenuItem toolBarCBMI,optionBlockCBMI,paramBlockCBMI;
    
    private JMenuItem connectMenuItem, disconnectMenuItem,sendMenuItem,exeScriptMenuItem;
    private JCheckBoxMenuItem specialCharCBMI;
    private JMenuItem clearMenuItem, helpindexMenuItem;
    private JMenuItem clearRr,saveRr,copyRr,pasteRr;
    private JMenu settingsRr;
    private JMenuItem fontRr,backgroundRr,foregroundRr;
    private JMenuItem clearLog,saveLog,copyLog,pasteLog;
    private JMenuItem  findNodeMI;
    private JToolBar toolBar;
    private JButton  bLoad, bUnload, bSave,bFind,bConfig,bConnect, bDisconnect, bSend,bClear,bHelp,bExecuteScript;
    private JButton bDebug;
    private JLabel logoLabel;
    JPopupMenu popupRr;
    JPopupMenu popupLog ;
    JPopupMenu popupTree ;
    private GridBagLayout gb;
    private GridBagConstraints c;

    private JPanel barPanel,toolBarPanel,treePanel,rightPanel,dataPanel,panelMes,panelPB,panelPBUpdate;
    private JPanel panelOB,panelDes,tpPanel;
    CLITree tree ;

    private JSplitPane splitPaneVert,splitPaneHorz ;
    private JComboBox ipCB;
    private JButton appendButton;
    private JLabel lip;
    private JScrollPane paramTbsp;
    private JTable  paramTable;
    private DefaultTableModel  paramTableModel;
    private JButton updateParamButton;
    String[] paramHeaders = {CLIUtils.getString("Param Name"),CLIUtils.getString("Param Value"),CLIUtils.getString("Param Type"),CLIUtils.getString("Select Option")};
    
    private JLabel lSimpleOpt,lSimpleOptArg,lLongOpt,lLongOptArg;
    private JComboBox simpleOptComboBox,simpleOptNameComboBox,simpleOptArgComboBox,longOptComboBox,longOptNameComboBox,longOptArgComboBox;
    private JButton simpleOptButton,simpleOptArgButton,longOptButton,longOptArgButton;
    private JList listSO,listSOA,listLO,listLOA;
    private DefaultListModel dlmSO ,dlmSOA ,dlmLO ,dlmLOA ;
    private JScrollPane spListSO ,spListSOA,spListLO,spListLOA;
    private JButton optionOKButton ,optionCancelButton ;
    private JTextArea textAreaRr,textAreaLog;
    private JScrollPane spRr,spLog,spTree;
    private JTabbedPane tp;
    private JPanel statusPanel;
    private LedPanel ledPanel;
    private JLabel statusBar;
    private JTextArea taDes;
    private JScrollPane spMain,spDes;
    JDialog progDialog;
    Label progLabel;
    JPanel progPanel;
    Font labFont = new Font("Arial",Font.PLAIN,fontSize);
    Color fontColor =  Color.black;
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
	toolBar.setFloatable(false);
	toolBar.setLayout(new FlowLayout(FlowLayout.LEFT));
	
	bLoad          = new JButton(getImageIcon("images/load.png"));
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
	textAreaRr.setEditable(false);
	textAreaLog.setEditable(false);
	textAreaRr.addMouseListener(new CLIBrowserClosure(this));
	textAreaLog.addMouseListener(new CLIBrowserClosure2(this));
	tree.addMouseListener(new CLIBrowserClosure3(this));
        
	spRr    = new JScrollPane(textAreaRr); 
	spLog   = new JScrollPane(textAreaLog); 
	spTree  = new JScrollPane(tree);

        
	tp  = new JTabbedPane(); 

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
	c.gridx = 0; c.gridy = 0; c.weightx = 0; c.gridwidth =1 ; c.ipady = 0; c.insets = new Insets(6, 6, 4, 6);
	c.fill=GridBagConstraints.BOTH; c.anchor = GridBagConstraints.NORTH;
	gb.setConstraints(lip, c); 
	panelMes.add(lip);
      
	ipCB = new JComboBox();
	ipCB.setMaximumRowCount(10);
	ipCB.setBackground(Color.white);
	ipCB.setFont(labFont);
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
	
	paramTableModel = new CLIBrowserClosure4(this);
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
	splitPaneVert.setDividerLocation( 150 );
	splitPaneHorz.setDividerLocation( 275 );
	panelOB.setVisible(false);
	setVisible(true);
    }

}
