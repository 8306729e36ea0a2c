/*
 * Parses an Options element into four arrays, one per option kind, writes them back as XML, and
 * renders them as command-line text. toElement and toCommandText both emit the kinds in the fixed
 * order simple, simple with argument, long, long with argument. Order within a kind survives, but
 * the file's order across kinds does not. Each array is null when its kind has no entries, which
 * is why every loop checks for null.
 */
package com.adventnet.cli.messageset;

import com.adventnet.util.parser.ParseException;

import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The options of a command or command object:
 * {@code <Options description=".."> <SimpleOpt/> <SimpleOptArg/> <LongOpt/> <LongOptArg/> </Options>}.
 * Option chars and names are kept without "-" or "--".
 */
public class CmdOptions
{
    private String description;
    private SimpleOpts[] simpleOpts;
    private SimpleOptsArgs[] simpleOptsArgs;
    private LongOpts[] longOpts;
    private LongOptsArgs[] longOptsArgs;

    CmdOptions(Element e) throws ParseException
    {
        // The description is optional. It stays null when absent and is then left out on write
        // through XmlFile.set.
        description = XmlFile.attr(e, "description", false);
        List so = new Vector();
        List soa = new Vector();
        List lo = new Vector();
        List loa = new Vector();
        List children = XmlFile.children(e, new String[] {"SimpleOpt", "SimpleOptArg", "LongOpt", "LongOptArg"});
        for (int i = 0; i < children.size(); i++)
        {
            Element c = (Element) children.get(i);
            if (c.getTagName().equals("SimpleOpt"))
            {
                // The option character is required, so a SimpleOpt without char is a
                // ParseException.
                so.add(new SimpleOpts(XmlFile.attr(c, "char", true)));
            }
            else if (c.getTagName().equals("SimpleOptArg"))
            {
                // The argument is optional and stays null when absent. appendWithArg later drops
                // such an option from the command text.
                soa.add(new SimpleOptsArgs(XmlFile.attr(c, "char", true), XmlFile.attr(c, "arg", false)));
            }
            else if (c.getTagName().equals("LongOpt"))
            {
                lo.add(new LongOpts(XmlFile.attr(c, "name", true)));
            }
            else
            {
                // XmlFile.children allows only the four option tags, so this else handles
                // LongOptArg.
                loa.add(new LongOptsArgs(XmlFile.attr(c, "name", true), XmlFile.attr(c, "arg", false)));
            }
        }
        // An empty list yields null here, not a zero-length array.
        simpleOpts = (SimpleOpts[]) XmlFile.array(so, new SimpleOpts[0]);
        simpleOptsArgs = (SimpleOptsArgs[]) XmlFile.array(soa, new SimpleOptsArgs[0]);
        longOpts = (LongOpts[]) XmlFile.array(lo, new LongOpts[0]);
        longOptsArgs = (LongOptsArgs[]) XmlFile.array(loa, new LongOptsArgs[0]);
    }

    Element toElement(Document doc)
    {
        Element e = doc.createElement("Options");
        XmlFile.set(e, "description", description);
        for (int i = 0; simpleOpts != null && i < simpleOpts.length; i++)
        {
            // appendChild returns the node it appended, so the cast hands back the new child to
            // set attributes on.
            Element c = (Element) e.appendChild(doc.createElement("SimpleOpt"));
            c.setAttribute("char", simpleOpts[i].getSimpleOptChar());
        }
        for (int i = 0; simpleOptsArgs != null && i < simpleOptsArgs.length; i++)
        {
            Element c = (Element) e.appendChild(doc.createElement("SimpleOptArg"));
            c.setAttribute("char", simpleOptsArgs[i].getSimpleOptArgsChar());
            // A null argument is skipped, so an option read without arg is written back without
            // it.
            XmlFile.set(c, "arg", simpleOptsArgs[i].getSimpleOptArgsArg());
        }
        for (int i = 0; longOpts != null && i < longOpts.length; i++)
        {
            Element c = (Element) e.appendChild(doc.createElement("LongOpt"));
            c.setAttribute("name", longOpts[i].getLongOptNames());
        }
        for (int i = 0; longOptsArgs != null && i < longOptsArgs.length; i++)
        {
            Element c = (Element) e.appendChild(doc.createElement("LongOptArg"));
            c.setAttribute("name", longOptsArgs[i].getLongOptArgsName());
            XmlFile.set(c, "arg", longOptsArgs[i].getLongOptArgsArg());
        }
        return e;
    }

    /** The options as command text: " -c", " -c arg", " --name", " --name arg" (" " being the delimiter). */
    String toCommandText(String delimiter)
    {
        // Every piece starts with the delimiter, so the result is either empty or begins with it,
        // ready to follow the last command word. Example: delimiter " ", simple char "v" and long
        // name "count" with arg "5" give " -v --count 5".
        StringBuffer sb = new StringBuffer();
        for (int i = 0; simpleOpts != null && i < simpleOpts.length; i++)
        {
            sb.append(delimiter).append('-').append(simpleOpts[i].getSimpleOptChar());
        }
        for (int i = 0; simpleOptsArgs != null && i < simpleOptsArgs.length; i++)
        {
            appendWithArg(sb, delimiter, "-" + simpleOptsArgs[i].getSimpleOptArgsChar(), simpleOptsArgs[i].getSimpleOptArgsArg());
        }
        for (int i = 0; longOpts != null && i < longOpts.length; i++)
        {
            sb.append(delimiter).append("--").append(longOpts[i].getLongOptNames());
        }
        for (int i = 0; longOptsArgs != null && i < longOptsArgs.length; i++)
        {
            appendWithArg(sb, delimiter, "--" + longOptsArgs[i].getLongOptArgsName(), longOptsArgs[i].getLongOptArgsArg());
        }
        return sb.toString();
    }

    /** Appends the option and its argument; an option without an argument is left out. */
    private static void appendWithArg(StringBuffer sb, String delimiter, String option, String arg)
    {
        // The delimiter also separates the option from its argument. Example: option "-i", arg
        // "eth0" and delimiter " " append " -i eth0", while arg null or "" appends nothing.
        if (arg != null && arg.length() > 0)
        {
            sb.append(delimiter).append(option).append(delimiter).append(arg);
        }
    }

    public String getOptionsDescription()
    {
        return description;
    }

    public SimpleOpts[] getSimpleOptsList()
    {
        return simpleOpts;
    }

    public SimpleOptsArgs[] getSimpleOptsArgsList()
    {
        return simpleOptsArgs;
    }

    public LongOpts[] getLongOptsList()
    {
        return longOpts;
    }

    public LongOptsArgs[] getLongOptsArgsList()
    {
        return longOptsArgs;
    }

    public String toString()
    {
        return "Options";
    }
}
