/*
 * Stand-in for AdventNet's com.adventnet.beans.text.NumericTextField, which cannot be had:
 * a text field that takes digits only and reads "0" when blank.
 */
package com.adventnet.beans.text;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class NumericTextField extends JTextField
{
    public NumericTextField()
    {
        setDocument(new PlainDocument()
        {
            public void insertString(int offs, String str, AttributeSet a) throws BadLocationException
            {
                if (str.matches("\\d*"))
                    super.insertString(offs, str, a);
            }
        });
    }

    public String getText()
    {
        String text = super.getText();
        return text.length() == 0 ? "0" : text;
    }
}
