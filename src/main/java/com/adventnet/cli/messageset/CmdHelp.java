/*
 * Collects the trimmed text of each help section of a Help element into its own string for the
 * getters. A section missing from the element stays null, and a repeated section keeps only its
 * last text.
 */
package com.adventnet.cli.messageset;

import com.adventnet.util.parser.ParseException;

import java.util.List;

import org.w3c.dom.Element;

/**
 * The help of a command: &lt;Help&gt; holding the text elements Description, Syntax,
 * Options, Example, Remarks and RelatedCommands (each optional).
 */
public class CmdHelp
{
    private String description;
    private String syntax;
    private String options;
    private String example;
    private String remarks;
    private String relatedCommands;

    CmdHelp(Element e) throws ParseException
    {
        // Any other child tag raises a ParseException, so the final else can only be
        // RelatedCommands.
        List children = XmlFile.children(e, new String[] {"Description", "Syntax", "Options", "Example", "Remarks", "RelatedCommands"});
        for (int i = 0; i < children.size(); i++)
        {
            Element c = (Element) children.get(i);
            // getTextContent also joins the text of nested nodes, and trim drops the surrounding
            // indentation, e.g. "\n    Lists interfaces\n  " becomes "Lists interfaces".
            String text = c.getTextContent().trim();
            if (c.getTagName().equals("Description"))
            {
                description = text;
            }
            else if (c.getTagName().equals("Syntax"))
            {
                syntax = text;
            }
            else if (c.getTagName().equals("Options"))
            {
                options = text;
            }
            else if (c.getTagName().equals("Example"))
            {
                example = text;
            }
            else if (c.getTagName().equals("Remarks"))
            {
                remarks = text;
            }
            else
            {
                relatedCommands = text;
            }
        }
    }

    public String getHelpDescription()
    {
        return description;
    }

    public String getHelpSyntax()
    {
        return syntax;
    }

    public String getHelpOptions()
    {
        return options;
    }

    public String getHelpExample()
    {
        return example;
    }

    public String getHelpRemarks()
    {
        return remarks;
    }

    public String getHelpRelatedCommands()
    {
        return relatedCommands;
    }

    public String toString()
    {
        return "Help";
    }
}
