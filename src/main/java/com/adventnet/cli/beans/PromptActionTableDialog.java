/*
 * Modal editor for a table of prompt and action strings, which becomes a Properties map when OK is
 * pressed. The user types a prompt and an action and adds them as a row, either with the Add
 * button or by pressing Enter in either field, and can delete the selected row. OK converts the
 * rows into prop, mapping each prompt to its action and turning the exact escape texts \n, \r,
 * \r\n and \t into real control characters, then hides the dialog with isCanceled false. Cancel,
 * Escape and the close box hide it with isCanceled true and leave prop untouched. Each call to
 * display() builds a new, empty table.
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

import static com.adventnet.cli.beans.CLIBrowser.centerWindow;

    class PromptActionTableDialog extends JDialog implements ActionListener, WindowListener {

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
         * Model that holds the rows. It is set in display(), so actionPerformed relies on
         * display() having run.
         */
        DefaultTableModel tableModel;

        String[] headers;

        /**
         * One blank row, needed only to construct the table; display() removes it right away.
         */
        String val[][];

        private JPanel buttonPanel;

        private JButton okayButton;

        private JButton cancelButton;

        /**
         * Read through isCanceled() once the modal dialog returns.
         */
        private boolean isCanceled;

        /**
         * Result of the last OK, keyed by prompt. It stays null until OK is first pressed, and
         * each OK replaces it rather than merging into it.
         */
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

        /**
         * Builds the labelled input fields and the Add and Delete buttons above the table, with OK
         * and Cancel below it. The dialog size is fixed at 460 by 345.
         */
        public void display() {
            setModal(true);
            setTitle(CLIUtils.getString("Prompt-Action Table"));
            GridBagLayout gridbag = new GridBagLayout();
            GridBagConstraints c = new GridBagConstraints();

            mainPanel = new JPanel(new BorderLayout());
            mainPanel.setBorder(BorderFactory.createEtchedBorder(Color.white, Color.gray));
            table = new JTable(val, headers);
            table.setRowSelectionAllowed(true);
            // Column reordering is off, so the columns always appear as prompt, then action.
            table.getTableHeader().setReorderingAllowed(false);
            table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            sp = new JScrollPane(table);
            // The model built from val starts with its single blank row; removeRow(0) drops it,
            // leaving an empty table with the two headers.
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
            // A JTextField fires its action on Enter, so Enter in either field adds a row just
            // like the Add button.
            promptTF.addActionListener(this);
            promptTF.setActionCommand("ADD");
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
            actionTF.setActionCommand("ADD");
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
            // The duplicate check runs before the empty-prompt check. Only exact pairs count as
            // duplicates: "login:" with "admin" and "login:" with "guest" can both be rows.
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
                // Only the prompt must be non-empty. An empty action is accepted and stored as an
                // empty string.
                if (promptTF.getText().length() > 0) {
                    // Sized by the model's column count, which is two here, so the row holds
                    // exactly the prompt and the action.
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
                    // No row sorter is installed, so the selected view row is also the model row
                    // to remove.
                    tableModel.removeRow(table.getSelectedRow());
                }
            }
            if (cmd.equals("Okay")) {
                prop = new Properties();
                for (int i = 0; i < tableModel.getRowCount(); i++) {
                    // Actions that do not start with a backslash are stored unchanged. For those
                    // that do, only the whole texts \n, \r, \r\n and \t are converted. Typing the
                    // four characters \r\n stores a carriage return and a line feed, while \x or
                    // \n\n stays literal.
                    if (!tableModel.getValueAt(i, 1).toString().startsWith("\\")) {
                        // setProperty replaces any earlier value, so when two rows share a prompt,
                        // the lower row's action wins.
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
                        } else {
                            prop.setProperty(tableModel.getValueAt(i, 0).toString(),
                                    tableModel.getValueAt(i, 1).toString());
                        }
                    }
                }
                // Set only after prop is complete, so a caller that sees false can read prop
                // directly.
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

        /**
         * The close box counts as Cancel, and prop keeps the value from the last OK.
         */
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
