package com.adventnet.cli.config.ios;

import com.adventnet.apiutils.Utility;
import com.adventnet.apiutils.WindowUtil;
import com.adventnet.beans.text.IpAddressField;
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
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

public class GeneralConfigUI extends JDialog implements ActionListener , WindowListener
{
					  private static final String CONFIG_NAME="GeneralConfig";
 					  private SecondaryNSDialog secNSDialog=null;
 					  public boolean isOKFlag=false;
 					  private boolean initialized = false;
 					  private Applet applet = null;
 					  private boolean running = false;
 					  //. variable declaration section
 					  //NOTE: Do not edit this section.

 					  JPanel Top=null; 
 					  JPanel mainPanel=null,buttonPanel=null;
 					  JButton OkayButton=null,CancelButton=null,ApplyButton=null;
 					  JLabel  JLabel6=null;
 					  JTabbedPane JTabbedPane1=null;
 					  JPanel generalPanel=null;
 					  JPanel JPanel4=null;
 					  JLabel DeviceNameLabel=null;
 					  JTextField DeviceTextField=null;
 					  JPanel JPanel41=null;
 					  JLabel ContactNameLabel=null;
 					  JTextField ContactTextField=null;
 					  JPanel IPServicesPanel=null; 
 					  JPanel JPanel1=null;
 					  JCheckBox UdpCheckBox=null; 
 					  JLabel EnableUdpLabel=null; 
 					  JCheckBox TcpCheckBox=null; 
 					  JLabel EnableTcpLabel=null; 
 					  JCheckBox HttpCheckBox=null; 
 					  JLabel EnableHttpLabel=null;	
 					  JPanel JPanel2=null;
 					  IpAddressField DnsIpAddressField=null;
 					  JLabel DNSLabel=null;
 					  JLabel EnableDnsLabel=null;
 					  JCheckBox DnsCheckBox=null;
 					  JLabel NameServerLabel1=null;
 					  JButton NSAddButton=null;
 					  JPanel snmpPanel=null;
 					  JPanel JPanel3=null;
 					  JScrollPane SnmpTrapScrollPane=null;
 					  JTable SnmpTrapTable=null;
 					  JLabel SnmpTrapLabel=null;
 					  JTextField RWCommTextField=null;
 					  JLabel RWCommLabel=null;
 					  JTextField ReadCommTextField=null;
 					  JLabel ReadCommLabel=null;
 					  JLabel EnableSnmpLabel=null;
 					  JCheckBox SnmpCheckBox=null;
 					  JPanel IOSConfigPanel=null;
 					  JScrollPane JScrollPane1=null;
 					  JTextArea JTextArea1=null;
 					  JPanel AddCmdsPanel=null;
 					  JLabel AddCmdsLabel=null;
 					  JScrollPane AddCmdsScrollPane=null;
 					  JTextArea AddCmdsTextArea=null;
 					  DefaultTableModel SnmpDefaultTableModel=null;
 					  GridBagConstraints cons=new GridBagConstraints();
 					  Insets inset;
 					  ConfigAPI capi=null; 
 					  private TaskDataDialog taskDataDg=null;
 					  //. end of variable declaration section

 					  public GeneralConfigUI()
 					  {
		this.setModal(true);
		this.setResizable(false);
		pack();
 					  }

 					  public GeneralConfigUI(Applet applet)
 					  {
		this.applet = applet;
		pack();
		setDefaultCloseOperation(javax.swing.JFrame.DISPOSE_ON_CLOSE);
 					  }

 					  public ConfigAPI getConfigAPI()
 					  {
		return capi;
 					  }
 					  public void setConfigAPI(ConfigAPI capi)
 					  {
		this.capi=capi;
 					  }

 					  public void setVisible(boolean flag)
 					  {
		if (flag)
		{
			init();
			start();
		}
		else
		{
			stop();
		}
		super.setVisible(flag);
 					  }

 					  public void stop()
 					  {
		if (!running)         return ;
		running = false;
 					  }

 					  public void start()
 					  {
		if (running)         return ;
		running = true;
 					  }

 					  public void init()
 					  {
		if (initialized)
		{
			return;
		}

		setSize (((getPreferredSize()).width+624), ((getPreferredSize()).height+415));
		Container container = getContentPane();
		container.setLayout(new BorderLayout());

		try
		{
			initVariables();
			setUpGUI(container);
			setUpProperties();
			setUpConnections();
		}
		catch (Exception exception)
		{
			showStatus("Error in init method", exception);
		}
		initialized = true;
		setTitle("General Configuration");
 					  }

 					  public String getParameter(String key)
 					  {
		String value = null;

		if (applet != null)
			value=applet.getParameter(key);
		else value=(String)(Utility.getParameter(key));

		return value;
 					  }

 					  public void setUpProperties()
 					  {
		try
		{
			OkayButton.setName("null");
			OkayButton.setText("OK");
			OkayButton.setFont(new Font("Dialog", Font.PLAIN, 12));
		}
		catch (Exception e)
		{
			showStatus("Exception while setting properties for bean " + OkayButton, e);
		}

		try
		{
			CancelButton.setText("Cancel");
			CancelButton.setFont(new Font("Dialog", Font.PLAIN, 12));
		}
		catch (Exception e)
		{
			showStatus("Exception while setting properties for bean " + CancelButton, e);
		}

		try
		{
			ApplyButton.setText("Apply");
			ApplyButton.setFont(new Font("Dialog", Font.PLAIN, 12));
		}
		catch (Exception e)
		{
			showStatus("Exception while setting properties for bean " + ApplyButton, e);
		}
		try
		{
			JPanel4.setBorder(new TitledBorder(new LineBorder(new Color(0x000000), 1), "Device :", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12), new Color(0x003333)));
		}
		catch (Exception e)
		{
			showStatus("Exception while setting properties for bean " + JPanel4, e);
		}
		try
		{
			DeviceNameLabel.setText("Device Name ");
			DeviceNameLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			DeviceNameLabel.setForeground(new Color(0x003333));
		}
		catch (Exception e)
		{
			showStatus("Exception while setting properties for bean " + DeviceNameLabel, e);
		}
	       
		try
		{
			JPanel41.setBorder(new TitledBorder(new LineBorder(new Color(0x000000), 1), "Contact :", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12), new Color(0x003333)));
		}
		catch (Exception e)
		{
			showStatus("Exception while setting properties for bean " + JPanel41, e);
		}
		try
		{
			ContactNameLabel.setText("Contact Name ");
			ContactNameLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			ContactNameLabel.setForeground(new Color(0x003333));
		}
		catch (Exception e)
		{
			showStatus("Exception while setting properties for bean " + ContactNameLabel, e);
		}
		try
		{
			JPanel1.setBorder(new EtchedBorder(EtchedBorder.RAISED));
		}
		catch (Exception e)
		{
			showStatus("Exception while setting properties for bean " + JPanel1, e);
		}
		try
		{
			EnableUdpLabel.setText("Enable UDP-small-services");
			EnableUdpLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			EnableUdpLabel.setForeground(new Color(0x003333));
		}
		catch (Exception e)
		{
			showStatus("Exception while setting properties for bean " + EnableUdpLabel, e);
		}
		try
		{
			EnableTcpLabel.setText("Enable TCP-small-services");
			EnableTcpLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			EnableTcpLabel.setForeground(new Color(0x003333));
		}
		catch (Exception e)
		{
			showStatus("Exception while setting properties for bean " + EnableTcpLabel, e);
		}
		try
		{
			EnableHttpLabel.setText("Enable HTTP");
			EnableHttpLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			EnableHttpLabel.setForeground(new Color(0x003333));
		}
		catch (Exception e)
		{
			showStatus("Exception while setting properties for bean " + EnableHttpLabel, e);
		}
		try
		{
			JPanel2.setBorder(new TitledBorder(new LineBorder(new Color(0x000000), 1), "DNS", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12), new Color(0x003333)));
		}
		catch (Exception e)
		{
			showStatus("Exception while setting properties for bean " + JPanel2, e);
		}
		try
		{
			DnsIpAddressField.setEditable(true);
			DnsIpAddressField.setEnabled(true);
		}
		catch (Exception e)
		{
			showStatus("Exception while setting properties for bean " + DnsIpAddressField, e);
		}
		try
		{
			DNSLabel.setText("Domain Name Server :");
			DNSLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
			DNSLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			DNSLabel.setForeground(new Color(0x003333));
		}
		catch (Exception e)
		{
			showStatus("Exception while setting properties for bean " + DNSLabel, e);
		}
		try
		{
			EnableDnsLabel.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
			EnableDnsLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEADING);
			EnableDnsLabel.setText("Enable DNS");
			EnableDnsLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			EnableDnsLabel.setForeground(new Color(0x003333));
		}
		catch (Exception e)
		{
			showStatus("Exception while setting properties for bean " + EnableDnsLabel, e);
		}
		try
		{
			NameServerLabel1.setHorizontalAlignment(javax.swing.SwingConstants.LEADING);
			NameServerLabel1.setText("Secondary Name Servers:");
			NameServerLabel1.setFont(new Font("Dialog", Font.PLAIN, 12));
			NameServerLabel1.setForeground(new Color(0x003333));
		}
		catch (Exception e)
		{
			showStatus("Exception while setting properties for bean " + NameServerLabel1, e);
		}
		try
		{
			NSAddButton.setLabel("Add");
			NSAddButton.setFont(new Font("Dialog", Font.PLAIN, 12));
		}
		catch (Exception e)
		{
			showStatus("Exception while setting properties for bean " + NSAddButton, e);
		}
		try
		{
			SnmpTrapTable.setRowMargin(1);
			SnmpTrapTable.setName("null");
			SnmpTrapTable.setModel(SnmpDefaultTableModel);
			SnmpTrapTable.setShowHorizontalLines(true);
			SnmpTrapTable.setAutoCreateColumnsFromModel(true);
			SnmpTrapTable.setEditingColumn(-1);
			SnmpTrapTable.setRowHeight(20);
		}
		catch (Exception e)
		{
			showStatus("Exception while setting properties for bean " + SnmpTrapTable, e);
		}
		try
		{
			SnmpTrapLabel.setText("SNMP Trap Manager :");
			SnmpTrapLabel.setForeground(new Color(0x003333));
		}
		catch (Exception e)
		{
			showStatus("Exception while setting properties for bean " + SnmpTrapLabel, e);
		}
		try
		{
			RWCommLabel.setText("Read/Write Community :");
			RWCommLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			RWCommLabel.setForeground(new Color(0x003333));
		}
		catch (Exception e)
		{
			showStatus("Exception while setting properties for bean " + RWCommLabel, e);
		}
		try
		{
			ReadCommLabel.setText("Read Community :");
			ReadCommLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			ReadCommLabel.setForeground(new Color(0x003333));
		}
		catch (Exception e)
		{
			showStatus("Exception while setting properties for bean " + ReadCommLabel, e);
		}
		try
		{
			EnableSnmpLabel.setText("Enable SNMP");
			EnableSnmpLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			EnableSnmpLabel.setForeground(new Color(0x003333));
		}
		catch (Exception e)
		{
			showStatus("Exception while setting properties for bean " + EnableSnmpLabel, e);
		}
	    
		try
		{
			JTextArea1.setEditable(false);
		}
		catch (Exception e)
		{
			showStatus("Exception while setting properties for bean " + JTextArea1, e);
		}
	     
		try
		{
			AddCmdsLabel.setText("Additional Commands :");
			AddCmdsLabel.setForeground(new Color(0x003333));
		}
		catch (Exception e)
		{
			showStatus("Exception while setting properties for bean " + AddCmdsLabel, e);
		}
	     
		try
		{
			AddCmdsTextArea.setToolTipText("Enter additional commands here");
		}
		catch (Exception e)
		{
			showStatus("Exception while setting properties for bean " + AddCmdsTextArea, e);
		}
		try
		{
			SnmpDefaultTableModel.setColumnCount(2);
			SnmpDefaultTableModel.setRowCount(3);
		}
		catch (Exception e)
		{
			showStatus("Exception while setting properties for bean " + SnmpDefaultTableModel, e);
		}

		SnmpDefaultTableModel.setColumnIdentifiers (new String[]{"IPADDRESS","COMMUNITY"});
	      
		JTabbedPane1.setPreferredSize(new Dimension( JTabbedPane1.getPreferredSize().width +0, JTabbedPane1.getPreferredSize().height +10 ));
		ApplyButton.setPreferredSize(new Dimension( ApplyButton.getPreferredSize().width +6, ApplyButton.getPreferredSize().height +0 ));
		OkayButton.setPreferredSize(new Dimension( OkayButton.getPreferredSize().width +20, OkayButton.getPreferredSize().height +0 ));
		buttonPanel.setPreferredSize(new Dimension( buttonPanel.getPreferredSize().width +272, buttonPanel.getPreferredSize().height +0 ));
		mainPanel.setPreferredSize(new Dimension( mainPanel.getPreferredSize().width +10, mainPanel.getPreferredSize().height +10 ));
		JLabel6.setIcon(getImageIcon("images/generalconfig.jpg"));
 					  }

 					  public void initVariables()
 					  {
		Top=new JPanel();
		mainPanel=new JPanel();
		buttonPanel=new JPanel();
		OkayButton=new JButton();
		CancelButton=new JButton();
		ApplyButton=new JButton();
		JLabel6=new JLabel();
		JTabbedPane1=new JTabbedPane();
		generalPanel=new JPanel();
		JPanel4=new JPanel();	
		DeviceNameLabel=new JLabel();
		DeviceTextField=new JTextField();
		JPanel41=new JPanel();
		ContactNameLabel=new JLabel();
		ContactTextField=new JTextField();
		IPServicesPanel=new JPanel(); 
		JPanel1=new JPanel();
		UdpCheckBox=new JCheckBox(); 
		EnableUdpLabel=new JLabel();
		TcpCheckBox=new JCheckBox(); 
		EnableTcpLabel=new JLabel();
		HttpCheckBox=new JCheckBox(); 
		EnableHttpLabel=new JLabel();
		JPanel2=new JPanel();
		DnsIpAddressField=new IpAddressField(applet);
		DNSLabel=new JLabel();
		EnableDnsLabel=new JLabel();
		DnsCheckBox=new JCheckBox();
		NameServerLabel1=new JLabel();
		NSAddButton=new JButton();
		snmpPanel=new JPanel();
		JPanel3=new JPanel();
		SnmpTrapScrollPane=new JScrollPane();
		SnmpTrapTable=new JTable();
		SnmpTrapLabel=new JLabel();
		RWCommTextField=new JTextField();
		RWCommLabel=new JLabel();
		ReadCommTextField=new JTextField();
		ReadCommLabel=new JLabel();
		EnableSnmpLabel=new JLabel();
		SnmpCheckBox=new JCheckBox();
		IOSConfigPanel=new JPanel();
		JScrollPane1=new JScrollPane();
		JTextArea1=new JTextArea();
		AddCmdsPanel=new JPanel();
		AddCmdsLabel=new JLabel();
		AddCmdsScrollPane=new JScrollPane();
		AddCmdsTextArea=new JTextArea();
		SnmpDefaultTableModel=new DefaultTableModel();


		this.addWindowListener(this);
		OkayButton.addActionListener(this);
		CancelButton.addActionListener(this);
		ApplyButton.addActionListener(this);
		NSAddButton.addActionListener(this);

		WindowUtil.positionWindow(this, 4);
		secNSDialog=new SecondaryNSDialog("Secondary Name Server",3);
		enableDnsComp(false);
		enableSnmpComp(false);

 					  }

 					  public void setUpGUI(Container container)
 					  {
		container.add(Top,BorderLayout.CENTER);
		Top.setLayout(new BorderLayout(5,5));

		Top.add(mainPanel,BorderLayout.CENTER); 
		mainPanel.setLayout(new BorderLayout(5,5));

		mainPanel.add(buttonPanel,BorderLayout.SOUTH); 
		buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER,5,5));

		buttonPanel.add(OkayButton); 
		buttonPanel.add(CancelButton); 
		buttonPanel.add(ApplyButton); 
		mainPanel.add(JLabel6,BorderLayout.WEST); 

		mainPanel.add(JTabbedPane1,BorderLayout.CENTER); 
		JTabbedPane1.addTab("General", null, generalPanel, null);
		generalPanel.setLayout(null);

		JPanel4.setBounds(25, 20, 340, 110);
		generalPanel.add(JPanel4);
		JPanel4.setLayout(null);

		DeviceNameLabel.setBounds(15, 35, 95, 30);
		JPanel4.add(DeviceNameLabel);

		DeviceTextField.setBounds(130, 35, 170, 30);
		JPanel4.add(DeviceTextField);

		JPanel41.setBounds(25, 155, 340, 110);
		generalPanel.add(JPanel41);
		JPanel41.setLayout(null);

		ContactNameLabel.setBounds(15, 40, 95, 30);
		JPanel41.add(ContactNameLabel);

		ContactTextField.setBounds(130, 40, 170, 30);
		JPanel41.add(ContactTextField);

		JTabbedPane1.addTab("IPServices", null, IPServicesPanel, null);
		IPServicesPanel.setLayout(null);

		JPanel1.setBounds(15, 5, 435, 275);
		IPServicesPanel.add(JPanel1);
		JPanel1.setLayout(null);

		UdpCheckBox.setBounds(20, 235, 30, 30);
		JPanel1.add(UdpCheckBox);

		EnableUdpLabel.setBounds(75, 235, 245, 30);
		JPanel1.add(EnableUdpLabel);

		TcpCheckBox.setBounds(20, 195, 30, 30);
		JPanel1.add(TcpCheckBox);

		EnableTcpLabel.setBounds(75, 195, 245, 30);
		JPanel1.add(EnableTcpLabel);

		HttpCheckBox.setBounds(20, 155, 30, 30);
		JPanel1.add(HttpCheckBox);

		EnableHttpLabel.setBounds(75, 155, 245, 30);
		JPanel1.add(EnableHttpLabel);

		JPanel2.setBounds(5, 10, 345, 145);
		JPanel1.add(JPanel2);
		JPanel2.setLayout(null);

		DnsIpAddressField.setBounds(150, 60, 165, 30);
		JPanel2.add(DnsIpAddressField);

		DNSLabel.setBounds(5, 60, 145, 30);
		JPanel2.add(DNSLabel);

		EnableDnsLabel.setBounds(60, 20, 255, 30);
		JPanel2.add(EnableDnsLabel);

		DnsCheckBox.setBounds(10, 20, 30, 30);
		JPanel2.add(DnsCheckBox);

		NameServerLabel1.setBounds(15, 95, 170, 30);
		JPanel2.add(NameServerLabel1);

		NSAddButton.setBounds(195, 95, 70, 30);
		JPanel2.add(NSAddButton);

		JTabbedPane1.addTab("SNMP", null, snmpPanel, null);
		snmpPanel.setLayout(null);

		JPanel3.setBounds(55, 5, 370, 285);
		snmpPanel.add(JPanel3);
		JPanel3.setLayout(null);

		SnmpTrapScrollPane.setBounds(15, 170, 330, 95);
		JPanel3.add(SnmpTrapScrollPane);
		SnmpTrapScrollPane.getViewport().add(SnmpTrapTable);

		SnmpTrapLabel.setBounds(20, 130, 155, 30);
		JPanel3.add(SnmpTrapLabel);

		RWCommTextField.setBounds(185, 95, 160, 30);
		JPanel3.add(RWCommTextField);

		RWCommLabel.setBounds(20, 95, 155, 30);
		JPanel3.add(RWCommLabel);

		ReadCommTextField.setBounds(185, 55, 160, 30);
		JPanel3.add(ReadCommTextField);

		ReadCommLabel.setBounds(20, 55, 155, 30);
		JPanel3.add(ReadCommLabel);

		EnableSnmpLabel.setBounds(70, 15, 275, 30);
		JPanel3.add(EnableSnmpLabel);

		SnmpCheckBox.setBounds(20, 15, 30, 30);
		JPanel3.add(SnmpCheckBox);

		JTabbedPane1.addTab("IOS Configuration", null, IOSConfigPanel, null);
		IOSConfigPanel.setLayout(new GridBagLayout());

		inset=new Insets(0, 0, 0, 0);
		setConstraints(0, 0, 1, 1, 0.1, 0.1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, inset, 0, 0);
		IOSConfigPanel.add(JScrollPane1,cons);
		JScrollPane1.getViewport().add(JTextArea1);

		inset=new Insets(0, 0, 0, 0);
		setConstraints(0, 1, 1, 1, 0.1, 0.06, GridBagConstraints.CENTER, GridBagConstraints.BOTH, inset, 0, 0);
		IOSConfigPanel.add(AddCmdsPanel,cons);

		AddCmdsPanel.setLayout(new GridBagLayout());

		inset=new Insets(0, 0, 0, 0);
		setConstraints(0, 0, 1, 1, 0.1, 0.01, GridBagConstraints.CENTER, GridBagConstraints.BOTH, inset, 0, 0);
		AddCmdsPanel.add(AddCmdsLabel,cons);

		inset=new Insets(0, 0, 0, 0);
		setConstraints(0, 1, 1, 1, 0.1, 0.1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, inset, 0, 0);
		AddCmdsPanel.add(AddCmdsScrollPane,cons);
		AddCmdsScrollPane.getViewport().add(AddCmdsTextArea);

 					  }

 					  public void setUpConnections()
 					  {
		SnmpCheckBox_ReadCommLabel_conn sncbrc = new SnmpCheckBox_ReadCommLabel_conn();
		SnmpCheckBox.addActionListener(sncbrc);

		DnsCheckBox_DNSLabel_conn dncdc = new DnsCheckBox_DNSLabel_conn();
		DnsCheckBox.addActionListener(dncdc);
 					  }

 					  public void showStatus(String text)
 					  {
		System.out.println("Internal Error :"+text);
 					  }

 					  public void showStatus(String msg,Exception e)
 					  {
		System.out.println("Internal Error :"+msg);
		e.printStackTrace();
 					  }

 					  private ImageIcon getImageIcon(String iconName)
 					  {
		URL url=null;
		JimiCanvas canvas=null;
		try {
			url = getClass().getResource(""+iconName);

			if(url!=null) {
				canvas=new JimiCanvas();
				canvas.setImageLocation(url);
				return(new ImageIcon(canvas.getImage()));
			}
		} catch(Exception e) {
			System.out.println("From converting images ;"+e);
		}
		return(null);
 					  }
					  public void actionPerformed(ActionEvent actionEvent)
 					  {
		if(actionEvent.getSource() ==NSAddButton )
				secondaryNSDialog();
		else if(actionEvent.getSource()==ApplyButton)
		{
			if(DeviceTextField.getText()==null || (DeviceTextField.getText()).trim().length()==0)
			{
				JOptionPane.showMessageDialog(null, "No Device Name given", "error", JOptionPane.ERROR_MESSAGE);
				return;
			}
			if(DnsCheckBox.isSelected() && (DnsIpAddressField.getText()==null || (DnsIpAddressField.getText()).trim().length()==0))
			{
				JOptionPane.showMessageDialog(null, "No Name Server given", "error", JOptionPane.ERROR_MESSAGE);
				return;
			}
			if(ContactTextField.getText()==null || (ContactTextField.getText()).trim().length()==0)
			{
				JOptionPane.showMessageDialog(null, "No Contact Name specified", "error", JOptionPane.ERROR_MESSAGE);
				return;
		   	}
			try
			{
				ArrayList tskList=capi.getConfiguration(CONFIG_NAME).getTaskList();
				TaskData[] tskData=getData(tskList);
				String[] resultCmds=capi.getConfigWithData(CONFIG_NAME,tskData,null);
				//to display the formatted output in the text area
				JTextArea1.setText("");
				for(int i=0;i<resultCmds.length;i++)
				{
					if(resultCmds[i].length() > 0)
						JTextArea1.append(resultCmds[i]+"\n");
				}//end of for
			}catch(Exception exp){
				exp.printStackTrace();
				JOptionPane.showMessageDialog(null, exp.getMessage(), "error", JOptionPane.ERROR_MESSAGE);
			}//end of catch
		}//end of Apply Button
		else if(actionEvent.getSource() ==CancelButton )
		{
				isOKFlag=false;
				setVisible(false);
		}
		else if(actionEvent.getSource() ==OkayButton )
		{
			if(DeviceTextField.getText()==null || (DeviceTextField.getText()).trim().length()==0)
			{
				JOptionPane.showMessageDialog(null, "No Device Name given", "error", JOptionPane.ERROR_MESSAGE);
				return;
			}
			if(DnsCheckBox.isSelected() && (DnsIpAddressField.getText()==null || (DnsIpAddressField.getText()).trim().length()==0))
			{
				JOptionPane.showMessageDialog(null, "No Name Server given", "error", JOptionPane.ERROR_MESSAGE);
				return;
			}
			if(ContactTextField.getText()==null || (ContactTextField.getText()).trim().length()==0)
			{
				JOptionPane.showMessageDialog(null, "No Contact Name specified", "error", JOptionPane.ERROR_MESSAGE);
				return;
			 }
                        isOKFlag=true;
			setVisible(false);
		}
 					  }

                                         // Splits the additional commands text into one entry per line
                                         private String[] getAdditionalCommands()
                                         {
                                                String[] cmds=null;
                                                StringTokenizer tokenizer=null;
                                                String addCmds=null;
                                                try{
                                                        addCmds=AddCmdsTextArea.getText();
                                                }catch(NullPointerException e){
							return cmds;
                                                }
                                                tokenizer=new StringTokenizer(addCmds,"\n");
						cmds=new String[tokenizer.countTokens()];
						int cnt=0;
						while(tokenizer.hasMoreTokens())
						{
							cmds[cnt++]=tokenizer.nextToken();				
						}
				return cmds;
                                         }

					  private void secondaryNSDialog()
					  {
							secNSDialog.setVisible(true);
					  }

					 

 					  public TaskData[] getData(ArrayList taskList)
 					  {
						Vector vDatas=new Vector();
						Task task=null;TaskData tData=null;
						Properties taskArg=null;
						for(int i=0;i<taskList.size();i++)
						{
							task=(Task)taskList.get(i);
							tData=new TaskData();
							String taskName=task.getTaskName();
							tData.setTaskName(taskName);
							if(taskName.equals("hostName"))
								taskArg=getHostnameInformation(task);
							else if(taskName.equals("contact"))
								taskArg=getContactInformation(task);
							else if(taskName.equals("enableDNS"))
								taskArg=getDNSInformation(task);
							else if(taskName.equals("enableHttp"))
								taskArg=getHttpInformation(task);
							else if(taskName.equals("disableHttp"))
								taskArg=getDisableHttpInfo(task);
							else if(taskName.equals("enableTcpServers"))
								taskArg=getTcpInformation(task);
							else if(taskName.equals("disableTcpServers"))
								taskArg=getDisableTcpInfo(task);
							else if(taskName.equals("enableUdpServers"))
								taskArg=getUdpInformation(task);
							else if(taskName.equals("disableUdpServers"))
								taskArg=getDisableUdpInfo(task);
							else if(taskName.equals("enableSNMPRoCommunity"))
								taskArg=getSnmpRoCommInfo(task);
							else if(taskName.equals("enableSNMPRwCommunity"))
								taskArg=getSnmpRwCommInfo(task);
							else if(taskName.equals("trapReceiver"))
								taskArg=getTrapReceiverInfo(task,vDatas);
							else
							 	taskArg=getNewTaskData(task);
							tData.setCmdParams(taskArg);
							vDatas.addElement(tData);
						}
						TaskData[] taskDatas=new TaskData[vDatas.size()];
						vDatas.copyInto(taskDatas);
						return taskDatas;
 					  }

					  private Properties getHostnameInformation(Task task)
					  {
						String[] cmdParams=null;
						Properties prop=null;
						try{
							cmdParams=capi.getParamsOfCommand(task.getCommand());
						}catch(Exception e){
							e.printStackTrace();
						}
						prop=new Properties();
						for(int j=0;j<cmdParams.length;j++)
						{	
							String paramKey=cmdParams[j];
							if(paramKey.equals("$hostname"))
								prop.put(paramKey,(DeviceTextField.getText()).trim());
						}
	
						return prop;
					  }

					  private Properties getContactInformation(Task task)
					  {
						String[] cmdParams=null;
						Properties prop=null;
						try{
							cmdParams=capi.getParamsOfCommand(task.getCommand());
						}catch(Exception e){
							e.printStackTrace();
						}
						prop=new Properties();
						for(int j=0;j<cmdParams.length;j++)
						{	
							String paramKey=cmdParams[j];
							if(paramKey.equals("$contact"))
								prop.put(paramKey,(ContactTextField.getText()).trim());
						}
	
						return prop;
					  }

					  private Properties getDNSInformation(Task task)
					  {
						String[] cmdParams=null;
						Properties prop=null;
						if((DnsCheckBox.isSelected()) )
						{
							prop=new Properties();
							try{
								cmdParams=capi.getParamsOfCommand(task.getCommand());
							}catch(Exception e){
							e.printStackTrace();
	
							}
							for(int j=0;j<cmdParams.length;j++)
							{
								String addInfoKey=cmdParams[j];
								if(addInfoKey.equals("$nameServer"))
									prop.put(addInfoKey,DnsIpAddressField.getText());
								else
								{
									String keySmall="#ns";
	    		   		    				if(secNSDialog.getSecAddresses() !=null)
	    		   		    				{
	        		 		  				for(int v=0;v<secNSDialog.getSecAddresses().size();v++)
	        	 		     			 		{
											if(addInfoKey.equals(keySmall+String.valueOf(v+1)))
											{
												prop.put(addInfoKey,secNSDialog.getSecAddresses().elementAt(v));
												break;
											}
	        		        					}
									}
								}	
							}
							return prop;
					  	}
						else
							task.setMandatory(false);
							return prop;
					  }

					  private Properties getHttpInformation(Task task)
					  {
						Properties prop=null;
						if((HttpCheckBox.isSelected()) )
							task.setMandatory(true);
						else
							task.setMandatory(false);
						return prop;
					  }
					  private Properties getDisableHttpInfo(Task task)
					  {
						Properties prop=null;
						if((HttpCheckBox.isSelected()) )
							task.setMandatory(false);
						else
							task.setMandatory(true);
						return prop;
					  }

					 private Properties getTcpInformation(Task task)
					 {
						Properties prop=null;
						if((TcpCheckBox.isSelected()) )
							task.setMandatory(true);
						else
							task.setMandatory(false);
						return prop;
					  }

					 private Properties getDisableTcpInfo(Task task)
					  {
						Properties prop=null;
						if((TcpCheckBox.isSelected()) )
							task.setMandatory(false);
						else
							task.setMandatory(true);
						return prop;
					   }

					 private Properties getUdpInformation(Task task)
					 {
						Properties prop=null;
						if((UdpCheckBox.isSelected()) )
							task.setMandatory(true);
						else
							task.setMandatory(false);
						return prop;
					  }
					 private Properties getDisableUdpInfo(Task task)
					  {
						Properties prop=null;
						if((UdpCheckBox.isSelected()) )
							task.setMandatory(false);
						else
							task.setMandatory(true);
						return prop;
					  }	
					 private Properties getSnmpRoCommInfo(Task task)
					  {
						String[] cmdParams=null;
						Properties prop=null;
						if((SnmpCheckBox.isSelected()) )
						{
							prop=new Properties();
							 try{
								cmdParams=capi.getParamsOfCommand(task.getCommand());
							  }catch(Exception e){
								e.printStackTrace();
							  }
							  for(int j=0;j<cmdParams.length;j++)
							  {	
								String paramKey=cmdParams[j];
								if(paramKey.equals("$community"))
								{	
									String ReadComm=((ReadCommTextField.getText()).trim());
									if(ReadComm.length()==0)
										return null;
									prop.put(paramKey,ReadComm);
								}
							  }
	
							  return prop;
						}
						else
							task.setMandatory(false);
							return prop;
					   }
					  private Properties getSnmpRwCommInfo(Task task)
					  {
						String[] cmdParams=null;
						Properties prop=null;
						if((SnmpCheckBox.isSelected()) )
						{
							prop=new Properties();
							 try{
								cmdParams=capi.getParamsOfCommand(task.getCommand());
							  }catch(Exception e){
								e.printStackTrace();
							  }
							  for(int j=0;j<cmdParams.length;j++)
							  {	
								String paramKey=cmdParams[j];
								if(paramKey.equals("$community"))
								{	
									String RwComm=((RWCommTextField.getText()).trim());
									if(RwComm.length()==0)
									return null;
									prop.put(paramKey,RwComm);
								 }
								}
									return prop;
						}
						else
							task.setMandatory(false);
							return prop;
					   }
 
					 private Properties getTrapReceiverInfo(Task task,Vector datas)
					 {
						 String[] cmdParams=null;
						 Properties prop=null;
						 Vector rows=new Vector();
						for(int i=0;SnmpCheckBox.isSelected() && i<SnmpTrapTable.getRowCount();i++)
						{
							if((SnmpTrapTable.getValueAt(i,0)==null) || (SnmpTrapTable.getValueAt(i,1)==null) )
							{
							 task.setMandatory(false);
							 continue;
							}	
							try{
								cmdParams=capi.getParamsOfCommand(task.getCommand());
							 }catch(Exception e){
								e.printStackTrace();
							 }
							prop=new Properties();
							for(int j=0;j<cmdParams.length;j++)
							{	
								String paramKey=cmdParams[j];
								if(paramKey.equals("$ip"))
									prop.put(paramKey,(String)SnmpTrapTable.getValueAt(i,0));
								else if(paramKey.equals("$community"))
									prop.put(paramKey,(String)SnmpTrapTable.getValueAt(i,1));
							}
							TaskData tData=new TaskData();
							tData.setTaskName(task.getTaskName()+String.valueOf(rows.size()+1));
							tData.setCmdParams(prop);
							rows.addElement(tData);
						}
						// several receivers run as numbered task entries, one per row
						task.setExecutionCount(Math.max(rows.size(),1));
						if(rows.size()>1)
							datas.addAll(rows);
						return prop;
					 }

					  private Properties getNewTaskData(Task task)
					  {
						Properties prop=new Properties();
						String[] cmdParams=null;	
						try{
							 cmdParams=capi.getParamsOfCommand(task.getCommand());
							 if(cmdParams !=null)
							 {
								task.setMandatory(true);
								taskDataDg=new TaskDataDialog();
								taskDataDg.display(cmdParams,task);
								centerWindow(taskDataDg);
								taskDataDg.setVisible(true);
								if(taskDataDg.isOKFlag)
								{
									String[] argVals=taskDataDg.getArgsVal();
									for(int i=0;i<cmdParams.length;i++)
									{
										prop.put(cmdParams[i],argVals[i]);
									}
									return prop;	
						         	}
								else
									return null;
							  }
							  else
								task.setMandatory(false);
						}catch(Exception e){
								e.printStackTrace();
						}
						
						return prop;
					   }
					  
					  class DnsCheckBox_DNSLabel_conn implements ActionListener, java.io.Serializable
					  {
		public void actionPerformed(ActionEvent arg1)
		{
		  dnsCheckBoxSelectAction();
		  return;
		}
					  }

					  private void dnsCheckBoxSelectAction()
					  {
		if(DnsCheckBox.isSelected())
			enableDnsComp(true);
		else
			enableDnsComp(false);
					  }

					  private void enableDnsComp(boolean val)
					  {
		DNSLabel.setEnabled(val);
		DnsIpAddressField.setEnabled(val);
		NameServerLabel1.setEnabled(val);
		NSAddButton.setEnabled(val);
					  }

					  private void snmpCheckBoxSelectAction()
					  {
		if(SnmpCheckBox.isSelected())
			enableSnmpComp(true);
		else
			enableSnmpComp(false);
					  }

					  private void enableSnmpComp(boolean val)
					  {
		ReadCommLabel.setEnabled(val);
		ReadCommTextField.setEnabled(val);
		RWCommLabel.setEnabled(val);
		RWCommTextField.setEnabled(val);
		SnmpTrapLabel.setEnabled(val);
		SnmpTrapTable.setEnabled(val);
					  }

					  class SnmpCheckBox_ReadCommLabel_conn implements ActionListener, java.io.Serializable
					  {
		public void actionPerformed(ActionEvent arg1)
		{
		   snmpCheckBoxSelectAction();
		   return;
		}
		  }
			      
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
		  }
		     
		   static Point screenCenter;
		   private static void centerWindow(Component win)
		   {
			if (screenCenter == null)
				setScreenSize(Toolkit.getDefaultToolkit().getScreenSize());

			int height = win.getSize().height/2;
			int width = win.getSize().width/2;

			Dimension dim = win.getPreferredSize();
			if (width == 0) width = dim.width/2;
			if (height == 0) height = dim.height/2;

			int x = screenCenter.x - width;
			int y = screenCenter.y - height;
			if (x < 0)
			x = 0;
			if (y < 0)
			y = 0;
			win.setLocation(x, y);
		   }

		   private static void setScreenSize(Dimension screenSize)
		   {
			screenCenter = new Point(screenSize.width / 2, screenSize.height / 2);
		   }
					  //WindowListener Methods.
					    public void windowOpened(WindowEvent e)
					    {}
					    public void windowClosing(WindowEvent e)
					    {    
						 isOKFlag=false;
					    }
					    public void windowClosed(WindowEvent e)
					    {}
					    public void windowIconified(WindowEvent e)
					    {}
					    public void windowDeiconified(WindowEvent e)
					    {}
					    public void windowActivated(WindowEvent e)
					    {}
					    public void windowDeactivated(WindowEvent e)
					    {}

	public void setProperties(Properties p)
        {}

}
