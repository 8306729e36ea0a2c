package com.adventnet.cli.beans;
import com.adventnet.cli.CLIClient;
import com.adventnet.cli.ConnectionListener;
import com.adventnet.ems.utils.CustomFileFilter;
import com.adventnet.util.script.ScriptHandler;
import com.adventnet.utils.CLIUtils;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Properties;
import java.util.StringTokenizer;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;
import javax.swing.event.TreeSelectionListener;

public class CLIBrowser extends JPanel implements CLIClient,TreeSelectionListener, ActionListener, FocusListener, KeyListener, MouseListener, ConnectionListener {

    private JFrame frame = null;
    private PromptActionTableDialog promptDialog;
    private JTextField separator;
    private JTextArea textAreaRr;
    private JTabbedPane tp;
    Font labFont = new Font("Arial",Font.PLAIN,fontSize);
    Color fontColor = Color.black;
    String directory = null;

    static class ExecuteScriptDialog extends JDialog implements ActionListener, WindowListener {
        private String scriptFile;
        private String arguments;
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
        
        private final CLIBrowser owner;

        
        public ExecuteScriptDialog(CLIBrowser parent) {
            owner=parent;
            scriptFile="";
            arguments="";
            sh=null;
        }

        public ExecuteScriptDialog(CLIBrowser parent,JFrame fr) {
            super(fr);
            owner=parent;
            scriptFile="";
            arguments="";
            sh=null;
        }

        public void display() {
            this.setModal(true);
            setTitle(CLIUtils.getString("Execute Script"));
            
            GridBagLayout gridbag = new GridBagLayout();
            GridBagConstraints constraints = new GridBagConstraints();

            mainPanel = new JPanel();
            mainPanel.setLayout(gridbag);
            mainPanel.setBorder(BorderFactory.createEtchedBorder(Color.white, Color.gray));

            scriptTypePanel = new JPanel();
            scriptTypeButtonGroup = new ButtonGroup();
            pyScriptTypeRadioButton= new JRadioButton(CLIUtils.getString("Python Script"),true);
            pyScriptTypeRadioButton.addActionListener(this);
            beanScriptTypeRadioButton= new JRadioButton(CLIUtils.getString("Bean Shell Script"),false);
            beanScriptTypeRadioButton.addActionListener(this);
            scriptTypeButtonGroup.add(pyScriptTypeRadioButton);
            scriptTypeButtonGroup.add(beanScriptTypeRadioButton);
            scriptTypePanel.add(pyScriptTypeRadioButton);
            scriptTypePanel.add(beanScriptTypeRadioButton);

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
            cancelButton.registerKeyboardAction(this, "Cancel", KeyStroke.getKeyStroke('\033'), JComponent.WHEN_IN_FOCUSED_WINDOW);
            buttonPanel.add(cancelButton);

            getContentPane().setLayout(new BorderLayout());
            getContentPane().add(mainPanel, BorderLayout.CENTER);
            getContentPane().add(buttonPanel, BorderLayout.SOUTH);

            this.addWindowListener(this);
            this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);

            pack();
            CLIBrowser.centerWindow(this);

        }

        public void actionPerformed(ActionEvent e) {
            String actionCommand = e.getActionCommand();
            
            if (actionCommand.equals("ScriptFile")) {
                JFileChooser scriptFileC = null;
                
                if(owner.directory != null) {
                    scriptFileC=new JFileChooser(owner.directory);
                } else {
                    scriptFileC=new JFileChooser("examples"+File.separator+"script");
                }

                scriptFileC.setDialogTitle(CLIUtils.getString("Script File"));

                CustomFileFilter scriptFileFilter = null;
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
                    JOptionPane.showMessageDialog(this,CLIUtils.getString("Please select a script file to execute"),CLIUtils.getString("Alert"),JOptionPane.INFORMATION_MESSAGE);
                    this.setVisible(false);
                    return;
                }
                File scriptHandler = new File(scriptFile);
                String abToScript = scriptHandler.getAbsolutePath();
                try {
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
                    
                    ByteArrayOutputStream scriptBaoS = new ByteArrayOutputStream();
                    PrintStream tmpPS = System.out;    
                    PrintStream newPs = new PrintStream(scriptBaoS);
                    System.setOut(newPs);
                    
                    if (!argumentsText.getText().equals("")) { 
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
                    
                    System.setOut(tmpPS);
                    owner.appendText(owner.textAreaRr,new StringBuffer().append("Result of Script \n").append(scriptBaoS.toString()).append("\n").toString());
                    owner.tp.setSelectedIndex(0);
                } catch(Exception se) {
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

    static class ConfigureDialog extends JDialog implements ActionListener, WindowListener {
        private boolean enableEchoCommandFlag;
        private boolean enableMultiplePromptFlag;
        private boolean disableEchoPromptFlag;
        private String requestTimeout;
        private String msgSuffix;
        private String msgPrompt;

        private Properties promptProp;

        private JTabbedPane tabPane;

        private JPanel configPanel;

        private JCheckBox echoCommandCB,echoPromptCB, enableMultiplePromptCB;
        private JButton showMultiplePromptButton;
        private JLabel requestTimeoutL, msgSuffixL, msgPromptL, interruptLabel;
        private JTextField requestTimeoutTF, msgSuffixTF, msgPromptTF, interruptTF;

        private JPanel configButtonPanel;
        private JButton configOkayButton;
        private JButton configCancelButton;

        private final CLIBrowser owner;
        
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
		
        public void display() {
            this.setModal(true);
            setTitle(CLIUtils.getString("Configuration Settings"));
            tabPane = new JTabbedPane();
            promptProp= new Properties();

            //config variables.
            GridBagLayout gridbag = new GridBagLayout();
            GridBagConstraints constraints = new GridBagConstraints();

            configPanel = new JPanel();
            configPanel.setLayout(gridbag);
            configPanel.setBorder(BorderFactory.createEtchedBorder(Color.white, Color.gray));	      

            requestTimeoutL = new JLabel(CLIUtils.getString(" Request Time-out "));
            requestTimeoutL.setFont(owner.labFont);
            requestTimeoutL.setForeground(owner.fontColor);
            constraints.gridx = 0; 
            constraints.gridy = 0; 
            constraints.gridwidth = 1;
            constraints.insets = new Insets(5, 5, 5, 5);
            constraints.anchor = GridBagConstraints.WEST;
            gridbag.setConstraints(requestTimeoutL, constraints);
            configPanel.add(requestTimeoutL);

            requestTimeoutTF = new JTextField(10);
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
            showMultiplePromptButton.setEnabled(false);
            showMultiplePromptButton.addActionListener(this);
            constraints.gridx = 1; 
            constraints.gridy = 6; 
            constraints.gridwidth = 1;
            constraints.anchor = GridBagConstraints.WEST;
            constraints.insets = new Insets(5, 5, 5, 5);
            gridbag.setConstraints(showMultiplePromptButton, constraints);
            configPanel.add(showMultiplePromptButton);

            tabPane.add(configPanel, CLIUtils.getString("Message Params"), 0);

            configButtonPanel = new JPanel();
            configButtonPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
			
            configOkayButton = new JButton(CLIUtils.getString("  OK  "));
            configOkayButton.setFont(owner.labFont);
            configOkayButton.addActionListener(this);
            configOkayButton.setActionCommand("Okay");
            configButtonPanel.add(configOkayButton);

            configCancelButton = new JButton(CLIUtils.getString("Cancel"));
            configCancelButton.setFont(owner.labFont);
            configCancelButton.addActionListener(this);
            configCancelButton.setActionCommand("Cancel");
            configCancelButton.registerKeyboardAction(this, "Cancel", KeyStroke.getKeyStroke('\033'), JComponent.WHEN_IN_FOCUSED_WINDOW);
            configButtonPanel.add(configCancelButton);

            getContentPane().setLayout(new BorderLayout());
            getContentPane().add(tabPane, BorderLayout.CENTER);
            getContentPane().add(configButtonPanel, BorderLayout.SOUTH);

            this.addWindowListener(this);
            this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);

            pack();
            CLIBrowser.centerWindow(this);
        }

        public void actionPerformed(ActionEvent e) {
            String actionCommand = e.getActionCommand();

            if(enableMultiplePromptCB.isSelected() ) {
                    showMultiplePromptButton.setEnabled(true);
            } else{
                showMultiplePromptButton.setEnabled(false);
            }

            if(e.getSource() == showMultiplePromptButton) {
                owner.promptDialog.setVisible(true);
            }

            if (actionCommand.equals("Okay")) {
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
                
                if (!requestTimeoutTF.getText().equals("")) { 
                    try {
                        Integer.parseInt(requestTimeoutTF.getText().trim());
                    }catch (NumberFormatException nbe){
                        JOptionPane.showMessageDialog(this,CLIUtils.getString(" Illegal Integer argument for Request Time-out"),CLIUtils.getString("Alert"),JOptionPane.INFORMATION_MESSAGE);
                        return;
                    }
                }
                
                requestTimeout= requestTimeoutTF.getText().trim();
                msgSuffix= msgSuffixTF.getText().trim();
                msgPrompt= msgPromptTF.getText();
                this.setVisible(false);
            } else if (actionCommand.equals("Cancel")) {
                this.setVisible(false);
            }
        }

        public void windowOpened(WindowEvent we) {
        }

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
}
