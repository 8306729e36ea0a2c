package com.adventnet.cli.messageset;

import com.adventnet.util.parser.ParseException;

import org.w3c.dom.Element;

/**
 * The help of a command: {@code <Help>} holding the text elements Description, Syntax,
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
        for (Element c : XmlFile.children(e, "Description", "Syntax", "Options", "Example", "Remarks", "RelatedCommands"))
        {
            String text = c.getTextContent().trim();
            switch (c.getTagName())
            {
                case "Description":
                    description = text;
                    break;
                case "Syntax":
                    syntax = text;
                    break;
                case "Options":
                    options = text;
                    break;
                case "Example":
                    example = text;
                    break;
                case "Remarks":
                    remarks = text;
                    break;
                default:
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
