package com.adventnet.cli.messageset;

import com.adventnet.util.parser.ParseException;

import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A command object (a word after the command, e.g. "addr" in "ip addr show"):
 * {@code <Object name=".." description=".." delimiter=" ">} holding Param*, Options? and child Object*.
 * Data instances hold the same elements along their object paths.
 */
public class CmdObject
{
    private String objectName;
    private String description;
    private String delimiter;
    private CmdObject[] childObjects;
    private CmdParams[] params;
    private CmdOptions options;

    CmdObject(Element e) throws ParseException
    {
        objectName = XmlFile.attr(e, "name", true);
        description = XmlFile.attr(e, "description", false);
        delimiter = XmlFile.attr(e, "delimiter", false);
        List objects = new Vector();
        List paramList = new Vector();
        List children = XmlFile.children(e, new String[] {"Object", "Param", "Options"});
        for (int i = 0; i < children.size(); i++)
        {
            Element c = (Element) children.get(i);
            if (c.getTagName().equals("Object"))
            {
                objects.add(new CmdObject(c));
            }
            else if (c.getTagName().equals("Param"))
            {
                paramList.add(new CmdParams(c));
            }
            else
            {
                options = new CmdOptions(c);
            }
        }
        childObjects = (CmdObject[]) XmlFile.array(objects, new CmdObject[0]);
        params = (CmdParams[]) XmlFile.array(paramList, new CmdParams[0]);
    }

    Element toElement(Document doc)
    {
        Element e = doc.createElement("Object");
        XmlFile.set(e, "name", objectName);
        XmlFile.set(e, "description", description);
        XmlFile.set(e, "delimiter", delimiter);
        for (int i = 0; params != null && i < params.length; i++)
        {
            e.appendChild(params[i].toElement(doc));
        }
        if (options != null)
        {
            e.appendChild(options.toElement(doc));
        }
        for (int i = 0; childObjects != null && i < childObjects.length; i++)
        {
            e.appendChild(childObjects[i].toElement(doc));
        }
        return e;
    }

    /** The object of that name in list, or null. */
    static CmdObject find(CmdObject[] list, String name)
    {
        for (int i = 0; list != null && i < list.length; i++)
        {
            if (list[i].objectName.equals(name))
            {
                return list[i];
            }
        }
        return null;
    }

    public String getObjectName()
    {
        return objectName;
    }

    public String getDescription()
    {
        return description;
    }

    /** The text between this object and what follows it; " " when the file names none. */
    public String getObjectDelimiter()
    {
        return delimiter == null ? " " : delimiter;
    }

    /** The child objects; null when there are none. */
    public CmdObject[] getChildCmdObjectList()
    {
        return childObjects;
    }

    public CmdParams[] getParameterList()
    {
        return params;
    }

    public CmdOptions getOptionsList()
    {
        return options;
    }

    public String toString()
    {
        return objectName;
    }
}
