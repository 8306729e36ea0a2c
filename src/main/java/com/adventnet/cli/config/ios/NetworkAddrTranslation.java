/*
 * Presents a dialog that gathers NAT settings and turns them into parameter sets for the tasks of
 * the "NatConfig" configuration held by a ConfigAPI. The user enters static local/global address
 * pairs in a table, a dynamic pool (name, start, end, mask, access list number) and the inside and
 * outside interface type and number. getData walks the configuration's task list and picks a
 * builder method by task name to read those fields into TaskData. Apply previews the generated
 * commands without running them, and selecting the show tab runs two show commands on a background
 * thread. The caller must call setConfigAPI before either path is used, and reads isOKFlag after
 * the dialog is hidden.
 */
package com.adventnet.cli.config.ios;

import com.adventnet.apiutils.Utility;
import com.adventnet.apiutils.WindowUtil;
import com.adventnet.beans.text.DecimalTextField;
import com.adventnet.beans.text.IpAddressField;
import com.adventnet.beans.text.NumericTextField;
import com.adventnet.cli.CLIMessage;
import com.adventnet.cli.config.ConfigAPI;
import com.adventnet.cli.config.Task;
import com.adventnet.cli.config.TaskData;
import com.sun.jimi.core.component.JimiCanvas;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableModel;

public class NetworkAddrTranslation extends JDialog implements ActionListener, WindowListener, Runnable
{
    /**
     * Configuration name passed to every ConfigAPI lookup, render and run call in this class, so
     * all of them work on the same task list.
     */
    private static final String CONFIG_NAME = "NatConfig";

    /**
     * Becomes true only when OK is pressed; Cancel, Apply and closing the window set it back to
     * false. For the modal instance the caller can read it once setVisible(true) returns.
     */
    public boolean isOKFlag = false;

    /**
     * Set at the end of init so that components are built once, even though every setVisible(true)
     * calls init again.
     */
    private boolean initialized = false;
    /**
     * When non-null, getParameter reads from it and each IpAddressField is built with it; when
     * null, parameters come from Utility instead.
     */
    private Applet applet = null;
    /**
     * Toggled by start and stop, and read only by those two methods to ignore repeated calls.
     */
    private boolean running = false;
    JPanel Top = null;

    JPanel MainPanel = null;

    JPanel ButtonPanel = null;

    JButton OkButton = null;

    JButton CancelButton = null;

    JButton ApplyButton = null;

    JTabbedPane NatTabbedPane = null;

    JPanel StaticNatPanel = null;

    JScrollPane StaticNatScrollPane = null;

    JTable StaticNatTable = null;

    JPanel StaticButtonPanel = null;

    JButton StaticAddButton = null;

    JButton StaticDeleteButton = null;

    JPanel StaticNatIpPanel = null;

    IpAddressField GlobalIpAddressField = null;

    JLabel GlobalIPLabel = null;

    IpAddressField LocalIpAddressField = null;

    JLabel LocalIPLabel = null;

    JPanel DynamicNatPanel = null;

    JPanel IpPanel = null;

    JLabel StartLabel = null;

    IpAddressField StartIpAddressField = null;

    JLabel EndLabel = null;

    IpAddressField EndIpAddressField = null;

    JLabel NatPoolLabel = null;

    JTextField NatPoolTextField = null;

    JLabel MaskLabel = null;

    JLabel ListNoLabel = null;

    NumericTextField ListNoNumericTextField = null;

    IpAddressField MaskIpAddressField = null;

    JPanel InOutIfcPanel = null;

    JPanel InsideIfcPanel = null;

    JLabel InsideIfcTypeLabel = null;

    JComboBox InsideIfcTypeComboBox = null;

    JLabel InsideIfcNoLabel = null;

    DecimalTextField InIfcNoDecimalTextField = null;

    JPanel OutsideIfcPanel = null;

    JLabel OutsideIfcTypeLabel = null;

    JComboBox OutsideIfcTypeComboBox = null;

    JLabel OutsideIfcNoLabel = null;

    DecimalTextField OutIfcNoDecimalTextField = null;

    JPanel IosConfigPanel = null;

    JScrollPane IosConfigScrollPane = null;

    JTextArea IosConfigTextArea = null;

    JPanel AddCmdsPanel = null;

    JLabel AddCmdsLabel = null;

    JScrollPane AddCmdsScrollPane = null;

    JTextArea AddCmdsTextArea = null;

    JPanel ShowIpNatPanel = null;

    JScrollPane ShowScrollPane = null;

    JTextArea ShowTextArea = null;

    JLabel NatLabel = null;

    /**
     * Backs StaticNatTable with exactly two columns, "Local IP" then "Global IP".
     * staticNatAddAction fills rows by matching these names, and getStaticEntryInformation reads
     * values back by column index, so renaming or reordering the columns affects both.
     */
    DefaultTableModel NatDefaultTableModel = null;

    /**
     * Shared constraints object that setConstraints overwrites before each add. GridBagLayout
     * copies the constraints when a component is added, so reusing one instance does not change
     * earlier components.
     */
    GridBagConstraints cons = new GridBagConstraints();

    /**
     * Reassigned before every setConstraints call and stored into cons.insets.
     */
    Insets inset;

    ConfigAPI capi = null;

    /**
     * Replaced by a new dialog every time getNewTaskData meets a task that has parameters, so it
     * only refers to the most recent prompt.
     */
    private TaskDataDialog taskDataDg = null;

    public ConfigAPI getConfigAPI()
    {
        return capi;
    }

    public void setConfigAPI(ConfigAPI api)
    {
        capi = api;
    }

    /**
     * Attached to the CLIMessage used for the two show commands in sendShowCmd; the additional
     * commands sent in okButtonAction are built without it.
     */
    private Properties promptActionProp = null;

    public void setPromptActionProp(Properties prop)
    {
        promptActionProp = prop;
    }

    // Cached screen center used by centerWindow
    static Point screenCenter;


    /**
     * Modal and fixed in size. pack runs before any content exists, so init later sets the size
     * explicitly.
     */
    public NetworkAddrTranslation()
    {
        setModal(true);
        setResizable(false);
        pack();
    }

    /**
     * Keeps the JDialog default of non-modal and disposes the window on close. The applet is
     * stored before init so that the IpAddressFields and getParameter can use it.
     */
    public NetworkAddrTranslation(Applet applet)
    {
        this.applet = applet;

        pack();
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }

    /**
    * Sets the visibility of the Dialog window .
    *
    * @param b boolean type value .
    */
    public void setVisible(boolean b)
    {
        // init and start must run before super.setVisible(true). For a modal dialog that call
        // blocks until the dialog is hidden, so the components have to exist first. Repeated calls
        // to init return at once because of the initialized guard.
        if(b)
        {
            init();
            start();
        }
        else
        {
            stop();
        }
        super.setVisible(b);
    }

    public void stop()
    {
        // Only clears the running flag; no thread or other resource is stopped here.
        if(!running)
        {
            return;
        }
        else
        {
            running = false;
        }
    }

    /**
    * Starts the execution when the window is displayed .
    *
    */
    public void start()
    {
        // Only sets the running flag; the background command thread is started from
        // tabbedPaneAction, not from here.
        if(running)
        {
            return;
        }
        running = true;
    }

    /**
    * Initialize the dialog.
    *
    */
    public void init()
    {
        // setVisible(true) calls init every time, so this guard keeps the component tree from
        // being built twice.
        if(initialized)
        {
            return;
        }
        // This runs before any component is added, so the size is the empty dialog's preferred
        // size plus fixed pixel offsets.
        setSize(getPreferredSize().width+592, getPreferredSize().height+451);
        Container _contentPane = this.getContentPane();
        _contentPane.setLayout(new BorderLayout());
        // The order matters: initVariables creates the components and the button listeners,
        // setUpGUI lays out those objects, setUpProperties configures them and binds the table
        // model, and setUpConnections attaches the tab and table listeners. If any step throws,
        // the later steps are skipped, yet initialized still becomes true, so init is not retried.
        try
        {
            initVariables();
            setUpGUI(_contentPane);
            setUpProperties();
            setUpConnections();
        }
        catch(Exception e)
        {
            showStatus("Error in init method", e);
        }
        initialized = true;
        setTitle("NAT Configuration");
    } // init()

    /**
     * Chooses the source by whether an applet was given, and returns null when the name is not
     * defined there.
     */
    public String getParameter(String name)
    {
        String value = null;
        if(applet != null)
        {
            value = applet.getParameter(name);
        }
        else
        {
            value = (String) Utility.getParameter(name);
        }
        return value;
    } // getParameter()

    /**
    * Sets the Properties for the Swing components.
    *
    */
    public void setUpProperties()
    {
        // Each component is configured in its own try block, so an exception in one only prints a
        // status line and does not skip the rest.
        try
        {
            OkButton.setText("OK");
            OkButton.setFont(new Font("Dialog", Font.PLAIN, 12));
        }
        catch(Exception e)
        {
            showStatus("Exception while setting properties for bean " + OkButton, e);
        }
        try
        {
            CancelButton.setText("Cancel");
            CancelButton.setFont(new Font("Dialog", Font.PLAIN, 12));
        }
        catch(Exception e)
        {
            showStatus("Exception while setting properties for bean " + CancelButton, e);
        }
        try
        {
            ApplyButton.setText("Apply");
            ApplyButton.setFont(new Font("Dialog", Font.PLAIN, 12));
        }
        catch(Exception e)
        {
            showStatus("Exception while setting properties for bean " + ApplyButton, e);
        }
        try
        {
            // Binds the model before its columns are defined further down; the table picks up the
            // column change through its model listener.
            StaticNatTable.setModel(NatDefaultTableModel);
        }
        catch(Exception e)
        {
            showStatus("Exception while setting properties for bean " + StaticNatTable, e);
        }
        try
        {
            // setLabel is the older AbstractButton alias of setText and has the same effect.
            StaticAddButton.setLabel("Add");
            StaticAddButton.setFont(new Font("Dialog", Font.PLAIN, 12));
        }
        catch(Exception e)
        {
            showStatus("Exception while setting properties for bean " + StaticAddButton, e);
        }
        try
        {
            StaticDeleteButton.setLabel("Delete");
            StaticDeleteButton.setFont(new Font("Dialog", Font.PLAIN, 12));
        }
        catch(Exception e)
        {
            showStatus("Exception while setting properties for bean " + StaticDeleteButton, e);
        }
        try
        {
            GlobalIPLabel.setHorizontalAlignment(JLabel.LEADING);
            GlobalIPLabel.setText("Global IP");
            GlobalIPLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
            GlobalIPLabel.setForeground(new Color(-16764109));
        }
              catch(Exception e)
        {
            showStatus("Exception while setting properties for bean " + GlobalIPLabel, e);
        }
        try
        {
            LocalIPLabel.setHorizontalAlignment(JLabel.LEADING);
            LocalIPLabel.setText("Local IP");
            LocalIPLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
            LocalIPLabel.setForeground(new Color(-16764109));
        }
              catch(Exception e)
        {
            showStatus("Exception while setting properties for bean " + LocalIPLabel, e);
        }
        try
        {
            StartLabel.setText("Start IP");
            StartLabel.setHorizontalAlignment(JLabel.LEADING);
            StartLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
            StartLabel.setForeground(new Color(-16764109));
        }
              catch(Exception e)
        {
            showStatus("Exception while setting properties for bean " + StartLabel, e);
        }
        try
        {
            EndLabel.setText("End IP");
            EndLabel.setHorizontalAlignment(JLabel.LEADING);
            EndLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
            EndLabel.setForeground(new Color(-16764109));
        }
              catch(Exception e)
        {
            showStatus("Exception while setting properties for bean " + EndLabel, e);
        }
        try
        {
            NatPoolLabel.setText("NAT Pool Name");
            NatPoolLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
            NatPoolLabel.setForeground(new Color(-16764109));
        }
              catch(Exception e)
        {
            showStatus("Exception while setting properties for bean " + NatPoolLabel, e);
        }
        try
        {
            MaskLabel.setHorizontalAlignment(JLabel.LEADING);
            MaskLabel.setText("Netmask");
            MaskLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
            MaskLabel.setForeground(new Color(-16764109));
        }
              catch(Exception e)
        {
            showStatus("Exception while setting properties for bean " + MaskLabel, e);
        }
        try
        {
            ListNoLabel.setHorizontalAlignment(JLabel.LEADING);
            ListNoLabel.setText("Access List Number");
            ListNoLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
            ListNoLabel.setForeground(new Color(-16764109));
        }
              catch(Exception e)
        {
            showStatus("Exception while setting properties for bean " + ListNoLabel, e);
        }
        try
        {
            InsideIfcPanel.setBorder(new TitledBorder(new LineBorder(new Color(-16777216), 1), "Inside Interface", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12), new Color(-16764109)));
        }
              catch(Exception e)
        {
            showStatus("Exception while setting properties for bean " + InsideIfcPanel, e);
        }
        try
        {
            InsideIfcTypeLabel.setText("Type");
            InsideIfcTypeLabel.setHorizontalTextPosition(JLabel.TRAILING);
            InsideIfcTypeLabel.setHorizontalAlignment(JLabel.LEADING);
            InsideIfcTypeLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
            InsideIfcTypeLabel.setForeground(new Color(-16764109));
        }
              catch(Exception e)
        {
            showStatus("Exception while setting properties for bean " + InsideIfcTypeLabel, e);
        }
        try
        {
            InsideIfcNoLabel.setText("Number");
            InsideIfcNoLabel.setHorizontalAlignment(JLabel.LEADING);
            InsideIfcNoLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
            InsideIfcNoLabel.setForeground(new Color(-16764109));
        }
              catch(Exception e)
        {
            showStatus("Exception while setting properties for bean " + InsideIfcNoLabel, e);
        }
        try
        {
            OutsideIfcPanel.setBorder(new TitledBorder(new LineBorder(new Color(-16777216), 1), "Outside Interface", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12), new Color(-16764109)));
        }
              catch(Exception e)
        {
            showStatus("Exception while setting properties for bean " + OutsideIfcPanel, e);
        }
        try
        {
            OutsideIfcTypeLabel.setText("Type");
            OutsideIfcTypeLabel.setHorizontalAlignment(JLabel.LEADING);
            OutsideIfcTypeLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
            OutsideIfcTypeLabel.setForeground(new Color(-16764109));
        }
              catch(Exception e)
        {
            showStatus("Exception while setting properties for bean " + OutsideIfcTypeLabel, e);
        }
        try
        {
            OutsideIfcNoLabel.setText("Number");
            OutsideIfcNoLabel.setHorizontalAlignment(JLabel.LEADING);
            OutsideIfcNoLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
            OutsideIfcNoLabel.setForeground(new Color(-16764109));
        }
              catch(Exception e)
        {
            showStatus("Exception while setting properties for bean " + OutsideIfcNoLabel, e);
        }
        try
        {
            IosConfigTextArea.setEditable(false);
        }
              catch(Exception e)
        {
            showStatus("Exception while setting properties for bean " + IosConfigTextArea, e);
        }
        try
        {
            AddCmdsLabel.setText("Additional Commands :");
            AddCmdsLabel.setToolTipText("");
            AddCmdsLabel.setForeground(new Color(-16764109));
        }
              catch(Exception e)
        {
            showStatus("Exception while setting properties for bean " + AddCmdsLabel, e);
        }
        try
        {
            AddCmdsTextArea.setToolTipText("Enter additional commands here");
        }
              catch(Exception e)
        {
            showStatus("Exception while setting properties for bean " + AddCmdsTextArea, e);
        }
        try
        {
            // Clears any rows and forces two columns. The identifiers set next then name those two
            // columns, in the order staticNatAddAction and getStaticEntryInformation rely on.
            NatDefaultTableModel.setRowCount(0);
            NatDefaultTableModel.setColumnCount(2);
        }
              catch(Exception e)
        {
            showStatus("Exception while setting properties for bean " + NatDefaultTableModel, e);
        }
        // Outside a try block, so a failure here would propagate to init's catch and skip
        // setUpConnections.
        NatDefaultTableModel.setColumnIdentifiers(new String[] {"Local IP", "Global IP"});

        // Widens these components by fixed pixel amounts on top of their natural preferred size;
        // the heights are left unchanged.
        StaticAddButton.setPreferredSize(new Dimension(StaticAddButton.getPreferredSize().width+15, StaticAddButton.getPreferredSize().height+ 0));
        ApplyButton.setPreferredSize(new Dimension(ApplyButton.getPreferredSize().width+2, ApplyButton.getPreferredSize().height+ 0));
        OkButton.setPreferredSize(new Dimension(OkButton.getPreferredSize().width+16, OkButton.getPreferredSize().height+ 0));
        ButtonPanel.setPreferredSize(new Dimension(ButtonPanel.getPreferredSize().width+299, ButtonPanel.getPreferredSize().height+ 0));
        MainPanel.setPreferredSize(new Dimension(MainPanel.getPreferredSize().width+10, MainPanel.getPreferredSize().height+ 10));
        // getImageIcon returns null when the image is missing or cannot be decoded, and the label
        // then shows no icon.
        NatLabel.setIcon(getImageIcon("images/nat.jpg"));
        ShowTextArea.setEditable(false);
    }

    /**
    * Initialize the variables for the Swing components.
    *
    */
    public void initVariables()
    {

        // Every component is created here in one place; setUpGUI and setUpProperties assume none
        // of these fields is still null.
        Top = new JPanel();
        MainPanel = new JPanel();
        ButtonPanel = new JPanel();
        OkButton = new JButton();
        CancelButton = new JButton();
        ApplyButton = new JButton();
        NatTabbedPane = new JTabbedPane();
        StaticNatPanel = new JPanel();
        StaticNatScrollPane = new JScrollPane();
        StaticNatTable = new JTable();
        StaticButtonPanel = new JPanel();
        StaticAddButton = new JButton();
        StaticDeleteButton = new JButton();
        StaticNatIpPanel = new JPanel();
        // Each IpAddressField gets the applet, which is null when the no-argument constructor was
        // used.
        GlobalIpAddressField = new IpAddressField(applet);
        GlobalIPLabel = new JLabel();
        LocalIpAddressField = new IpAddressField(applet);
        LocalIPLabel = new JLabel();
        DynamicNatPanel = new JPanel();
        IpPanel = new JPanel();
        StartLabel = new JLabel();
        StartIpAddressField = new IpAddressField(applet);
        EndLabel = new JLabel();
        EndIpAddressField = new IpAddressField(applet);
        NatPoolLabel = new JLabel();
        NatPoolTextField = new JTextField();
        MaskLabel = new JLabel();
        ListNoLabel = new JLabel();
        ListNoNumericTextField = new NumericTextField();
        MaskIpAddressField = new IpAddressField(applet);
        InOutIfcPanel = new JPanel();
        InsideIfcPanel = new JPanel();
        InsideIfcTypeLabel = new JLabel();
        InsideIfcTypeComboBox = new JComboBox();
        InsideIfcNoLabel = new JLabel();
        InIfcNoDecimalTextField = new DecimalTextField();
        OutsideIfcPanel = new JPanel();
        OutsideIfcTypeLabel = new JLabel();
        OutsideIfcTypeComboBox = new JComboBox();
        OutsideIfcNoLabel = new JLabel();
        OutIfcNoDecimalTextField = new DecimalTextField();
        IosConfigPanel = new JPanel();
        IosConfigScrollPane = new JScrollPane();
        IosConfigTextArea = new JTextArea();
        AddCmdsPanel = new JPanel();
        AddCmdsLabel = new JLabel();
        AddCmdsScrollPane = new JScrollPane();
        AddCmdsTextArea = new JTextArea();
        ShowIpNatPanel = new JPanel();
        ShowScrollPane = new JScrollPane();
        ShowTextArea = new JTextArea();
        NatLabel = new JLabel();
        NatDefaultTableModel = new DefaultTableModel();

        WindowUtil.positionWindow(this, 4);

        // Both combo boxes get the same two entries; the selected text later becomes the prefix of
        // the $interface parameter value.
        initInterfaceType(InsideIfcTypeComboBox);
        initInterfaceType(OutsideIfcTypeComboBox);

        // The dialog itself handles window events and the OK, Cancel and Apply buttons. Add and
        // Delete get their own listeners in setUpConnections.
        addWindowListener(this);
        OkButton.addActionListener(this);
        CancelButton.addActionListener(this);
        ApplyButton.addActionListener(this);
    }

    /**
    * Adds Swing components to its container.
    *
    * @param contentPane container .
    */
    public void setUpGUI(Container contentPane)
    {

        // Builds five tabs in this order: Static NAT, Dynamic NAT, Inside Outside Interface, IOS
        // Configuration and Show Ip NAT, with the image label to the west of the tabs and the
        // button row below them.
        contentPane.add(Top, BorderLayout.CENTER);
        Top.setLayout(new BorderLayout(5, 5));
        Top.add(MainPanel, BorderLayout.CENTER);
        MainPanel.setLayout(new BorderLayout(5, 5));
        MainPanel.add(ButtonPanel, BorderLayout.SOUTH);
        ButtonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
        ButtonPanel.add(OkButton);
        ButtonPanel.add(CancelButton);
        ButtonPanel.add(ApplyButton);
        MainPanel.add(NatTabbedPane, BorderLayout.CENTER);
        NatTabbedPane.addTab("Static NAT", null, StaticNatPanel, "Static Network Address Translation");
        StaticNatPanel.setLayout(new GridBagLayout());
        inset = new Insets(0, 0, 0, 0);
        // Within the static tab, row 0 holds the address fields, row 1 the Add/Delete buttons and
        // row 2 the table. The button row's vertical weight of 0.01 against 0.1 gives it little of
        // any extra height.
        setConstraints(0, 2, 1, 1, 0.1, 0.1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, inset, 0, 0);
        StaticNatPanel.add(StaticNatScrollPane,cons);
        StaticNatScrollPane.getViewport().add(StaticNatTable);
        inset = new Insets(0, 0, 0, 0);
        setConstraints(0, 1, 1, 1, 0.1, 0.01, GridBagConstraints.CENTER, GridBagConstraints.BOTH, inset, 0, 0);
        StaticNatPanel.add(StaticButtonPanel,cons);
        StaticButtonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
        StaticButtonPanel.add(StaticAddButton);
        StaticButtonPanel.add(StaticDeleteButton);
        inset = new Insets(0, 0, 0, 0);
        setConstraints(0, 0, 1, 1, 0.1, 0.1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, inset, 0, 0);
        StaticNatPanel.add(StaticNatIpPanel,cons);
        // Absolute positioning is used, so these bounds fix the layout: Local IP at y=40 sits
        // above Global IP at y=85.
        StaticNatIpPanel.setLayout(null);
        GlobalIpAddressField.setBounds(190, 85, 170, 30);
        StaticNatIpPanel.add(GlobalIpAddressField);
        GlobalIPLabel.setBounds(20, 85, 150, 30);
        StaticNatIpPanel.add(GlobalIPLabel);
        LocalIpAddressField.setBounds(190, 40, 170, 30);
        StaticNatIpPanel.add(LocalIpAddressField);
        LocalIPLabel.setBounds(20, 40, 150, 30);
        StaticNatIpPanel.add(LocalIPLabel);
        NatTabbedPane.addTab("Dynamic NAT", null, DynamicNatPanel, "Network Address Translation");
        DynamicNatPanel.setLayout(new GridBagLayout());
        inset = new Insets(0, 0, 0, 0);
        setConstraints(0, 0, 1, 1, 0.1, 0.1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, inset, 0, 0);
        DynamicNatPanel.add(IpPanel,cons);
        // Absolute positioning from the top: pool name at y=40, start at 100, end at 160, mask at
        // 215 and access list number at 270.
        IpPanel.setLayout(null);
        StartLabel.setBounds(20, 100, 135, 30);
        IpPanel.add(StartLabel);
                StartIpAddressField.setBounds(185, 100, 175, 30);
        IpPanel.add(StartIpAddressField);
        EndLabel.setBounds(20, 160, 135, 30);
        IpPanel.add(EndLabel);
        EndIpAddressField.setBounds(185, 160, 175, 30);
        IpPanel.add(EndIpAddressField);
        NatPoolLabel.setBounds(20, 40, 135, 30);
        IpPanel.add(NatPoolLabel);
        NatPoolTextField.setBounds(185, 40, 175, 30);
        IpPanel.add(NatPoolTextField);
        MaskLabel.setBounds(20, 215, 135, 30);
        IpPanel.add(MaskLabel);
        ListNoLabel.setBounds(20, 270, 135, 30);
        IpPanel.add(ListNoLabel);
        ListNoNumericTextField.setBounds(185, 270, 175, 30);
        IpPanel.add(ListNoNumericTextField);
        MaskIpAddressField.setBounds(185, 215, 175, 30);
        IpPanel.add(MaskIpAddressField);
        NatTabbedPane.addTab("Inside Outside Interface", null, InOutIfcPanel, null);
        InOutIfcPanel.setLayout(new GridBagLayout());
        inset = new Insets(0, 0, 0, 0);
        setConstraints(0, 0, 1, 1, 0.1, 0.1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, inset, 0, 0);
        InOutIfcPanel.add(InsideIfcPanel,cons);
        InsideIfcPanel.setLayout(null);
        InsideIfcTypeLabel.setBounds(60, 45, 100, 30);
        InsideIfcPanel.add(InsideIfcTypeLabel);
        InsideIfcTypeComboBox.setBounds(185, 45, 135, 30);
        InsideIfcPanel.add(InsideIfcTypeComboBox);
        InsideIfcNoLabel.setBounds(60, 100, 100, 30);
        InsideIfcPanel.add(InsideIfcNoLabel);
        InIfcNoDecimalTextField.setBounds(185, 100, 135, 30);
        InsideIfcPanel.add(InIfcNoDecimalTextField);
        inset = new Insets(0, 0, 0, 0);
        setConstraints(0, 1, 1, 1, 0.1, 0.1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, inset, 0, 0);
        InOutIfcPanel.add(OutsideIfcPanel,cons);
        OutsideIfcPanel.setLayout(null);
        OutsideIfcTypeLabel.setBounds(65, 40, 95, 30);
        OutsideIfcPanel.add(OutsideIfcTypeLabel);
        OutsideIfcTypeComboBox.setBounds(185, 40, 135, 30);
        OutsideIfcPanel.add(OutsideIfcTypeComboBox);
        OutsideIfcNoLabel.setBounds(65, 95, 95, 30);
        OutsideIfcPanel.add(OutsideIfcNoLabel);
                OutIfcNoDecimalTextField.setBounds(185, 95, 135, 30);
        OutsideIfcPanel.add(OutIfcNoDecimalTextField);
        NatTabbedPane.addTab("IOS Configuration", null, IosConfigPanel, null);
        IosConfigPanel.setLayout(new GridBagLayout());
        inset = new Insets(0, 0, 0, 0);
        setConstraints(0, 0, 1, 1, 0.1, 0.1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, inset, 0, 0);
        IosConfigPanel.add(IosConfigScrollPane,cons);
        IosConfigScrollPane.getViewport().add(IosConfigTextArea);
        inset = new Insets(0, 0, 0, 0);
        // The additional-commands area gets weight 0.06 against 0.1 for the generated-command area
        // above it, so the preview takes the larger share of extra height.
        setConstraints(0, 1, 1, 1, 0.1, 0.06, GridBagConstraints.CENTER, GridBagConstraints.BOTH, inset, 0, 0);
        IosConfigPanel.add(AddCmdsPanel,cons);
        AddCmdsPanel.setLayout(new GridBagLayout());
        inset = new Insets(0, 0, 0, 0);
        setConstraints(0, 0, 1, 1, 0.1, 0.01, GridBagConstraints.CENTER, GridBagConstraints.BOTH, inset, 0, 0);
        AddCmdsPanel.add(AddCmdsLabel,cons);
        inset = new Insets(0, 0, 0, 0);
        setConstraints(0, 1, 1, 1, 0.1, 0.1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, inset, 0, 0);
        AddCmdsPanel.add(AddCmdsScrollPane,cons);
        AddCmdsScrollPane.getViewport().add(AddCmdsTextArea);
        // Selecting this tab triggers tabbedPaneAction, which fills ShowTextArea from a background
        // thread.
        NatTabbedPane.addTab("Show Ip NAT", null, ShowIpNatPanel, null);
        ShowIpNatPanel.setLayout(new BorderLayout(5, 5));
        ShowIpNatPanel.add(ShowScrollPane, BorderLayout.CENTER);
        ShowScrollPane.getViewport().add(ShowTextArea);
        MainPanel.add(NatLabel, BorderLayout.WEST);
    }

    public void setUpConnections()
    {

        // Selecting any tab calls tabbedPaneAction, but only the show tab leads to any work.
        NatTabbedPane_NatTabbedPane_conn conn1 = new NatTabbedPane_NatTabbedPane_conn();
        NatTabbedPane.addChangeListener(conn1);
        StaticAddButton_StaticNatTable_conn conn2 = new StaticAddButton_StaticNatTable_conn();
        StaticAddButton.addActionListener(conn2);
        NatDefaultTableModel.addTableModelListener(StaticNatTable);
        StaticDeleteButton_StaticNatTable_conn conn3 = new StaticDeleteButton_StaticNatTable_conn();
        StaticDeleteButton.addActionListener(conn3);
    }

    public void showStatus(String str)
    {
        // Reports only to standard output; nothing is shown to the user.
        System.out.println("Internal Error :" + str);
    } // showStatus(String)

    public void showStatus(String str, Exception e)
    {
        System.out.println("Internal Error :" + str);
        e.printStackTrace();
    } // showStatus(String, Exception)

    /**
     * Overwrites every field of the shared cons, so each call fully defines the constraints for
     * the next add.
     */
    public void setConstraints(int gridx, int gridy, int gridwidth, int gridheight, double weightx, double weighty, int anchor, int fill, Insets insets, int ipadx, int ipady)
    {
        cons.gridx = gridx;
        cons.gridy = gridy;
        cons.gridwidth = gridwidth;
        cons.gridheight = gridheight;
        cons.weightx = weightx;
        cons.weighty = weighty;
        cons.anchor = anchor;
        cons.fill = fill;
        cons.insets = insets;
        cons.ipadx = ipadx;
        cons.ipady = ipady;
    } //setConstraints

    private void initInterfaceType(JComboBox comp)
    {
        // The exact strings matter: they are concatenated with the interface number, for example
        // "Serial" and "1" giving "Serial1".
        comp.addItem("Ethernet");
        comp.addItem("Serial");
    }

    /**
     * A name without a leading slash is resolved by Class.getResource relative to this class's
     * package. JimiCanvas decodes the image, and null is returned when the resource is not found
     * or decoding throws.
     */
    private ImageIcon getImageIcon(String imgFileName)
    {
        try
        {
            URL imageURL = this.getClass().getResource("" + imgFileName);
            if(imageURL != null)
            {
                JimiCanvas j = new JimiCanvas();
                j.setImageLocation(imageURL);
                return new ImageIcon(j.getImage());
            }
        }
        catch (Exception e)
        {
            System.out.println("From converting images ;" + e);
        }
        return null;
    }

    /**
     * Cancel and OK both hide the dialog, which also calls stop. Apply leaves the dialog open and
     * only previews commands, then clears isOKFlag.
     */
    public void actionPerformed(ActionEvent ae)
    {
        if(ae.getSource() == CancelButton)
        {
            isOKFlag = false;
            setVisible(false);
        }

        else if(ae.getSource() == ApplyButton)
        {
            applyButtonAction();
            isOKFlag = false;
        }
        else if(ae.getSource() == OkButton)
        {
            isOKFlag = true;
            setVisible(false);
        }
    }


    /**
     * Builds TaskData from the current field values and asks the ConfigAPI to render the commands
     * without running them. Only non-empty lines are shown, so rendered lines "a", "" and "b"
     * become the text "a\nb\n". Any exception is printed and its message shown in an error box.
     */
    private void applyButtonAction()
    {
        TaskData [] data = null;
        try
        {
            data = getData(capi.getConfiguration(CONFIG_NAME).getTaskList());
            if(data == null)
            {
                JOptionPane.showMessageDialog(null, "No data ", "error",JOptionPane.ERROR_MESSAGE);
                return;
            }

            // The third argument is passed as null; the rendered lines replace the previous
            // preview because the text area is cleared first.
            String commands[] = capi.getConfigWithData(CONFIG_NAME, data, null);
            IosConfigTextArea.setText("");
            for(int i = 0; i< commands.length; i++)
            {
                if(commands[i].length() > 0)
                {
                    IosConfigTextArea.append(commands[i] + "\n");
                }
            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, ex.getMessage(), "error",JOptionPane.ERROR_MESSAGE);
        }
    }

    private void staticNatAddAction()
    {
        String data[] = new String[NatDefaultTableModel.getColumnCount()];

        for(int i = 0; i< data.length; i++)
        {
            if(NatDefaultTableModel.getColumnName(i).equals("Local IP"))
            {
                String localIp = LocalIpAddressField.getText();
                if((localIp == null) || localIp.equals("0.0.0.0"))
                {
                    JOptionPane.showMessageDialog(null, "Enter a valid Local IP", "error",JOptionPane.ERROR_MESSAGE);
                    return;
                }
                data[i] = localIp;
            }
            else if(NatDefaultTableModel.getColumnName(i).equals("Global IP"))
            {
                String globalIp = GlobalIpAddressField.getText();
                if((globalIp == null) || globalIp.equals("0.0.0.0"))
                {
                    JOptionPane.showMessageDialog(null, "Enter a valid Global IP", "error",JOptionPane.ERROR_MESSAGE);
                    return;
                }
                data[i] = globalIp;
            }
        }
        NatDefaultTableModel.addRow(data);
    }

    /**
     * getSelectedRow returns -1 when nothing is selected, and the first selected index otherwise.
     * With several rows selected, only that first row is removed.
     */
    private void staticNatDeleteAction()
    {
        int rowNo = StaticNatTable.getSelectedRow();
        if(rowNo == -1)
        {
            JOptionPane.showMessageDialog(null, "no row selected for deletion", "error",JOptionPane.ERROR_MESSAGE);
        }
        else
        {
            NatDefaultTableModel.removeRow(rowNo);
        }
    }

    /**
     * Builds the TaskData, runs the configuration through the ConfigAPI, then sends each
     * additional-command line as its own CLIMessage and prints each result to standard output
     * before hiding the dialog.
     */
    private void okButtonAction()
    {
        TaskData [] data = null;
        Hashtable results = null;
        String [] addnResults = null;
        try
        {
            data = getData(capi.getConfiguration(CONFIG_NAME).getTaskList());
            if(data == null)
            {
                JOptionPane.showMessageDialog(null, "No data ", "error",JOptionPane.ERROR_MESSAGE);
                return;
            }
            results = capi.runConfiguration(CONFIG_NAME, data);
            String [] ac = getAdditionalCommands();
            // getAdditionalCommands returns an empty array for an empty text area, so this block
            // then sends nothing.
            if(ac != null)
            {
                addnResults = new String[ac.length];
                for(int i=0;i<ac.length;i++)
                {
                    CLIMessage msg = new CLIMessage(ac[i]);
                    addnResults[i] = capi.getExecutionInterface().executeCommand(msg);
                }
            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }

        Enumeration keysEnum = results.keys();
        while(keysEnum.hasMoreElements())
        {
            String cmd = (String) keysEnum.nextElement();
        }

        if(addnResults != null)
        {
            for(int i=0;i<addnResults.length;i++)
            {
                // Results are numbered from 1 in the same order as the lines typed in the
                // additional-commands area.
                System.out.println(" result of command " +(i+1) + " " + addnResults[i]);
            }
        }
        setVisible(false);

    }

    /**
     * Splits the text on newlines with StringTokenizer, which drops empty tokens. For example,
     * "a\n\nb" gives {"a", "b"}, and empty text gives a zero-length array rather than null.
     * Carriage returns are not delimiters and stay in the tokens.
     */
    private String[] getAdditionalCommands()
    {
        String ac[] = null;
        StringTokenizer st = null;
        String cmds = null;
        try
        {
            cmds = AddCmdsTextArea.getText();
        }
        catch(NullPointerException e)
        {
            // A null here means no command array; okButtonAction then skips the additional
            // commands.
            return ac;
        }

        st = new StringTokenizer(cmds,"\n");
        // countTokens is taken before any token is consumed, so the array exactly fits the loop
        // below.
        ac = new String[st.countTokens()];
        int count = 0;
        while(st.hasMoreTokens())
        {
            ac[count++] = st.nextToken();
        }
        return ac;
    }

    /**
     * Task names select the builder: exact matches for staticEntry, outsideInterface, poolName and
     * dynamicEntry, and prefix matches for insideInterface, setInsideInterface and exit1. The set
     * and exit tasks get no parameters and are dropped. Any other name goes to getNewTaskData,
     * which may block on a prompt. Output order follows the task list.
     */
    public TaskData[] getData(ArrayList taskList)
    {
        Vector dataToPass = new Vector(); // Vector containing all the modified command parameter values
        for(int i = 0; i < taskList.size(); i++)
        {
            Task task = (Task)taskList.get(i);
            TaskData  taskData = new TaskData();
            String taskName = task.getTaskName();
            taskData.setTaskName(taskName);
            Properties commandParameters = null;

                // With zero rows this returns null and the task is skipped. With N rows it sets
                // the execution count to N. For N greater than 1 the numbered entries are already
                // appended to dataToPass, and the check below then skips the plain staticEntry.
                if(taskName.equals("staticEntry"))
                {
                    commandParameters = getStaticEntryInformation(task, dataToPass);

                }
                else if(taskName.startsWith("insideInterface"))
                {
                    commandParameters = getInsideIpInformation(task);
                }
                else if(taskName.startsWith("setInsideInterface"))
                {
                    //do nothing
                    commandParameters = null;
                }
                else if(taskName.startsWith("exit1"))
                {
                    //do nothing
                    commandParameters = null;
                }
                else if(taskName.equals("outsideInterface"))
                {
                    commandParameters = getOutsideIpInformation(task);
                }
                else if(taskName.equals("setOutsideInterface"))
                {
                    //donothing
                    commandParameters = null;
                }
                else if(taskName.equals("exit2"))
                {
                    //donothing
                    commandParameters = null;
                }
                else if(taskName.equals("poolName"))
                {
                    commandParameters = getPoolNameInfo(task);
                }
                else if(taskName.equals("dynamicEntry"))
                {
                    commandParameters = getDynamicEntryInfo(task);
                }
                else
                {
                    commandParameters = getNewTaskData(task);
                }
                // Also drops tasks whose execution count is not 1. A single static row (count 1)
                // is sent under the plain task name, while three rows are sent only as
                // staticEntry1 to staticEntry3.
                if((commandParameters == null)||(task.getExecutionCount() != 1))
                {
                    continue;
                }
                taskData.setCmdParams(commandParameters);
                dataToPass.addElement(taskData);
        }
        // An empty list gives a zero-length array, never null.
        TaskData[] dataToSend = new TaskData[dataToPass.size()];
        dataToPass.copyInto(dataToSend);
        return dataToSend;
    }

    /**
     * Reads one parameter set per table row. The value for parameter n is taken from column n, so
     * the command's parameter order has to line up with the column order Local IP, Global IP. The
     * execution count is set to the row count as a side effect that getData relies on.
     */
    private Properties getStaticEntryInformation(Task task, Vector data)
    {
        String [] paramNames = null;
        try
        {
            paramNames = capi.getParamsOfCommand(task.getCommand());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        Properties commandParameters = null;
        TaskData staticEntryData = null;
        if(StaticNatTable.getRowCount() > 0)
        {
            task.setExecutionCount(StaticNatTable.getRowCount());
            for(int j = 0; j < task.getExecutionCount(); j++)
            {
                commandParameters = new Properties();
                for(int n = 0; n < paramNames.length; n++)
                {
                    String paramName = paramNames[n];
                    if(paramName.equals("$localIP"))
                    {
                        commandParameters.put(paramName, (String)StaticNatTable.getValueAt(j, n));
                    }
                    else if(paramName.equals("$globalIP"))
                    {
                        commandParameters.put(paramName, (String)StaticNatTable.getValueAt(j, n));
                    }
                }
                // With several rows each one becomes its own numbered task entry
                if(task.getExecutionCount() > 1)
                {
                    staticEntryData = new TaskData();
                    // Rows are numbered from 1, so row j=0 of a task named staticEntry becomes
                    // staticEntry1.
                    staticEntryData.setTaskName(task.getTaskName() + String.valueOf(j+1));
                    staticEntryData.setCmdParams(commandParameters);
                    data.addElement(staticEntryData);
                }
            }
            // Returns the last row's parameters; getData uses this value only when there was
            // exactly one row.
            return commandParameters;
        }
        return null;
    }

    /**
     * Fills only $interface, joining the combo text and the number with no space, for example
     * Ethernet and 0 giving "Ethernet0". A null number returns null, which makes getData skip the
     * task. Other parameter names are left unset.
     */
    private Properties getInsideIpInformation(Task task)
    {
        String [] paramNames = null;
        try
        {
            paramNames = capi.getParamsOfCommand(task.getCommand());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        String interfaceType =null;
        Properties commandParameters = new Properties();

        for(int n = 0; n < paramNames.length; n++)
        {
            String paramName = paramNames[n];
            if(paramName.equals("$interface"))
            {
                interfaceType =(String) InsideIfcTypeComboBox.getSelectedItem();
                String no = InIfcNoDecimalTextField.getText();
                if(no == null)
                    return null;
                commandParameters.put(paramName, new StringBuffer().append(interfaceType).append(no).toString());

            }

        }
        return commandParameters;

    }
    /**
     * Same rule as the inside interface, but reading the outside combo and number field, so the
     * two interfaces are set independently.
     */
    private Properties getOutsideIpInformation(Task task)
    {
        String [] paramNames = null;
        try
        {
            paramNames = capi.getParamsOfCommand(task.getCommand());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        String interfaceType =null;
        Properties commandParameters = new Properties();

        for(int n = 0; n < paramNames.length; n++)
        {
            String paramName = paramNames[n];
            if(paramName.equals("$interface"))
            {
                interfaceType =(String) OutsideIfcTypeComboBox.getSelectedItem();
                String no = OutIfcNoDecimalTextField.getText();
                if(no == null)
                    return null;
                commandParameters.put(paramName, new StringBuffer().append(interfaceType).append(no).toString());

            }

        }
        return commandParameters;

    }
    /**
     * A null or empty pool name returns null and the task is dropped. The start, end and mask
     * addresses are copied as text without further checks. Parameter names not listed here are
     * left unset.
     */
    private Properties getPoolNameInfo(Task task)
    {
        String [] paramNames = null;
        try
        {
            paramNames = capi.getParamsOfCommand(task.getCommand());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        Properties commandParameters = new Properties();

        for(int n = 0; n < paramNames.length; n++)
        {
            String paramName = paramNames[n];
            if(paramName.equals("$poolName"))
            {
                String poolName = NatPoolTextField.getText();
                if((poolName == null) ||poolName.equals(""))
                    return null;
                commandParameters.put(paramName, poolName);
            }
            else if(paramName.equals("$startIP"))
            {
                commandParameters.put(paramName, StartIpAddressField.getText());

            }
            else if(paramName.equals("$endIP"))
            {
                commandParameters.put(paramName, EndIpAddressField.getText());

            }
            else if(paramName.equals("$mask"))
            {
              commandParameters.put(paramName, MaskIpAddressField.getText());

            }

        }

        return commandParameters;
    }

    /**
     * A null or "0" access list number drops the task. The pool name comes from the same field as
     * the poolName task, so both commands refer to the same pool.
     */
    private Properties getDynamicEntryInfo(Task task)
    {
        String [] paramNames = null;
        try
        {
            paramNames = capi.getParamsOfCommand(task.getCommand());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        Properties commandParameters = new Properties();

        for(int n = 0; n < paramNames.length; n++)
        {
            String paramName = paramNames[n];
            if(paramName.equals("$accNo"))
            {
                String no = ListNoNumericTextField.getText();
                if((no == null) || no.equals("0"))
                    return null;
                commandParameters.put(paramName, no);
            }
            else if(paramName.equals("$poolName"))
            {

                commandParameters.put(paramName, NatPoolTextField.getText());

            }
        }
        return commandParameters;
    }

    /**
     * Handles tasks the dialog has no fields for. If the command has parameters, the task is
     * marked mandatory, a TaskDataDialog is shown centered, and after setVisible(true) returns,
     * values are paired with parameter names by index. Cancel returns null, so the task is
     * skipped. A command without parameters yields empty Properties, so the task is still sent.
     */
    private Properties getNewTaskData(Task task)
    {
        String [] params = null;
        Properties commandParameters = new Properties();
        String [] paramVal = null;
        try
        {
            params = capi.getParamsOfCommand(task.getCommand());
            if(params != null)
            {
                task.setMandatory(true);
                taskDataDg = new TaskDataDialog();
                taskDataDg.display(params, task);
                centerWindow(taskDataDg);
                taskDataDg.setVisible(true);
                if(taskDataDg.isOKFlag == true)
                {
                    paramVal = taskDataDg.getArgsVal();
                    for(int n=0;n<params.length;n++)
                    {
                        commandParameters.put(params[n], paramVal[n]);
                    }
                    return commandParameters;
                }
                else
                {
                    return null;
                }
            }
            task.setMandatory(false);
        }
        catch(Exception e)
        {
            // After an exception the Properties gathered so far are returned, possibly empty or
            // partly filled.
            e.printStackTrace();
        }
        return commandParameters;
    }
    private void tabbedPaneAction()
    {
        // Fires on every tab change, but only the show tab starts work. Each visit starts a new
        // thread, and the placeholder text stays until that thread writes its result.
        if(NatTabbedPane.getSelectedComponent() == ShowIpNatPanel)
        {
            ShowTextArea.setText("");
            ShowTextArea.append("Command in progress, please wait");
            new Thread(this).start();
        }
    }

    /**
     * Thread body started from tabbedPaneAction; it runs the show commands away from the thread
     * that handles the tab change.
     */
    public void run()
    {
        sendShowCmd();
    }

    /**
     * Sends two commands through the same CLIMessage; setData swaps the text while the prompt
     * action stays attached. The first result replaces the placeholder and the second is appended
     * after a newline. On an exception the text area shows only the exception message.
     */
    private void sendShowCmd()
    {
        try
        {
            String data = "show ip nat translations";
            CLIMessage msg = new CLIMessage(data);
            msg.setCLIPromptAction(promptActionProp);
            String result = capi.getExecutionInterface().executeCommand(msg);
            ShowTextArea.setText("");
            ShowTextArea.append(result+"\n");
            data = "show ip nat statistics";
            msg.setData(data);
            result = capi.getExecutionInterface().executeCommand(msg);
            ShowTextArea.append(result);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ShowTextArea.setText(e.getMessage());
        }
    }

    /**
     * Caches the screen center in a static field on first use and places the window so that its
     * middle lands there. It uses half the current size, or half the preferred size while that is
     * still zero. For example, a 1024x768 screen and a 400x300 window give (312, 234). Negative
     * coordinates are clamped to 0, so a 1200-wide window goes to x=0.
     */
    private static void centerWindow(Component centerWin)
    {
        Dimension scrDim;
        if(screenCenter == null)
        {
            scrDim = Toolkit.getDefaultToolkit().getScreenSize();
            setScreenSize(scrDim);
        }
        int dx = centerWin.getSize().width / 2;
        int dy = centerWin.getSize().height / 2;
        Dimension parSize = centerWin.getPreferredSize();
        if(dx == 0)
            dx = parSize.width / 2;
        if(dy == 0)
            dy = parSize.height / 2;
        int WinXLoc = screenCenter.x - dx;
        int WinYLoc = screenCenter.y - dy;
        if(WinXLoc < 0)
            WinXLoc = 0;
        if(WinYLoc < 0)
            WinYLoc = 0;
        centerWin.setLocation(WinXLoc, WinYLoc);
    } //centerWindow

    /**
     * Stores half of each screen dimension as the center point, for example 1024x768 giving (512,
     * 384).
     */
    private static void setScreenSize(Dimension scrDim)
    {
        screenCenter = new Point(scrDim.width / 2, scrDim.height / 2);
    }
    public void windowOpened(WindowEvent p1)
    { }
    /**
     * Closing from the title bar counts as a cancel for anyone reading isOKFlag.
     */
    public void windowClosing(WindowEvent p1)
    {
        isOKFlag = false;
    }
    public void windowClosed(WindowEvent p1)
    { }
    public void windowIconified(WindowEvent p1)
    { }
    public void windowDeiconified(WindowEvent p1)
    { }
    public void windowActivated(WindowEvent p1)
    { }
    public void windowDeactivated(WindowEvent p1)
    { }

    public void setProperties(Properties p)
    {

    }

    /**
     * Forwards every tab selection change to tabbedPaneAction.
     */
    class NatTabbedPane_NatTabbedPane_conn implements ChangeListener, java.io.Serializable
    {
        public void stateChanged(ChangeEvent arg1)
        {
            tabbedPaneAction();
        }
    }

    /**
     * Routes the Add button to staticNatAddAction, separate from the dialog's own handler for OK,
     * Cancel and Apply.
     */
    class StaticAddButton_StaticNatTable_conn implements ActionListener, java.io.Serializable
    {
        public void actionPerformed(ActionEvent arg1)
        {
            staticNatAddAction();
        }
    }

    /**
     * Routes the Delete button to staticNatDeleteAction, which removes the selected table row.
     */
    class StaticDeleteButton_StaticNatTable_conn implements ActionListener, java.io.Serializable
    {
        public void actionPerformed(ActionEvent arg1)
        {
            staticNatDeleteAction();
        }
    }
}
