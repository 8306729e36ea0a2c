package com.adventnet.cli.messageset;

import com.adventnet.util.parser.ParseException;

import java.io.IOException;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A data set file (.dat): {@code <DataSet>} holding {@code <Data command=".." name="..">}
 * instances, in file order.
 */
public class DataSet
{
    private List<CLIDataInstance> instances = new Vector<CLIDataInstance>();

    public DataSet(String datFile) throws ParseException
    {
        for (Element e : XmlFile.children(XmlFile.read(datFile, "DataSet"), "Data"))
        {
            instances.add(new CLIDataInstance(e));
        }
    }

    /** The data instances of the command (possibly none). */
    public CLIDataInstance[] getData(String commandName)
    {
        List<CLIDataInstance> list = new Vector<CLIDataInstance>();
        for (CLIDataInstance d : instances)
        {
            if (d.getCommandName().equals(commandName))
            {
                list.add(d);
            }
        }
        return list.toArray(new CLIDataInstance[0]);
    }

    /** Writes the data set, with the values as they are now, to file. */
    public void writeToFile(String file) throws IOException
    {
        Document doc = XmlFile.newDocument("DataSet");
        for (CLIDataInstance d : instances)
        {
            doc.getDocumentElement().appendChild(d.toElement(doc));
        }
        XmlFile.write(doc, file);
    }
}
