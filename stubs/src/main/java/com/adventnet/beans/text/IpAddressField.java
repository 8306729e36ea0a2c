/*
 * Stand-in for AdventNet's com.adventnet.beans.text.IpAddressField, which cannot be had:
 * a text field for an IPv4 address (digits and dots, at most a dotted quad) that reads
 * "0.0.0.0" when blank.
 */
package com.adventnet.beans.text;

import java.applet.Applet;
import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class IpAddressField extends JTextField
{
    public IpAddressField(Applet applet)
    {
        setDocument(new PlainDocument()
        {
            public void insertString(int offs, String str, AttributeSet a) throws BadLocationException
            {
                String text = getText(0, getLength());
                if ((text.substring(0, offs) + str + text.substring(offs)).matches("\\d{0,3}(\\.\\d{0,3}){0,3}"))
                    super.insertString(offs, str, a);
            }
        });
    }

    public String getText()
    {
        String text = super.getText();
        return text.trim().length() == 0 ? "0.0.0.0" : text;
    }
}
