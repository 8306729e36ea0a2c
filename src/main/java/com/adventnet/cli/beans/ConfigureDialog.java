/*
 * Builds a modal Swing dialog in which the user edits per-message settings for the CLIBrowser that
 * owns it: a request time-out, a message suffix, a prompt or delimiter, an interrupt command,
 * three check boxes and a button that opens the owner's prompt-action dialog. The constructors
 * only record the owner and clear the flags. display() must run before the dialog is shown, since
 * it creates every component that actionPerformed reads. Pressing OK checks that a non-empty
 * time-out parses as an integer, then copies the check boxes and three of the text fields into
 * package-visible fields. Cancel, Escape and the window's close button only hide the dialog,
 * keeping the values stored before.
 */
package com.adventnet.cli.beans;

import com.adventnet.utils.CLIUtils;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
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
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;

    class ConfigureDialog extends JDialog implements ActionListener, WindowListener {
        /**
         * The three flags keep the check-box states from the last accepted OK and start false. The
         * Prompt Echo box sets disableEchoPromptFlag, so true here means the prompt echo is turned
         * off.
         */
        boolean enableEchoCommandFlag;
        boolean enableMultiplePromptFlag;
        boolean disableEchoPromptFlag;
        /**
         * Stored as trimmed text. An empty string means no time-out was entered; any other value
         * has passed Integer.parseInt.
         */
        String requestTimeout;
        /**
         * msgSuffix is trimmed on OK, so a suffix of only spaces becomes empty. msgPrompt is kept
         * exactly as typed, spaces included.
         */
        String msgSuffix;
        String msgPrompt;

        private Properties promptProp;

        private JTabbedPane tabPane;

        private JPanel configPanel;

        JCheckBox echoCommandCB,echoPromptCB, enableMultiplePromptCB;
        JButton showMultiplePromptButton;
        private JLabel requestTimeoutL, msgSuffixL, msgPromptL, interruptLabel;
        JTextField requestTimeoutTF, msgSuffixTF, msgPromptTF, interruptTF;

        private JPanel configButtonPanel;
        private JButton configOkayButton;
        private JButton configCancelButton;

        /**
         * Supplies the label font, the text colour and the prompt-action dialog that display() and
         * actionPerformed use.
         */
        private final CLIBrowser owner;
        
        /**
         * Makes a dialog with no owner frame; the other constructor parents it to the given frame.
         */
        public ConfigureDialog(CLIBrowser parent) {
            owner=parent;
            enableEchoCommandFlag=false;
            enableMultiplePromptFlag=false;
            disableEchoPromptFlag=false;
            
        }

        public ConfigureDialog(CLIBrowser parent,JFrame fr) {
            super(fr);
            owner=parent;
            enableEchoCommandFlag=false;
            enableMultiplePromptFlag=false;
            disableEchoPromptFlag=false;
        }
		
        /**
         * Creates the whole component tree and makes the dialog modal, so showing it blocks the
         * caller until OK, Cancel or close hides it. Every call builds new empty fields and
         * unticked boxes, so earlier entries are not shown again.
         */
        public void display() {
            this.setModal(true);
            setTitle(CLIUtils.getString("Configuration Settings"));
            tabPane = new JTabbedPane();
            promptProp= new Properties();

            //config variables.
            GridBagLayout gridbag = new GridBagLayout();
            // One constraints object is reused for every cell. setConstraints takes a copy each
            // time, so changing it for the next component does not move the ones already added.
            GridBagConstraints constraints = new GridBagConstraints();

            configPanel = new JPanel();
            configPanel.setLayout(gridbag);
            configPanel.setBorder(BorderFactory.createEtchedBorder(Color.white, Color.gray));	      

            requestTimeoutL = new JLabel(CLIUtils.getString(" Request Time-out "));
            requestTimeoutL.setFont(owner.labFont);
            requestTimeoutL.setForeground(owner.fontColor);
            // Column 0 holds the labels and column 1 the matching fields, one pair per row for
            // rows 0 to 3.
            constraints.gridx = 0; 
            constraints.gridy = 0; 
            constraints.gridwidth = 1;
            constraints.insets = new Insets(5, 5, 5, 5);
            constraints.anchor = GridBagConstraints.WEST;
            gridbag.setConstraints(requestTimeoutL, constraints);
            configPanel.add(requestTimeoutL);

            requestTimeoutTF = new JTextField(10);
            // Pressing Enter in a field fires actionPerformed, which at least refreshes the Action
            // Table button's enabled state.
            requestTimeoutTF.addActionListener(this);
            constraints.gridx = 1; 
            constraints.gridy = 0; 
            constraints.gridwidth = 1;
            constraints.insets = new Insets(5, 5, 5, 5);
            constraints.anchor = GridBagConstraints.WEST;
            gridbag.setConstraints(requestTimeoutTF, constraints);
            configPanel.add(requestTimeoutTF);

            msgSuffixL = new JLabel(CLIUtils.getString(" Message Suffix "));
            msgSuffixL.setFont(owner.labFont);
            msgSuffixL.setForeground(owner.fontColor);
            constraints.gridx = 0; 
            constraints.gridy = 1; 
            constraints.gridwidth = 1;
            constraints.insets = new Insets(5, 5, 5, 5);
            constraints.anchor = GridBagConstraints.WEST;
            gridbag.setConstraints(msgSuffixL, constraints);
            configPanel.add(msgSuffixL);

            msgSuffixTF = new JTextField(10);
            msgSuffixTF.addActionListener(this);
            constraints.gridx = 1; 
            constraints.gridy = 1; 
            constraints.gridwidth = 1;
            constraints.insets = new Insets(5, 5, 5, 5);
            constraints.anchor = GridBagConstraints.WEST;
            gridbag.setConstraints(msgSuffixTF, constraints);
            configPanel.add(msgSuffixTF);

            msgPromptL = new JLabel(CLIUtils.getString(" Message Prompt/Delimiter "));
            msgPromptL.setFont(owner.labFont);
            msgPromptL.setForeground(owner.fontColor);
            constraints.gridx = 0; 
            constraints.gridy = 2; 
            constraints.gridwidth = 1;
            constraints.insets = new Insets(5, 5, 5, 5);
            constraints.anchor = GridBagConstraints.WEST;
            gridbag.setConstraints(msgPromptL, constraints);
            configPanel.add(msgPromptL);

            msgPromptTF = new JTextField(10);
            msgPromptTF.addActionListener(this);
            constraints.gridx = 1; 
            constraints.gridy = 2; 
            constraints.gridwidth = 1;
            constraints.insets = new Insets(5, 5, 5, 5);
            constraints.anchor = GridBagConstraints.WEST;
            gridbag.setConstraints(msgPromptTF, constraints);
            configPanel.add(msgPromptTF);

            interruptLabel = new JLabel(CLIUtils.getString(" Interrupt Command "));
            interruptLabel.setFont(owner.labFont);
            interruptLabel.setForeground(owner.fontColor);
            constraints.gridx = 0; 
            constraints.gridy = 3; 
            constraints.gridwidth = 1;
            constraints.insets = new Insets(5, 5, 5, 5);
            constraints.anchor = GridBagConstraints.WEST;
            gridbag.setConstraints(interruptLabel, constraints);
            configPanel.add(interruptLabel);
            
            interruptTF = new JTextField(10);
            interruptTF.addActionListener(this);
            constraints.gridx = 1; 
            constraints.gridy = 3; 
            constraints.gridwidth = 1;
            constraints.insets = new Insets(5, 5, 5, 5);
            constraints.anchor = GridBagConstraints.WEST;
            gridbag.setConstraints(interruptTF, constraints);
            configPanel.add(interruptTF);
            
            echoCommandCB= new JCheckBox(CLIUtils.getString(" Enable the Command Echo "),false);
            echoCommandCB.setFont(owner.labFont);
            echoCommandCB.addActionListener(this);
            constraints.gridx = 0; 
            constraints.gridy = 4; 
            // The two echo check boxes span both columns (gridwidth 2), in rows 4 and 5.
            constraints.gridwidth = 2;
            constraints.anchor = GridBagConstraints.WEST;
            constraints.insets = new Insets(5, 5, 5, 5);
            gridbag.setConstraints(echoCommandCB, constraints);
            configPanel.add(echoCommandCB);
            
            echoPromptCB= new JCheckBox(CLIUtils.getString(" Disable the Prompt Echo "),false);
            echoPromptCB.setFont(owner.labFont);
            echoPromptCB.addActionListener(this);
            constraints.gridx = 0; 
            constraints.gridy = 5; 
            constraints.gridwidth = 2;
            constraints.anchor = GridBagConstraints.WEST;
            constraints.insets = new Insets(5, 5, 5, 5);
            gridbag.setConstraints(echoPromptCB, constraints);
            configPanel.add(echoPromptCB);

            enableMultiplePromptCB = new JCheckBox(CLIUtils.getString(" Enable Action for Multiple Prompts"),false);
            enableMultiplePromptCB.setFont(owner.labFont);
            enableMultiplePromptCB.addActionListener(this);
            constraints.gridx = 0; 
            constraints.gridy = 6; 
            constraints.gridwidth = 1;
            constraints.anchor = GridBagConstraints.WEST;
            constraints.insets = new Insets(5, 5, 5, 5);
            gridbag.setConstraints(enableMultiplePromptCB, constraints);
            configPanel.add(enableMultiplePromptCB);

            showMultiplePromptButton = new JButton(CLIUtils.getString("Action Table"));
            showMultiplePromptButton.setFont(owner.labFont);
            // Starts disabled; actionPerformed enables it whenever the multiple-prompt box is
            // ticked.
            showMultiplePromptButton.setEnabled(false);
            showMultiplePromptButton.addActionListener(this);
            constraints.gridx = 1; 
            constraints.gridy = 6; 
            constraints.gridwidth = 1;
            constraints.anchor = GridBagConstraints.WEST;
            constraints.insets = new Insets(5, 5, 5, 5);
            gridbag.setConstraints(showMultiplePromptButton, constraints);
            configPanel.add(showMultiplePromptButton);

            // Index 0 makes this the first tab.
            tabPane.add(configPanel, CLIUtils.getString("Message Params"), 0);

            configButtonPanel = new JPanel();
            configButtonPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
			
            configOkayButton = new JButton(CLIUtils.getString("  OK  "));
            configOkayButton.setFont(owner.labFont);
            configOkayButton.addActionListener(this);
            // The OK and Cancel buttons get fixed action commands, and actionPerformed compares
            // against those. Their visible labels pass through CLIUtils and may differ.
            configOkayButton.setActionCommand("Okay");
            configButtonPanel.add(configOkayButton);

            configCancelButton = new JButton(CLIUtils.getString("Cancel"));
            configCancelButton.setFont(owner.labFont);
            configCancelButton.addActionListener(this);
            configCancelButton.setActionCommand("Cancel");
            // Escape pressed anywhere in the dialog sends "Cancel" to actionPerformed, the same as
            // clicking Cancel.
            configCancelButton.registerKeyboardAction(this, "Cancel", KeyStroke.getKeyStroke('\033'), JComponent.WHEN_IN_FOCUSED_WINDOW);
            configButtonPanel.add(configCancelButton);

            getContentPane().setLayout(new BorderLayout());
            getContentPane().add(tabPane, BorderLayout.CENTER);
            getContentPane().add(configButtonPanel, BorderLayout.SOUTH);

            this.addWindowListener(this);
            // Closing from the title bar does nothing by itself. windowClosing hides the dialog
            // instead, so the dialog object and its stored values survive for the next showing.
            this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);

            pack();
            // Packing first gives the dialog its final size, which centring needs.
            CLIBrowser.centerWindow(this);
        }

        public void actionPerformed(ActionEvent e) {
            String actionCommand = e.getActionCommand();

            // Runs on every event, so ticking or clearing the multiple-prompt box at once enables
            // or disables the Action Table button.
            if(enableMultiplePromptCB.isSelected() ) {
                    showMultiplePromptButton.setEnabled(true);
            } else{
                showMultiplePromptButton.setEnabled(false);
            }

            if(e.getSource() == showMultiplePromptButton) {
                // Opens the owner's prompt-action dialog; this dialog stays open behind it.
                owner.promptDialog.setVisible(true);
            }

            if (actionCommand.equals("Okay")) {
                // The flags are stored before the time-out check. If the time-out is then
                // rejected, the flags keep their new states while the three text values below keep
                // their old ones.
                if(echoCommandCB.isSelected()) {
                    enableEchoCommandFlag=true;
                } else {
                    enableEchoCommandFlag=false;
                }

                if(echoPromptCB.isSelected()) {
                    disableEchoPromptFlag=true;
                } else {
                    disableEchoPromptFlag=false;
                }

                if(enableMultiplePromptCB.isSelected() ) {
                    enableMultiplePromptFlag=true;
                } else{
                    enableMultiplePromptFlag=false;
                }
                
                // For example, " 3000 " trims to "3000" and parses. "3s" throws
                // NumberFormatException, shows the alert and returns with the dialog still open. A
                // field of only spaces is not "", and its trimmed text "" fails to parse, so it is
                // rejected too. A truly empty field skips the check.
                if (!requestTimeoutTF.getText().equals("")) { 
                    try {
                        Integer.parseInt(requestTimeoutTF.getText().trim());
                    }catch (NumberFormatException nbe){
                        JOptionPane.showMessageDialog(this,CLIUtils.getString(" Illegal Integer argument for Request Time-out"),CLIUtils.getString("Alert"),JOptionPane.INFORMATION_MESSAGE);
                        return;
                    }
                }
                
                // Only these three text fields are copied. The time-out is kept as trimmed text,
                // not as the parsed number.
                requestTimeout= requestTimeoutTF.getText().trim();
                msgSuffix= msgSuffixTF.getText().trim();
                msgPrompt= msgPromptTF.getText();
                // Hiding a modal dialog returns control to the code that showed it.
                this.setVisible(false);
            } else if (actionCommand.equals("Cancel")) {
                this.setVisible(false);
            }
        }

        public void windowOpened(WindowEvent we) {
        }

        /**
         * Same as Cancel: hides the dialog without storing anything.
         */
        public void windowClosing(WindowEvent we) {
            this.setVisible(false);
        }

        public void windowClosed(WindowEvent we) {
        }

        public void windowIconified(WindowEvent we) {
        }

        public void windowDeiconified(WindowEvent we) {
        }

        public void windowActivated(WindowEvent we) {
        }

        public void windowDeactivated(WindowEvent we) {
        }
    }
