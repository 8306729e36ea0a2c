package com.adventnet.cli.beans;

import com.adventnet.beans.LedPanel;
import com.adventnet.cli.CLIClient;
import com.adventnet.cli.CLIMessage;
import com.adventnet.cli.CLISession;
import com.adventnet.cli.ConnectionListener;
import com.adventnet.cli.MaxConnectionException;
import com.adventnet.cli.beans.tree.CLITree;
import com.adventnet.cli.messageset.DataSet;
import com.adventnet.cli.serial.SerialCommOptionsImpl;
import com.adventnet.cli.transport.ConnectException;
import com.adventnet.cli.transport.LoginException;
import com.adventnet.cli.transport.TelnetProtocolOptionsImpl;
import com.adventnet.utils.CLIUtils;
import com.sun.jimi.core.component.JimiCanvas;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.security.AccessControlException;
import java.util.Properties;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.event.TreeSelectionListener;

public class CLIBrowser extends JPanel implements CLIClient, TreeSelectionListener, ActionListener, FocusListener,KeyListener,MouseListener, ConnectionListener
{
	//fields..........
	
    static int sessionCount = 0;
	private  TelnetProtocolOptionsImpl tpoi = null;
    private SerialCommOptionsImpl scoi = null;
	private CLIMessage climsg =new CLIMessage("Dummy Mesg");
	private CLISession cliSession = null;
	
	private boolean connectFlag = false;

	//Dialogs...
	private ConnectDialog connectDg = null;
    private ConfigureDialog configureDg = null;
    private ExecuteScriptDialog executeScriptDialog = null;
    private TransformDialog transformDialog = null;
	private PromptActionTableDialog promptDialog;

	//components...........
	private JMenuItem configMenuItem;
	private JMenuItem connectMenuItem;
	private JMenuItem disconnectMenuItem;
	private JMenuItem sendMenuItem;
	private JCheckBoxMenuItem specialCharCBMI;
	private JMenuItem clearMenuItem;

	
	private JButton bConfig;
	private JButton bConnect;
	private JButton bDisconnect;
	private JButton bSend ;
	private JButton bClear;

	CLITree tree;
	private JComboBox ipCB;
	private JTextArea textAreaRr;
	private JTextArea textAreaLog;
	private JTabbedPane tp;
	private LedPanel ledPanel;
	private JLabel statusBar;
	
	private String defDataSetFileName = "";
	JDialog progDialog; 
	DataSet dataSet = null;
	

    /**
     * getImageIcon
     * @param loc Location for the image
     * 
     */
    private ImageIcon getImageIcon(String loc) 
	{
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
			tpoi = new TelnetProtocolOptionsImpl ();
			tpoi.setRemoteHost( connectDg.host  );
			
			try 
			{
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
				cliSession = new CLISession( tpoi , false );
				CLISession.setDebug( true );
				cliSession.setDebugLevel( 2 );
				cliSession.addCLIClient( this );
				cliSession.open();
			}
			catch( ConnectException ce )
			{ 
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
			scoi = new SerialCommOptionsImpl();
		
			scoi.setPortId(connectDg.getSerialPort());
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
				cliSession.setTransportProviderClassName("com.adventnet.cli.serial.SerialCommProviderImpl");
				CLISession.setDebug( true );
				cliSession.setDebugLevel( 2 );
				cliSession.addCLIClient( this );
				cliSession.addConnectionListener( this );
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
		
	  	connectFlag = true; 
		
		progDialog.setVisible( false ); 
	  	connectDg.setVisible( false );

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

		sessionCount++;
        // adding hostname to ComboBox
		int count = 0;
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
		if ( ipCB.getSelectedItem() != null )
			RequestSent = ipCB.getSelectedItem().toString();
		else 
			ipCB.setSelectedItem("");
		appendText( textAreaRr , "\nRequest Sent : "+ RequestSent +"\n" );
	
		if ( specialCharCBMI.isSelected() )
		{
			int indexOfCaret = ipCB.getSelectedItem().toString().indexOf('^');
		   	if ( indexOfCaret != -1 )
		   	{
				byte [] tempByteArray = new byte[ ipCB.getSelectedItem().toString().length() -1 ];
				int nextCharacter = (int)( RequestSent.charAt( indexOfCaret + 1 ) );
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

		if ( configureDg.disableEchoPromptFlag == true )
		{
			climsg.setPromptEcho( false );
		}
		else
		{
			climsg.setPromptEcho( true );
		}

		if ( configureDg.requestTimeout != null )
		{
			climsg.setRequestTimeout( Integer.parseInt( configureDg.requestTimeout ) ) ;
		}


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
			Properties cliPP = promptDialog.prop;
			climsg.setCLIPromptAction( cliPP );
		}
		else
			climsg.setCLIPromptAction( null );
	
		if( configureDg.interruptTF.getText() != null ) 
		{
			String interruptSeq = configureDg.interruptTF.getText();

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

			Object options = null ;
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

	void saveToFile( String responseInFile )
	{
		JFileChooser fileChooser = new JFileChooser();
		fileChooser.setCurrentDirectory(new File("."));
		fileChooser.setDialogTitle(CLIUtils.getString(" Save file as "));
		fileChooser.setVisible(true);

		Object options = null ;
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
			catch(Exception ex) {}
		    return;
		}
	}

	
		
	}
