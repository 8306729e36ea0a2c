/*
 * Reads one saved-value entry from a Data element and writes it back out. The constructor sorts
 * the child elements by tag into parameter, option and object holders, and XmlFile.children
 * rejects any other tag. toElement rebuilds the element in the fixed order Param, Options, Object,
 * whatever order the input had. setCmdParamList can swap in new parameter values, and a later
 * toElement writes those values.
 */
package com.adventnet.cli.messageset;

import com.adventnet.util.parser.ParseException;

import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Saved values for one command: {@code <Data command=".." name="..">} holding Param* (in the
 * template's order), Options? and Object* (along the template's object paths).
 */
public class CLIDataInstance
{
    private String commandName;
    private String dataName;
    private CmdParams[] params;
    private CmdOptions options;
    private CmdObject[] objects;

    CLIDataInstance(Element e) throws ParseException
    {
        // Both attributes are required, so a missing one ends parsing with a ParseException.
        commandName = XmlFile.attr(e, "command", true);
        dataName = XmlFile.attr(e, "name", true);
        List paramList = new Vector();
        List objectList = new Vector();
        List children = XmlFile.children(e, new String[] {"Param", "Options", "Object"});
        for (int i = 0; i < children.size(); i++)
        {
            Element c = (Element) children.get(i);
            // XmlFile.children allows only these three tags, so the final else can only see
            // Object.
            if (c.getTagName().equals("Param"))
            {
                paramList.add(new CmdParams(c));
            }
            else if (c.getTagName().equals("Options"))
            {
                // A second Options element replaces the first, so only the last one is kept.
                options = new CmdOptions(c);
            }
            else
            {
                objectList.add(new CmdObject(c));
            }
        }
        // XmlFile.array turns an empty list into null rather than an empty array, so readers of
        // these fields must check for null.
        params = (CmdParams[]) XmlFile.array(paramList, new CmdParams[0]);
        objects = (CmdObject[]) XmlFile.array(objectList, new CmdObject[0]);
    }

    Element toElement(Document doc)
    {
        Element e = doc.createElement("Data");
        e.setAttribute("command", commandName);
        e.setAttribute("name", dataName);
        // The null check matters because params stays null when no Param child was read, or when
        // setCmdParamList was given null.
        for (int i = 0; params != null && i < params.length; i++)
        {
            e.appendChild(params[i].toElement(doc));
        }
        if (options != null)
        {
            e.appendChild(options.toElement(doc));
        }
        for (int i = 0; objects != null && i < objects.length; i++)
        {
            e.appendChild(objects[i].toElement(doc));
        }
        return e;
    }

    String getCommandName()
    {
        return commandName;
    }

    public String getDataName()
    {
        return dataName;
    }

    public CmdParams[] getCmdParamList()
    {
        return params;
    }

    public void setCmdParamList(CmdParams[] params)
    {
        this.params = params;
    }

    CmdOptions getOptions()
    {
        return options;
    }

    public CmdObject[] getCmdObjectList()
    {
        return objects;
    }
}
