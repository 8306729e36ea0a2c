/*
 * A modal Swing dialog that collects one task's settings: a name, a command, a login level, two
 * true/false choices and a free-text description. Calling setVisible(true) clears isOKFlag, builds
 * the components once through init (initVariables, then setUpGUI, setUpProperties,
 * setUpConnections), and, because the dialog is modal, blocks the caller until it hides. Pressing
 * OK copies the widget contents into plain fields and sets isOKFlag, while Cancel clears it, and
 * both hide the dialog. Callers then read isOKFlag and the getters, and the setters write the same
 * fields the OK handler writes.
 */
package com.adventnet.cli.config.ios;

import com.adventnet.apiutils.Utility;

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
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

/**
 * This class is used to collect the GUI elements for the AddTask dialog box. 
 */
public class AddTaskDialog extends JDialog 
								implements ActionListener
{
	/**
	 * Values returned by the getters, written by the setters or by actionPerformed when OK is
	 * pressed; they start as empty strings and false.
	 */
	String taskName="" ;
	String command = "" ;
	String loginLevel = "" ;
	boolean dataRequired = false ;
	boolean mandatory = false ;
	String description = "" ;
        /**
         * initialized makes init build the components only once per dialog; running is only
         * toggled by start and stop.
         */
        private boolean initialized = false; 
        private Applet applet = null ;
        private boolean running = false ;

        JPanel Top = null;
        JPanel MainPanel = null;
        JPanel OptionsPanel = null;
        JLabel DescriptionLabel = null;
        JLabel MandatoryLabel = null;
        JLabel DataRequiredLabel = null;
        JLabel TaskLabel = null;
        JTextField TaskNameTextField = null;
        JLabel CommandLabel = null;
        JLabel LoginLevelLabel = null;
        JTextField CommandTextField = null;
        JTextField LoginLevelTextField = null;
        JScrollPane JScrollPane1 = null;
        JTextArea DescriptionTextArea = null;
        JComboBox DataRequiredComboBox = null;
        JComboBox MandatoryComboBox = null;
        JPanel ButtonPanel = null;
        JButton OkayButton = null;
        JButton CancelButton = null;

        /**
         * Modal and not resizable; pack runs here before any components exist, so init later sizes
         * the dialog from this empty preferred size.
         */
        public AddTaskDialog()
        {
               super() ;
                setModal(true) ;
                setResizable(false) ; 
                pack(); 
        }
	/**
	 * Keeps the applet so getParameter can read its parameters, and disposes the dialog when its
	 * window is closed.
	 */
	public AddTaskDialog(Applet applet)
	{
                this.applet = applet ; 
                setModal(true) ;
                pack(); 
                setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE) ;
	}


       /**
         * Initializes and starts the dialog when shown, stops it when hidden.
         */
        public void setVisible(boolean visible)
        {
                // The flag is cleared before showing so a stale OK from an earlier use is not read
                // after this one.
                if (visible)
                {
                        isOKFlag = false;
                        init();
                        start();
                }
                else
                {
                        stop();
                }
                // For a modal dialog this call does not return until the dialog is hidden again,
                // by OK, Cancel or closing the window.
                super.setVisible(visible);
        }
        /**
         * Idempotent: a second stop has no effect; actionPerformed reaches it through
         * setVisible(false).
         */
        public void stop()
        {
                if (!running)
                {
                        return;
                }

                running = false;
        }
        /**
         * This the public method that client uses to start or run the Bean
         */
        public void start()
        {
                // Idempotent counterpart of stop, called on every show.
                if (running)
                {
                        return;
                }

                running = true;
        }

        public void init()
        {
                // Later shows reuse the components built the first time, so the fields keep
                // whatever the user typed last.
                if (initialized)
                {
                        return;
                }
                // Grows the size taken by pack by fixed amounts, 506 pixels wider and 400 taller.
                setSize(getPreferredSize().width + 506, getPreferredSize().height + 400);
                Container DialogContentPane = getContentPane();
                BorderLayout borderLayout1;
                borderLayout1 = new BorderLayout();
                DialogContentPane.setLayout(borderLayout1);

                // The order matters: initVariables creates the components that the other three
                // steps dereference.
                try
                {
                        initVariables();
                        setUpGUI(DialogContentPane);
                        setUpProperties();
                        setUpConnections();
                }
                catch (Exception initException)
                {
                        showStatus("Error in init method", initException);
                }

                // Set even if a step above threw and was reported, so a failed build is not tried
                // again on the next show.
                initialized = true;
                setTitle("Task Management");
        }

        /**
         * Returns the named parameter from the applet if there is one,
         * otherwise from Utility.
         * @param parameter The name of the parameter
         */
        public String getParameter(String parameter)
        {
                // An applet's parameter takes precedence; without an applet the value comes from
                // Utility and is cast to String.
                String returnValue = null;

                if (applet != null)
                {
                        returnValue = applet.getParameter(parameter);
                }
                else
                {
                        returnValue = (String) Utility.getParameter(parameter);
                }
                return returnValue;
        }


        public void setUpProperties()
        {
                // Each component is styled in its own try block, so a failure is reported and the
                // remaining components are still styled.
                try
                {
                        OptionsPanel.setBorder(new EtchedBorder(EtchedBorder.RAISED));
                }
                catch (Exception ex)
                {
                        showStatus("Exception while setting properties for bean " + OptionsPanel, ex);
                }

        try
        {
            DescriptionLabel.setText("Description");
            DescriptionLabel.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
            DescriptionLabel.setForeground(new Color(-16764109));
        }
        catch (Exception ex)
        {
                showStatus("Exception while setting properties for bean " + DescriptionLabel, ex);
        }

        try
        {
            MandatoryLabel.setText("Mandatory");
            MandatoryLabel.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
            MandatoryLabel.setForeground(new Color(-16764109));
        }
        catch (Exception ex)
        {
            showStatus("Exception while setting properties for bean " + MandatoryLabel, ex);
        }

        try
        {
                   DataRequiredLabel.setText("Data Required");
            DataRequiredLabel.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
            DataRequiredLabel.setForeground(new Color(-16764109));
        }
        catch (Exception ex)
        {
            showStatus("Exception while setting properties for bean " + DataRequiredLabel, ex);
        }
        try{
                    TaskLabel.setText("Task Name");
            TaskLabel.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
            TaskLabel.setForeground(new Color(-16764109));
        }
        catch (Exception ex)
        {
            showStatus("Exception while setting properties for bean " + TaskLabel, ex);
        }

        try
        {
             CommandLabel.setText("Command ");
            CommandLabel.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
            CommandLabel.setForeground(new Color(-16764109));
        }
        catch (Exception ex)
        {
            showStatus("Exception while setting properties for bean " + CommandLabel, ex);
        }
        try
        {
            LoginLevelLabel.setText("Login Level");
            LoginLevelLabel.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
            LoginLevelLabel.setForeground(new Color(-16764109));
        }
        catch (Exception ex)
        {
            showStatus("Exception while setting properties for bean " + LoginLevelLabel, ex);
        }
        try
        {
            ButtonPanel.setBorder(new EtchedBorder(EtchedBorder.RAISED));
        }
        catch (Exception ex)
        {
            showStatus("Exception while setting properties for bean " + ButtonPanel, ex);
        }
        try
        {
            OkayButton.setText("OK");
            OkayButton.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
        }
        catch (Exception ex)
        {
            showStatus("Exception while setting properties for bean " + OkayButton, ex);

        }
        try
        {
            CancelButton.setText("Cancel");
            CancelButton.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
        }
        catch (Exception ex)
        {
            showStatus("Exception while setting properties for bean " + CancelButton, ex);
        }

        // These two lines run outside any try block; they widen the OK button by 15 pixels and
        // enlarge the options panel by 442 by 270 pixels.
        OkayButton.setPreferredSize(new Dimension(OkayButton.getPreferredSize().width + 15,OkayButton.getPreferredSize().height + 0));
                OptionsPanel.setPreferredSize(new Dimension(OptionsPanel.getPreferredSize().width + 442,OptionsPanel.getPreferredSize().height + 270));
    }

/* Declares and instantiates all the components of the beans. */
    public void initVariables()
        {
        // Every component is created fresh here and must exist before setUpGUI and setUpProperties
        // touch it.
        Top = new JPanel();
        MainPanel = new JPanel();
        OptionsPanel = new JPanel();
        DescriptionLabel = new JLabel();
        MandatoryLabel = new JLabel();
        DataRequiredLabel = new JLabel();
        TaskLabel = new JLabel();
        TaskNameTextField = new JTextField();
        CommandLabel = new JLabel();
        LoginLevelLabel = new JLabel();
        CommandTextField = new JTextField();
        LoginLevelTextField = new JTextField();
        JScrollPane1 = new JScrollPane();
        DescriptionTextArea = new JTextArea();
        DataRequiredComboBox = new JComboBox();
        MandatoryComboBox = new JComboBox();
        ButtonPanel = new JPanel();
        OkayButton = new JButton();
        CancelButton = new JButton();
 
        // The dialog itself handles both buttons; actionPerformed tells them apart by comparing
        // the event source.
        OkayButton.addActionListener(this);
        CancelButton.addActionListener(this);
        initDataRequiredCombo(DataRequiredComboBox) ;
        initMandatoryCombo(MandatoryComboBox) ;
    }

		/**
		* Init the Data required combo box
		*/
		private void initDataRequiredCombo(JComboBox combo)
		{
			// "false" is added first, so it is the initial selection and the default if the user
			// does not change it.
			combo.addItem("false");
			combo.addItem("true");
		}

		/**
		* Init the mandatory combo box
		*/
		private void initMandatoryCombo(JComboBox combo)
		{
			// Same items and order as the data-required combo, giving false as the default.
			combo.addItem("false");
			combo.addItem("true");
		}

    public void setUpGUI(Container DialogContentPane)
    {
                // Top uses no layout manager, so MainPanel only appears at the bounds set just
                // below.
                DialogContentPane.add(Top,BorderLayout.CENTER);
                Top.setLayout(null);

                MainPanel.setBounds(10,10,480,370);
                Top.add(MainPanel);
                BorderLayout borderLayout2;
                borderLayout2 = new BorderLayout();
                borderLayout2.setHgap(5);
                borderLayout2.setVgap(5);
                MainPanel.setLayout(borderLayout2);
                MainPanel.add(OptionsPanel,BorderLayout.CENTER);
                // Absolute positions: labels sit at x 15 and inputs at x 190, 250 pixels wide, in
                // rows from y 20 down to y 215 in the order task, command, login level, data
                // required, mandatory, description.
                OptionsPanel.setLayout(null);

                        DescriptionLabel.setBounds(15,220,155,20);
                        OptionsPanel.add(DescriptionLabel);

                        MandatoryLabel.setBounds(15,180,155,20);
                        OptionsPanel.add(MandatoryLabel);

                        DataRequiredLabel.setBounds(15,140,155,20);
                        OptionsPanel.add(DataRequiredLabel);

                        TaskLabel.setBounds(15,25,155,20);
                        OptionsPanel.add(TaskLabel);

                        TaskNameTextField.setBounds(190,20,250,25);
                        OptionsPanel.add(TaskNameTextField);

                        CommandLabel.setBounds(15,65,155,20);
                        OptionsPanel.add(CommandLabel);

                        LoginLevelLabel.setBounds(15,105,155,20);
                        OptionsPanel.add(LoginLevelLabel);

                        CommandTextField.setBounds(190,60,250,25);
                        OptionsPanel.add(CommandTextField);

                        LoginLevelTextField.setBounds(190,100,250,25);
                        OptionsPanel.add(LoginLevelTextField);

                        JScrollPane1.setBounds(190,215,250,70);
                        OptionsPanel.add(JScrollPane1);
                        // The text area becomes the scroll pane's view, so long descriptions
                        // scroll inside the 70-pixel-high box.
                        JScrollPane1.getViewport().add(DescriptionTextArea);

                        DataRequiredComboBox.setBounds(190,135,250,30);
                        OptionsPanel.add(DataRequiredComboBox);

                        MandatoryComboBox.setBounds(190,175,250,30);
                        OptionsPanel.add(MandatoryComboBox);


                // Buttons sit below the options panel and are centred with 5-pixel gaps.
                MainPanel.add(ButtonPanel,BorderLayout.SOUTH);
                ButtonPanel.setLayout(new FlowLayout(FlowLayout.CENTER,5,5));

                ButtonPanel.add(OkayButton);
                ButtonPanel.add(CancelButton);
    }
    public void setUpConnections()
    {
    }

    public void showStatus(String status)
    {
        // Writes to standard output rather than to a status bar.
        System.out.println("Internal Error :"+ status);
    }

    public void showStatus(String status, Exception e)
    {
        // Same message as the one-argument form, followed by the exception's stack trace on
        // standard error.
        System.out.println("Internal Error :"+ status);
		e.printStackTrace();    
	}

	//This var will be set depending on the which button was clicked
	public boolean isOKFlag = false ;

	public void actionPerformed(ActionEvent e)
	{
		// Cleared first so an event from any other source leaves the flag false.
		isOKFlag=false ;
		if(e.getSource() == OkayButton)
		{
			String taskNameStr = TaskNameTextField.getText() ;
			// Empty text keeps the previous value, for example a name given earlier through
			// setTaskName("backup") stays "backup" if the field is left blank; the same rule holds
			// for command and login level.
			if(taskNameStr != null && taskNameStr.length() > 0)
			{
				taskName = taskNameStr ;
			}
			String cmdStr = CommandTextField.getText() ;
			if(cmdStr != null && cmdStr.length() > 0)
			{
				command = cmdStr ;
			}
			String loginLevelStr = LoginLevelTextField.getText() ;
			if(loginLevelStr != null && loginLevelStr.length() > 0)
			{
				loginLevel = loginLevelStr ;
			}
			// The combos hold only the strings "false" and "true", so anything other than "true"
			// yields false.
			if(DataRequiredComboBox.getSelectedItem().equals("true"))
				dataRequired = true ;
			else
				dataRequired = false ;
			if(MandatoryComboBox.getSelectedItem().equals("true"))
				mandatory = true ;
			else
				mandatory = false ;

			// Unlike the three text fields, the description is always replaced, even by an empty
			// string.
			description = DescriptionTextArea.getText() ;
			
			// Set before hiding so it is already true when the blocked setVisible(true) call
			// returns to the caller.
			isOKFlag=true ;
			setVisible(false) ;
		}
		else if(e.getSource() == CancelButton)
		{
			// Cancel leaves the stored fields unchanged; only the flag tells the caller the input
			// was rejected.
			isOKFlag = false;
			setVisible(false) ;
		}
	}

	/**
	* Set methods
	*/
	public void setTaskName(String task)
	{
		// The setters only store values; they do not write into the visible text fields or combo
		// boxes.
		taskName = task ;
	}
	public void setCommand(String cmd)
	{
		command = cmd ;
	}
	public void setLoginLevel(String level)
	{
		loginLevel = level ;
	}
	public void setDescription(String desc)
	{
		description = desc ;
	}
	public void setDataRequired(boolean flag)
	{
		dataRequired = flag ;
	}
	public void setMandatory(boolean flag)
	{
		mandatory = flag ;
	}

	/**
	* Get methods
	*/
	public String getTaskName()
	{
		// Each getter returns the last value stored by a setter or by the OK handler, whichever
		// ran later.
		return taskName ;
	}
	public String getCommand()
	{
		return command ;
	}
	public String getLoginLevel()
	{
		return loginLevel ;
	}
	public String getDescription()
	{
		return description ;
	}
	public boolean getDataRequired()
	{
		return dataRequired ;
	}
	public boolean getMandatory()
	{
		return mandatory ;
	}

	public void setProperties(Properties props)
	{
	}
}
