/*
 * A dialog that asks for a password, with label text the caller can set. It reports the entered
 * text through getPassword and whether OK was pressed through isOkClicked. setVisible(true) runs
 * init once, which sets the look and feel, builds the components and wires OK and Cancel to inner
 * listener classes. It then runs start, which applies the label text on every showing. OK rejects
 * empty input; otherwise it stores the password, sets okClicked and hides the dialog. Cancel
 * clears okClicked and hides it.
 */
package com.adventnet.cli.config.ios;

import com.adventnet.apiutils.Utility;
import com.adventnet.apiutils.WindowUtil;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.UIManager;

public class PasswordDialog extends JDialog {
    private boolean initialized = false;
    private Applet applet = null;
    private boolean running = false;
    JPanel Top = null;
    JPanel JPanel1 = null;
    JPanel JPanel2 = null;
    JButton OkButton = null;
    JButton CancelButton = null;
    JPanel JPanel3 = null;
    JPasswordField PasswordField = null;
    JLabel PasswordLabel = null;
    /**
     * One constraints object shared by every add. setConstraints overwrites all its fields first,
     * and GridBagLayout keeps a copy at each add, so reusing it does not disturb earlier
     * components.
     */
    GridBagConstraints cons = new GridBagConstraints();
    Insets inset;

    /**
     * Null until OK succeeds; afterwards it keeps the last accepted password across showings.
     */
    private String password = null;
    /**
     * Only the OK and Cancel handlers change this, so between showings it keeps the result of the
     * last one that ran.
     */
    private boolean okClicked = false;
    private String passwdLabelText = "Please enter the password";

    /**
     * Takes effect on the next start, that is, the next setVisible(true).
     */
    public void setPasswdLabelText(String passwdLabelText) {
        this.passwdLabelText = passwdLabelText;
    }

    public String getPassword() {
        return password;
    }

    public boolean isOkClicked() {
        return okClicked;
    }

    public void setVisible ( boolean visible ) {
        if ( visible ) {
            init ();
            start ();
        } 
        else {
            stop ();
        }
        super.setVisible ( visible );
    }

    public void stop () {
        if ( !running ) {
            return;
        }

        running = false;
    }

    public void start () {
        // Set before the running check so every showing applies the current text, replacing the
        // fixed default written by setUpProperties.
        PasswordLabel.setText(passwdLabelText);
        if ( running ) {
            return;
        }
        running = true;
    }

    public void init () {
        if ( initialized )
            return;

        try {
            // Sets the look and feel for the whole application, before this dialog's components
            // are created so they use it; a failure only prints the stack trace.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }

        // The preferred size here comes before any component is added, so the added 288 by 152
        // pixels make up most of the dialog size.
        setSize ( getPreferredSize ().width + 288, getPreferredSize ().height + 152 );
        setTitle ( "Password Dialog" );
        Container contentPane = getContentPane ();
        contentPane.setLayout ( new BorderLayout () );

        // initVariables must run first because the next three steps use the components it creates.
        // An exception skips the remaining steps but still marks the dialog initialized.
        try {
            initVariables ();
            setUpGUI ( contentPane );
            setUpProperties ();
            setUpConnections ();
        } catch ( Exception e ) {
            showStatus ( "Error in init method", e );
        }

        initialized = true;
    }

    public String getParameter ( String name ) {
        Object o = null;

        if ( applet != null ) {
            o = applet.getParameter ( name );
        } else {
            o = ( ( String ) Utility.getParameter ( name ) );
        }

        return ( String ) o;
    }

    public void setUpProperties () {
        try {
    	    Top.setPreferredSize ( new Dimension ( 268, 115 ) );
        } 
        catch ( Exception e ) {
            showStatus ( "Exception while setting properties for bean " + Top, e );
        }

        try {
            OkButton.setText ( "OK" );
        } 
        catch ( Exception e ) {
            showStatus ( "Exception while setting properties for bean " + OkButton, e );
        }

        try {
            CancelButton.setText ( "Cancel" );
        } 
        catch ( Exception e ) {
            showStatus ( "Exception while setting properties for bean " + CancelButton, e );
        }

        try {
            PasswordLabel.setText ( "Please enter the password" );
        } 
        catch ( Exception e ) {
            showStatus ( "Exception while setting properties for bean " + PasswordLabel, e );
        }

        OkButton.setPreferredSize ( new Dimension ( OkButton.getPreferredSize ().width + 21, OkButton.getPreferredSize ().height + 0) );
	    // Widens the central panel by 97 and heightens it by 15 pixels beyond what its grid
	    // contents ask for.
	    JPanel1.setPreferredSize ( new Dimension ( JPanel1.getPreferredSize ().width + 97, JPanel1.getPreferredSize ().height + 15 ) );
    }

    public void initVariables () {
        Top = new JPanel ();
        JPanel1 = new JPanel ();
        JPanel2 = new JPanel ();
        OkButton = new JButton ();
        CancelButton = new JButton ();
        JPanel3 = new JPanel ();
        PasswordField = new JPasswordField ();
        PasswordLabel = new JLabel ();	
        // Positions the dialog through WindowUtil as soon as the components exist, before any
        // layout is done.
        WindowUtil.positionWindow(this, 4);
    }

    public void setUpGUI ( Container container ) {
        container.add ( Top, BorderLayout.CENTER  );
        Top.setLayout ( new BorderLayout ( 5, 5 ) );
        Top.add ( JPanel1, BorderLayout.CENTER  );
        JPanel1.setLayout ( new GridBagLayout () );

        inset = new Insets ( 0, 0, 0, 0 );
        // The button panel goes in row 1. Its weighty of 0.03 against 0.1 for the input panel in
        // row 0 gives most of the extra height to the input area.
        setConstraints ( 0, 1, 1, 1, 0.1D, 0.03D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, inset, 0, 0);
        JPanel1.add ( JPanel2, cons );

        JPanel2.setLayout ( new FlowLayout ( FlowLayout.CENTER, 5, 5 ) );
        JPanel2.add ( OkButton );
        JPanel2.add ( CancelButton );

        inset = new Insets ( 0, 0, 0, 0 );
        setConstraints ( 0, 0, 1, 1, 0.1D, 0.1D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, inset, 0, 0 );
 	    JPanel1.add ( JPanel3, cons );
	    JPanel3.setLayout ( new GridBagLayout () );

	    // The field sits in row 1 of the input panel, below the label, filling the width with
	    // 20-pixel margins on both sides.
	    inset = new Insets ( 0, 20, 0, 20 );
        setConstraints ( 0, 1, 1, 1, 0.1D, 0.1D, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, inset, 0, 0 );
        JPanel3.add ( PasswordField, cons );

	    inset = new Insets ( 0, 20, 0, 20 );
        setConstraints ( 0, 0, 1, 1, 0.1D, 0.1D, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, inset, 0, 0 );
        JPanel3.add ( PasswordLabel, cons );
    }
	
    public void setUpConnections () {        
        // Each button gets its own listener object that calls the matching private action method.
        CancelButton_JPasswordField1_conn CancelButton_JPasswordField1_connLocal = new CancelButton_JPasswordField1_conn ();
        CancelButton.addActionListener ( CancelButton_JPasswordField1_connLocal );

        OkButton_JPasswordField1_conn OkButton_JPasswordField1_connLocal = new OkButton_JPasswordField1_conn ();
        OkButton.addActionListener ( OkButton_JPasswordField1_connLocal );  		
    }

    public void showStatus ( String str ) {
        System.out.println ( "Internal Error :" + str );
    }

    public void showStatus ( String str, Exception e ) {
        System.out.println ( "Internal Error :" + str );
        e.printStackTrace ();
    }

    public void setProperties ( Properties props ) {
    }

    public void setConstraints( int gridx, int gridy, int gridwidth,	int gridheight, double weightx, double weighty, int anchor, int fill, Insets insets, int ipadx, int ipady) {
        // Copies all eleven arguments into the shared cons, so nothing from the previous add
        // carries over.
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

    private void invokeOkAction() {
        // An empty field shows an error and returns, so the dialog stays open and okClicked is
        // unchanged.
        if(PasswordField.getPassword().length==0) {
            JOptionPane.showMessageDialog(null,"please enter a password","error",JOptionPane.ERROR_MESSAGE);
            return;
        }

        // Converts the field's characters into a String; the field keeps its text.
        password = new String(PasswordField.getPassword());
        okClicked = true;
        setVisible(false);
    }

    private void invokeCancelAction() {
        // Hides the dialog without touching password, so a value accepted earlier stays readable.
        okClicked = false;
        setVisible(false);
    }

    class CancelButton_JPasswordField1_conn implements ActionListener, Serializable {
        public void actionPerformed (ActionEvent e) {
            invokeCancelAction();
        }
    }

    class OkButton_JPasswordField1_conn implements ActionListener, Serializable {
    	public void actionPerformed (ActionEvent e) {
	        invokeOkAction();
        }
    }

    /**
     * Packs before the components exist; init sets the real size. This constructor makes the
     * dialog modal, so setVisible(true) blocks the caller.
     */
    public PasswordDialog() {
        pack ();
	    setModal( true );
        setResizable ( false );
    }

    public PasswordDialog ( Applet applet ) {
        this.applet = applet;
        pack ();
        // This constructor keeps the applet for getParameter and disposes on close; it does not
        // set modality.
        setDefaultCloseOperation ( javax.swing.JDialog.DISPOSE_ON_CLOSE );
    } 
}
