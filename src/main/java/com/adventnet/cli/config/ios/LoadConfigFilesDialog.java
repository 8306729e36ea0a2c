/*
 * A dialog that lets the user choose an XML config file and returns its path. setVisible(true)
 * clears isOKFlag, builds the components once through init and then shows the dialog. When the
 * no-argument constructor is used the dialog is modal, so the call blocks until OK or Cancel hides
 * it. The Browse button fills a read-only text field from a file chooser. OK copies that path into
 * configFileName and sets isOKFlag. After setVisible returns, the caller reads isOKFlag and
 * getLoadedFileName.
 */
package com.adventnet.cli.config.ios;

import com.adventnet.apiutils.Utility;
import com.adventnet.ems.utils.CustomFileFilter;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.border.TitledBorder;

public class LoadConfigFilesDialog extends JDialog implements ActionListener
{
    // instance variables
    private String configFileName="";
    /**
     * Guards init so the components are built only once; later showings reuse the same fields, so
     * the text field still holds the previous path.
     */
    private boolean initialized = false;
    private Applet applet = null;
    /**
     * Only start and stop change this flag, and nothing else in this class reads it.
     */
    private boolean running = false;

    // method to show or hide the dialog
    public void setVisible ( boolean visible ) {
        if ( visible ) {
            // Cleared on every showing so that an earlier OK does not carry over; only the OK
            // handler sets it back to true.
            isOKFlag = false;
            init ();
            start ();
        } else {
            stop ();
        }

        // Called after init so the components exist before display; for a modal dialog this call
        // blocks until the dialog is hidden.
        super.setVisible ( visible );
    }
    
    // method to stop the dialog
    public void stop () {
        if ( !running ) {
            return;
        }

        running = false;
    }

    // method to start the dialog
    public void start () {
        if ( running ) {
            return;
        }

        running = true;
    }

    // method to initialize the dialog
    public void init () {
        if ( initialized ) {
            return;
        }

        // The size is computed before any component is added, so the added 594 by 192 pixels
        // supply the room for the 570 by 165 MainPanel placed at offset 10,10.
        setSize ( getPreferredSize ().width + 594, getPreferredSize ().height + 192 );
        Container contentPane = getContentPane ();
        contentPane.setLayout ( new BorderLayout () );

        // Order matters because setUpGUI and setUpProperties use the components that initVariables
        // creates. If any step throws, the later steps are skipped and the error is printed, yet
        // initialized is still set, so init never retries.
        try {     
            initVariables ();
            setUpGUI ( contentPane );
            setUpProperties ();
            setUpConnections ();
        } catch ( Exception e ) {
            showStatus ( "Error in init method", e );
        }

        initialized = true;
        setTitle ( "Load Task List" );
    }
 
    // method to get a parameter from the applet or the utility
    public String getParameter ( String name ) {
        // Reads from the applet when one was given to the constructor, otherwise from
        // Utility.getParameter.
        Object o = null;

        if ( applet != null ) {
            o = applet.getParameter ( name );
        } else {
            o = ( ( String ) Utility.getParameter ( name ) );
        }

        return ( String ) o;
    }

    public void setProperties ( Properties props ) {
    }
    
    // method to set UP the properties of the dailog
    public void setUpProperties () {
        try {
            // Gives the browse area a one-pixel black line border with a bold title.
            LoadOptionsPanel.setBorder ( new TitledBorder ( new LineBorder ( new Color( 0x000000 ), 1 ), "Enter the Config File Name", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font ( "Dialog", Font.BOLD, 12 ), new Color( 0x003333 ) ) );
        } catch ( Exception e ) {
            showStatus ( "Exception while setting properties for bean " + LoadOptionsPanel, e ); 
        } 
 
        try {
            BrowseLabel.setText ( "File to be loaded" );
            BrowseLabel.setFont ( new Font ( "Dialog", Font.PLAIN, 12 ) );
            BrowseLabel.setForeground ( new Color( 0x003333 ) );
        } catch ( Exception e ) {
            showStatus ( "Exception while setting properties for bean " + BrowseLabel, e );
        }
    
        try {
            // Read-only, so the path can only come from the Browse chooser; OK checks that it is
            // not empty.
            LoadedFileTextField.setEditable ( false );
            LoadedFileTextField.setBackground ( new Color ( 0xffffff ) );
        } catch ( Exception e ) {
            showStatus ( "Exception while setting properties for bean " + LoadedFileTextField, e );
        }

        try {
            BrowseButton.setText ( "  Browse  " );
            BrowseButton.setBorder ( new SoftBevelBorder ( BevelBorder.RAISED ) );
            BrowseButton.setFont ( new Font ( "Dialog", Font.PLAIN, 12 ) );
        } catch ( Exception e ) {
            showStatus ( "Exception while setting properties for bean " + BrowseButton, e );
        }

        try {
            OkayButton.setText ( "    OK    " );
            OkayButton.setFont ( new Font ( "Dialog", Font.PLAIN, 12 ) );
        } catch ( Exception e ) {
            showStatus ( "Exception while setting properties for bean " + OkayButton, e );
        }

        try {
            CancelButton.setText("Cancel");
            CancelButton.setFont ( new Font ( "Dialog", Font.PLAIN, 12 ) );
        } catch ( Exception e ) {
            showStatus ( "Exception while setting properties for bean " + CancelButton, e );
        }

        ButtonPanel.setPreferredSize ( new Dimension ( ButtonPanel.getPreferredSize ().width + 0, ButtonPanel.getPreferredSize ().height + 1 ) );

        // BrowsePanel positions its children absolutely, so these 504 by 40 extra pixels let its
        // BorderLayout parent leave room for the label, field and button, which span x 5 to 515.
        BrowsePanel.setPreferredSize ( new Dimension ( BrowsePanel.getPreferredSize ().width + 504, BrowsePanel.getPreferredSize ().height + 40 ) );
        LoadOptionsPanel.setPreferredSize ( new Dimension ( LoadOptionsPanel.getPreferredSize ().width + 10, LoadOptionsPanel.getPreferredSize ().height + 10 ) );
    }
    
    // methd to initialize the variables of the dialog
    public void initVariables () {
        Top = new JPanel();
        MainPanel = new JPanel();
        LoadOptionsPanel = new JPanel();
        BrowsePanel = new JPanel(); 
        BrowseLabel = new JLabel();
        LoadedFileTextField= new JTextField();
        BrowseButton = new JButton();
        ButtonPanel = new JPanel();
        OkayButton = new JButton();
        CancelButton = new JButton();
        BrowseButton.addActionListener ( this );
        OkayButton.addActionListener ( this );
        CancelButton.addActionListener ( this );
    }

    // method to set the GUI of the dialog
    public void setUpGUI ( Container container ) {
        container.add ( Top,BorderLayout.CENTER );
        // A null layout, so MainPanel is sized only by the explicit bounds below.
        Top.setLayout ( null );

        MainPanel.setBounds(10, 10, 570, 165);
        Top.add( MainPanel );
        MainPanel.setLayout( new BorderLayout( 5, 5) );

        MainPanel.add ( LoadOptionsPanel, BorderLayout.CENTER );
        LoadOptionsPanel.setLayout( new BorderLayout( 5, 5 ) );
        LoadOptionsPanel.add( BrowsePanel, BorderLayout.CENTER );
        BrowsePanel.setLayout ( null );
        // Row at y 15, height 25: label from x 5 to 110, field from 120 to 440, button from 450 to
        // 515.
        BrowseLabel.setBounds(5, 15, 105, 25);
        BrowsePanel.add( BrowseLabel );
        LoadedFileTextField.setBounds ( 120, 15, 320, 25 );
        BrowsePanel.add ( LoadedFileTextField );
        BrowseButton.setBounds( 450, 15, 65, 25 );
        BrowsePanel.add( BrowseButton );
        MainPanel.add( ButtonPanel, BorderLayout.SOUTH);

        // Centers OK and Cancel below the browse area, with 5-pixel gaps.
        ButtonPanel.setLayout( new FlowLayout( FlowLayout.CENTER, 5, 5 ) );
        ButtonPanel.add( OkayButton );
        ButtonPanel.add( CancelButton );
    }
  
    // method to set the connection 
    public void setUpConnections () {
    }

    public void showStatus ( String str ) {
        // Errors go only to standard output; nothing is shown to the user.
        System.out.println ( "Internal Error :"+ str );
    }

    public void showStatus ( String str, Exception e ) {
        System.out.println ( "Internal Error :" + str );
        e.printStackTrace ();
    }

    // Constructor for the dialog
    public LoadConfigFilesDialog () {
        // Modal, so setVisible(true) returns only after an action handler hides the dialog.
        this.setModal(true);
        setResizable ( false );
        // Packs before any component is added; init sets the real size later.
        pack ();
    }

    // Another Constructor for Loading Dialog
    public LoadConfigFilesDialog( Applet applet ) {
        // Kept for getParameter. This constructor sets dispose-on-close but does not set modal.
        this.applet = applet;
        pack ();
        setDefaultCloseOperation ( javax.swing.JDialog.DISPOSE_ON_CLOSE );
    }

    /**
     * True only after OK is pressed with a non-empty path. Cancel and each new showing reset it to
     * false.
     */
    public boolean isOKFlag=false;

    public void actionPerformed( ActionEvent evt ) {
        if ( evt.getSource() == BrowseButton ) {
            // Opens in ./conf relative to the working directory and filters the list through
            // CustomFileFilter for xml files.
            JFileChooser choser = new JFileChooser("./conf"); 
            choser.setFileFilter(new CustomFileFilter("xml","xml files"));
            // Any result other than CANCEL_OPTION goes ahead. The null check leaves the field
            // unchanged when no file was chosen.
            if ( choser.showOpenDialog( this ) != JFileChooser.CANCEL_OPTION ) {
                if(choser.getSelectedFile()!=null)
                LoadedFileTextField.setText(choser.getSelectedFile().toString());
            }
        }

        if ( evt.getSource() == OkayButton ) {
            // An empty path shows an alert and returns, so the dialog stays open and isOKFlag
            // stays false.
            if(LoadedFileTextField.getText().length()==0) {
                JOptionPane.showMessageDialog(null,"Please select a file to load","Alert",JOptionPane.INFORMATION_MESSAGE); 
		        return;
            }

            // Stores the path before hiding, so the caller unblocked by setVisible(false) sees the
            // new value.
            setLoadedFileName ( LoadedFileTextField.getText() );
            isOKFlag=true;
            setVisible(false);
        } else if ( evt.getSource() == CancelButton ) {
            isOKFlag=false;
            setVisible(false);
        }
    }
	
    /**
     * Returns an empty string until OK succeeds once, then the last accepted path, which persists
     * across showings.
     */
    public String getLoadedFileName () {
        return configFileName;
    }

    public void setLoadedFileName ( String fileName ) {
        configFileName = fileName;
    }

    // component variables for the dialog
    JPanel Top = null;
    JPanel MainPanel = null;
    JPanel LoadOptionsPanel = null;
    JPanel BrowsePanel = null;
    JLabel BrowseLabel = null;
    JTextField LoadedFileTextField = null;
    JButton BrowseButton = null;
    JPanel ButtonPanel = null;
    JButton OkayButton = null;
    JButton CancelButton = null;
}
