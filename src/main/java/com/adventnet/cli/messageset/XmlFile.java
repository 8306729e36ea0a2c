package com.adventnet.cli.messageset;

import com.adventnet.util.parser.ParseException;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reading and writing of the command-set (.ccs) and data-set (.dat) XML files
 * with the JDK DOM parser.
 */
final class XmlFile
{
    private XmlFile()
    {
    }

    /** Parses the file and returns its root element, which must be named rootName. */
    static Element read(String file, String rootName) throws ParseException
    {
        Element root;
        try
        {
            DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            builder.setErrorHandler(new DefaultHandler()); // throws, without printing
            root = builder.parse(new File(file)).getDocumentElement();
        }
        catch (Exception e)
        {
            throw new ParseException(file + ": " + e.getMessage());
        }
        if (!root.getTagName().equals(rootName))
        {
            throw new ParseException(file + ": root element is <" + root.getTagName() + ">, not <" + rootName + ">");
        }
        return root;
    }

    /** The child elements of parent; any element not named in allowed is a ParseException. */
    static List children(Element parent, String[] allowed) throws ParseException
    {
        List list = new Vector();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
        {
            if (n.getNodeType() != Node.ELEMENT_NODE)
            {
                continue;
            }
            Element e = (Element) n;
            if (!Arrays.asList(allowed).contains(e.getTagName()))
            {
                throw new ParseException("<" + e.getTagName() + "> is not allowed in <" + parent.getTagName() + ">");
            }
            list.add(e);
        }
        return list;
    }

    /** The attribute's value; null when it is absent and not required. */
    static String attr(Element e, String name, boolean required) throws ParseException
    {
        if (e.hasAttribute(name))
        {
            return e.getAttribute(name);
        }
        if (required)
        {
            throw new ParseException("<" + e.getTagName() + "> has no " + name + " attribute");
        }
        return null;
    }

    /** The list as an array, null when it is empty. */
    static Object[] array(List list, Object[] type)
    {
        return list.isEmpty() ? null : list.toArray(type);
    }

    /** Sets the attribute unless value is null. */
    static void set(Element e, String name, String value)
    {
        if (value != null)
        {
            e.setAttribute(name, value);
        }
    }

    static Document newDocument(String rootName) throws IOException
    {
        try
        {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            doc.appendChild(doc.createElement(rootName));
            return doc;
        }
        catch (Exception e)
        {
            throw new IOException(e);
        }
    }

    static void write(Document doc, String file) throws IOException
    {
        try
        {
            Transformer t = TransformerFactory.newInstance().newTransformer();
            t.setOutputProperty(OutputKeys.INDENT, "yes");
            t.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "4");
            t.transform(new DOMSource(doc), new StreamResult(new File(file)));
        }
        catch (Exception e)
        {
            throw new IOException(e);
        }
    }
}
