package com.adventnet.cli.beans;

import com.adventnet.cli.CLIClient;
import com.adventnet.cli.ConnectionListener;
import com.adventnet.utils.CLIUtils;
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import javax.swing.ButtonGroup;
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
import javax.swing.event.TreeSelectionListener;

public class CLIBrowser extends JPanel implements CLIClient, TreeSelectionListener, ActionListener, FocusListener, KeyListener, MouseListener,
ConnectionListener
{
	/**
	 * Dialog that collects the Telnet or serial connection parameters and the
	 * login options, then starts the connection of the enclosing browser.
	 */
	class ConnectDialog extends JDialog implements ActionListener,WindowListener
	{
		private String host,port,prompt,loginTimeout,loginPrompt,passwordPrompt,loginName,password,serialPort,dataBits,baudRate,stopBits,flowControl,parity;		
		JPanel Top,MainPanel,ConnectPanel,LoginPanel;		
		JTextField LoginTimeoutTextField,PortNumberTextField;
		JComboBox  RemoteHostComboBox,PromptComboBox,BaudRateComboBox,StopBitsComboBox,ParityComboBox,DataBitsComboBox,SerialPortComboBox,FlowControlComboBox;
		JLabel TelnetPortLabel,BaudRateLabel,StopBitsLabel,ParityLabel,FlowControlLabel,DataBitsLabel,SerialPortLabel,HostLabel,TelnetLabel,TimeoutLabel,PromptLabel,SerialLabel,PasswordPromptLabel,LoginNameLabel,PasswordLabel,LoginPromptLabel;
		JRadioButton SerialRadioButton,TelnetRadioButton;
		JPasswordField PasswordField;
		JTextField LoginPromptTextField,PasswordPromptTextField,LoginNameTextField;
		JPanel ButtonPanel;
		JButton OkayButton,CancelButton;
		ButtonGroup buttonGroup;
		JTabbedPane JTabbedPane1;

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
			ButtonPanel.setLayout(new FlowLayout(1, 5, 5));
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
			combo.setSelectedIndex(2);
		}
		private void initDataBitsCombo(JComboBox combo)
		{
			combo.addItem("5");
			combo.addItem("6");
			combo.addItem("7");
			combo.addItem("8");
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
		private void updateSerialConnectDialog()
		{

			if(SerialPortComboBox.getSelectedItem() != null && (SerialPortComboBox.getSelectedItem().toString().length() > 0))
			{
				serialPort = SerialPortComboBox.getSelectedItem().toString();
				dataBits = new StringBuffer().append("DATABITS_").append(((String)DataBitsComboBox.getSelectedItem().toString()).trim()).toString();
				baudRate = ((String)BaudRateComboBox.getSelectedItem().toString()).trim();
				stopBits = new StringBuffer().append("STOPBITS_").append(((String)StopBitsComboBox.getSelectedItem().toString()).trim()).toString();
				flowControl = new StringBuffer().append("FLOWCONTROL_").append(FlowControlComboBox.getSelectedItem().toString()).toString();

				if(ParityComboBox.getSelectedItem().toString().equals("1.5"))
				{
					parity = "PARITY_1_5";
				}
				else
				{
					parity = new StringBuffer().append("PARITY_").append(((String)ParityComboBox.getSelectedItem().toString()).trim()).toString();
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
}
