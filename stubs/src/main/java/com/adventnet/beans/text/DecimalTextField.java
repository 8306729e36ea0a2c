/*
 * Stand-in for AdventNet's com.adventnet.beans.text.DecimalTextField, which cannot be had:
 * a text field that takes a decimal number (digits and one dot).
 */
package com.adventnet.beans.text;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class DecimalTextField extends JTextField
{
    public DecimalTextField()
    {
        setDocument(new PlainDocument()
        {
            public void insertString(int offs, String str, AttributeSet a) throws BadLocationException
            {
                String text = getText(0, getLength());
                if ((text.substring(0, offs) + str + text.substring(offs)).matches("\\d*\\.?\\d*"))
                    super.insertString(offs, str, a);
            }
        });
    }
}
