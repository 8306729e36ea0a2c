/*
 * Shows a dialog for building IP access-list entries, turning them into device configuration
 * commands through a ConfigAPI, and displaying the device's current access lists. The first
 * setVisible(true) runs init once, which creates the components, lays them out, styles them and
 * then attaches listeners, in that order. Add copies the form into a row of a table model. Apply
 * walks the task list of the "AccessListConfig" configuration, prompting for the values of other
 * tasks and emitting one TaskData per table row, then prints the generated commands on the second
 * tab. Selecting the third tab runs "show access-lists" on a new thread. capi must be set before
 * Apply or the third tab is used, and isOKFlag tells the caller whether OK closed the dialog.
 */
package com.adventnet.cli.config.ios;

import com.adventnet.apiutils.WindowUtil;
import com.adventnet.beans.text.IpAddressField;
import com.adventnet.beans.text.NumericTextField;
import com.adventnet.cli.CLIMessage;
import com.adventnet.cli.config.ConfigAPI;
import com.adventnet.cli.config.Task;
import com.adventnet.cli.config.TaskData;
import com.sun.jimi.core.component.JimiCanvas;

import java.applet.Applet;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.ArrayList;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableModel;

/**
 * <p> Displays an GUI to add/delete access-lists data.
 */

public class AccessList extends JDialog implements ActionListener, WindowListener, Runnable {
    /**
     * Name of the configuration that Apply looks up through capi and passes to getConfigWithData.
     */
    private static final String CONFIG_NAME = "AccessListConfig";	
    /**
     * Set to true only by the OK button; Cancel and closing the window set it to false. Callers
     * read it once the dialog has been hidden.
     */
    public  boolean							        isOKFlag = false;
    /**
     * Guards init so the component tree is built only once, however many times the dialog is
     * shown.
     */
    private boolean 								initialized = false;
    /**
     * Set only by the applet constructor. When it is null, getParameter uses the utility lookup
     * instead. Every IpAddressField is constructed with it.
     */
    private Applet 									applet = null;
    /**
     * Toggled by start and stop; each of them returns early if the flag already has the target
     * value.
     */
    private boolean 								running = false;
    JPanel    										Top = null;
    JPanel    										JPanel8 = null;
    JPanel    										ButtonPanel = null;
    JButton   										OkButton = null;
    JButton   										CancelButton = null;
    JButton   										ApplyButton = null;
    JTabbedPane   									JTabbedPane1 = null;
    JPanel    										AccessListPanel = null;
    JPanel    										SourceDestPanel = null;
    JPanel    										SourcePanel = null;
    IpAddressField      							SourceIpAddressField = null;
    JLabel 											SourceIpAddressLabel = null;
    IpAddressField      							SourceMaskIpAddressField = null;
    JLabel 											SourceMaskLabel = null;
    JLabel 											SourcePortNoLabel = null;
    JComboBox 										SourcePortNoComboBox = null;
    JComboBox 										SourceOperComboBox = null;
    JPanel    										DestinationPanel = null;
    JLabel	 										DestIpAddressLabel = null;
    IpAddressField      							DestIpAddressField = null;
    IpAddressField      							DestMaskIpAddressField = null;
    JLabel 											DestMaskLabel = null;
    JComboBox 										DestPortNoComboBox = null;
    JLabel 											DestPortNoLabel = null;
    JComboBox 										DestOperComboBox = null;
    JPanel    										ProtocolPortPanel = null;
    JComboBox 										ProtocolComboBox = null;
    JLabel 											ProtocolLabel = null;
    JScrollPane 									AccessListScrollPane = null;
    JTable    										AccessListTable = null;
    JPanel    										AccessListButtonPanel = null;
    JButton   										AddButton = null;
    JButton   										DeleteButton = null;
    JPanel    										IpPacketAccessPanel = null;
    JPanel    										IpAccessListNoPanel = null;
    NumericTextField    							ALNoNumericTextField = null;
    JLabel 											IpAccessListNoLabel = null;
    JPanel    										AccessPanel = null;
    JLabel 											DenyLabel = null;
    JRadioButton      								PermitRadioButton = null;
    JLabel 											PermitLabel = null;
    JRadioButton      								DenyRadioButton = null;
    JPanel    										IosConfigPanel = null;
    JScrollPane 									IosConfigScrollPane = null;
    JTextArea 										IosConfigTextArea = null;
    JPanel    										AdditionalCmdsPanel = null;
    JLabel 											AddCmdsLabel = null;
    JScrollPane 									AddCmdsScrollPane = null;
    JTextArea 										AddCmdsTextArea = null;
    JPanel    										ShowAccessListPanel = null;
    JScrollPane 									ShowScrollPane = null;
    JTextArea 										ShowTextArea = null;
    JLabel    										AccessListLabel = null;
    ButtonGroup 									AccessButtonGroup = null;
    /**
     * Holds one row per access-list entry. insertIntoAccessListTable finds columns by header name,
     * but getAccessListData reads them by index 0 to 6, so the header order set in setUpProperties
     * must not change.
     */
    DefaultTableModel   					  ACLDefaultTableModel = null;

    /**
     * A single constraints object that every setConstraints call overwrites. Each add must follow
     * its own setConstraints call directly, because the next call replaces all the fields.
     */
    GridBagConstraints cons = new GridBagConstraints();
    /**
     * Reassigned before every setConstraints call and stored by reference into cons.
     */
    Insets inset;

    /**
     * Must be set before Apply is pressed or the show tab is selected. It supplies the task list,
     * the parameter names of commands, generated configuration and command execution.
     */
    ConfigAPI capi = null; 
    /**
     * Returns the ConfigAPI that Apply and the show command use.
     */
    public ConfigAPI getConfigAPI() {
        return capi;
    }
		/**
		 * Supplies the ConfigAPI. It must be called before Apply or the show tab can work.
		 */
		public void setConfigAPI(ConfigAPI capi) {
			this.capi = capi;
		}

    /**
     * A fresh dialog is created for every task that has parameters, inside getNewTaskData.
     */
    private TaskDataDialog taskDataDg = null;
    /**
     * Prompt-action settings attached to the "show access-lists" message; it stays null unless
     * setPromptActionProp is called.
     */
    private Properties promptActionProp = null;
		
		/**
		 * Stores prompt actions that sendShowCmd attaches to the "show access-lists" message.
		 */
		public void setPromptActionProp (Properties promptActionProp) {
			this.promptActionProp = promptActionProp;
		}

    /**
     * Screen centre shared by all instances. It is computed lazily from the default toolkit the
     * first time centerWindow runs.
     */
    static java.awt.Point screenCenter;

    /**
     * init and start run before super.setVisible, so the first showing builds the interface before
     * it is painted. With the no-argument constructor the dialog is modal, so
     * super.setVisible(true) blocks until the OK or Cancel handler hides it.
     */
    public void setVisible(boolean value) {

        if(value) {
            init();
            start();
        } else {
            stop();
        }
        super.setVisible(value);
    }

    /**
     * Clears the running flag when the dialog is hidden; it does nothing if the flag is already
     * clear.
     */
    public void stop(){

        if (!running) return;
        running = false;

    }

    /**
     * Sets the running flag each time the dialog is shown; it does nothing if the flag is already
     * set.
     */
    public void start() {

        if (running) return;
        running = true;
    }

    /**
     * Builds the dialog once. If any build step throws, the error is only printed and initialized
     * still becomes true, so later showings do not retry.
     */
    public void init(){

        if (initialized) return;

        // The preferred size here is that of the still-empty packed dialog; the fixed 804 by 456
        // pixels are added to it to fit the absolute-positioned panels.
        this.setSize(getPreferredSize().width + 804,
                getPreferredSize().height + 456);

        Container contentpane = getContentPane();
        contentpane.setLayout( new java.awt.BorderLayout() );

        // The order matters. setUpGUI needs the components made by initVariables, and
        // setUpConnections comes last so that the combo boxes filled in initVariables, which fire
        // action events when their first item is selected, do not yet reach the handlers.
        try  {
            initVariables();
            setUpGUI(contentpane);
            setUpProperties();
            setUpConnections();

        } catch (Exception e) {
            showStatus("Error in init method" , e);
        }

        initialized = true;
        this.setTitle("Access-List Configuration");
    }

    /**
* Retrieves parameters from PARAM tags.
     */

    public String getParameter(String param) {

        /*Retrieves parameters from PARAM tags.*/
        String value = null;
        // Reads from the hosting applet when there is one, otherwise from the shared utility
        // parameter store.
        if(applet != null )
            value = applet.getParameter(param);
        else
            value = (String)com.adventnet.apiutils.Utility.getParameter(param);
        return value;
    }

    /** Use this method to set the bean properties.*/

    public void setUpProperties(){

        // Each component is styled in its own try block, so a failure on one is reported and the
        // remaining components are still configured.
        try {
            OkButton.setText("OK");
            OkButton.setFont(new java.awt.Font("Dialog",java.awt.Font.PLAIN,12));
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean " + OkButton , e);
        }
        try {
            CancelButton.setText("Cancel");
            CancelButton.setFont(new java.awt.Font("Dialog",java.awt.Font.PLAIN,12));
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean " + CancelButton , e);
        }
        try {
            ApplyButton.setText("Apply");
            ApplyButton.setFont(new java.awt.Font("Dialog",java.awt.Font.PLAIN,12));
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean " + ApplyButton , e);
        }
        try {
            SourcePanel.setBorder(
                    BorderFactory.createTitledBorder(
                            BorderFactory.createLineBorder(
                                    new java.awt.Color(0,0,0)),"Source Packets",TitledBorder.DEFAULT_JUSTIFICATION,
                            TitledBorder.DEFAULT_POSITION,new java.awt.Font("Dialog",java.awt.Font.BOLD,12),
                            new java.awt.Color(0,51,51)));
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean " + SourcePanel , e);
        }
        try {
            SourceIpAddressLabel.setText("IpAddress");
            SourceIpAddressLabel.setFont(new java.awt.Font("Dialog",java.awt.Font.PLAIN,12));
            SourceIpAddressLabel.setForeground(new java.awt.Color(0,51,51));
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean " + SourceIpAddressLabel , e);
        }
        try {
            SourceMaskLabel.setText("Mask");
            SourceMaskLabel.setFont(new java.awt.Font("Dialog",java.awt.Font.PLAIN,12));
            SourceMaskLabel.setForeground(new java.awt.Color(0,51,51));
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean " + SourceMaskLabel , e);
        }
        try {
            SourcePortNoLabel.setText("Port Number");
            SourcePortNoLabel.setFont(new java.awt.Font("Dialog",java.awt.Font.PLAIN,12));
            SourcePortNoLabel.setForeground(new java.awt.Color(0,51,51));
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean " + SourcePortNoLabel , e);
        }
        try {
            // The port combos are editable, so a user can type a port number or name that is not
            // in the list.
            SourcePortNoComboBox.setEditable(true);
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean " + SourcePortNoComboBox , e);
        }
        try {
            DestinationPanel.setForeground(new java.awt.Color(0,51,51));
            DestinationPanel.setFont(new java.awt.Font("Dialog",java.awt.Font.PLAIN,12));
            DestinationPanel.setBorder(
                    BorderFactory.createTitledBorder(
                            BorderFactory.createLineBorder(
                                    new java.awt.Color(0,0,0)),"Destination Packets",TitledBorder.DEFAULT_JUSTIFICATION,
                            TitledBorder.DEFAULT_POSITION,new java.awt.Font("Dialog",java.awt.Font.BOLD,12),
                            new java.awt.Color(0,51,51)));
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean " + DestinationPanel , e);
        }
        try {
            DestIpAddressLabel.setText("IpAddress");
            DestIpAddressLabel.setFont(new java.awt.Font("Dialog",java.awt.Font.PLAIN,12));
            DestIpAddressLabel.setForeground(new java.awt.Color(0,51,51));
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean " + DestIpAddressLabel , e);
        }
        try {
            DestMaskLabel.setText("Mask");
            DestMaskLabel.setFont(new java.awt.Font("Dialog",java.awt.Font.PLAIN,12));
            DestMaskLabel.setForeground(new java.awt.Color(0,51,51));
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean " + DestMaskLabel , e);
        }

        try {
            DestPortNoComboBox.setEditable(true);
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean " + DestPortNoComboBox , e);
        }
        try {
            DestPortNoLabel.setText("Port Number");
            DestPortNoLabel.setFont(new java.awt.Font("Dialog",java.awt.Font.PLAIN,12));
            DestPortNoLabel.setForeground(new java.awt.Color(0,51,51));
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean " + DestPortNoLabel , e);
        }
        try {
            // Editable, so protocols other than the four listed items can be typed.
            // protocolComboBoxAction compares the typed text with "ip" and "icmp".
            ProtocolComboBox.setEditable(true);
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean " + ProtocolComboBox , e);
        }
        try {
            ProtocolLabel.setText("Protocol No / Name");
            ProtocolLabel.setFont(new java.awt.Font("Dialog",java.awt.Font.PLAIN,12));
            ProtocolLabel.setForeground(new java.awt.Color(0,51,51));
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean " + ProtocolLabel , e);
        }
        try {
            // Binds the table to the model that Add and Delete edit; the table then repaints
            // whenever rows change.
            AccessListTable.setModel(ACLDefaultTableModel);
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean " + AccessListTable , e);
        }

        try {
            // setLabel is the older alias of setText on buttons.
            AddButton.setLabel("Add");
            AddButton.setFont(new java.awt.Font("Dialog",java.awt.Font.PLAIN,12));
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean " + AddButton , e);
        }
        try {
            DeleteButton.setLabel("Delete");
            DeleteButton.setFont(new java.awt.Font("Dialog",java.awt.Font.PLAIN,12));
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean " + DeleteButton , e);
        }
        try {
            IpAccessListNoLabel.setText("IP Access List Number");
            IpAccessListNoLabel.setFont(new java.awt.Font("Dialog",java.awt.Font.PLAIN,12));
            IpAccessListNoLabel.setForeground(new java.awt.Color(0,51,51));
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean " + IpAccessListNoLabel , e);
        }
        try {
            AccessPanel.setBorder(
                    BorderFactory.createTitledBorder(
                            BorderFactory.createLineBorder(
                                    new java.awt.Color(0,0,0)),"Packet Access",TitledBorder.DEFAULT_JUSTIFICATION,
                            TitledBorder.DEFAULT_POSITION,new java.awt.Font("Dialog",java.awt.Font.BOLD,12),
                            new java.awt.Color(0,51,51)));
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean " + AccessPanel , e);
        }
        try {
            DenyLabel.setText("Deny");
            DenyLabel.setFont(new java.awt.Font("Dialog",java.awt.Font.PLAIN,12));
            DenyLabel.setForeground(new java.awt.Color(0,51,51));
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean " + DenyLabel , e);
        }
        try {
            PermitLabel.setText("Permit");
            PermitLabel.setFont(new java.awt.Font("Dialog",java.awt.Font.PLAIN,12));
            PermitLabel.setForeground(new java.awt.Color(0,51,51));
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean " + PermitLabel , e);
        }
        try {
            // The generated configuration is shown read-only; only Apply rewrites it.
            IosConfigTextArea.setEditable(false);
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean " + IosConfigTextArea , e);
        }
        try {
            AddCmdsLabel.setText("Additional Commands :");
            AddCmdsLabel.setToolTipText("");
            AddCmdsLabel.setForeground(new java.awt.Color(0,51,51));
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean " + AddCmdsLabel , e);
        }
        try {
            AddCmdsTextArea.setToolTipText("Enter addditional commands here");
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean " + AddCmdsTextArea , e);
        }
        try {
            ACLDefaultTableModel.setColumnCount(6);
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean " + ACLDefaultTableModel , e);
        }
        // setColumnIdentifiers resizes the model to the length of this array, so the table ends up
        // with seven columns whatever setColumnCount set. These header strings must match the
        // names compared in insertIntoAccessListTable.
        ACLDefaultTableModel.setColumnIdentifiers(new String [] {"IP No",
            "Packet Access","Protocol","Source IP Mask","Source Port",
            "Destination IP Mask","Destination Port"});
        // Widens the side label by 153 by 397 pixels so the picture set below has room on the west
        // side of the dialog.
        AccessListLabel.setPreferredSize(new java.awt.Dimension(AccessListLabel.getPreferredSize().width + 153,
                AccessListLabel.getPreferredSize().height + 397));
        AddButton.setPreferredSize(new java.awt.Dimension(AddButton.getPreferredSize().width + 2,
                AddButton.getPreferredSize().height + 0));
        ApplyButton.setPreferredSize(new java.awt.Dimension(ApplyButton.getPreferredSize().width + 2,
                ApplyButton.getPreferredSize().height + 0));
        OkButton.setPreferredSize(new java.awt.Dimension(OkButton.getPreferredSize().width + 16,
                OkButton.getPreferredSize().height + 0));
        ButtonPanel.setPreferredSize(new java.awt.Dimension(ButtonPanel.getPreferredSize().width + 256,
                ButtonPanel.getPreferredSize().height + 0));
        JPanel8.setPreferredSize(new java.awt.Dimension(JPanel8.getPreferredSize().width + 10,
                JPanel8.getPreferredSize().height + 10));
        // If the resource is missing or fails to load, getImageIcon returns null and the label has
        // no icon.
        AccessListLabel.setIcon(getImageIcon("images/accesslist.jpg"));
        ShowTextArea.setEditable(false);
    }

    /**
* Use this method to initialize the Variables
     */
    public void initVariables(){

        // Creates every component that setUpGUI and setUpProperties later dereference. A failure
        // here leaves fields null and makes the later steps throw.
        Top = new JPanel();
        JPanel8 = new JPanel();
        ButtonPanel = new JPanel();
        OkButton = new JButton();
        CancelButton = new JButton();
        ApplyButton = new JButton();
        JTabbedPane1 = new JTabbedPane();
        AccessListPanel = new JPanel();
        SourceDestPanel = new JPanel();
        SourcePanel = new JPanel();
        // All four IpAddressField instances receive the applet, which is null under the
        // no-argument constructor.
        SourceIpAddressField = new IpAddressField(applet);
        SourceIpAddressLabel = new JLabel();
        SourceMaskIpAddressField = new IpAddressField(applet);
        SourceMaskLabel = new JLabel();
        SourcePortNoLabel = new JLabel();
        SourcePortNoComboBox = new JComboBox();
        SourceOperComboBox = new JComboBox();
        DestinationPanel = new JPanel();
        DestIpAddressLabel = new JLabel();
        DestIpAddressField = new IpAddressField(applet);
        DestMaskIpAddressField = new IpAddressField(applet);
        DestMaskLabel = new JLabel();
        DestPortNoComboBox = new JComboBox();
        DestPortNoLabel = new JLabel();
        DestOperComboBox = new JComboBox();
        ProtocolPortPanel = new JPanel();
        ProtocolComboBox = new JComboBox();
        ProtocolLabel = new JLabel();
        AccessListScrollPane = new JScrollPane();
        AccessListTable = new JTable();
        AccessListButtonPanel = new JPanel();
        AddButton = new JButton();
        DeleteButton = new JButton();
        IpPacketAccessPanel = new JPanel();
        IpAccessListNoPanel = new JPanel();
        ALNoNumericTextField = new NumericTextField();
        IpAccessListNoLabel = new JLabel();
        AccessPanel = new JPanel();
        DenyLabel = new JLabel();
        PermitRadioButton = new JRadioButton();
        PermitLabel = new JLabel();
        DenyRadioButton = new JRadioButton();
        IosConfigPanel = new JPanel();
        IosConfigScrollPane = new JScrollPane();
        IosConfigTextArea = new JTextArea();
        AdditionalCmdsPanel = new JPanel();
        AddCmdsLabel = new JLabel();
        AddCmdsScrollPane = new JScrollPane();
        AddCmdsTextArea = new JTextArea();
        ShowAccessListPanel = new JPanel();
        ShowScrollPane = new JScrollPane();
        ShowTextArea = new JTextArea();
        AccessListLabel = new JLabel();
        AccessButtonGroup = new ButtonGroup();
        ACLDefaultTableModel = new DefaultTableModel();

        WindowUtil.positionWindow(this,4);
        // Registers for window events so that closing the window clears isOKFlag, the same as
        // Cancel.
        this.addWindowListener(this);

        // The five buttons share one actionPerformed, which tells them apart by event source.
        OkButton.addActionListener(this);
        CancelButton.addActionListener(this);
        ApplyButton.addActionListener(this);
        AddButton.addActionListener(this);
        DeleteButton.addActionListener(this);

        //to initialize the components
        initAccessButtonGroup();
        // The combos are filled before setUpConnections adds their listeners, so selecting the
        // first items here triggers no enable or disable logic.
        initProtocolComboBox();
        initPortNoComboBox(SourcePortNoComboBox);
        initPortNoComboBox(DestPortNoComboBox);
        initOperatorComboBox(SourceOperComboBox);
        initOperatorComboBox(DestOperComboBox);
        // The starting state suits a standard list: destination, protocol, operators and ports are
        // disabled until a number from 100 to 199 is entered and the number field loses focus.
        initDestProtoPanel(false);
        enableSourcePort(false);
        enableDestPort(false);
        enableOperComboBox(false);
        // Keeps the displayed column order the same as the model order.
        AccessListTable.getTableHeader().setReorderingAllowed(false);
    }

    /**
* Use this method to set up the GUI components
     */
    public void setUpGUI(Container contentpane){

        // Component tree: Top holds JPanel8, which has the OK, Cancel and Apply row to the south,
        // the three tabs in the centre and the picture label to the west.
        contentpane.add(Top, java.awt.BorderLayout.CENTER);
        Top.setLayout(new java.awt.BorderLayout(5,5));
        Top.add(JPanel8, java.awt.BorderLayout.CENTER);
        JPanel8.setLayout(new java.awt.BorderLayout(5,5));
        JPanel8.add(ButtonPanel, java.awt.BorderLayout.SOUTH);
        ButtonPanel.setLayout(new java.awt.FlowLayout(FlowLayout.CENTER,5,5));
        ButtonPanel.add(OkButton);
        ButtonPanel.add(CancelButton);
        ButtonPanel.add(ApplyButton);
        JPanel8.add(JTabbedPane1, java.awt.BorderLayout.CENTER);
        JTabbedPane1.addTab("Access List ",null,AccessListPanel,null);
        // Rows of this grid from top to bottom: 0 list number and permit or deny, 1 source and
        // destination, 2 protocol, 3 Add and Delete, 4 the table. The components are added out of
        // order, but gridy alone decides where each one goes.
        AccessListPanel.setLayout(new GridBagLayout());

        inset = new Insets( 0, 0, 0, 0 );
        // The weighty values are relative shares of extra height. The source and destination row
        // gets 0.16 against 0.1 for the table, 0.06 for the top row and 0.04 for the protocol row.
        setConstraints(0,1,1,1,0.1,0.16,GridBagConstraints.CENTER,GridBagConstraints.BOTH,inset,0,0);
        AccessListPanel.add(SourceDestPanel,cons);

        SourceDestPanel.setLayout(new GridBagLayout());

        inset = new Insets( 0, 0, 0, 0 );
        setConstraints( 0,0,1,1,0.1,0.1,GridBagConstraints.CENTER,GridBagConstraints.BOTH,inset,0,0);
        SourceDestPanel.add(SourcePanel,cons);

        // Null layout, so every child needs explicit bounds. Labels run from x 15 to 150 and
        // fields start at x 160.
        SourcePanel.setLayout(null);

        SourceIpAddressField.setBounds(160,20,150,25);
        SourcePanel.add(SourceIpAddressField);

        SourceIpAddressLabel.setBounds(15,20,135,25);
        SourcePanel.add(SourceIpAddressLabel);

        SourceMaskIpAddressField.setBounds(160,50,150,25);
        SourcePanel.add(SourceMaskIpAddressField);

        SourceMaskLabel.setBounds(15,50,135,25);
        SourcePanel.add(SourceMaskLabel);

        // The port label starts at x 70, just after the 50-pixel operator combo at x 15, so the
        // combo reads as a prefix before the port.
        SourcePortNoLabel.setBounds(70,80,80,25);
        SourcePanel.add(SourcePortNoLabel);

        SourcePortNoComboBox.setBounds(160,80,150,25);
        SourcePanel.add(SourcePortNoComboBox);

        SourceOperComboBox.setBounds(15,80,50,25);
        SourcePanel.add(SourceOperComboBox);

        inset = new Insets( 0, 0, 0, 0 );
        setConstraints(1,0,1,1,0.1,0.1,GridBagConstraints.CENTER,GridBagConstraints.BOTH,inset,0,0);
        SourceDestPanel.add(DestinationPanel,cons);

        DestinationPanel.setLayout(null);

        DestIpAddressLabel.setBounds(20,20,135,25);
        DestinationPanel.add(DestIpAddressLabel);

        DestIpAddressField.setBounds(165,20,150,25);
        DestinationPanel.add(DestIpAddressField);

        DestMaskIpAddressField.setBounds(165,50,150,25);
        DestinationPanel.add(DestMaskIpAddressField);

        DestMaskLabel.setBounds(20,50,135,25);
        DestinationPanel.add(DestMaskLabel);

        DestPortNoComboBox.setBounds(165,80,150,25);
        DestinationPanel.add(DestPortNoComboBox);

        DestPortNoLabel.setBounds(75,80,80,25);
        DestinationPanel.add(DestPortNoLabel);

        DestOperComboBox.setBounds(20,80,50,25);
        DestinationPanel.add(DestOperComboBox);

        inset = new Insets( 0, 0, 0, 0 );
        setConstraints(0,2,1,1,0.1,0.04,GridBagConstraints.CENTER,GridBagConstraints.BOTH,inset,0,0);
        AccessListPanel.add(ProtocolPortPanel,cons);

        ProtocolPortPanel.setLayout(null);

        ProtocolComboBox.setBounds(165,5,150,25);
        ProtocolPortPanel.add(ProtocolComboBox);

        ProtocolLabel.setBounds(20,5,135,25);
        ProtocolPortPanel.add(ProtocolLabel);

        inset = new Insets( 0, 0, 0, 0 );
        setConstraints( 0,4,1,1,0.1,0.1,GridBagConstraints.CENTER,GridBagConstraints.BOTH,inset,0,0);
        AccessListPanel.add(AccessListScrollPane,cons);
        // Putting the table in a scroll pane's viewport also shows its column header.
        AccessListScrollPane.getViewport().add(AccessListTable);

        inset = new Insets( 0, 0, 0, 0 );
        // weighty 0.0 keeps the button row at its natural height while it stretches horizontally.
        setConstraints( 0,3,1,1,0.1,0.0,GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,inset,0,0);
        AccessListPanel.add(AccessListButtonPanel,cons);
        AccessListButtonPanel.setLayout(new java.awt.FlowLayout(FlowLayout.CENTER,5,5));
        AccessListButtonPanel.add(AddButton);
        AccessListButtonPanel.add(DeleteButton);

        inset = new Insets( 0, 0, 0, 0 );
        setConstraints(0,0,1,1,0.1,0.06,GridBagConstraints.CENTER,GridBagConstraints.BOTH,inset,0,0);
        AccessListPanel.add(IpPacketAccessPanel,cons);

        IpPacketAccessPanel.setLayout(new GridBagLayout());

        inset = new Insets( 0, 0, 0, 0 );
        setConstraints(0, 0, 1, 1, 0.1, 0.05, GridBagConstraints.CENTER, GridBagConstraints.BOTH, inset, 0, 0);
        IpPacketAccessPanel.add(IpAccessListNoPanel, cons);

        IpAccessListNoPanel.setLayout(null);

        ALNoNumericTextField.setBounds(160,15,150,25);
        IpAccessListNoPanel.add(ALNoNumericTextField);

        IpAccessListNoLabel.setBounds(15,15,135,25);
        IpAccessListNoPanel.add(IpAccessListNoLabel);

        inset = new Insets( 0, 0, 0, 0 );
        setConstraints(1, 0, 1, 1, 0.1, 0.05, GridBagConstraints.CENTER, GridBagConstraints.BOTH, inset, 0, 0);
        IpPacketAccessPanel.add(AccessPanel, cons);

        AccessPanel.setLayout(null);

        DenyLabel.setBounds(60,20,90,25);
        AccessPanel.add(DenyLabel);

        // Row layout: Deny radio at x 15, its label at 60, Permit radio at 160, its label at 205.
        PermitRadioButton.setBounds(160,20,25,25);
        AccessPanel.add(PermitRadioButton);

        PermitLabel.setBounds(205,20,105,25);
        AccessPanel.add(PermitLabel);

        DenyRadioButton.setBounds(15,20,25,25);
        AccessPanel.add(DenyRadioButton);

        // Second tab. Apply writes the generated commands into its text area.
        JTabbedPane1.addTab("IOS Configuration",null,IosConfigPanel,null);
        IosConfigPanel.setLayout(new GridBagLayout());

        inset = new Insets( 0, 0, 0, 0 );
        setConstraints( 0,0,1,1,0.1,0.1,GridBagConstraints.CENTER,GridBagConstraints.BOTH,inset,0,0);
        IosConfigPanel.add(IosConfigScrollPane,cons);
        IosConfigScrollPane.getViewport().add(IosConfigTextArea);

        inset = new Insets( 0, 0, 0, 0 );
        setConstraints( 0,1,1,1,0.1,0.06,GridBagConstraints.CENTER,GridBagConstraints.BOTH,inset,0,0);
        IosConfigPanel.add(AdditionalCmdsPanel,cons);
        AdditionalCmdsPanel.setLayout(new GridBagLayout());

        inset = new Insets( 0, 0, 0, 0 );
        setConstraints(0, 0, 1, 1, 0.1, 0.01, GridBagConstraints.CENTER, GridBagConstraints.BOTH, inset, 0, 0);
        AdditionalCmdsPanel.add(AddCmdsLabel, cons);

        inset = new Insets( 0, 0, 0, 0 );
        setConstraints(0, 1, 1, 1, 0.1, 0.1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, inset, 0, 0);
        AdditionalCmdsPanel.add(AddCmdsScrollPane, cons);
        AddCmdsScrollPane.getViewport().add(AddCmdsTextArea);

        // Third tab. tabbedPaneAction detects it by comparing the selected component with
        // ShowAccessListPanel.
        JTabbedPane1.addTab("Show Access-Lists",null,ShowAccessListPanel,null);
        ShowAccessListPanel.setLayout(new java.awt.BorderLayout(5,5));
        ShowAccessListPanel.add(ShowScrollPane, java.awt.BorderLayout.CENTER);
        ShowScrollPane.getViewport().add(ShowTextArea);

        JPanel8.add(AccessListLabel, java.awt.BorderLayout.WEST);

    }

    /**
* Use this method to set up the Connections
     */
    public void setUpConnections(){

        // Protocol changes re-evaluate whether the port operator combos are usable.
        ProtocolComboBox_SourcePanel_conn protocolcombobox_sourcepanel_conn = new ProtocolComboBox_SourcePanel_conn();
        ProtocolComboBox.addActionListener(protocolcombobox_sourcepanel_conn);

        JTabbedPane1_JPanel8_conn jtabbedpane1_jpanel8_conn = new JTabbedPane1_JPanel8_conn();
        // Any tab change goes to tabbedPaneAction, which acts only when the show tab is selected.
        JTabbedPane1.addChangeListener(jtabbedpane1_jpanel8_conn);

        SourceOperComboBox_SourcePortNoLabel_conn sourceopercombobox_sourceportnolabel_conn = new SourceOperComboBox_SourcePortNoLabel_conn();
        SourceOperComboBox.addActionListener(sourceopercombobox_sourceportnolabel_conn);
        ACLDefaultTableModel.addTableModelListener(AccessListTable);

        DestOperComboBox_DestPortNoLabel_conn destopercombobox_destportnolabel_conn = new DestOperComboBox_DestPortNoLabel_conn();
        DestOperComboBox.addActionListener(destopercombobox_destportnolabel_conn);
        // When the list number field loses focus, the number decides the standard or extended
        // layout. The handler is a static nested class, so it is given this instance explicitly.
        ALNoNumericTextField_DestIpAddressLabel_conn alnonumerictextfield_destipaddresslabel_conn = new ALNoNumericTextField_DestIpAddressLabel_conn(this);
        ALNoNumericTextField.addFocusListener(alnonumerictextfield_destipaddresslabel_conn);
    }

    /**
* Shows the status, use this method instead of System.out or e.printStackTrace(), to show messages.
     */

    public void showStatus(String statusMsg) {
        // Prints to standard output with an "Internal Error :" prefix.
        System.out.println("Internal Error :"+statusMsg);
    }
    public void showStatus(String statusMsg,java.lang.Exception e) {
        // Same prefix as the one-argument form, followed by the exception's stack trace.
        System.out.println("Internal Error :"+statusMsg);
        e.printStackTrace();
    }
    /**
* Constructor for the AccessList object
     */
    public AccessList() {
        // Modal, so setVisible(true) blocks the caller until the dialog is hidden. pack gives the
        // empty dialog the preferred size that init enlarges.
        this.setModal(true);
        this.setResizable(false);
        this.pack();
    }
    /**
* Constructor for the AccessList object
     */
    public AccessList(Applet applet) {
        // This constructor does not make the dialog modal. Closing the window disposes it.
        this.applet = applet;
        this.pack();
        this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }
    /**
* Constraints for Grid Bag Layout .
     */
    public void setConstraints(int gridx,int gridy,int gridwidth,int gridheight,double weightx,double weighty,int anchor, int fill,java.awt.Insets insets, int padx, int pady) {

        // Copies all eleven arguments into the shared cons. The Insets object is stored by
        // reference, not copied.
        cons.gridx = gridx;
        cons.gridy = gridy;
        cons.gridwidth = gridwidth;
        cons.gridheight = gridheight;
        cons.weightx = weightx;
        cons.weighty = weighty;
        cons.anchor = anchor;
        cons.fill = fill;
        cons.insets = insets;
        cons.ipadx = padx;
        cons.ipady = pady;
    }

    /**
     * Initializes the access button group.
     */
    private void initAccessButtonGroup() {
        // The group makes Deny and Permit mutually exclusive. Deny starts selected, so
        // getSelection in insertIntoAccessListTable always has a selection to compare.
        AccessButtonGroup.add(DenyRadioButton);
        AccessButtonGroup.add(PermitRadioButton);
        DenyRadioButton.setSelected(true);
    }
    /**
* Initializes the Protocol ComboBox.
     */
    private void initProtocolComboBox() {
        // Choosing "ip" or "icmp" disables the port operators; "tcp", "udp" or any typed value
        // enables them.
        ProtocolComboBox.addItem("ip");
        ProtocolComboBox.addItem("tcp");
        ProtocolComboBox.addItem("udp");
        ProtocolComboBox.addItem("icmp");
    }
    /**
* Initializes the Port number ComboBox.
     */
    private void initPortNoComboBox(JComboBox jcb) {
        // Named services offered as ports. Each value is appended after the operator, for example
        // "eq telnet".
        jcb.addItem("domain");
        jcb.addItem("ftp");
        jcb.addItem("telnet");
        jcb.addItem("smtp");
        jcb.addItem("www");
    }
    /**
* Initializes the Operator Combo Box.
     */
    private void initOperatorComboBox(JComboBox jcb) {
        // The empty first item, selected by default, means no port clause. Choosing it disables
        // the matching port combo and leaves that table cell null.
        jcb.addItem("");
        jcb.addItem("eq");
        jcb.addItem("lt");
        jcb.addItem("gt");
        jcb.addItem("neq");
    }
    /**
* To retrieve the image from the class resources.
     */
    private ImageIcon getImageIcon(String path){
        try{
            // A relative path resolves against this class's package directory in the class path.
            // The empty-string prefix leaves the path unchanged.
            java.net.URL url = getClass().getResource(("")+path); 
            if(url != null){
                // Loads the resource through an image canvas. Any exception, or a missing
                // resource, makes the method return null.
                JimiCanvas image=new JimiCanvas();
                image.setImageLocation(url);
                return new ImageIcon(image.getImage());
            }
        }catch(Exception e){
            System.out.println("From converting images ;"+e);
        }
        return null;
    }
    /**
* ActionPerformed
     */
    public void actionPerformed(ActionEvent evt) {
        // Dispatches on the component that fired; events from other sources fall through and are
        // ignored.
        if(evt.getSource() == AddButton) {
            insertIntoAccessListTable();
        } else if(evt.getSource() == DeleteButton) {
            deleteFromAccessListTable();
        } else if(evt.getSource() == ApplyButton) {

            try {
                // Apply builds TaskData from every task of the configuration. This may open a
                // prompt dialog for each task that has parameters. null comes back only when no
                // task produced data, for example an empty table with every prompt cancelled.
                TaskData task[] = getData(capi.getConfiguration(CONFIG_NAME).getTaskList());
                if(task == null) {
                    JOptionPane.showMessageDialog(null,"No data in the table. Use the 'Add' button to add data to table","error",JOptionPane.ERROR_MESSAGE);
                    return;
                }

                // Generates one string per output line. The text area is cleared first, so
                // repeated Apply replaces the previous output, and empty strings are skipped
                // rather than printed as blank lines.
                String res[] = capi.getConfigWithData(CONFIG_NAME,task,null);
                IosConfigTextArea.setText("");
                for(int c = 0;c < res.length;c++) {
                    if(res[c].length() > 0)
                        IosConfigTextArea.append(res[c]+"\n");
                }
            } catch (Exception e) {
                // Any failure, including a missing configuration or unset capi, is printed and its
                // message shown in an error dialog.
                e.printStackTrace();
                JOptionPane.showMessageDialog(null,e.getMessage(),"error",JOptionPane.ERROR_MESSAGE);
            }

        } else if(evt.getSource() == CancelButton) {
            // The flag is set before hiding, because hiding the modal dialog returns control to
            // the caller, which then reads the flag.
            isOKFlag = false;
            setVisible(false);
        } else if(evt.getSource() == OkButton) {
            isOKFlag = true;
            setVisible(false);
        } //end of else if
    }

    /**
     * Splits the additional-commands text into lines. StringTokenizer drops empty lines, so
     * "a\n\nb" gives {"a", "b"}. null is returned only if the text area itself is null.
     */
    private String[] getAdditionalCommands() {
        String res[] = null;
        String cmd = null;

        try { cmd = AddCmdsTextArea.getText(); }
        catch(java.lang.NullPointerException npe) { return res; }

        StringTokenizer st = new StringTokenizer(cmd,"\n");
        res = new String[st.countTokens()];

        int i = 0;
        while(st.hasMoreTokens())
            res[i++] = st.nextToken();

        return res;
    }

    /**
* Gets the data.
     */
    public TaskData[] getData (ArrayList taskarr) {
        // Builds the TaskData list for Apply. Each task other than "accessList" is prompted for
        // its values through getNewTaskData and dropped if the prompt is cancelled. The
        // "accessList" task is held back and expands into one TaskData per table row, appended
        // after all other tasks. Returns null when nothing was collected.
        TaskData res[] = null;
        Vector v = new Vector();
        Task task = null;
        Task aclTask = null;
        Properties props = null;

        for(int i = 0;i < taskarr.size();i++) {
            task = (Task)taskarr.get(i);
            TaskData td = new TaskData();
            String taskName = task.getTaskName();
            td.setTaskName(taskName);
            // The access-list task is marked optional and remembered; if several tasks share this
            // name, the last one wins. props is reset so no TaskData is added for it in this loop.
            if (taskName.equals("accessList")) {
                task.setMandatory(false);
                aclTask = task;
                props = null;
            } else {
                props = getNewTaskData(task);
            }
            // A task whose prompt was cancelled has null props and is left out entirely.
            if (props != null) {
                td.setCmdParams(props);
                v.addElement(td);
            }
        }
        int rows = ACLDefaultTableModel.getRowCount();
        if (aclTask != null) {
            // The execution count is set to the row count before rows are converted, because
            // getAccessListData uses it to decide whether to number the task names.
            aclTask.setExecutionCount(rows);
            for(int i = 0;i < rows;i++)
                v.addElement(getAccessListData(aclTask,i));
        }
        if(v.size() > 0) {
            res = new TaskData[v.size()];
            v.copyInto(res);
        }
        return res;
    }
    /**
     * Maps each parameter of the task's command to a table cell of the given row: $ipALNo to
     * column 0, $packetAccess to 1, #protocol to 2, $sourceIPMask to 3, #srcOperPortNo to 4,
     * #destIPMask to 5 and #destOperPortNo to 6. Unrecognised parameter names are skipped.
     */
    private TaskData getAccessListData(Task task,int row) {
        TaskData td = new TaskData();

        // With more than one row each TaskData gets a 1-based suffix. With 3 rows, row 0 becomes
        // "accessList1" and row 2 "accessList3"; a single row keeps the plain name.
        if (task.getExecutionCount() > 1) {
            td.setTaskName(task.getTaskName() + String.valueOf(row+1));
        } else {
            td.setTaskName(task.getTaskName());
        }
        String params[] = null;
        try {
            // The parameter list is fetched again for every row. If the call fails, the stack
            // trace is printed.
            params = capi.getParamsOfCommand(task.getCommand());
        } catch (Exception e) {
            e.printStackTrace();
        }

        Properties props = new Properties();
        for(int i = 0;i < params.length;i++) {
            String param = params[i];
            // The $-prefixed parameters are always added. insertIntoAccessListTable always fills
            // columns 0, 1 and 3, with the number, "deny" or "permit", and "any" or an address and
            // mask.
            if(param.equals("$ipALNo"))
                props.put(param,(String)ACLDefaultTableModel.getValueAt(row,0));
            else if(param.equals("$packetAccess"))
                props.put(param,(String)ACLDefaultTableModel.getValueAt(row,1));
            else if(param.equals("#protocol")) {
                // The #-prefixed parameters are added only when their cell holds text. For a
                // standard list (1 to 99) the protocol, destination and port cells are null, so
                // those parameters are left out.
                String sVal = (String)ACLDefaultTableModel.getValueAt(row,2);
                if (sVal != null && !sVal.equals(""))
                    props.put(param,sVal);
            } else if(param.equals("$sourceIPMask"))
                props.put(param,(String)ACLDefaultTableModel.getValueAt(row,3));
            else if(param.equals("#srcOperPortNo")) {
                String sVal = (String)ACLDefaultTableModel.getValueAt(row,4);
                if (sVal != null && !sVal.equals("")) {
                    props.put(param,sVal);
                }
            } else if(param.equals("#destIPMask")) {
                String sVal = (String)ACLDefaultTableModel.getValueAt(row,5);
                if (sVal != null && !sVal.equals("")) {
                    props.put(param,sVal);
                }
            } else if(param.equals("#destOperPortNo")) {
                String sVal = (String)ACLDefaultTableModel.getValueAt(row,6);
                if (sVal != null && !sVal.equals("")) {
                    props.put(param,sVal);
                }
            }
        }
        td.setCmdParams(props);
        return td;
    }

    /**
     * Reads the form into a new row, one column at a time by header name. Any failed check shows
     * an error and returns before addRow, so a bad entry adds nothing.
     */
    private void insertIntoAccessListTable() {
        int intNo = 0;
        String value = null;
        Object rowData[] = new Object[ACLDefaultTableModel.getColumnCount()];
        for(int i = 0;i < rowData.length;i++) {
            if(ACLDefaultTableModel.getColumnName(i).equals("IP No")) {
                // Only 1 to 199 is accepted. The cell stores the field text as typed, not the
                // parsed number.
                intNo = Integer.parseInt(ALNoNumericTextField.getText());
                if(intNo < 1 || intNo > 199) {
                    JOptionPane.showMessageDialog(null,"Enter a number from 1 to 199","error",JOptionPane.ERROR_MESSAGE);
                    return;
                }
                rowData[i] = ALNoNumericTextField.getText();
            } else if(ACLDefaultTableModel.getColumnName(i).equals("Packet Access")) {
                ButtonModel btnm = AccessButtonGroup.getSelection();
                // Deny is the default; the cell reads "permit" only if the Permit radio holds the
                // group's selection.
                value = "deny";
                if(btnm == PermitRadioButton.getModel())
                    value = "permit";
                rowData[i] = value;
            } else if(ACLDefaultTableModel.getColumnName(i).equals("Source IP Mask")) {
                String sourceIP = SourceIpAddressField.getText();
                if (sourceIP.equals("0.0.0.0"))
                    value = "any";
                else {
                    String mask = SourceMaskIpAddressField.getText();
                    value = sourceIP + " " + mask;
                }
                rowData[i] = value;
            } else if(ACLDefaultTableModel.getColumnName(i).equals("Destination IP Mask")) {
                value = null;
                // For a standard list the destination fields are disabled and the cell stays null.
                if(DestIpAddressField.isEnabled()) {
                    String destIP = DestIpAddressField.getText();
                    if (destIP.equals("0.0.0.0"))
                        value = "any";
                    else {
                        String mask = DestMaskIpAddressField.getText();
                        value = destIP + " " + mask;
                    }
                }
                rowData[i] = value;
            } else if(ACLDefaultTableModel.getColumnName(i).equals("Protocol")) {
                value = null;
                // The protocol is read only when the combo is enabled, meaning an extended list.
                // An empty typed entry is rejected.
                if(ProtocolComboBox.isEnabled()) {
                    value = (String)ProtocolComboBox.getSelectedItem();
                    if (value == null || value.equals("")) {
                        JOptionPane.showMessageDialog(null,"give a protocol name/number","error",JOptionPane.ERROR_MESSAGE);
                        return;
                    }
                }
                rowData[i] = value;

            } else if(ACLDefaultTableModel.getColumnName(i).equals("Source Port")) {
                value = null;
                // The cell stays null when the operator combo is disabled or blank. Otherwise it
                // is the operator followed by the port, for example "eq" and "www" give "eq www".
                // The port combo's enabled state follows the operator through
                // operatorComboBoxAction.
                if(SourceOperComboBox.isEnabled() && !SourceOperComboBox.getSelectedItem().equals("")) {
                    value = (String)SourceOperComboBox.getSelectedItem();
                    if(SourcePortNoComboBox.isEnabled()) {
                        String str = (String)SourcePortNoComboBox.getSelectedItem();
                        if (str == null || str.equals("")) {
                            JOptionPane.showMessageDialog(null,"give a port number","error",JOptionPane.ERROR_MESSAGE);
                            return;
                        }
                        value += (" "+str);
                    }
                }
                rowData[i] = value;
            } else if(ACLDefaultTableModel.getColumnName(i).equals("Destination Port")) {
                value = null;
                // Same rule as the source port, applied to the destination operator and port
                // combos.
                if(DestOperComboBox.isEnabled() && !DestOperComboBox.getSelectedItem().equals("")) {
                    value = (String)DestOperComboBox.getSelectedItem();
                    if(DestPortNoComboBox.isEnabled()) {
                        String str = (String)DestPortNoComboBox.getSelectedItem();
                        if (str == null || str.equals("")) {
                            JOptionPane.showMessageDialog(null,"give a port number","error",JOptionPane.ERROR_MESSAGE);
                            return;
                        }
                        value += (" "+str);
                    }
                }
                rowData[i] = value;
            }
        } //end of for
        // Appending to the model notifies the table, so the new row appears at once.
        ACLDefaultTableModel.addRow(rowData);
    }

    private void deleteFromAccessListTable() {
        // No row sorter is installed, so the selected view row is also the model row. -1 means
        // nothing is selected.
        int userChoice = AccessListTable.getSelectedRow();
        if(userChoice == -1) {
            JOptionPane.showMessageDialog(null,"select a row to delete","error",JOptionPane.ERROR_MESSAGE);
            return;
        }
        ACLDefaultTableModel.removeRow(userChoice);
    }

    /**
     * The list number decides the form layout. 1 to 99 disables destination, protocol and
     * operators. 100 to 199 enables destination and protocol, then re-applies the protocol rule to
     * the operators. Any other number leaves the form unchanged; for example 150 enables the
     * extended fields and 50 disables them.
     */
    private void ipAccessListNoAction() {
        int intNo = 0;
        intNo = Integer.parseInt(ALNoNumericTextField.getText());
        if(intNo >= 1 && intNo <= 99) {
            initDestProtoPanel(false);
            enableOperComboBox(false);
        } else if(intNo >= 100 && intNo <= 199) {
            initDestProtoPanel(true);
            protocolComboBoxAction();
        }
    }

    /**
     * Switches only the destination address, mask and protocol controls. The port and operator
     * combos are handled by enableOperComboBox and the enableXPort methods.
     */
    private void initDestProtoPanel(boolean bool) {
        DestIpAddressField.setEnabled(bool);
        DestIpAddressLabel.setEnabled(bool);
        DestMaskIpAddressField.setEnabled(bool);
        DestMaskLabel.setEnabled(bool);

        ProtocolLabel.setEnabled(bool);
        ProtocolComboBox.setEnabled(bool);
    }
    /**
     * Port combos keep their enabled state here. insertIntoAccessListTable ignores them whenever
     * their operator is disabled.
     */
    private void enableOperComboBox(boolean bool) {
        DestOperComboBox.setEnabled(bool);
        SourceOperComboBox.setEnabled(bool);
    }
    private void tabbedPaneAction() {
        // Each time the show tab is selected a placeholder is shown and a new thread runs the
        // command, so the dialog stays responsive while the device answers.
        if(JTabbedPane1.getSelectedComponent() == ShowAccessListPanel) {
            ShowTextArea.setText("");
            ShowTextArea.append("Command in progress, please wait");
            (new Thread(this)).start();
        }
    }
    // ****** start of methods implemented from runnable ******
    public void run() {
        // Thread body started from tabbedPaneAction; it only runs the show command.
        sendShowCmd();
    }
    // ****** end of methods implemented from runnable *******
    private void sendShowCmd() {
        try {
            // The message carries the prompt actions given through setPromptActionProp. The result
            // replaces the placeholder text.
            CLIMessage msg = new CLIMessage("show access-lists");
            msg.setCLIPromptAction(promptActionProp);
            String res = capi.getExecutionInterface().executeCommand(msg);
            ShowTextArea.setText("");
            ShowTextArea.append(res);
        } catch(Exception e) {
            e.printStackTrace();
            // On failure the exception's message replaces the placeholder.
            ShowTextArea.setText(e.getMessage());
        }
    }
    /**
     * Enables or disables the source port label and combo together.
     */
    private void enableSourcePort(boolean bool) {
        SourcePortNoLabel.setEnabled(bool);
        SourcePortNoComboBox.setEnabled(bool);
    }
    /**
     * Enables or disables the destination port label and combo together.
     */
    private void enableDestPort(boolean bool) {
        DestPortNoLabel.setEnabled(bool);
        DestPortNoComboBox.setEnabled(bool);
    }

    /**
     * A blank operator disables the matching port label and combo; any other operator enables
     * them.
     */
    private void operatorComboBoxAction(JComboBox jcb) {
        if(jcb == SourceOperComboBox) {
            if(SourceOperComboBox.getSelectedItem().equals(""))
                enableSourcePort(false);
            else
                enableSourcePort(true);
        } else if(jcb == DestOperComboBox) {
            if(DestOperComboBox.getSelectedItem().equals(""))
                enableDestPort(false);
            else
                enableDestPort(true);
        }
    }

    /**
     * "ip" and "icmp" carry no port clause, so both operator combos are disabled. Any other
     * selection or typed text enables them.
     */
    private void protocolComboBoxAction() {

        if(ProtocolComboBox.getSelectedItem().equals("ip") || ProtocolComboBox.getSelectedItem().equals("icmp"))
            enableOperComboBox(false);
        else
            enableOperComboBox(true);
    }

    /**
     * Prompts for the values of a task's command parameters and returns them keyed by parameter
     * name, in the order of the names. It returns null if the user cancels. A command without
     * parameters marks the task optional and returns an empty Properties, so getData still adds
     * its TaskData. On an exception, whatever was collected so far is returned.
     */
    private Properties getNewTaskData(Task task) {
        Properties props = new Properties();

        try {
            String params[] = capi.getParamsOfCommand(task.getCommand());

            if (params != null) {
                task.setMandatory(true);
                taskDataDg = new TaskDataDialog();

                taskDataDg.display(params,task);
                // Centred before it is shown. isOKFlag and getArgsVal are read after setVisible
                // returns.
                centerWindow(taskDataDg);
                taskDataDg.setVisible(true);

                if(taskDataDg.isOKFlag) {

                    String argsVal[] = taskDataDg.getArgsVal();
                    for(int i = 0;i < params.length;i++)
                        props.put(params[i],argsVal[i]);

                } else {
                    props = null;
                }
            } else {
                task.setMandatory(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return props;
    }

    /**
     * Centres a component on the screen, using half its current size, or half its preferred size
     * if the size is still zero. Example: on a 1280 by 1024 screen the centre is (640, 512), so a
     * 400 by 300 window is placed at (440, 362). Negative coordinates are clamped to 0.
     */
    private static void centerWindow(java.awt.Component c) {

        if(screenCenter == null)
            setScreenSize(Toolkit.getDefaultToolkit().getScreenSize());
        int windowWidth = (c.getSize().width / 2);
        int windowHeight = (c.getSize().height / 2);

        Dimension d = c.getPreferredSize();
        if(windowWidth == 0) windowWidth = d.width / 2;
        if(windowHeight == 0) windowHeight = d.height / 2;

        int x = screenCenter.x - windowWidth;
        int y = screenCenter.y - windowHeight;
        if(x < 0) x = 0;
        if(y < 0) y = 0;

        c.setLocation(x,y);
    }

    private static void setScreenSize(Dimension screenSize) {
        // Integer division; for example 1280 by 1024 gives a centre of (640, 512).
        screenCenter = new Point(screenSize.width / 2,screenSize.height / 2);
    }
    //*******start of implemented methods*********
    public void windowOpened(WindowEvent e) {}
    /**
     * Closing the window counts as cancel for the caller.
     */
    public void windowClosing(WindowEvent e) {
        isOKFlag = false;
    }
    public void windowClosed(WindowEvent e) {}
    public void windowIconified(WindowEvent e) {}
    public void windowDeiconified(WindowEvent e) {}
    public void windowActivated(WindowEvent e) {}
    public void windowDeactivated(WindowEvent e) {}
    //*******end of implemented methods*********
    static class ALNoNumericTextField_DestIpAddressLabel_conn extends FocusAdapter implements java.io.Serializable {
        private final AccessList accessList;

        ALNoNumericTextField_DestIpAddressLabel_conn(AccessList accessList) {
            this.accessList = accessList;
        }

        /**
         * Re-evaluates standard or extended layout whenever the list number field loses focus.
         */
        public void focusLost(FocusEvent event) {
            accessList.ipAccessListNoAction();
        }
    }

    //********* inner classes which are used for event handling**********
    class JTabbedPane1_JPanel8_conn implements ChangeListener, java.io.Serializable {
        /**
         * Runs on every tab switch; tabbedPaneAction acts only when the show tab is selected.
         */
        public void stateChanged(ChangeEvent evt) {
            tabbedPaneAction();
        }
    }

    class SourceOperComboBox_SourcePortNoLabel_conn implements ActionListener, java.io.Serializable {
        /**
         * Enables or disables the source port from the new operator.
         */
        public void actionPerformed(ActionEvent evt) {
            operatorComboBoxAction(SourceOperComboBox);
        }
    }

    class DestOperComboBox_DestPortNoLabel_conn implements ActionListener, java.io.Serializable {
        /**
         * Enables or disables the destination port from the new operator.
         */
        public void actionPerformed(ActionEvent evt) {
            operatorComboBoxAction(DestOperComboBox);
        }
    }

    public void setProperties(Properties props) {
    }


    //********* inner classes which are used for event handling**********
    class ProtocolComboBox_SourcePanel_conn implements ActionListener, java.io.Serializable {
        /**
         * Any protocol selection or edit re-applies the ip and icmp rule to the operator combos.
         */
        public void actionPerformed(ActionEvent evt) {
            protocolComboBoxAction();
        }
    }
}
