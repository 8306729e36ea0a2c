package com.adventnet.cli.messageset;

import com.adventnet.util.parser.ParseException;

import java.util.List;
import java.util.Vector;

import org.w3c.dom.Element;

/**
 * A command of a command set: {@code <Command name=".." delimiter=" ">} holding
 * Object*, Param*, Options? and Help?.
 */
public class CLICommandTemplate
{
    private String commandName;
    private String delimiter;
    private CmdObject[] objects;
    private CmdParams[] params;
    private CmdOptions options;
    private CmdHelp help;

    CLICommandTemplate(Element e) throws ParseException
    {
        commandName = XmlFile.attr(e, "name", true);
        delimiter = XmlFile.attr(e, "delimiter", false);
        List objectList = new Vector();
        List paramList = new Vector();
        List children = XmlFile.children(e, new String[] {"Object", "Param", "Options", "Help"});
        for (int i = 0; i < children.size(); i++)
        {
            Element c = (Element) children.get(i);
            if (c.getTagName().equals("Object"))
            {
                objectList.add(new CmdObject(c));
            }
            else if (c.getTagName().equals("Param"))
            {
                paramList.add(new CmdParams(c));
            }
            else if (c.getTagName().equals("Options"))
            {
                options = new CmdOptions(c);
            }
            else
            {
                help = new CmdHelp(c);
            }
        }
        objects = (CmdObject[]) XmlFile.array(objectList, new CmdObject[0]);
        params = (CmdParams[]) XmlFile.array(paramList, new CmdParams[0]);
    }

    public String getCommandName()
    {
        return commandName;
    }

    /** The text between the command name and what follows it; " " when the file names none. */
    public String getCommandDelimiter()
    {
        return delimiter == null ? " " : delimiter;
    }

    public CmdObject[] getCmdObjectList()
    {
        return objects;
    }

    public CmdParams[] getCmdParamsList()
    {
        return params;
    }

    public CmdOptions getCmdOptionsList()
    {
        return options;
    }

    public CmdHelp getCmdHelp()
    {
        return help;
    }

    /** The command name: the template's key in its command set and data set. */
    public String toString()
    {
        return commandName;
    }
}
