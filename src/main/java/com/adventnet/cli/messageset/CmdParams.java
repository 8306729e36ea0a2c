/*
 * Holds one parameter read from a Param element and writes it back out. The sendParam and type
 * attributes are reduced to a flag and a byte, and they are written back only in their non-default
 * form. So a round trip drops sendParam="false" or type="string". setParamValue changes the value
 * that later toElement calls write and that CommandSet reads when building command text.
 */
package com.adventnet.cli.messageset;

import com.adventnet.util.parser.ParseException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A parameter of a command or command object:
 * {@code <Param name=".." description=".." sendParam="true" type="numeric" value=".."/>}.
 * sendParam true sends "name=value", otherwise the value only.
 */
public class CmdParams
{
    /** Parameter value types. */
    public static final byte STRING = 0;
    public static final byte NUMERIC = 1;

    private String paramName;
    private String paramDescription;
    private boolean sendParam;
    private byte paramValueType;
    private String paramValue;

    CmdParams(Element e) throws ParseException
    {
        // Passing no allowed names makes any child element a ParseException. The result is unused,
        // so the call only checks.
        XmlFile.children(e, new String[0]);
        paramName = XmlFile.attr(e, "name", true);
        paramDescription = XmlFile.attr(e, "description", false);
        // Only the exact text "true" sets the flag. "TRUE", "yes" or a missing attribute all give
        // false.
        sendParam = "true".equals(XmlFile.attr(e, "sendParam", false));
        // Any type other than exactly "numeric", including none, gives STRING.
        paramValueType = "numeric".equals(XmlFile.attr(e, "type", false)) ? NUMERIC : STRING;
        paramValue = XmlFile.attr(e, "value", false);
    }

    Element toElement(Document doc)
    {
        Element e = doc.createElement("Param");
        XmlFile.set(e, "name", paramName);
        XmlFile.set(e, "description", paramDescription);
        // Passing null makes XmlFile.set skip the attribute, so the default values are not
        // written.
        XmlFile.set(e, "sendParam", sendParam ? "true" : null);
        XmlFile.set(e, "type", paramValueType == NUMERIC ? "numeric" : null);
        XmlFile.set(e, "value", paramValue);
        return e;
    }

    public String getParamName()
    {
        return paramName;
    }

    public String getParamDescription()
    {
        return paramDescription;
    }

    public boolean isSendParam()
    {
        return sendParam;
    }

    /** STRING or NUMERIC. */
    public byte getParamValueType()
    {
        return paramValueType;
    }

    public String getParamValue()
    {
        return paramValue;
    }

    public void setParamValue(String value)
    {
        paramValue = value;
    }

    public String toString()
    {
        return paramName;
    }
}
