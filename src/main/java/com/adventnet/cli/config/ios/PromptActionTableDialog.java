/*
 * Collects prompt-to-action pairs in a modal dialog and turns them into a Properties map when OK
 * is pressed. The caller must call display() first to build the components and then show the
 * dialog. Because the dialog is modal, setVisible(true) returns only after OK, Cancel, Escape or
 * the close box hides it. Add, Delete, OK and Cancel all go through actionPerformed, chosen by
 * action command, and each works on the shared tableModel. Afterwards the caller reads
 * isCanceled() and getProperties(); the map stays null until OK has been pressed at least once.
 */
package com.adventnet.cli.config.ios;

import com.adventnet.apiutils.WindowUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

public class PromptActionTableDialog extends JDialog implements ActionListener,  WindowListener {
private JPanel mainPanel;
 	private JPanel inputPanel;
	private JPanel inputActionPanel;
	private JPanel inputButtonPanel;	
	
	private JLabel promptLabel;
	private JLabel actionLabel;
	
	private JTextField promptTF;
	private JTextField actionTF;
		
	private JButton addButton;
	private JButton deleteButton;

	private JScrollPane sp;

	private JTable table;
	/**
	 * Backs the visible table: Add and Delete edit it and OK reads it row by row, so it is the
	 * only store of the pairs until prop is built.
	 */
	DefaultTableModel tableModel;


   public PromptActionTableDialog(){
   }
    public PromptActionTableDialog(JFrame parent){
        super(parent);
    }
    /**
     * False until Cancel, Escape or the close box sets it true, and OK sets it false again, so
     * after a modal showing returns it tells how that showing ended.
     */
    public boolean isCanceled(){
      return isCanceled;
    }

    /**
     * Seed data: the single empty row lets the JTable and its model be built with two columns, and
     * display() removes it, leaving an empty table under these headers.
     */
    String[]headers = {"Prompts to Match","Action"};
    String[][]val = {{"",""}};

	private JPanel buttonPanel;
	private JButton okayButton;
	private JButton cancelButton;
	private boolean isCanceled;

    int fontSize = 12;
    /**
     * Built once at field initialisation from fontSize (12), so changing fontSize later does not
     * change labFont.
     */
    Font labFont = new Font("Arial",Font.PLAIN, fontSize);
    Color fontColor = Color.black;
	private Properties prop;
	

	/**
	 * Returns the map built by the last OK; Cancel leaves the earlier map in place, and before any
	 * OK it is null.
	 */
	public Properties getProperties(){
		return prop;
	}
	/**
	 * Sets the dialog modal and builds the whole component tree without showing it; the caller
	 * shows it afterwards.
	 */
	public void display(){
		setModal( true );
		setTitle("Prompt-Action Table");
		GridBagLayout gridbaglayout = new GridBagLayout();
		GridBagConstraints constraints = new GridBagConstraints();
				

		//Creation of main panel

		mainPanel = new JPanel(new BorderLayout());
        mainPanel.setBorder(BorderFactory.createEtchedBorder(Color.white,Color.gray));

		table = new JTable(val,headers);
		table.setRowSelectionAllowed(true);
        table.getTableHeader().setReorderingAllowed(false);
		table.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
		sp = new JScrollPane(table);
		// Swapping in a DefaultTableModel gives the table addRow and removeRow, and removing seed
		// row 0 makes it start empty.
		tableModel = new DefaultTableModel(val,headers);
		table.setModel(tableModel);
		tableModel.removeRow(0);
	
		
		inputPanel = new JPanel(new BorderLayout());
        inputPanel.setBorder(BorderFactory.createEtchedBorder(Color.white,Color.gray));

    	inputActionPanel = new JPanel(gridbaglayout);
		inputButtonPanel = new JPanel(new FlowLayout());

        promptLabel = new JLabel(" Prompt to Match ");
		promptLabel.setFont( labFont );
		promptLabel.setForeground(fontColor);
		constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.gridwidth = 1;
        constraints.insets = new Insets(5,5,5,5);
        constraints.anchor = GridBagConstraints.WEST;
        gridbaglayout.setConstraints(promptLabel,constraints);
        inputActionPanel.add(promptLabel);

		promptTF = new JTextField(10);
		// Pressing Enter in either text field fires the same ADD command as the Add button.
		promptTF.addActionListener(this);
		promptTF.setActionCommand("ADD");
        constraints.gridx = 1;
        constraints.gridy = 0;
        constraints.gridwidth = 1;
        constraints.insets = new Insets(5,5,5,5);
        constraints.anchor = GridBagConstraints.WEST;
        gridbaglayout.setConstraints(promptTF,constraints);
		inputActionPanel.add(promptTF);
		
		actionLabel = new JLabel(" Action to perform( string to send )");
        actionLabel.setFont(labFont);
        actionLabel.setForeground(fontColor);
        constraints.gridx = 0;
        constraints.gridy = 1;
        constraints.gridwidth = 1;
        constraints.insets = new Insets(5,5,5,5);
        constraints.anchor = GridBagConstraints.WEST;
        gridbaglayout.setConstraints(actionLabel,constraints);
        inputActionPanel.add(actionLabel);


		actionTF = new JTextField(10);
		actionTF.addActionListener(this);
		actionTF.setActionCommand("ADD");
        constraints.gridx = 1;
        constraints.gridy = 1;
        constraints.gridwidth = 1;
        constraints.insets = new Insets(5,5,5,5);
        constraints.anchor = GridBagConstraints.WEST;
        gridbaglayout.setConstraints(actionTF,constraints);
        inputActionPanel.add(actionTF);


		addButton = new JButton(" Add  ");
		addButton.setFont( labFont );
        addButton.setActionCommand("ADD");
        addButton.setToolTipText("To add the prompt and corresponding action in the table");
        addButton.addActionListener(this);
        inputButtonPanel.add(addButton);

		deleteButton = new JButton("Delete");
		deleteButton.setFont( labFont );
        deleteButton.setActionCommand("Delete");
        deleteButton.setToolTipText("To Delete the selected Row");
        deleteButton.addActionListener(this);
        inputButtonPanel.add(deleteButton);

		inputPanel.add(inputActionPanel,BorderLayout.CENTER );	
		inputPanel.add(inputButtonPanel,BorderLayout.SOUTH );	
				
		mainPanel.add(inputPanel,BorderLayout.NORTH);
		mainPanel.add(sp,BorderLayout.CENTER);

        //creation of button panel--
        buttonPanel = new JPanel();
        buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
        okayButton = new JButton("  OK  ");
        okayButton.setFont( labFont );
        okayButton.addActionListener(this);
        okayButton.setActionCommand("Okay");
        buttonPanel.add(okayButton);
        cancelButton = new JButton("Cancel");
        cancelButton.setFont(labFont);
        cancelButton.addActionListener(this);
        cancelButton.setActionCommand("Cancel");
        // Escape anywhere in the focused dialog sends the Cancel command, just like clicking
        // Cancel.
        cancelButton.registerKeyboardAction( this, "Cancel", KeyStroke.getKeyStroke( '\u001b' ), JComponent.WHEN_IN_FOCUSED_WINDOW );
        buttonPanel.add(cancelButton);

        //Adding main panel and button panel
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(mainPanel, BorderLayout.CENTER);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
		

        this.addWindowListener(this);
        // The close box does nothing on its own; windowClosing below hides the dialog and marks it
        // canceled.
        this.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		setSize(460, 345);
		
        
		WindowUtil.positionWindow( this, 4 );
	
	}

	/**
	 * Picks its work by action command, and each early return leaves the table unchanged.
	 */
	public void actionPerformed(ActionEvent ae){

		String action = ae.getActionCommand();
		
		if( action.equals("ADD")){
			
			// The duplicate test runs before the empty-prompt test and needs both columns to
			// match; for example, prompt "login:" with action "x" is accepted even when the row
			// ("login:", "y") exists.
			for ( int i = 0; i < tableModel.getRowCount(); i++ ){

                if ((((tableModel.getValueAt(i, 0)).toString().equals(promptTF.getText()) &&
					(tableModel.getValueAt(i, 1)).toString().equals(actionTF.getText())))){
						JOptionPane.showMessageDialog( this, " Prompt and Corresponding Action already exist", "Alert", JOptionPane.INFORMATION_MESSAGE );
                    	return;
                }
            }

			
			// Only the prompt must be non-empty; an empty action is stored as an empty string.
			if(promptTF.getText().length() <= 0){
				    JOptionPane.showMessageDialog( this, " Please enter the prompt to match ", "Alert", JOptionPane.INFORMATION_MESSAGE );
                    return;
			}

			String[] rowData = new String[tableModel.getColumnCount()];

			rowData[0]=promptTF.getText();
			rowData[1]=actionTF.getText();
			tableModel.addRow(rowData);
		}
		if(action.equals("Delete")){
			if( table.getSelectedRow() == -1 ){
                	JOptionPane.showMessageDialog( this, " Please select the row to be deleted ", "Alert", JOptionPane.INFORMATION_MESSAGE );
                	return;
			}

			// Selection is limited to one row and no sorter is set, so the selected view index is
			// used directly as the model index.
			tableModel.removeRow(table.getSelectedRow());

		}

		if(action.equals("Okay")){
			prop = new Properties();


			// Each row becomes prompt -> action, and a later row with the same prompt overwrites
			// an earlier one. An action typed as the two characters backslash and n becomes a real
			// newline, backslash and r becomes a carriage return, and any other text, including
			// other backslash sequences, is stored as typed.
			for(int i=0; i< tableModel.getRowCount(); i++){
				if ( !(((tableModel.getValueAt(i, 1)).toString()).startsWith("\\") ) ){
					prop.setProperty((tableModel.getValueAt(i, 0)).toString(),(tableModel.getValueAt(i, 1)).toString());
				}else if(((tableModel.getValueAt(i, 1)).toString()).equals("\\n")){
					prop.setProperty((tableModel.getValueAt(i, 0)).toString(),"\n");
				}else if(((tableModel.getValueAt(i, 1)).toString()).equals("\\r")){
					prop.setProperty((tableModel.getValueAt(i, 0)).toString(),"\r");
				}else{
					prop.setProperty((tableModel.getValueAt(i, 0)).toString(),(tableModel.getValueAt(i, 1)).toString());
				}
			}

			// Hiding rather than disposing ends the modal wait and keeps the components and rows
			// for a later showing.
			isCanceled=false;
			setVisible(false);
		}

		if(action.equals("Cancel")){
            isCanceled=true;
			table.setEditingRow(1);
            setVisible(false);
		}

	

	}
    public void windowOpened(WindowEvent windowevent){}
    /**
     * Handled the same as Cancel, so closing the window never counts as OK.
     */
    public void windowClosing(WindowEvent windowevent){
    	this.isCanceled=true;
        setVisible(false);
    }
    public void windowClosed(WindowEvent windowevent){}
    public void windowIconified(WindowEvent windowevent){}
    public void windowDeiconified(WindowEvent windowevent){}
    public void windowActivated(WindowEvent windowevent){}
    public void windowDeactivated(WindowEvent windowevent){}

}
