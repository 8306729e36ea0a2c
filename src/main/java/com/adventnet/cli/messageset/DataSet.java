package com.adventnet.cli.messageset;

import com.adventnet.util.parser.ParseException;

import java.io.IOException;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A data set file (.dat): &lt;DataSet&gt; holding {@code <Data command=".." name="..">}
 * instances, in file order.
 */
public class DataSet
{
    private List instances = new Vector();

    public DataSet(String datFile) throws ParseException
    {
        List children = XmlFile.children(XmlFile.read(datFile, "DataSet"), new String[] {"Data"});
        for (int i = 0; i < children.size(); i++)
        {
            instances.add(new CLIDataInstance((Element) children.get(i)));
        }
    }

    /** The data instances of the command (possibly none). */
    public CLIDataInstance[] getData(String commandName)
    {
        List list = new Vector();
        for (int i = 0; i < instances.size(); i++)
        {
            CLIDataInstance d = (CLIDataInstance) instances.get(i);
            if (d.getCommandName().equals(commandName))
            {
                list.add(d);
            }
        }
        return (CLIDataInstance[]) list.toArray(new CLIDataInstance[0]);
    }

    /** Writes the data set, with the values as they are now, to file. */
    public void writeToFile(String file) throws IOException
    {
        Document doc = XmlFile.newDocument("DataSet");
        for (int i = 0; i < instances.size(); i++)
        {
            doc.getDocumentElement().appendChild(((CLIDataInstance) instances.get(i)).toElement(doc));
        }
        XmlFile.write(doc, file);
    }
}
