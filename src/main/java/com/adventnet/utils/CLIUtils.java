package com.adventnet.utils;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

/**
 * Display texts and labelled Swing components of the CLI tools. The texts are English and
 * the tools ship no message bundle, so a key is its own text.
 * The create methods take the label key, its mnemonic, and the mnemonic's lower-case
 * form (unused: Swing matches mnemonics without regard to case).
 */
public class CLIUtils
{
    private CLIUtils()
    {
    }

    /** The display text for key: the key itself. */
    public static String getString(String key)
    {
        return key;
    }

    public static JMenu createJMenu(String key, char mnemonic, char lower)
    {
        return (JMenu) label(new JMenu(), key, mnemonic);
    }

    public static JMenuItem createJMenuItem(String key, char mnemonic, char lower)
    {
        return (JMenuItem) label(new JMenuItem(), key, mnemonic);
    }

    public static JCheckBoxMenuItem createJCheckBoxMenuItem(String key, char mnemonic, char lower)
    {
        return (JCheckBoxMenuItem) label(new JCheckBoxMenuItem(), key, mnemonic);
    }

    public static JButton createJButton(String key, char mnemonic, char lower)
    {
        return (JButton) label(new JButton(), key, mnemonic);
    }

    public static JCheckBox createJCheckBox(String key, char mnemonic, char lower)
    {
        return (JCheckBox) label(new JCheckBox(), key, mnemonic);
    }

    private static AbstractButton label(AbstractButton button, String key, char mnemonic)
    {
        button.setText(getString(key));
        button.setMnemonic(mnemonic);
        return button;
    }
}
