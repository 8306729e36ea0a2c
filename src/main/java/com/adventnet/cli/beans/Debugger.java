/*
 * Shows a non-modal dialog with two cards in one CardLayout. The first is a read-only debug text
 * area; the second is a decoder panel that turns whitespace-separated hexadecimal bytes into text
 * and can load a log file for viewing. A toolbar button toggles between the cards by swapping its
 * own icon, tool tip and action command. The save button is enabled only while the decoder card is
 * up. actionPerformed dispatches on action command or source, and saving and clearing act on
 * whichever text area is showing.
 */
package com.adventnet.cli.beans;

import com.adventnet.ems.utils.CustomFileFilter;
import com.adventnet.utils.CLIUtils;
import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.util.StringTokenizer;
import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.border.BevelBorder;

import static com.adventnet.cli.beans.CLIBrowser.fontSize;

    class Debugger extends JDialog implements ActionListener, MouseListener, FocusListener 
    {
        JPanel debugPanel,decodePanel;
        JScrollPane scrollPanel1;
        JTextField fileField;
        JTextArea hexArea,debugText, decodeText;
        JFrame describeWindow;
        JTextArea describeText; 
        JToolBar toolBar; 
        JButton bSave,bDebug,bDecode,clearButton,closeButton,decodeButton;
        /**
         * When true, the hover and focus handlers leave the toolbar borders alone; it starts
         * false.
         */
        private boolean borderPaintedFlag = false;
        private final CLIBrowser owner;
        /**
         * The super call asks for a modal dialog titled through CLIUtils. setModal(false) below
         * makes it non-modal, so the caller is not blocked while it is shown.
         */
        Debugger(CLIBrowser owner,JFrame frame){
            super(frame, CLIUtils.getString("Debug"),true);
            this.owner=owner;
            debugPanel = null;
            decodePanel = null;
            scrollPanel1 = null;
            fileField = null;  
            hexArea = null;
            debugText = null;
            decodeText = null;
            describeWindow = null;
            describeText = null;
            toolBar = null; 
            setModal(false);
	    addWindowListener(new DebuggerWindowListener(this));
            toolBar = new JToolBar();
	    // Toolbar buttons start without a painted border; the mouse and focus handlers switch the
	    // bevel on and off.
	    bSave = new JButton(owner.getImageIcon("images/save.png"));
	    // Disabled because the debug card is shown first, and saving is offered only on the
	    // decoder card.
	    bSave.setEnabled(false);
	    bSave.setBorderPainted(false);
	    bSave.setBorder(new BevelBorder(BevelBorder.RAISED));
	    bSave.addMouseListener(this);
	    bSave.addFocusListener(this);
	    bSave.addActionListener(this);
	    // These action commands are what actionPerformed matches. The toggle button's command is
	    // rewritten each time the card changes.
	    bSave.setActionCommand("Save Debug Messages As...");
	    bSave.setToolTipText(CLIUtils.getString("Save output to the file"));
	    toolBar.add(bSave);
	    toolBar.addSeparator();
	    bDecode = new JButton(owner.getImageIcon("images/decoder.png"));
	    bDecode.setBorderPainted(false);
	    bDecode.setBorder(new BevelBorder(BevelBorder.RAISED));
	    bDecode.addMouseListener(this);
	    bDecode.addFocusListener(this);
	    bDecode.addActionListener(this);
	    bDecode.setToolTipText(CLIUtils.getString("Decode the Hexadecimal string into ASCII characters"));
	    bDecode.setActionCommand("Decoder");
	    toolBar.add(bDecode);
	    toolBar.addSeparator();
            decodePanel = new JPanel();
            GridBagLayout gbag2 = new GridBagLayout();
            decodePanel.setLayout(gbag2);
            GridBagConstraints c2 = new GridBagConstraints();  
	    // c2 is reused for every cell of the decoder panel, and fields left unset carry over from
	    // the previous component. That is why weighty, fill and gridwidth are set back explicitly
	    // where they must change.
	    c2.fill = GridBagConstraints.BOTH;
            JLabel fileLabel = new JLabel(CLIUtils.getString("Log File "));
	    fileLabel.setForeground(owner.fontColor);
  	    c2.weightx = 0.0;
    	    c2.gridx = 0;
    	    c2.gridy = 0;
            c2.insets = new Insets(5, 5, 5, 5);
	    gbag2.setConstraints(fileLabel, c2);
            decodePanel.add(fileLabel);
            fileField = new JTextField();
  	    // weightx 1.0 gives the file field and the hex area all spare width in column 1.
  	    c2.weightx = 1.0;
   	    c2.gridx = 1;
    	    c2.gridy = 0;
            c2.insets = new Insets(5, 5, 5, 5);
	    gbag2.setConstraints(fileField, c2);
            decodePanel.add(fileField);
            JButton browseFileButton = new JButton(CLIUtils.getString("Browse"));
            browseFileButton.setForeground(owner.fontColor);
	    browseFileButton.setBorder(new BevelBorder(BevelBorder.RAISED));
            browseFileButton.setActionCommand("BrowseLogFile");
	    browseFileButton.addActionListener(this);
  	    c2.weightx = 0.0;
      	    c2.gridx = 2;
    	    c2.gridy = 0;
            c2.insets = new Insets(5, 5, 5, 5);
	    gbag2.setConstraints(browseFileButton, c2);
            decodePanel.add(browseFileButton);
            JLabel dataLabel = new JLabel(CLIUtils.getString("Hex Data "));
	    dataLabel.setForeground(owner.fontColor);
  	    c2.weightx = 0.0;
   	    c2.gridx = 0;
      	    c2.gridy = 1;
            c2.insets = new Insets(5, 5, 5, 5);
	    gbag2.setConstraints(dataLabel, c2);
            decodePanel.add(dataLabel);
            hexArea = new JTextArea();
            hexArea.setFont (owner.labFont);
	    hexArea.setLineWrap(true);
            JScrollPane dataPanel = new JScrollPane(hexArea);
  	    c2.weightx = 1.0;
	    // The hex area also takes extra height (weighty 1.0), but less than the output area below
	    // (4.0).
	    c2.weighty = 1.0;
   	    c2.gridx = 1;
      	    c2.gridy = 1;
            c2.insets = new Insets(5, 5, 5, 5);
	    gbag2.setConstraints(dataPanel, c2);
            decodePanel.add(dataPanel);
            decodeButton = new JButton(CLIUtils.getString("Decode"));
            decodeButton.setForeground(owner.fontColor);
	    decodeButton.setBorder(new BevelBorder(BevelBorder.RAISED));
	    decodeButton.addActionListener(this);
 	    c2.weightx = 0.0;
	    c2.weighty = 0.0;
   	    c2.gridx = 2;
      	    c2.gridy = 1;
	    // NONE keeps the Decode button at its own size; BOTH is restored for the output area.
	    c2.fill = GridBagConstraints.NONE;
            c2.insets = new Insets(5, 5, 5, 5);
	    gbag2.setConstraints(decodeButton, c2);
            decodePanel.add(decodeButton);
            decodePanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
            decodeText = new JTextArea();
            decodeText.setFont (new Font(CLIUtils.getString("Courier New"), Font.PLAIN, fontSize));
            decodeText.setEditable (false);
            decodeText.setBackground(new Color(220, 220, 220));
	    decodeText.setLineWrap(true);
            JScrollPane scrollPanel2 = new JScrollPane(decodeText);
  	    c2.weightx = 1.0;
	    c2.weighty = 4.0;
   	    c2.gridx = 0;
      	    c2.gridy = 2;
	    // The output area spans all three columns under the inputs.
	    c2.gridwidth = 3;
	    c2.fill = GridBagConstraints.BOTH;
            c2.insets = new Insets(5, 5, 5, 5);
	    gbag2.setConstraints(scrollPanel2, c2);
            decodePanel.add(scrollPanel2);
            debugText = new JTextArea();
            debugText.setEditable(false);
            debugText.setBackground(new Color(220, 220, 220));
            debugText.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
	    debugText.setLineWrap(true);
            scrollPanel1 = new JScrollPane(debugText);
            debugPanel = new JPanel();
            // Cards keep the order they are added in, debug text first and decoder panel last.
            // first() and last() in actionPerformed rely on that order.
            debugPanel.setLayout(new CardLayout());
            debugPanel.add(scrollPanel1,"scrollPanel1");
            debugPanel.add(decodePanel,"decodePanel");
            clearButton = new JButton(CLIUtils.getString("Clear"));
            closeButton = new JButton(CLIUtils.getString("Close"));	
	    clearButton.addActionListener(this);
	    closeButton.addActionListener(this);
	    clearButton.setForeground(owner.fontColor);
	    closeButton.setForeground(owner.fontColor);
            JPanel buttonPanel = new JPanel(); 
            buttonPanel.add(clearButton);
            buttonPanel.add(closeButton);
            getContentPane().add(BorderLayout.NORTH,toolBar); 
            getContentPane().add(BorderLayout.CENTER,debugPanel); 
            getContentPane().add(BorderLayout.SOUTH,buttonPanel); 
            // A fixed size is set; the dialog is not packed.
            this.setSize(300,400);
           }

	public void actionPerformed(ActionEvent evt)
	{
		// Save asks for a file, confirms before replacing an existing one, then writes whichever
		// text area is showing.
		if(evt.getActionCommand().equals("Save Debug Messages As..."))
		{
			JFileChooser fc = new JFileChooser();
			fc.setCurrentDirectory(new File("."));
			// isShowing tells which card is up, since components on the hidden card are not
			// showing.
			if(debugText.isShowing())
				fc.setDialogTitle(CLIUtils.getString("Save Debug Messages As..."));
			else
				fc.setDialogTitle(CLIUtils.getString("Save Decoder Messages As..."));
			fc.setVisible(true);
			int r = fc.showSaveDialog(this);
			if(r != JFileChooser.APPROVE_OPTION)
			{
				return;
			}
			File f = fc.getSelectedFile();
			if(f == null)
				return;
			String fileName = f.getName();
			String dir = (fc.getCurrentDirectory()).toString();
			// The path is rebuilt from the chooser's current directory and the chosen file's name.
			File saveFile = new File(dir,fileName);
			if(saveFile.exists())
			{
				int confirm = JOptionPane.showConfirmDialog(this,CLIUtils.getString("File already exists.\nDo you want to replace it?"),CLIUtils.getString("Warning Message"),JOptionPane.YES_NO_OPTION);
				// Only an explicit No stops the save. Yes, or closing the confirm box, goes on and
				// overwrites the file.
				if(confirm == JOptionPane.NO_OPTION)
					return;
			}
                        String temp="";
                        if(debugText.isShowing())
				temp=debugText.getText();
			else
				temp=decodeText.getText();
			try
			{
				DataOutputStream dov = new DataOutputStream(new FileOutputStream((saveFile).toString()));
				// writeBytes writes the low eight bits of each char, so characters above 255 lose
				// their high byte.
				dov.writeBytes(temp);
				dov.close();
			}
			catch (Exception e)
			{
				// Any failure to open or write the file is reported with its path, and nothing
				// more is done.
				JOptionPane.showMessageDialog(this, CLIUtils.getString("Error while saving ") + saveFile, CLIUtils.getString("Error"), JOptionPane.ERROR_MESSAGE);
			}
		}
		else if (evt.getActionCommand().equals("Decoder"))
		{
			((CardLayout)debugPanel.getLayout()).last(debugPanel);
			// Switches to the decoder card with last(). The toggle button now offers the way back
			// to the debug card, and Save becomes available.
			this.setTitle(CLIUtils.getString("Decoder"));
			bDecode.setIcon(owner.getImageIcon("images/debug.png"));
			bDecode.setActionCommand("Debug Panel");
		 	bDecode.setToolTipText(CLIUtils.getString("Debug"));
			bSave.setEnabled(true);
		}
		else if (evt.getActionCommand().equals("Debug Panel"))
		{
			((CardLayout)debugPanel.getLayout()).first(debugPanel);
			// The reverse switch back to the first card; Save is disabled again.
			this.setTitle(CLIUtils.getString("Debug"));
			bDecode.setIcon(owner.getImageIcon("images/decoder.png"));
			bDecode.setActionCommand("Decoder");
		 	bDecode.setToolTipText(CLIUtils.getString("Decoder"));
			bSave.setEnabled(false);
		}
		else if(evt.getActionCommand().equals("Decode"))
		{
			// Each whitespace-separated token is read as base 16 and narrowed to one byte. For "ff
			// 100", parseInt gives 255 and 256, which are stored as -1 and 0. An empty area does
			// nothing.
			String temp = hexArea.getText();
			if(!(temp.equals("")))
			{
				StringTokenizer st = new StringTokenizer(temp);
				// The array is sized by the token count, one slot per token.
				byte tempData [] = new byte[st.countTokens()];
				int index = 0;
				while(st.hasMoreElements())
				{
		 			try
					{
						tempData [index++] = (byte)Integer.parseInt((st.nextToken()),16);
					}
					 catch (NumberFormatException ex)
			                {
						// A bad token ends decoding at once: the error message replaces the output
						// and nothing is decoded.
						decodeText.setText("Error : : "+ ex.getMessage());
						return; 
				 	} 
				}	
				// The result repeats the input, then shows the bytes turned into a String with the
				// platform's default charset. It replaces any earlier output.
				decodeText.setText("DATA:\n"+hexArea.getText()+"\n\n"+"Decoded text :\n" + new String(tempData));
			}		
		}
		else if(evt.getSource() == closeButton)
		{
			// Close also empties the debug text, so its messages are not kept for the next
			// showing.
			debugText.setText("");
			setVisible(false);
		}
		else if(evt.getSource()== clearButton)
		{
			// Clear always empties the hex input and the file path, but only the text area on the
			// card that is showing.
			hexArea.setText("");
			fileField.setText("");
			if(debugText.isShowing())
				debugText.setText("");
			else
				decodeText.setText("");
		}
		
		else if(evt.getActionCommand() == "BrowseLogFile")
		{	
			// The chooser starts in a "logs" directory relative to the working directory and
			// filters to txt files.
			JFileChooser fc = new JFileChooser("logs");
			fc.setDialogTitle(CLIUtils.getString("Log File"));
			fc.setFileFilter(new CustomFileFilter("txt", "Log files"));
			int r = fc.showOpenDialog(this);
			// Cancel, or no selection, leaves everything unchanged.
			if(r == JFileChooser.CANCEL_OPTION)
			{
				return;
			}
        		else if (fc.getSelectedFile() == null)
			{
				return;
			}
                        try
        		{
				fileField.setText((fc.getSelectedFile()).toString());
				BufferedReader buf = new BufferedReader(new FileReader((fc.getSelectedFile()).toString()));
				String newLine= "";
				String  temp= "";
				// readLine drops line ends, so each line is re-ended with "\n". The whole file is
				// then appended to the decoder output rather than replacing it.
				while ((newLine = buf.readLine()) != null)
				{
        				temp += newLine + "\n";
				}
				buf.close();
				decodeText.append("\n" + temp + "\n");
        		}
			catch( Exception exception )
			{
                        	// The error dialog has no parent component, so it is not tied to this
                        	// dialog.
                        	JOptionPane.showMessageDialog( null,CLIUtils.getString("Error while loading ") + fc.getSelectedFile(),CLIUtils.getString("Error"), JOptionPane.ERROR_MESSAGE );
        		}
		}
	}

	public void mousePressed(MouseEvent e){
			return;
	}
	public void mouseEntered(MouseEvent e){
		// Hovering highlights only enabled buttons, so the disabled Save button stays flat.
		if (this.borderPaintedFlag){
			return;
		}
		final Object o = e.getSource();
		if (o instanceof AbstractButton){
			final AbstractButton b = (AbstractButton)o;
			if (b.isEnabled())
				b.setBorderPainted(true);
		}
	}
	public void mouseExited(MouseEvent e){
		if (this.borderPaintedFlag)
			return;
		final Object o = e.getSource();
		if (o instanceof AbstractButton) {
			final AbstractButton b = (AbstractButton)o;
			// Leaving always clears the border, whether the button is enabled or not.
			b.setBorderPainted(false);
		}
	}
	public void mouseReleased(MouseEvent e) {	}

	public void mouseClicked(MouseEvent e){}

	/**
	 * Focus gives the same highlight as hovering, so keyboard users see which toolbar button is
	 * active.
	 */
	public void focusGained(FocusEvent e){
		if (this.borderPaintedFlag){
			return;
		}
		final Object o = e.getSource();
		if (o instanceof AbstractButton){
			final AbstractButton b = (AbstractButton)o;
			if (b.isEnabled())
				b.setBorderPainted(true);
		}
	}
	/**
	 * Losing focus clears the border, as mouseExited does.
	 */
	public void focusLost(FocusEvent e){
		if (this.borderPaintedFlag){
			return;
		}
		final Object o = e.getSource();
		if (o instanceof AbstractButton){
			final AbstractButton b = (AbstractButton)o;
			b.setBorderPainted(false);
		}
	}
    }
