/*
 * Modal search dialog that collects a search string plus match-case and match-word options for the
 * caller to read after it hides. The caller shows it, which blocks. Find Next or Enter in the
 * field sets findNextFlag and copies the field text into searchString; Close and Escape clear
 * searchString before hiding. The dialog object keeps its state between showings, so the last
 * string stays available for a repeated Find Next. Fonts and label colour come from the owning
 * CLIBrowser.
 */
package com.adventnet.cli.beans;

import com.adventnet.utils.CLIUtils;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import static com.adventnet.cli.beans.CLIBrowser.centerWindow;

    /**
     * This is the class for finding nodes in the tree.
     */
    class FindDialog extends JDialog implements ActionListener, KeyListener {

        /**
         * Text last accepted by Find Next or Enter. It starts as "" and is set back to "" by Close
         * or Escape.
         */
        String searchString = "";

        JTextField text = null;

        JButton findButt = null;

        JButton closeButt = null;

        JCheckBox matchCase = null;

        JCheckBox matchWord = null;

        /**
         * True after Find Next or Enter, false after Close; Escape and the window close box leave
         * it as it was.
         */
        boolean findNextFlag = false;

        // owning browser, source of the shared font settings
        private final CLIBrowser browser;

        public FindDialog(CLIBrowser browser, JFrame frame) {
            // Modal, so setVisible(true) on this dialog blocks the caller until actionPerformed,
            // keyReleased or the close box hides it.
            super(frame, CLIUtils.getString("Find"), true);
            this.browser = browser;
            text = new JTextField(searchString, 50);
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
            // Enter in the field fires an action event from the text field, which is handled like
            // Find Next.
            text.addActionListener(this);
            text.requestFocus();
            closeButt.addActionListener(this);
            JPanel jpMain = this.initLayout();
            this.getContentPane().add(jpMain);
            // A fixed size is used rather than pack, so the layout must fit in 400 by 125 pixels.
            this.setSize(400, 125);
            // The close box disposes the dialog without touching searchString or findNextFlag.
            this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
            // Listens on the dialog itself, so only key events dispatched to the dialog window,
            // not to a focused child component, reach keyReleased.
            this.addKeyListener(this);
            centerWindow(this);
        }

        /**
         * Returns the node name to be searched.
         * @return String
         */
        String getString() {
            return searchString;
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

        /**
         * Reports whether Match word is checked, for the caller to read after the dialog hides.
         */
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
            // fill BOTH stays set for every component added below, so each one fills its grid
            // cell.
            c.fill = GridBagConstraints.BOTH;
            c.gridx = 0;
            c.gridy = 0;
            c.insets = new Insets(5, 10, 0, 0);
            gridbag.setConstraints(jlbl0, c);
            jpMain.add(jlbl0);

            c.gridx = 1;
            c.gridy = 0;
            // Only the text field has a positive weightx, so it takes all extra width. weightx is
            // reset to 0 next so the buttons do not grow.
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

            // Close sits under Find Next in column 2; column 1 of rows 1 and 2 stays empty.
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
            // The source test catches Enter in the field, whose action command is the field's text
            // rather than "Find Next".
            if (ae.getActionCommand().equals("Find Next") ||
                    (ae.getSource() instanceof JTextField)) {
                findNextFlag = true;
                //keep this so that next found works.
                searchString = text.getText();
                // Hiding returns control to the caller that is blocked in setVisible(true).
                setVisible(false);
            } else if (ae.getActionCommand().equals("Close")) {
                findNextFlag = false;
                searchString = "";
                setVisible(false);
            }
        }

        /**
         * Required by <code>KeyListener</code>
         * @param ke
         */
        public void keyPressed(KeyEvent ke) {}

        public void keyReleased(KeyEvent ke) {
            // Escape clears the string but, unlike Close, leaves findNextFlag unchanged.
            if (ke.getKeyCode() == KeyEvent.VK_ESCAPE) {
                searchString = "";
                setVisible(false);
            }
        }

        public void keyTyped(KeyEvent ke) {}
    }
