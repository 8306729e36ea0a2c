package com.adventnet.cli.beans;

import com.adventnet.cli.CLIClient;
import com.adventnet.cli.CLIMessage;
import com.adventnet.cli.CLISession;
import com.adventnet.cli.ConnectionListener;
import com.adventnet.cli.transport.CLIProtocolOptions;
import com.adventnet.utils.CLIUtils;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.TreeSelectionListener;

public class CLIBrowser extends JPanel implements CLIClient, TreeSelectionListener, ActionListener, FocusListener, KeyListener, MouseListener, ConnectionListener {

    private TransformDialog transformDialog = null;

    private JTabbedPane tp = null;
    private JTextArea textAreaRr = null;
    private JCheckBoxMenuItem transformMenuItem = null;

    private Debugger debugger  = null;

   /**
     * Response callback
     */
    public boolean callback(CLISession session, CLIMessage message, int requestCounter) {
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
                     buff.append(Integer.toHexString(new Byte(rxData[cnt]).intValue()));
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



    public void connectionTimedOut(CLIProtocolOptions pOptions){}

    public void connectionDown(CLIProtocolOptions pOptions){

        disconnect();
    }



     static class ConnectDialog extends JDialog implements java.awt.event.ActionListener, java.awt.event.WindowListener {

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

        public void initVariables() {



            Top = new JPanel();
            MainPanel = new JPanel();
            JTabbedPane1 = new JTabbedPane();
            ConnectPanel = new JPanel();
            LoginTimeoutTextField = new JTextField();
            PortNumberTextField = new JTextField();
            RemoteHostComboBox = new JComboBox();
            RemoteHostComboBox.setEditable(true);
            RemoteHostComboBox.setFont(new Font(CLIUtils.getString("Arial"), 0, 12));
            PromptComboBox = new JComboBox();
            PromptComboBox.setEditable(true);
            PromptComboBox.setFont(new Font(CLIUtils.getString("Arial"), 0, 12));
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

     }
    
}
