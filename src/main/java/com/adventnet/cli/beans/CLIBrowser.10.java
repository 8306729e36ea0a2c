package com.adventnet.cli.beans;
import com.adventnet.cli.CLIClient;
import com.adventnet.cli.ConnectionListener;
import com.adventnet.utils.CLIUtils;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Properties;
import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeSelectionListener;
import javax.swing.table.DefaultTableModel;

public class CLIBrowser extends JPanel implements CLIClient, TreeSelectionListener,
        ActionListener, FocusListener, KeyListener, MouseListener, ConnectionListener {

    private JFrame frame = null;

    Font labFont = new Font("Arial", Font.PLAIN, fontSize);

    Color fontColor = Color.black;

    private static class ToolBarSeparatorLine extends JPanel {

        private JToolBar tb;

        private int height;

        // owning browser
        private final CLIBrowser browser;

        public ToolBarSeparatorLine(CLIBrowser browser, JToolBar tb) {
            this.browser = browser;
            this.tb = tb;
        }

        public void paint(Graphics g) {
            height = tb.getSize().height;
            g.setColor(Color.gray);
            g.drawLine(2, 0, 2, height - 4);
            g.setColor(Color.white);
            g.drawLine(3, 0, 3, height - 4);
        }
    }

    /**
     * This is the class for finding nodes in the tree.
     */
    static class FindDialog extends JDialog implements ActionListener, KeyListener {

        String temp = "";

        JTextField text = null;

        JButton findButt = null;

        JButton closeButt = null;

        JCheckBox matchCase = null;

        JCheckBox matchWord = null;

        boolean findNextFlag = false;

        // owning browser, source of the shared font settings
        private final CLIBrowser browser;

        public FindDialog(CLIBrowser browser, JFrame frame) {
            super(frame, CLIUtils.getString("Find"), true);
            this.browser = browser;
            text = new JTextField(temp, 50);
            findButt = CLIUtils.createJButton("Find Next", 'F', 'f');
            findButt.setActionCommand("Find Next");
            findButt.setFont(browser.labFont);
            closeButt = CLIUtils.createJButton("Close", 'l', 'l');
            closeButt.setActionCommand("Close");
            closeButt.setFont(browser.labFont);
            matchCase = CLIUtils.createJCheckBox("Match case", 'c', 'c');
            matchCase.setFont(browser.labFont);
            matchWord = CLIUtils.createJCheckBox("Match word ", 'w', 'w');
            matchWord.setFont(browser.labFont);
            findButt.addActionListener(this);
            text.addActionListener(this);
            text.requestFocus();
            closeButt.addActionListener(this);
            JPanel jpMain = this.initLayout();
            this.getContentPane().add(jpMain);
            this.setSize(400, 125);
            this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
            this.addKeyListener(this);
            centerWindow(this);
        }

        /**
         * Returns the node name to be searched.
         * @return String
         */
        String getString() {
            return temp;
        }

        /**
         * Returns <code>true</code> if MatchCase option is selected, otherwise
         * <code>false</code>.
         * @return boolean
         */
        boolean getMatchCase() {
            if (matchCase.isSelected()) {
                return true;
            }
            return false;
        }

        boolean getMatchWord() {
            if (matchWord.isSelected()) {
                return true;
            }
            return false;
        }

        /**
         * Provides Layout for this FindDialog.
         * @return JPanel
         */
        private JPanel initLayout() {
            JPanel jpMain = new JPanel();
            GridBagLayout gridbag = new GridBagLayout();
            GridBagConstraints c = new GridBagConstraints();
            jpMain.setLayout(gridbag);
            /*
             * Find panel contents
             */
            JLabel jlbl0 = new JLabel(CLIUtils.getString("Find What"));
            jlbl0.setFont(browser.labFont);
            jlbl0.setForeground(browser.fontColor);
            jlbl0.setLabelFor(text);
            c.fill = GridBagConstraints.BOTH;
            c.gridx = 0;
            c.gridy = 0;
            c.insets = new Insets(5, 10, 0, 0);
            gridbag.setConstraints(jlbl0, c);
            jpMain.add(jlbl0);

            c.gridx = 1;
            c.gridy = 0;
            c.weightx = 7;
            c.insets = new Insets(5, 5, 0, 0);
            gridbag.setConstraints(text, c);
            jpMain.add(text);

            c.weightx = 0;
            c.gridx = 2;
            c.gridy = 0;
            c.insets = new Insets(5, 5, 0, 10);
            gridbag.setConstraints(findButt, c);
            jpMain.add(findButt);

            c.weightx = 0;
            c.gridx = 0;
            c.gridy = 1;
            c.insets = new Insets(5, 10, 0, 0);
            gridbag.setConstraints(matchCase, c);
            jpMain.add(matchCase);

            c.gridx = 2;
            c.gridy = 1;
            c.insets = new Insets(5, 5, 0, 10);
            gridbag.setConstraints(closeButt, c);
            jpMain.add(closeButt);

            c.weightx = 0;
            c.gridx = 0;
            c.gridy = 2;
            c.insets = new Insets(5, 10, 0, 0);
            gridbag.setConstraints(matchWord, c);
            jpMain.add(matchWord);
            /*set the ToolTipText for the components*/
            jlbl0.setToolTipText(CLIUtils.getString("Provides a space for you to type the search string"));
            findButt.setToolTipText(CLIUtils.getString("Finds the next occurance of the node name in the tree"));
            matchCase.setToolTipText(CLIUtils.getString("Searches for the specified node name matching the case entered "));
            matchWord.setToolTipText(CLIUtils.getString("Searches for the specified node name matching the word entered"));
            closeButt.setToolTipText(CLIUtils.getString("Closes this dialog "));
            return jpMain;
        }

        /**
         * Invoked when an action occurs.
         * @param ae
         */
        public void actionPerformed(ActionEvent ae) {
            if (ae.getActionCommand().equals("Find Next") ||
                    (ae.getSource() instanceof JTextField)) {
                findNextFlag = true;
                //keep this so that next found works.
                temp = text.getText();
                setVisible(false);
            } else if (ae.getActionCommand().equals("Close")) {
                findNextFlag = false;
                temp = "";
                setVisible(false);
            }
        }

        /**
         * Required by <code>KeyListener</code>
         * @param ke
         */
        public void keyPressed(KeyEvent ke) {}

        public void keyReleased(KeyEvent ke) {
            if (ke.getKeyCode() == KeyEvent.VK_ESCAPE) {
                temp = "";
                setVisible(false);
            }
        }

        public void keyTyped(KeyEvent ke) {}
    }

    static class ListDialog extends JDialog implements ActionListener, WindowListener,
            ListSelectionListener {

        private JList list;

        private DefaultListModel dlm;

        private JPanel mainPanel;

        private JLabel statusLabel;

        private JTextField textField;

        private JPanel buttonPanel;

        private JButton okayButton;

        private JButton cancelButton;

        private JScrollPane spList;

        // owning browser, source of the shared font settings
        private final CLIBrowser browser;

        public ListDialog(CLIBrowser browser) {
            this.browser = browser;
        }

        public ListDialog(CLIBrowser browser, JFrame jf) {
            super(jf);
            this.browser = browser;
        }

        void display() {
            setModal(true);
            setTitle(CLIUtils.getString(" Select the DataInstance "));
            list = new JList();
            list.addListSelectionListener(this);
            dlm = new DefaultListModel();
            list.setModel(dlm);
            spList = new JScrollPane(list);
            mainPanel = new JPanel(new BorderLayout());
            Color tabColor = new Color(200, 200, 250);
            mainPanel.setBackground(tabColor);
            mainPanel.setBorder(BorderFactory.createEtchedBorder(Color.white, Color.gray));
            statusLabel = new JLabel(CLIUtils.getString(" The DataInstances are "));
            statusLabel.setFont(browser.labFont);
            statusLabel.setForeground(Color.black);
            mainPanel.add(statusLabel, BorderLayout.NORTH);
            spList = new JScrollPane(list);
            textField = new JTextField(2);
            buttonPanel = new JPanel();
            buttonPanel.setLayout(new FlowLayout((FlowLayout.CENTER)));
            okayButton = new JButton(CLIUtils.getString("  OK  "));
            okayButton.setFont(browser.labFont);
            okayButton.setActionCommand("Okay");
            okayButton.addActionListener(this);
            cancelButton = new JButton(CLIUtils.getString("Cancel"));
            cancelButton.setFont(browser.labFont);
            cancelButton.setActionCommand("Cancel");
            cancelButton.addActionListener(this);
            cancelButton.registerKeyboardAction(this, "Cancel", KeyStroke.getKeyStroke('\u001b'), JComponent.WHEN_IN_FOCUSED_WINDOW);
            buttonPanel.add(okayButton);
            buttonPanel.add(cancelButton);
            mainPanel.add(spList, BorderLayout.CENTER);
            getContentPane().setLayout(new BorderLayout());
            getContentPane().add(mainPanel, BorderLayout.CENTER);
            getContentPane().add(buttonPanel, BorderLayout.SOUTH);
            addWindowListener(this);
            setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
            setSize(350, 200);
            centerWindow(this);
        }

        public void actionPerformed(ActionEvent ae) {
            String action = ae.getActionCommand();
            if (action.equals("Okay")) {
                textField.setText(String.valueOf(list.getSelectedIndex()));
                setVisible(false);
            } else if (action.equals("Cancel")) {
                textField.setText(String.valueOf(-1));
                dlm.clear();
                setVisible(false);
            }
        }

        public void valueChanged(ListSelectionEvent lse) {
            if (lse.getSource() == list) {
                //for the time being do nothing
            }
        }

        /*****required by WindowListener interface ****/
        public void windowOpened(WindowEvent we) {
        }

        public void windowClosing(WindowEvent we) {
            setVisible(false);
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

    static class PromptActionTableDialog extends JDialog implements ActionListener, WindowListener {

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

        DefaultTableModel tableModel;

        String[] headers;

        String val[][];

        private JPanel buttonPanel;

        private JButton okayButton;

        private JButton cancelButton;

        private boolean isCanceled;

        Properties prop;

        // owning browser, source of the shared font settings
        private final CLIBrowser browser;

        public PromptActionTableDialog(CLIBrowser browser) {
            this.browser = browser;
            headers = new String[]{CLIUtils.getString("Prompt"), CLIUtils.getString("Action")};
            val = new String[][]{{"", ""}};
        }

        public PromptActionTableDialog(CLIBrowser browser, JFrame frame) {
            super(frame);
            this.browser = browser;
            headers = new String[]{CLIUtils.getString("Prompt"), CLIUtils.getString("Action")};
            val = new String[][]{{"", ""}};
        }

        public boolean isCanceled() {
            return isCanceled;
        }

        public void display() {
            setModal(true);
            setTitle(CLIUtils.getString("Prompt-Action Table"));
            GridBagLayout gridbag = new GridBagLayout();
            GridBagConstraints c = new GridBagConstraints();

            mainPanel = new JPanel(new BorderLayout());
            mainPanel.setBorder(BorderFactory.createEtchedBorder(Color.white, Color.gray));
            table = new JTable(val, headers);
            table.setRowSelectionAllowed(true);
            table.getTableHeader().setReorderingAllowed(false);
            table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            sp = new JScrollPane(table);
            tableModel = new DefaultTableModel(val, headers);
            table.setModel(tableModel);
            tableModel.removeRow(0);
            inputPanel = new JPanel(new BorderLayout());
            inputPanel.setBorder(BorderFactory.createEtchedBorder(Color.white, Color.gray));
            inputActionPanel = new JPanel(gridbag);
            inputButtonPanel = new JPanel(new FlowLayout());
            promptLabel = new JLabel(CLIUtils.getString(" Prompt to Match "));
            promptLabel.setFont(browser.labFont);
            promptLabel.setForeground(browser.fontColor);
            c.gridx = 0;
            c.gridy = 0;
            c.gridwidth = 1;
            c.insets = new Insets(5, 5, 5, 5);
            c.anchor = GridBagConstraints.WEST;
            gridbag.setConstraints(promptLabel, c);
            inputActionPanel.add(promptLabel);
            promptTF = new JTextField(10);
            promptTF.addActionListener(this);
            c.gridx = 1;
            c.gridy = 0;
            c.gridwidth = 1;
            c.insets = new Insets(5, 5, 5, 5);
            c.anchor = GridBagConstraints.WEST;
            gridbag.setConstraints(promptTF, c);
            inputActionPanel.add(promptTF);
            actionLabel = new JLabel(CLIUtils.getString(" Action to perform( string to send )"));
            actionLabel.setFont(browser.labFont);
            actionLabel.setForeground(browser.fontColor);
            c.gridx = 0;
            c.gridy = 1;
            c.gridwidth = 1;
            c.insets = new Insets(5, 5, 5, 5);
            c.anchor = GridBagConstraints.WEST;
            gridbag.setConstraints(actionLabel, c);
            inputActionPanel.add(actionLabel);
            actionTF = new JTextField(10);
            actionTF.addActionListener(this);
            c.gridx = 1;
            c.gridy = 1;
            c.gridwidth = 1;
            c.insets = new Insets(5, 5, 5, 5);
            c.anchor = GridBagConstraints.WEST;
            gridbag.setConstraints(actionTF, c);
            inputActionPanel.add(actionTF);
            addButton = new JButton(CLIUtils.getString(" Add  "));
            addButton.setFont(browser.labFont);
            addButton.setActionCommand("ADD");
            addButton.setToolTipText(CLIUtils.getString("To add the prompt and corresponding action in the table"));
            addButton.addActionListener(this);
            inputButtonPanel.add(addButton);
            deleteButton = new JButton(CLIUtils.getString("Delete"));
            deleteButton.setFont(browser.labFont);
            deleteButton.setActionCommand("Delete");
            deleteButton.setToolTipText(CLIUtils.getString("To Delete the selected Row"));
            deleteButton.addActionListener(this);
            inputButtonPanel.add(deleteButton);
            inputPanel.add(inputActionPanel, BorderLayout.CENTER);
            inputPanel.add(inputButtonPanel, BorderLayout.SOUTH);
            mainPanel.add(inputPanel, BorderLayout.NORTH);
            mainPanel.add(sp, BorderLayout.CENTER);

            buttonPanel = new JPanel();
            buttonPanel.setLayout(new FlowLayout((FlowLayout.CENTER)));
            okayButton = new JButton(CLIUtils.getString("  OK  "));
            okayButton.setFont(browser.labFont);
            okayButton.addActionListener(this);
            okayButton.setActionCommand("Okay");
            buttonPanel.add(okayButton);
            cancelButton = new JButton(CLIUtils.getString("Cancel"));
            cancelButton.setFont(browser.labFont);
            cancelButton.addActionListener(this);
            cancelButton.setActionCommand("Cancel");
            cancelButton.registerKeyboardAction(this, "Cancel", KeyStroke.getKeyStroke('\u001b'), JComponent.WHEN_IN_FOCUSED_WINDOW);
            buttonPanel.add(cancelButton);

            getContentPane().setLayout(new BorderLayout());
            getContentPane().add(mainPanel, BorderLayout.CENTER);
            getContentPane().add(buttonPanel, BorderLayout.SOUTH);
            addWindowListener(this);
            setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
            setSize(460, 345);
            centerWindow(this);
        }

        public void actionPerformed(ActionEvent ae) {
            String cmd = ae.getActionCommand();
            if (cmd.equals("ADD")) {
                for (int i = 0; i < tableModel.getRowCount(); i++) {
                    if (tableModel.getValueAt(i, 0).toString().equals(promptTF.getText()) &&
                            tableModel.getValueAt(i, 1).toString().equals(actionTF.getText())) {
                        JOptionPane.showMessageDialog(this,
                                CLIUtils.getString(" Prompt and Corresponding Action already exist"),
                                CLIUtils.getString("Alert"),
                                JOptionPane.INFORMATION_MESSAGE);
                        return;
                    }
                }
                if (promptTF.getText().length() > 0) {
                    String[] arr = new String[tableModel.getColumnCount()];
                    arr[0] = promptTF.getText();
                    arr[1] = actionTF.getText();
                    tableModel.addRow(arr);
                } else {
                    JOptionPane.showMessageDialog(this, CLIUtils.getString(" Please enter the prompt to match "),
                            CLIUtils.getString("Alert"),
                            JOptionPane.INFORMATION_MESSAGE);
                    return;
                }
            }
            if (cmd.equals("Delete")) {
                if (table.getSelectedRow() == -1) {
                    JOptionPane.showMessageDialog(this, CLIUtils.getString(" Please select the row to be deleted "),
                            CLIUtils.getString("Alert"),
                            JOptionPane.INFORMATION_MESSAGE);
                    return;
                } else {
                    tableModel.removeRow(table.getSelectedRow());
                }
            }
            if (cmd.equals("Okay")) {
                prop = new Properties();
                for (int i = 0; i < tableModel.getRowCount(); i++) {
                    if (!tableModel.getValueAt(i, 1).toString().startsWith("\\")) {
                        prop.setProperty(tableModel.getValueAt(i, 0).toString(),
                                tableModel.getValueAt(i, 1).toString());
                    } else {
                        if (tableModel.getValueAt(i, 1).toString().equals("\\n")) {
                            prop.setProperty(tableModel.getValueAt(i, 0).toString(),
                                    "\n");
                        } else if (tableModel.getValueAt(i, 1).toString().equals("\\r")) {
                            prop.setProperty(tableModel.getValueAt(i, 0).toString(),
                                    "\r");
                        } else if (tableModel.getValueAt(i, 1).toString().equals("\\r\\n")) {
                            prop.setProperty(tableModel.getValueAt(i, 0).toString(),
                                    "\r\n");
                        } else if (tableModel.getValueAt(i, 1).toString().equals("\\t")) {
                            prop.setProperty(tableModel.getValueAt(i, 0).toString(),
                                    "\t");
                        }
                    }
                }
                isCanceled = false;
                setVisible(false);
            }
            if (cmd.equals("Cancel")) {
                isCanceled = true;
                table.setEditingRow(1);
                setVisible(false);
            }
        }

        /*****required by WindowListener interface *****/

        public void windowOpened(WindowEvent we) {
        }

        public void windowClosing(WindowEvent we) {
            isCanceled = true;
            setVisible(false);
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
