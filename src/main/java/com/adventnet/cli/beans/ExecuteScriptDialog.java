/*
 * Modal dialog that lets the user pick a Python or BeanShell script file and space-separated
 * arguments. It runs the file through a ScriptHandler and appends whatever the script prints to
 * standard output into the owning browser's result area. The constructors only store the owner and
 * reset state; display() builds every component and must run before the dialog is shown or any
 * event arrives. All buttons report to actionPerformed, which branches on the action command.
 * Closing the window only hides it, so one instance and its ScriptHandler can be reused across
 * runs.
 */
package com.adventnet.cli.beans;

import com.adventnet.ems.utils.CustomFileFilter;
import com.adventnet.util.script.ScriptHandler;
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
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.StringTokenizer;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;

    class ExecuteScriptDialog extends JDialog implements ActionListener, WindowListener {
        /**
         * Path chosen through Browse and set only there, so it stays in step with the read-only
         * scriptFileText.
         */
        private String scriptFile;
        private String arguments;
        /**
         * Created on the first OK and kept for later runs; its script type is set again on every
         * run.
         */
        private ScriptHandler sh;

        private JPanel mainPanel;

        private JPanel scriptTypePanel;
        private ButtonGroup scriptTypeButtonGroup;
        private JRadioButton pyScriptTypeRadioButton;
        private JRadioButton beanScriptTypeRadioButton;

        private JLabel argumentsLabel;
        private JTextField argumentsText;

        private JLabel scriptFileLabel;
        private JTextField scriptFileText;
        private JButton scriptFileBrowseButton;

        private JPanel buttonPanel;
        private JButton okayButton;
        private JButton cancelButton;
        
        /**
         * Supplies the fonts, label colour, starting directory and output area used by this
         * dialog.
         */
        private final CLIBrowser owner;

        
        /**
         * Builds no components; display() must be called before the dialog is shown.
         */
        public ExecuteScriptDialog(CLIBrowser parent) {
            owner=parent;
            scriptFile="";
            arguments="";
            sh=null;
        }

        /**
         * Same as the other constructor but parents the dialog to the given frame.
         */
        public ExecuteScriptDialog(CLIBrowser parent,JFrame fr) {
            super(fr);
            owner=parent;
            scriptFile="";
            arguments="";
            sh=null;
        }

        /**
         * Builds the layout and wiring but does not show the dialog. Because it is made modal
         * here, the caller's later setVisible(true) blocks until OK, Cancel, Escape or the close
         * box hides it.
         */
        public void display() {
            this.setModal(true);
            setTitle(CLIUtils.getString("Execute Script"));
            
            // One GridBagConstraints is reused for every component; this works because
            // setConstraints keeps its own copy of the values passed in.
            GridBagLayout gridbag = new GridBagLayout();
            GridBagConstraints constraints = new GridBagConstraints();

            mainPanel = new JPanel();
            mainPanel.setLayout(gridbag);
            mainPanel.setBorder(BorderFactory.createEtchedBorder(Color.white, Color.gray));

            scriptTypePanel = new JPanel();
            scriptTypeButtonGroup = new ButtonGroup();
            // Python starts selected and the ButtonGroup keeps exactly one choice selected. The
            // choice is read later, when browsing (file filter) and on OK (script type).
            pyScriptTypeRadioButton= new JRadioButton(CLIUtils.getString("Python Script"),true);
            pyScriptTypeRadioButton.addActionListener(this);
            beanScriptTypeRadioButton= new JRadioButton(CLIUtils.getString("Bean Shell Script"),false);
            beanScriptTypeRadioButton.addActionListener(this);
            scriptTypeButtonGroup.add(pyScriptTypeRadioButton);
            scriptTypeButtonGroup.add(beanScriptTypeRadioButton);
            scriptTypePanel.add(pyScriptTypeRadioButton);
            scriptTypePanel.add(beanScriptTypeRadioButton);

            // Row 0: the script type buttons span the first two columns.
            constraints.gridx = 0; 
            constraints.gridy = 0; 
            constraints.gridwidth = 2; 
            constraints.insets = new Insets(3, 3, 3, 3); 
            constraints.anchor = GridBagConstraints.WEST;
            gridbag.setConstraints(scriptTypePanel, constraints);
            mainPanel.add(scriptTypePanel);

            argumentsLabel= new JLabel(CLIUtils.getString("Space separated Arguments"));
            argumentsLabel.setFont(owner.labFont);
            argumentsLabel.setForeground(owner.fontColor);
            constraints.gridx = 0; 
            constraints.gridy = 1; 
            constraints.gridwidth = 1; 
            constraints.insets = new Insets(3, 3, 3, 3); 
            constraints.anchor  = GridBagConstraints.WEST;
            gridbag.setConstraints(argumentsLabel, constraints);
            mainPanel.add(argumentsLabel);
            
            argumentsText = new JTextField(32);
            // Starts as a single space, not empty. On OK that text passes the non-empty check but
            // yields zero tokens, so the script runs with an empty argument array rather than
            // through the no-argument call.
            argumentsText.setText(" ");
            argumentsText.setBackground(Color.white);
            constraints.gridx = 1; 
            constraints.gridy = 1; 
            constraints.gridwidth = 2; 
            constraints.insets = new Insets(3, 3, 3, 3); 
            constraints.anchor  = GridBagConstraints.WEST;
            gridbag.setConstraints(argumentsText, constraints);
            mainPanel.add(argumentsText);

            scriptFileLabel = new JLabel(CLIUtils.getString("Script File to Execute "));
            scriptFileLabel.setFont(owner.labFont);
            scriptFileLabel.setForeground(owner.fontColor);
            constraints.gridx = 0; 
            constraints.gridy = 2; 
            constraints.gridwidth = 2; 
            constraints.insets = new Insets(3, 3, 3, 3); 
            constraints.anchor = GridBagConstraints.WEST;
            gridbag.setConstraints(scriptFileLabel, constraints);
            mainPanel.add(scriptFileLabel);

            scriptFileText = new JTextField(25);
            scriptFileText.setText("");
            // Read-only, so the path can only come from the file chooser, which keeps it equal to
            // scriptFile.
            scriptFileText.setEditable(false);
            scriptFileText.setBackground(Color.white);
            constraints.gridx = 1; 
            constraints.gridy = 2; 
            constraints.gridwidth = 1; 
            constraints.insets = new Insets(3, 3, 3, 3); 
            constraints.anchor  = GridBagConstraints.WEST;
            gridbag.setConstraints(scriptFileText, constraints);
            mainPanel.add(scriptFileText);

            scriptFileBrowseButton = new JButton(CLIUtils.getString("Browse"));
            scriptFileBrowseButton.setFont(owner.labFont);
            // Action commands, not the localized labels, drive the dispatch in actionPerformed.
            scriptFileBrowseButton.setActionCommand("ScriptFile");
            scriptFileBrowseButton.addActionListener(this);
            constraints.gridx = 2; 
            constraints.gridy = 2; 
            constraints.gridwidth = 1; 
            constraints.insets = new Insets(3, 3, 3, 3); 
            constraints.anchor  = GridBagConstraints.WEST;
            gridbag.setConstraints(scriptFileBrowseButton, constraints);
            mainPanel.add(scriptFileBrowseButton);
            
            buttonPanel = new JPanel();
            buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
            
            okayButton = new JButton(CLIUtils.getString("  OK  "));
            okayButton.setFont(owner.labFont);
            okayButton.setActionCommand("Okay");
            okayButton.addActionListener(this);
            buttonPanel.add(okayButton);

            cancelButton = new JButton(CLIUtils.getString("Cancel"));
            cancelButton.setFont(owner.labFont);
            cancelButton.setActionCommand("Cancel");
            cancelButton.addActionListener(this);
            // Escape anywhere in the focused dialog sends the same "Cancel" command as the button.
            cancelButton.registerKeyboardAction(this, "Cancel", KeyStroke.getKeyStroke('\033'), JComponent.WHEN_IN_FOCUSED_WINDOW);
            buttonPanel.add(cancelButton);

            getContentPane().setLayout(new BorderLayout());
            getContentPane().add(mainPanel, BorderLayout.CENTER);
            getContentPane().add(buttonPanel, BorderLayout.SOUTH);

            this.addWindowListener(this);
            // The close box is routed to windowClosing, which hides the dialog instead of
            // disposing it, so the instance can be shown again.
            this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);

            pack();
            CLIBrowser.centerWindow(this);

        }

        /**
         * Dispatches on the action commands set in display(); any other command is ignored.
         */
        public void actionPerformed(ActionEvent e) {
            String actionCommand = e.getActionCommand();
            
            if (actionCommand.equals("ScriptFile")) {
                JFileChooser scriptFileC = null;
                
                // Starts in the owner's directory when it is set, otherwise in examples/script
                // relative to the working directory.
                if(owner.directory != null) {
                    scriptFileC=new JFileChooser(owner.directory);
                } else {
                    scriptFileC=new JFileChooser("examples"+File.separator+"script");
                }

                scriptFileC.setDialogTitle(CLIUtils.getString("Script File"));

                CustomFileFilter scriptFileFilter = null;
                // The filter follows the script type selected at the moment Browse is pressed;
                // switching type afterwards does not clear the chosen file.
                if (pyScriptTypeRadioButton.isSelected())
                {
                    scriptFileFilter = new CustomFileFilter("py", "Python Script Files");
                    
                }
                else
                {
                    scriptFileFilter = new CustomFileFilter("bsh",  "Bean Shell Script Files");
                }
                
                scriptFileC.setFileFilter(scriptFileFilter);

                int returnVal = scriptFileC.showOpenDialog(this);
                // Cancel leaves the previous path untouched. The null check below covers other
                // ways of closing the chooser, such as an error return, where nothing was chosen.
                if( returnVal == JFileChooser.CANCEL_OPTION) {
                    return;
                }
                if (scriptFileC.getSelectedFile() == null) {
                    return;
                }
                scriptFileText.setText(scriptFileC.getSelectedFile().toString());
                scriptFile = scriptFileText.getText();
            }else if (actionCommand.equals("Okay")) {
                //send to Script handler
                if (scriptFileText.getText().equals("")) {
                    // With no file chosen, the dialog shows a notice and then hides itself, so the
                    // user must open it again.
                    JOptionPane.showMessageDialog(this,CLIUtils.getString("Please select a script file to execute"),CLIUtils.getString("Alert"),JOptionPane.INFORMATION_MESSAGE);
                    this.setVisible(false);
                    return;
                }
                // Resolved against the working directory so the handler receives an absolute path.
                File script = new File(scriptFile);
                String abToScript = script.getAbsolutePath();
                // Saved so standard output can be restored once the script's printing has been
                // captured.
                PrintStream tmpPS = System.out;
                try {
                    // Reused across runs after the first creation.
                    if (sh==null)
                    {
                        sh = new ScriptHandler();
                    }
                    
                    if (pyScriptTypeRadioButton.isSelected())
                    {
                        sh.setScriptType("py");    
                    }
                    else
                    {
                        sh.setScriptType("bsh");    
                    }   
                    
                    // Everything the script prints to System.out while it executes goes into this
                    // buffer instead of the console.
                    ByteArrayOutputStream scriptBaoS = new ByteArrayOutputStream();
                    PrintStream newPs = new PrintStream(scriptBaoS);
                    System.setOut(newPs);
                    
                    if (!argumentsText.getText().equals("")) { 
                        // Splits on spaces, and runs of spaces produce no empty tokens. For
                        // example, "a  b c" gives {"a", "b", "c"}, and " " gives a zero-length
                        // array.
                        StringTokenizer stz = new StringTokenizer(argumentsText.getText()," ");
                        String arg[] = new String[stz.countTokens()];
                        int argI = 0;
                        while (stz.hasMoreTokens()) {
                            arg[argI++] = stz.nextToken();
                        }
                        sh.executeScriptFromFile(abToScript,arg,sh.getScriptType());
                    } else {
			sh.executeScriptFromFile(abToScript,sh.getScriptType());
                    }
                    
                    // Restored before appendText so that nothing the owner prints is captured.
                    System.setOut(tmpPS);
                    // The output is prefixed by a header line and followed by a newline, then the
                    // first tab of owner.tp is selected.
                    owner.appendText(owner.textAreaRr,new StringBuffer().append("Result of Script \n").append(scriptBaoS.toString()).append("\n").toString());
                    owner.tp.setSelectedIndex(0);
                } catch(Exception se) {
                    // On an exception, output is restored, the exception message is shown, and the
                    // dialog stays open for another try.
                    System.setOut(tmpPS);
                    JOptionPane.showMessageDialog(this,se.getMessage(),CLIUtils.getString("Alert"),JOptionPane.INFORMATION_MESSAGE);
                    return;
                }
                this.setVisible(false);
            } else if (actionCommand.equals("Cancel")) {
                this.setVisible(false);
            } 
        }

        public void windowOpened(WindowEvent we) {
        }

        /**
         * Hides only, so the instance keeps its fields for the next time it is shown.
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
