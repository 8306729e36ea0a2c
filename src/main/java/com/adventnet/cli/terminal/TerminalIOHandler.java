package com.adventnet.cli.terminal;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Maps the bytes a device sends (e.g. terminal escape sequences) to what is shown.
 * A transformation file holds named tables:
 * <pre>
 * &lt;Transformations&gt;
 *     &lt;Table name="Strip colours"&gt;
 *         &lt;Map from="\e[0m" to=""/&gt;
 *     &lt;/Table&gt;
 * &lt;/Transformations&gt;
 * </pre>
 * In from and to, \e is ESC, \r, \n, \t and \\ are as in Java, and \xHH is the byte HH.
 */
public class TerminalIOHandler
{
    /** Table name to its maps (from bytes to to bytes), in file order. */
    private Map tables = new LinkedHashMap();
    private Map table;

    /**
     * Reads the transformation file.
     * @param owner unused (the callers pass null)
     * @param path the transformation file
     */
    public void init(Object owner, String path) throws Exception
    {
        tables.clear();
        table = null;
        NodeList tableList = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(path))
            .getDocumentElement().getElementsByTagName("Table");
        for (int i = 0; i < tableList.getLength(); i++)
        {
            Element t = (Element) tableList.item(i);
            Map maps = new LinkedHashMap();
            NodeList mapList = t.getElementsByTagName("Map");
            for (int j = 0; j < mapList.getLength(); j++)
            {
                Element m = (Element) mapList.item(j);
                maps.put(new String(unescape(m.getAttribute("from")), StandardCharsets.ISO_8859_1), unescape(m.getAttribute("to")));
            }
            tables.put(t.getAttribute("name"), maps);
        }
    }

    public String[] getTransformationTableNames()
    {
        return (String[]) tables.keySet().toArray(new String[0]);
    }

    /** Chooses the table that transform applies. */
    public void useTransformationTable(String name)
    {
        if (!tables.containsKey(name))
        {
            throw new IllegalArgumentException("No transformation table " + name);
        }
        table = (Map) tables.get(name);
    }

    /** The bytes with each sequence of the chosen table replaced (the longest match first); unchanged when no table is chosen. */
    public byte[] transform(byte[] data)
    {
        if (table == null)
        {
            return data;
        }
        String in = new String(data, StandardCharsets.ISO_8859_1);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int i = 0;
        while (i < in.length())
        {
            String match = null;
            for (Enumeration e = Collections.enumeration(table.keySet()); e.hasMoreElements();)
            {
                String from = (String) e.nextElement();
                if (from.length() > 0 && in.startsWith(from, i) && (match == null || from.length() > match.length()))
                {
                    match = from;
                }
            }
            if (match == null)
            {
                out.write(data[i++]);
            }
            else
            {
                byte[] to = (byte[]) table.get(match);
                out.write(to, 0, to.length);
                i += match.length();
            }
        }
        return out.toByteArray();
    }

    /** The bytes written as text (UTF-8) with \e, \r, \n, \t, \\ and \xHH escapes. */
    private static byte[] unescape(String s)
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            if (c != '\\' || i + 1 == s.length())
            {
                byte[] b = String.valueOf(c).getBytes(StandardCharsets.UTF_8);
                out.write(b, 0, b.length);
            }
            else
            {
                c = s.charAt(++i);
                switch (c)
                {
                    case 'e':
                        c = 27;
                        break;
                    case 'r':
                        c = '\r';
                        break;
                    case 'n':
                        c = '\n';
                        break;
                    case 't':
                        c = '\t';
                        break;
                    case 'x':
                        c = (char) Integer.parseInt(s.substring(i + 1, i + 3), 16);
                        i += 2;
                        break;
                    default:
                        break;
                }
                out.write(c);
            }
        }
        return out.toByteArray();
    }
}
