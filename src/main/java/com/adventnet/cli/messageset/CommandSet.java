package com.adventnet.cli.messageset;

import com.adventnet.util.parser.ParseException;

import java.io.IOException;
import java.util.Hashtable;
import java.util.List;

import org.w3c.dom.Element;

/**
 * A command set file (.ccs): &lt;CommandSet&gt; holding &lt;Command&gt; templates,
 * keyed by command name. Builds command text from a template or from a data instance.
 */
public class CommandSet
{
    private String fileName;
    private Hashtable entries = new Hashtable();
    private DataSet dataSet;
    private boolean withParams = true;
    private boolean withOptions = true;
    private CmdParams[] currDataParams;
    private CmdOptions currDataOptions;

    /** An empty command set. */
    public CommandSet()
    {
    }

    public CommandSet(String xmlFile) throws ParseException
    {
        List children = XmlFile.children(XmlFile.read(xmlFile, "CommandSet"), new String[] {"Command"});
        for (int i = 0; i < children.size(); i++)
        {
            CLICommandTemplate template = new CLICommandTemplate((Element) children.get(i));
            entries.put(template.getCommandName(), template);
        }
        fileName = xmlFile;
    }

    public void setFileName(String fileName)
    {
        this.fileName = fileName;
    }

    /** Writes an empty command set to file. */
    public void writeHeaderToFile(String file) throws IOException
    {
        XmlFile.write(XmlFile.newDocument("CommandSet"), file);
    }

    /** The templates (CLICommandTemplate) keyed by command name. */
    public Hashtable getCommandSetEntries()
    {
        return entries;
    }

    /** Whether assembleCommand and getCommand append the options. */
    public void formCommandWithOptions(boolean b)
    {
        withOptions = b;
    }

    /** Whether assembleCommand and getCommand append the parameters. */
    public void formCommandWithParams(boolean b)
    {
        withParams = b;
    }

    public void setDataSet(DataSet dataSet)
    {
        this.dataSet = dataSet;
    }

    /**
     * The command text from the template: the command name, the objects along objPath
     * (names joined by "/"), and the template's parameter values and options, then args.
     */
    public String assembleCommand(String cmdName, String objPath, String args)
    {
        CLICommandTemplate template = (CLICommandTemplate) entries.get(cmdName);
        CmdObject obj = objectAt(template.getCmdObjectList(), objPath);
        return build(template, objPath, obj == null ? template.getCmdParamsList() : obj.getParameterList(),
            obj == null ? template.getCmdOptionsList() : obj.getOptionsList()) + args;
    }

    /**
     * The command text from the data instance dataName of the data set: as assembleCommand,
     * with the instance's values. The instance's params and options at objPath become the
     * current data (getCurrDataParams, getCurrDataOptions).
     */
    public String getCommand(String cmdName, String dataName, String objPath)
    {
        CLIDataInstance data = null;
        CLIDataInstance[] all = dataSet.getData(cmdName);
        for (int i = 0; i < all.length; i++)
        {
            if (all[i].getDataName().equals(dataName))
            {
                data = all[i];
            }
        }
        if (objPath.length() == 0)
        {
            currDataParams = data.getCmdParamList();
            currDataOptions = data.getOptions();
        }
        else
        {
            CmdObject obj = objectAt(data.getCmdObjectList(), objPath);
            currDataParams = obj == null ? null : obj.getParameterList();
            currDataOptions = obj == null ? null : obj.getOptionsList();
        }
        return build((CLICommandTemplate) entries.get(cmdName), objPath, currDataParams, currDataOptions);
    }

    public CmdParams[] getCurrDataParams()
    {
        return currDataParams;
    }

    public CmdOptions getCurrDataOptions()
    {
        return currDataOptions;
    }

    /** The object at the end of the "/"-joined path, or null (also for the empty path). */
    private static CmdObject objectAt(CmdObject[] list, String objPath)
    {
        CmdObject obj = null;
        String[] names = objPath.length() == 0 ? new String[0] : objPath.split("/");
        for (int i = 0; i < names.length; i++)
        {
            obj = CmdObject.find(list, names[i]);
            if (obj == null)
            {
                return null;
            }
            list = obj.getChildCmdObjectList();
        }
        return obj;
    }

    /** Command name, objects along the path, then the given params and options, joined by the delimiters. */
    private String build(CLICommandTemplate template, String objPath, CmdParams[] params, CmdOptions options)
    {
        StringBuffer cmd = new StringBuffer(template.getCommandName());
        String delimiter = template.getCommandDelimiter();
        CmdObject[] list = template.getCmdObjectList();
        CmdParams[] templateParams = template.getCmdParamsList();
        String[] names = objPath.length() == 0 ? new String[0] : objPath.split("/");
        for (int i = 0; i < names.length; i++)
        {
            CmdObject obj = CmdObject.find(list, names[i]);
            cmd.append(delimiter).append(obj.getObjectName());
            delimiter = obj.getObjectDelimiter();
            list = obj.getChildCmdObjectList();
            templateParams = obj.getParameterList();
        }
        for (int i = 0; withParams && params != null && i < params.length; i++)
        {
            String value = params[i].getParamValue();
            if (value != null && value.length() > 0)
            {
                cmd.append(delimiter);
                // the template says how the parameter is sent
                CmdParams p = params[i];
                for (int j = 0; templateParams != null && j < templateParams.length; j++)
                {
                    if (templateParams[j].getParamName().equals(params[i].getParamName()))
                    {
                        p = templateParams[j];
                    }
                }
                cmd.append(p.isSendParam() ? params[i].getParamName() + "=" + value : value);
            }
        }
        if (withOptions && options != null)
        {
            cmd.append(options.toCommandText(delimiter));
        }
        return cmd.toString();
    }
}
