/*
 * Shows a dialog that collects either network settings (host, port, prompt) or serial-port
 * settings, plus optional login details, and stores the checked values in string fields that
 * callers read through getters. Showing the dialog clears both result flags, then builds the
 * widgets once: initVariables creates them, setUpGUI lays them out, and setUpProperties styles
 * them and greys out the serial group. The radio buttons, OK and Cancel all route through
 * actionPerformed, which switches which group is enabled. On OK it runs the matching update method
 * and hides the dialog only when that method sets its flag, so after the dialog closes callers
 * should check isTelnetFlag or isSerialFlag before using the getters.
 */
package com.adventnet.cli.config.ios;

import com.adventnet.apiutils.Utility;
import com.sun.jimi.core.component.JimiCanvas;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Properties;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

public class ConnectDialog extends JDialog implements ActionListener {
	/**
	 * Result fields hold an empty string until an OK press fills them. The serial fields hold
	 * prefixed forms such as "DATABITS_8" rather than the raw combo text.
	 */
	private String host = new String();
	private String port = "";
	private String prompt = "";
	private String loginPrompt = "";
	private String passwordPrompt = "";
	private String loginName = "";
	private String password = "";
	private String serialPort = "";
	private String dataBits = "";
	private String baudRate = "";
	private String stopBits = "";
	private String flowControl = "";
	private String parity = "";

	/**
	 * Guards init so the widgets are built and added only once, even though setVisible(true) calls
	 * init on every showing.
	 */
	private boolean initialized = false;
	/**
	 * Stays null when the no-argument constructor is used, which makes getParameter fall back to
	 * Utility.getParameter.
	 */
	private Applet applet = null;
	private boolean running = false;

	JPanel Top = null;
	JPanel mainPanel = null;
	JLabel imageLabel = null;
	JPanel buttonPanel1 = null;
	JButton OkayButton = null;
	JButton CancelButton = null;
	JTabbedPane JTabbedPane1 = null;
	JPanel ConnectParamPanel = null;
	JComboBox BaudRateComboBox = null;
	JLabel ParityLabel = null;
	JLabel DataBitsLabel = null;
	JLabel StopBitsLabel = null;
	JComboBox FlowControlComboBox = null;
	JComboBox PortIDComboBox = null;
	JLabel SerialLabel = null;
	JLabel PromptLabel = null;
	JComboBox PromptComboBox = null;
	JLabel PortNoLabel = null;
	JTextField PortTextField = null;
	JLabel HostLabel = null;
	JComboBox HostComboBox = null;
	JRadioButton NetworkRadioButton = null;
	JLabel FlowControlLabel = null;
	JLabel BaudRateLabel = null;
	JComboBox StopBitsComboBox = null;
	JComboBox DataBitsComboBox = null;
	JComboBox ParityComboBox = null;
	JLabel NetworkLabel = null;
	JRadioButton SerialRadioButton = null;
	JPanel JPanel2 = null;
	JPasswordField PasswordField = null;
	JTextField PasswordPromptTextField = null;
	JLabel LoginNameLabel = null;
	JTextField LoginNameTextField = null;
	JLabel LoginPromptLabel = null;
	JLabel PasswordPromptLabel = null;
	JTextField LoginPromptTextField = null;
	JLabel PasswordLabel = null;

	ButtonGroup buttonGroup = new ButtonGroup();

	/**
	 * Showing clears both result flags before init and start, so a reopened dialog never reports
	 * the previous session's OK. Hiding runs stop before the window is hidden.
	 */
	public void setVisible(boolean b) {
		if (b) {
			isTelnetFlag = false;
			isSerialFlag = false;
			init();
			start();
		} else
			stop();

		super.setVisible(b);
	}

	/**
	 * The running guard turns repeated stop or start calls into no-ops.
	 */
	public void stop() {
		if (!running) return;
		running = false;
	}

	public void start() {
		if (running) return;
		running = true;
	}

	/**
	 * The size adds 641 by 408 to the preferred size, so the dialog is large enough for the 625 by
	 * 390 main panel that setUpGUI places at offset 5,5.
	 */
	public void init() {
		if (initialized) return;

		setSize(getPreferredSize().width + 641, getPreferredSize().height + 408);
		Container contentPane = getContentPane();
		contentPane.setLayout(new BorderLayout());

		// The order matters: setUpGUI and setUpProperties use the components that initVariables
		// creates, and would throw NullPointerException if run first. Any exception is only logged
		// and initialized is still set, so a partly built dialog is not rebuilt on the next
		// showing.
		try {
			initVariables();
			setUpGUI(contentPane);
			setUpProperties();
			setUpConnections();
		}
		catch (Exception e) { showStatus("Error in init method", e); }

		initialized = true;
		setTitle("Connect Device");
	}

	/**
	 * Reads from the applet when one was passed to the constructor, and otherwise from
	 * Utility.getParameter. A missing value comes back as null.
	 */
	public String getParameter(String key) {
		String fallBackValue = null;
		String value = (applet != null) ? applet.getParameter(key) : (String)Utility.getParameter(key);
		return (value == null) ? fallBackValue : value;
	}

	/**
	 * Each widget is styled in its own try block, so a failure on one is logged and the others are
	 * still set up. The sizing and disabling at the end has no guard.
	 */
	public void setUpProperties() {
		try {
			OkayButton.setName("null");
			OkayButton.setText("OK");
			OkayButton.setFont(new Font("Dialog", Font.PLAIN, 12));
		}
		catch (Exception e) {
			showStatus("Exception while setting properties for bean " + OkayButton,e);
		}

		try {
			CancelButton.setText("Cancel");
			CancelButton.setFont(new Font("Dialog", Font.PLAIN, 12));
		}
		catch (Exception e) {
			showStatus("Exception while setting properties for bean " + CancelButton,e);
		}

		try {
			ParityLabel.setText("Parity");
			ParityLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			ParityLabel.setForeground(new Color(-16764109));
		}
		catch (Exception e) {
			showStatus("Exception while setting properties for bean " + ParityLabel,e);
		}

		try {
			DataBitsLabel.setText("Data Bits");
			DataBitsLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			DataBitsLabel.setForeground(new Color(-16764109));
		}
		catch (Exception e) {
			showStatus("Exception while setting properties for bean " + DataBitsLabel,e);
		}

		try {
			StopBitsLabel.setText("Stop Bits");
			StopBitsLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			StopBitsLabel.setForeground(new Color(-16764109));
		}
		catch (Exception e) {
			showStatus("Exception while setting properties for bean " + StopBitsLabel,e);
		}

		try {
			PortIDComboBox.setEditable(true);
			PortIDComboBox.setFont(new Font("Monospaced", Font.PLAIN, 12));
		}
		catch (Exception e) {
			showStatus("Exception while setting properties for bean " + PortIDComboBox,e);
		}

		try {
			SerialLabel.setText("Connect through COM Port");
			SerialLabel.setForeground(new Color(-16764109));
		}
		catch (Exception e) {
			showStatus("Exception while setting properties for bean " + SerialLabel,e);
		}

		try {
			PromptLabel.setText("Prompt( Delimiter )");
			PromptLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			PromptLabel.setForeground(new Color(-16764109));
		}
		catch (Exception e) {
			showStatus("Exception while setting properties for bean " + PromptLabel,e);
		}

		try {
			PromptComboBox.setEditable(true);
			PromptComboBox.setFont(new Font("Monospaced", Font.PLAIN, 12));
		}
		catch (Exception e) {
			showStatus("Exception while setting properties for bean " + PromptComboBox,e);
		}

		try {
			PortNoLabel.setText("Port Number");
			PortNoLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			PortNoLabel.setForeground(new Color(-16764109));
		}
		catch (Exception e) {
			showStatus("Exception while setting properties for bean " + PortNoLabel,e);
		}

		try {
			HostLabel.setText("Remote Host");
			HostLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			HostLabel.setForeground(new Color(-16764109));
		}
		catch (Exception e) {
			showStatus("Exception while setting properties for bean " + HostLabel,e);
		}

		try {
			HostComboBox.setEditable(true);
			HostComboBox.setFont(new Font("Monospaced", Font.PLAIN, 12));
		}
		catch (Exception e) {
			showStatus("Exception while setting properties for bean " + HostComboBox,e);
		}

		try {
			FlowControlLabel.setText("Flow Control Mode");
			FlowControlLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			FlowControlLabel.setForeground(new Color(-16764109));
		}
		catch (Exception e) {
			showStatus("Exception while setting properties for bean "+ FlowControlLabel,e);
		}

		try {
			BaudRateLabel.setText("Baud Rate");
			BaudRateLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			BaudRateLabel.setForeground(new Color(-16764109));
		}
		catch (Exception e) {
			showStatus("Exception while setting properties for bean " + BaudRateLabel,e);
		}

		try {
			NetworkLabel.setText("Connect through Network");
			NetworkLabel.setForeground(new Color(-16764109));
		}
		catch (Exception e) {
			showStatus("Exception while setting properties for bean " + NetworkLabel,e);
		}

		try { 
			NetworkRadioButton.setSelected(true);
		}
		catch (Exception e) {
			showStatus("Exception while setting properties for bean " + SerialRadioButton,e);
		}

		try {
			PasswordField.setEnabled(true);
		}
		catch (Exception e) {
			showStatus("Exception while setting properties for bean " + PasswordField,e);
		}

		try {
			PasswordPromptTextField.setEnabled(true);
		}
		catch (Exception e) {
			showStatus("Exception while setting properties for bean " + PasswordPromptTextField,e);
		}

		try {
			LoginNameLabel.setText("Login Name");
			LoginNameLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			LoginNameLabel.setForeground(new Color(-16764109));
		}
		catch (Exception e) {
			showStatus("Exception while setting properties for bean " + LoginNameLabel,e);
		}

		try {
			LoginNameTextField.setEnabled(true);
		}
		catch (Exception e) {
			showStatus("Exception while setting properties for bean " + LoginNameTextField,e);
		}

		try {
			LoginPromptLabel.setText("Login Prompt ");
			LoginPromptLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			LoginPromptLabel.setForeground(new Color(-16764109));
		}
		catch (Exception e) {
			showStatus("Exception while setting properties for bean " + LoginPromptLabel,e);
		}

		try {
			PasswordPromptLabel.setText("Password Prompt");
			PasswordPromptLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			PasswordPromptLabel.setForeground(new Color(-16764109));
		}
		catch (Exception e) {
			showStatus("Exception while setting properties for bean " + PasswordPromptLabel,e);
		}

		try {
			LoginPromptTextField.setEnabled(true);
		}
		catch (Exception e) {
			showStatus("Exception while setting properties for bean " + LoginPromptTextField,e);
		}

		try {
			PasswordLabel.setText("Password");
			PasswordLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			PasswordLabel.setForeground(new Color(-16764109));
		}
		catch (Exception e) {
			showStatus("Exception while setting properties for bean " + PasswordLabel,e);
		}

		// These widths are added to each widget's current preferred size, so they depend on the
		// font and text set above.
		JTabbedPane1.setPreferredSize(new Dimension(JTabbedPane1.getPreferredSize().width + 66, JTabbedPane1.getPreferredSize().height + 0));
		OkayButton.setPreferredSize(new Dimension(OkayButton.getPreferredSize().width + 10, OkayButton.getPreferredSize().height + 0));
		buttonPanel1.setPreferredSize(new Dimension(buttonPanel1.getPreferredSize().width + 364,buttonPanel1.getPreferredSize().height + 0));
		imageLabel.setIcon(getImageIcon("images/loginparams.jpg"));
		// This overrides the colours set above for the serial labels and disables the serial
		// combos, so the first showing matches the Network radio button chosen earlier.
		// actionPerformed repeats the same enabling each time a radio button changes.
		SerialLabel.setForeground(Color.gray);
		ParityLabel.setForeground(Color.gray);
		DataBitsLabel.setForeground(Color.gray);
		StopBitsLabel.setForeground(Color.gray);
		FlowControlLabel.setForeground(Color.gray);
		BaudRateLabel.setForeground(Color.gray);
		PortIDComboBox.setEnabled(false);
		StopBitsComboBox.setEnabled(false);
		BaudRateComboBox.setEnabled(false);
		DataBitsComboBox.setEnabled(false);
		FlowControlComboBox.setEnabled(false);
		ParityComboBox.setEnabled(false);
	}

	/**
	 * The listeners are registered here once, and this runs only from the guarded init, so one
	 * click never triggers actionPerformed twice.
	 */
	public void initVariables(){
		Top = new JPanel();
		mainPanel = new JPanel();
		imageLabel = new JLabel();
		buttonPanel1 = new JPanel();
		OkayButton = new JButton();
		CancelButton = new JButton();
		JTabbedPane1 = new JTabbedPane();
		ConnectParamPanel = new JPanel();
		BaudRateComboBox = new JComboBox();
		ParityLabel = new JLabel();
		DataBitsLabel = new JLabel();
		StopBitsLabel = new JLabel();
		FlowControlComboBox = new JComboBox();
		PortIDComboBox = new JComboBox();
		SerialLabel = new JLabel();
		PromptLabel = new JLabel();
		PromptComboBox = new JComboBox();
		PortNoLabel = new JLabel();
		PortTextField = new JTextField();
		HostLabel = new JLabel();
		HostComboBox = new JComboBox();
		NetworkRadioButton = new JRadioButton();
		FlowControlLabel = new JLabel();
		BaudRateLabel = new JLabel();
		StopBitsComboBox = new JComboBox();
		DataBitsComboBox = new JComboBox();
		ParityComboBox = new JComboBox();
		NetworkLabel = new JLabel();
		SerialRadioButton = new JRadioButton();
		JPanel2 = new JPanel();
		PasswordField = new JPasswordField();
		PasswordPromptTextField = new JTextField();
		LoginNameLabel = new JLabel();
		LoginNameTextField = new JTextField();
		LoginPromptLabel = new JLabel();
		PasswordPromptLabel = new JLabel();
		LoginPromptTextField = new JTextField();
		PasswordLabel = new JLabel();
		// The port box starts at 23. updateTelnetConnectDialog still trims it and checks that it
		// parses as an int.
		PortTextField.setText("23");
		NetworkRadioButton.addActionListener(this);
		SerialRadioButton.addActionListener(this);
		OkayButton.addActionListener(this);
		CancelButton.addActionListener(this);
		// Fills the serial combos before setUpProperties disables them, so the default selections
		// are in place when the user switches to serial.
		initPortIDCombo(PortIDComboBox);
		initStopBitsCombo(StopBitsComboBox);
		initBaudRateCombo(BaudRateComboBox);
		initDataBitsCombo(DataBitsComboBox);
		initFlowControlCombo(FlowControlComboBox);
		initParityCombo(ParityComboBox);	
	}

	/**
	 * The port combo is made editable in setUpProperties, so the user can type a port name that is
	 * not listed here.
	 */
	private void initPortIDCombo(JComboBox comboBox) {
		comboBox.addItem("COM1");
		comboBox.addItem("COM2");
		comboBox.addItem("/dev/ttyS0");
		comboBox.addItem("/dev/ttyS1");
	}

	private void initStopBitsCombo(JComboBox comboBox) {
		comboBox.addItem("1");
		comboBox.addItem("2");
	}

	private void initBaudRateCombo(JComboBox comboBox) {
		comboBox.addItem("2400");
		comboBox.addItem("4800");
		comboBox.addItem("9600");
		comboBox.addItem("14400");
		comboBox.addItem("28800");
		comboBox.addItem("38400");
		comboBox.addItem("57600");
		// Index 2 is "9600", which is the default baud rate.
		comboBox.setSelectedIndex(2);
	}	

	private void initDataBitsCombo(JComboBox comboBox) {
		comboBox.addItem("5");
		comboBox.addItem("6");
		comboBox.addItem("7");
		comboBox.addItem("8");
		// Index 3 is "8", which is the default data-bit count.
		comboBox.setSelectedIndex(3);
	}	

	/**
	 * With no explicit selection, the combo model selects the first item added, so flow control
	 * defaults to "NONE". Parity works the same way.
	 */
	private void initFlowControlCombo(JComboBox comboBox) {
		comboBox.addItem("NONE");
		comboBox.addItem("RTSCTS_IN");
		comboBox.addItem("RTSCTS_OUT");
		comboBox.addItem("XONXOFF_IN");
		comboBox.addItem("XONXOFF_OUT");
	}

	private void initParityCombo(JComboBox comboBox) {
		comboBox.addItem("NONE");
		comboBox.addItem("EVEN");
		comboBox.addItem("ODD");
		comboBox.addItem("MARK");
		comboBox.addItem("SPACE");
	}

	/**
	 * Top and both tab panels use null layouts, so every child needs setBounds. A widget added
	 * without bounds has zero size and will not appear.
	 */
	public void setUpGUI(Container contentPane) {
		contentPane.add(Top,BorderLayout.CENTER);
		Top.setLayout(null);
		mainPanel.setBounds(5,5,625,390);
		Top.add(mainPanel);
		mainPanel.setLayout(new BorderLayout(5,5));
		mainPanel.add(imageLabel,BorderLayout.WEST);
		mainPanel.add(buttonPanel1,BorderLayout.SOUTH);
		buttonPanel1.setLayout(new FlowLayout(FlowLayout.CENTER,5,5));
		buttonPanel1.add(OkayButton);
		buttonPanel1.add(CancelButton);
		mainPanel.add(JTabbedPane1,BorderLayout.CENTER);
		JTabbedPane1.addTab("Connect Parameters",null,ConnectParamPanel,null);
		ConnectParamPanel.setLayout(null);
		BaudRateComboBox.setBounds(300,40,115,25);
		ConnectParamPanel.add(BaudRateComboBox);
		ParityLabel.setBounds(10,100,70,25);
		ConnectParamPanel.add(ParityLabel);
		DataBitsLabel.setBounds(10,70,70,25);
		ConnectParamPanel.add(DataBitsLabel);
		StopBitsLabel.setBounds(10,40,70,25);
		ConnectParamPanel.add(StopBitsLabel);
		FlowControlComboBox.setBounds(300,70,115,25);
		ConnectParamPanel.add(FlowControlComboBox);
		PortIDComboBox.setBounds(240,5,175,25);
		ConnectParamPanel.add(PortIDComboBox);
		SerialLabel.setBounds(45,5,175,25);
		ConnectParamPanel.add(SerialLabel);
		PromptLabel.setBounds(10,240,190,25);
		ConnectParamPanel.add(PromptLabel);
		PromptComboBox.setBounds(215,240,195,25);
		ConnectParamPanel.add(PromptComboBox);
		PortNoLabel.setBounds(10,205,190,25);
		ConnectParamPanel.add(PortNoLabel);
		PortTextField.setBounds(215,205,195,25);
		ConnectParamPanel.add(PortTextField);
		HostLabel.setBounds(10,170,190,25);
		ConnectParamPanel.add(HostLabel);
		HostComboBox.setBounds(215,170,195,25);
		ConnectParamPanel.add(HostComboBox);
		NetworkRadioButton.setBounds(10,135,30,30);
		ConnectParamPanel.add(NetworkRadioButton);
		FlowControlLabel.setBounds(185,70,110,25);
		ConnectParamPanel.add(FlowControlLabel);
		BaudRateLabel.setBounds(185,40,110,25);
		ConnectParamPanel.add(BaudRateLabel);
		StopBitsComboBox.setBounds(85,40,95,25);
		ConnectParamPanel.add(StopBitsComboBox);
		DataBitsComboBox.setBounds(85,70,95,25);
		ConnectParamPanel.add(DataBitsComboBox);
		ParityComboBox.setBounds(85,100,95,25);
		ConnectParamPanel.add(ParityComboBox);
		NetworkLabel.setBounds(50,140,190,25);
		ConnectParamPanel.add(NetworkLabel);
		SerialRadioButton.setBounds(10,0,30,30);
		ConnectParamPanel.add(SerialRadioButton);
		JTabbedPane1.addTab("Login Options",null,JPanel2,null);
		JPanel2.setLayout(null);
		PasswordField.setBounds(225,220,145,25);
		JPanel2.add(PasswordField);
		PasswordPromptTextField.setBounds(225,165,145,25);
		JPanel2.add(PasswordPromptTextField);
		LoginNameLabel.setBounds(20,110,180,25);
		JPanel2.add(LoginNameLabel);
		LoginNameTextField.setBounds(225,110,145,25);
		JPanel2.add(LoginNameTextField);
		LoginPromptLabel.setBounds(20,55,180,25);
		JPanel2.add(LoginPromptLabel);
		PasswordPromptLabel.setBounds(20,165,180,25);
		JPanel2.add(PasswordPromptLabel);
		LoginPromptTextField.setBounds(225,55,145,25);
		JPanel2.add(LoginPromptTextField);
		PasswordLabel.setBounds(20,220,180,25);
		JPanel2.add(PasswordLabel);
		// Putting both radio buttons in one ButtonGroup makes them exclusive. This lets
		// actionPerformed pick a branch by checking which one is selected.
		buttonGroup.add(SerialRadioButton);
		buttonGroup.add(NetworkRadioButton);
	}

	public void setUpConnections() {}

	//called by every bean to show internal error messages
	public void showStatus(String message) {
		//will be printed to the java console
		System.out.println("Internal Error :"+ message);
	}

	public void showStatus(String message,Exception e) {
		//will be shown to the java console
		System.out.println("Internal Error :"+ message);
		e.printStackTrace();
	}

	/**
	 * Sets the dialog modal and fixed in size. setVisible(true) then blocks the caller until OK
	 * succeeds or Cancel is pressed, after which the flags can be read.
	 */
	public ConnectDialog() {

		setModal(true);
		setResizable(false);
		pack();
	}

	/**
	 * Unlike the no-argument constructor, this one leaves modality and resizing at the JDialog
	 * defaults and disposes the window when it is closed.
	 */
	public ConnectDialog(java.applet.Applet applet) {
		this.applet = applet;
		this.pack();
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
	}

	/**
	 * A relative path is resolved against this class's package on the classpath. Null is returned
	 * when the resource is missing or loading throws, and the image label is then left without an
	 * icon.
	 */
	private ImageIcon getImageIcon(String s) {
		try {
			URL url = getClass().getResource(""+s);
			if (url != null) {
				JimiCanvas jimiCanvas = new JimiCanvas();
				jimiCanvas.setImageLocation(url);
				return new ImageIcon(jimiCanvas.getImage());
			}
		} catch(Exception e) {System.out.println("From converting images ;"+e);}
		return null;
	}

	/**
	 * Every event, including OK and Cancel, first clears both flags and re-applies the enabled
	 * state of the selected group. Only then does OK decide whether validation allows the dialog
	 * to close.
	 */
	public void  actionPerformed(java.awt.event.ActionEvent event){
		isTelnetFlag = false;
		isSerialFlag = false;
		if(NetworkRadioButton.isSelected()){
			PortIDComboBox.setEnabled(false);
			StopBitsComboBox.setEnabled(false);
			BaudRateComboBox.setEnabled(false);
			DataBitsComboBox.setEnabled(false);
			FlowControlComboBox.setEnabled(false);
			ParityComboBox.setEnabled(false);
			SerialLabel.setForeground(Color.gray);
			ParityLabel.setForeground(Color.gray);
			DataBitsLabel.setForeground(Color.gray);
			StopBitsLabel.setForeground(Color.gray);
			FlowControlLabel.setForeground(Color.gray);
			BaudRateLabel.setForeground(Color.gray);
			NetworkLabel.setForeground(Color.black);
			PromptLabel.setForeground(Color.black);
			PortNoLabel.setForeground(Color.black);
			HostLabel.setForeground(Color.black);
			HostComboBox.setEnabled(true);
			PortTextField.setEnabled(true);
			PromptComboBox.setEnabled(true);
		}else if(SerialRadioButton.isSelected()){
			PortIDComboBox.setEnabled(true);
			StopBitsComboBox.setEnabled(true);
			BaudRateComboBox.setEnabled(true);
			DataBitsComboBox.setEnabled(true);
			FlowControlComboBox.setEnabled(true);
			ParityComboBox.setEnabled(true);
			NetworkLabel.setForeground(Color.gray);
			PromptLabel.setForeground(Color.gray);
			PortNoLabel.setForeground(Color.gray);
			HostLabel.setForeground(Color.gray);

			SerialLabel.setForeground(Color.black);
			ParityLabel.setForeground(Color.black);
			DataBitsLabel.setForeground(Color.black);
			StopBitsLabel.setForeground(Color.black);
			FlowControlLabel.setForeground(Color.black);
			BaudRateLabel.setForeground(Color.black);
			HostComboBox.setEnabled(false);
			PortTextField.setEnabled(false);
			PromptComboBox.setEnabled(false);
		}
		// If validation fails, the flag stays false and the dialog stays open, so the user can
		// correct the field named in the alert.
		if(event.getSource() == OkayButton) {
			if(NetworkRadioButton.isSelected()) {
				updateTelnetConnectDialog();
				if(isTelnetFlag){
					setVisible(false);
				}
			}else if(SerialRadioButton.isSelected()) {
				updateSerialConnectDialog();
				if(isSerialFlag) {
					setVisible(false);
				}
			}
		}else if(event.getSource() == CancelButton) {
			setVisible(false);
			isTelnetFlag = false;
			isSerialFlag = false;
		}
	}

	/**
	 * These are public so callers can read them after a modal showing returns. Each one becomes
	 * true only at the end of a fully successful update method.
	 */
	public boolean isTelnetFlag = false;
	public boolean isSerialFlag = false;

	/**
	 * The checks run in order, and each field is stored as soon as it passes. If the port check
	 * fails, for example, the host is already updated even though isTelnetFlag stays false.
	 */
	private void updateTelnetConnectDialog(){
		// The host is checked without trimming, so a host made only of spaces passes and is stored
		// unchanged.
		if((HostComboBox.getSelectedItem() == null) || (HostComboBox.getSelectedItem().toString().length() <= 0)){
			JOptionPane.showMessageDialog(this," please enter the host name", "Alert",JOptionPane.INFORMATION_MESSAGE);
			return;
		}else {
			host = HostComboBox.getSelectedItem().toString();
			setRemoteHost(host);
		}
		if(PortTextField.getText().trim().length() <= 0){
			JOptionPane.showMessageDialog(this," please enter the Port Number", "Alert",JOptionPane.INFORMATION_MESSAGE);
			return;
		}else {
			// The parsed number is thrown away and only its ability to parse matters. " 23 " is
			// accepted as "23" and "abc" is rejected, but "70000" or "-1" also pass.
			try {
				Integer.parseInt(PortTextField.getText().trim());
			}catch(Exception e) {
				JOptionPane.showMessageDialog(this," please enter an interger for Port Number", "Alert",JOptionPane.INFORMATION_MESSAGE);
				return;
			}
			port = PortTextField.getText().trim();
			setRemotePort(port);
		}
		if( (PromptComboBox.getSelectedItem() == null) ||(PromptComboBox.getSelectedItem().toString().length() <= 0)){
			JOptionPane.showMessageDialog(this," please enter the Prompt(Delimiter)", "Alert",JOptionPane.INFORMATION_MESSAGE);
			return;
		}else {
			prompt = PromptComboBox.getSelectedItem().toString();
			setPrompt(prompt);
		}
		// The login prompt, password prompt and login name are optional and trimmed, so an empty
		// box is stored as "".
		loginPrompt = LoginPromptTextField.getText().trim();
		if(loginPrompt.equals("")){
			loginPrompt = "";
		}
		setLoginPrompt(loginPrompt);
		passwordPrompt = PasswordPromptTextField.getText().trim();
		if(passwordPrompt.equals("")){
			passwordPrompt = "";
		}
		setPasswordPrompt(passwordPrompt);
		loginName = LoginNameTextField.getText().trim();
		if(loginName.equals("")){
			loginName = "";
		}
		setLoginName(loginName);
		// The password is copied from the char array without trimming, so leading and trailing
		// spaces are kept.
		password = new String(PasswordField.getPassword());
		if(password.equals("")){
			password = "";
		}
		setPassword(password);
		isTelnetFlag = true;
	}

	/**
	 * Only the port name is checked, because the other combos cannot be edited and always have an
	 * item selected. These values are then written straight to the fields, not through the
	 * setters.
	 */
	private void updateSerialConnectDialog() {
		if((PortIDComboBox.getSelectedItem() == null) ||(PortIDComboBox.getSelectedItem().toString().length() <= 0)){
			JOptionPane.showMessageDialog(this," please enter the port number", "Alert",JOptionPane.INFORMATION_MESSAGE);
			return;
		}else {
			serialPort = PortIDComboBox.getSelectedItem().toString();
			setSerialPort(serialPort);
		}
		// The combo text gets a prefix, so for example "8" becomes "DATABITS_8" and "1" becomes
		// "STOPBITS_1". The baud rate is stored as plain text, such as "9600".
		dataBits = "DATABITS_"+DataBitsComboBox.getSelectedItem().toString().trim();
		baudRate = BaudRateComboBox.getSelectedItem().toString().trim();
		stopBits = "STOPBITS_"+StopBitsComboBox.getSelectedItem().toString().trim();
		// The flow-control text is not trimmed before the prefix is added, so "RTSCTS_IN" becomes
		// "FLOWCONTROL_RTSCTS_IN".
		flowControl = "FLOWCONTROL_"+FlowControlComboBox.getSelectedItem().toString();
		String selectedParity = ParityComboBox.getSelectedItem().toString();

		if(selectedParity.equals("1.5")) {
			parity = "PARITY_1_5";
		}
		else {
			// A parity choice such as "EVEN" is stored as "PARITY_EVEN".
			parity ="PARITY_"+ ParityComboBox.getSelectedItem().toString().trim();
		}				
		isSerialFlag = true;
	}

	/**
	 * The setters only change the stored fields and do not refresh the widgets. A value set before
	 * showing is overwritten when OK succeeds, and is kept when the user cancels.
	 */
	public void setRemoteHost(String h) {
		host = h;
	}

	public void setRemotePort(String p){
		port = p;
	}

	public void setSerialPort(String sp){
		serialPort = sp;
	}

	public void setDataBits(String db){
		dataBits = db;
	}
	public void setBaudRate(String br){
		baudRate = br;
	}
	public void setStopBits(String sb){
		stopBits = sb;
	}
	public void setFlowControl(String fc){
		flowControl = fc;
	}
	public void setParity(String p){
		parity = p;
	}

	public void setPrompt(String p){
		prompt = p;
	}

	public void setLoginPrompt(String p){
		loginPrompt = p;
	}
	public void setPasswordPrompt(String pp){
		passwordPrompt = pp;
	}
	public void setLoginName(String ln){
		loginName = ln;
	}

	public void setPassword(String p){
		password = p;
	}



	/**
	 * Each getter returns the last value stored, by an OK press or a setter. The network and
	 * serial values are kept apart, so after a serial OK the host and port still hold whatever
	 * they had before.
	 */
	public String getRemoteHost() {
		return host;
	}
	public String getRemotePort(){
		return 	port;
	}
	public String getSerialPort(){
		return serialPort;
	}
	public String getDataBits(){
		return 	dataBits;
	}
	public String getBaudRate(){
		return 	baudRate;
	}
	public String getStopBits(){
		return 	stopBits;
	}
	public String getFlowControl(){
		return 	flowControl;
	}
	public String getParity(){
		return 	parity;
	}
	public String getPrompt(){
		return prompt;
	}


	public String getLoginPrompt(){
		return loginPrompt;
	}
	public String getPasswordPrompt(){
		return 	passwordPrompt;
	}
	public String getLoginName(){
		return loginName;
	}
	public String getPassword(){
		return password;
	}


	public void setProperties(java.util.Properties properties){}
}
