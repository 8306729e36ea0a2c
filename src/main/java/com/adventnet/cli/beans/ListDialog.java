/*
 * Modal picker that shows a scrolling list of entries under a label and records which one the user
 * chose. display() builds the components, and then the caller's setVisible(true) blocks until OK,
 * Cancel, Escape or the close box hides the dialog. OK and Cancel write the outcome into textField
 * as text: the selected index, or -1. Cancel also empties the list model. The close box only hides
 * the dialog and leaves textField as it was.
 */
package com.adventnet.cli.beans;

import com.adventnet.utils.CLIUtils;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import static com.adventnet.cli.beans.CLIBrowser.centerWindow;

    class ListDialog extends JDialog implements ActionListener, WindowListener,
            ListSelectionListener {

        private JList list;

        /**
         * Model behind the list. Its entries are filled from outside this class, and Cancel clears
         * them.
         */
        private DefaultListModel dlm;

        private JPanel mainPanel;

        private JLabel statusLabel;

        /**
         * Holds the result rather than taking input: it is not added to any container, and
         * actionPerformed writes the chosen index into it as text.
         */
        private JTextField textField;

        private JPanel buttonPanel;

        private JButton okayButton;

        private JButton cancelButton;

        private JScrollPane spList;

        // owning browser, source of the shared font settings
        private final CLIBrowser browser;

        /**
         * Creates the dialog without an owner frame. browser supplies labFont for the label and
         * buttons, so it must be non-null by the time display() runs.
         */
        public ListDialog(CLIBrowser browser) {
            this.browser = browser;
        }

        public ListDialog(CLIBrowser browser, JFrame jf) {
            super(jf);
            this.browser = browser;
        }

        /**
         * Must run before the dialog is shown, because it creates the list, model and text field
         * that actionPerformed reads. It ends by fixing the size at 350 by 200 and centering the
         * dialog through CLIBrowser.centerWindow.
         */
        void display() {
            // Modal, so the caller's setVisible(true) returns only after one of the handlers below
            // hides the dialog.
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
            // Binds the Escape character to the same "Cancel" command while the dialog's window
            // has focus, so Escape acts like pressing Cancel.
            cancelButton.registerKeyboardAction(this, "Cancel", KeyStroke.getKeyStroke('\u001b'), JComponent.WHEN_IN_FOCUSED_WINDOW);
            buttonPanel.add(okayButton);
            buttonPanel.add(cancelButton);
            mainPanel.add(spList, BorderLayout.CENTER);
            getContentPane().setLayout(new BorderLayout());
            getContentPane().add(mainPanel, BorderLayout.CENTER);
            getContentPane().add(buttonPanel, BorderLayout.SOUTH);
            addWindowListener(this);
            // Closing is handled in windowClosing instead, which hides the dialog without touching
            // textField or the list.
            setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
            setSize(350, 200);
            centerWindow(this);
        }

        public void actionPerformed(ActionEvent ae) {
            String action = ae.getActionCommand();
            if (action.equals("Okay")) {
                // getSelectedIndex gives -1 when nothing is selected, so OK with no selection
                // yields the same "-1" as Cancel. With three entries and the second one selected,
                // the text is "1".
                textField.setText(String.valueOf(list.getSelectedIndex()));
                setVisible(false);
            } else if (action.equals("Cancel")) {
                textField.setText(String.valueOf(-1));
                // Emptying the model means the list shows no entries if the dialog is shown again
                // before it is refilled.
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

        /**
         * A title-bar close only hides the dialog. Unlike Cancel, it neither writes -1 nor clears
         * the list.
         */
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
