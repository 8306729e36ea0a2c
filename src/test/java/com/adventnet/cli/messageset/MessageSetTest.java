package com.adventnet.cli.messageset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.adventnet.cli.beans.tree.CLIMutableTreeNode;
import com.adventnet.cli.beans.tree.CLITree;
import com.adventnet.util.parser.ParseException;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MessageSetTest
{
    private static final String CCS = "conf/unixcmds.ccs";
    private static final String DAT = "conf/unixcmds.dat";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static CLIMutableTreeNode child(CLIMutableTreeNode node, String label)
    {
        for (int i = 0; i < node.getChildCount(); i++)
        {
            if (node.getChildAt(i).toString().equals(label))
            {
                return (CLIMutableTreeNode) node.getChildAt(i);
            }
        }
        throw new AssertionError("no node " + label + " under " + node);
    }

    @Test
    public void parameterNodesWhenAsked() throws Exception
    {
        CLITree tree = new CLITree();
        tree.displayParamNode(true);
        assertTrue(tree.loadXMLFile(CCS, DAT));
        CLIMutableTreeNode file = child(tree.getRootNode(), "unixcmds");
        // a command's and a command object's parameters (the CLI Browser shows neither)
        assertTrue(child(child(file, "grep"), "pattern").getUserObject() instanceof CmdParams);
        CLIMutableTreeNode show = child(child(child(file, "ip"), "addr"), "show");
        assertTrue(child(show, "dev").getUserObject() instanceof CmdParams);
    }

    @Test
    public void commandFromTemplate() throws Exception
    {
        CommandSet cmdSet = new CommandSet(CCS);
        assertEquals("head /etc/passwd -n 3", cmdSet.assembleCommand("head", "", ""));
        assertEquals("dd if=/etc/hostname count=1 status=none", cmdSet.assembleCommand("dd", "", ""));
        cmdSet.formCommandWithParams(false);
        cmdSet.formCommandWithOptions(false);
        assertEquals("head", cmdSet.assembleCommand("head", "", ""));
        assertEquals("ip addr show", cmdSet.assembleCommand("ip", "addr/show", ""));
    }

    @Test
    public void commandFromDataInstance() throws Exception
    {
        CommandSet cmdSet = new CommandSet(CCS);
        cmdSet.setDataSet(new DataSet(DAT));
        assertEquals("ls /tmp -l -w 40 --sort size", cmdSet.getCommand("ls", "default", ""));
        assertEquals("w", cmdSet.getCurrDataOptions().getSimpleOptsArgsList()[0].getSimpleOptArgsName());
        assertEquals("ip addr show lo", cmdSet.getCommand("ip", "default", "addr/show"));
        assertEquals("lo", cmdSet.getCurrDataParams()[0].getParamValue());
        assertEquals("ip route show", cmdSet.getCommand("ip", "default", "route/show"));
        assertNull(cmdSet.getCurrDataParams());
    }

    @Test
    public void writtenFilesLoadAgain() throws Exception
    {
        DataSet dataSet = new DataSet(DAT);
        dataSet.getData("echo")[0].getCmdParamList()[0].setParamValue("changed");
        dataSet.getData("ip")[0].getCmdObjectList()[1].getChildCmdObjectList()[0].getParameterList()[0].setParamValue("eth0");
        String dat = new File(tmp.getRoot(), "saved.dat").getPath();
        dataSet.writeToFile(dat);
        CommandSet cmdSet = new CommandSet(CCS);
        cmdSet.setDataSet(new DataSet(dat));
        assertEquals("echo changed", cmdSet.getCommand("echo", "default", ""));
        assertEquals("ip link show eth0", cmdSet.getCommand("ip", "default", "link/show"));
        assertEquals("head /etc/passwd -n 2 -n 5 --bytes 16", cmdSet.getCommand("head", "default", ""));

        String ccs = new File(tmp.getRoot(), "new.ccs").getPath();
        new CommandSet().writeHeaderToFile(ccs);
        assertTrue(new CommandSet(ccs).getCommandSetEntries().isEmpty());
    }

    @Test
    public void malformedFilesThrowParseException() throws Exception
    {
        String[] ccs = {"<CommandSet><Command name='ls'>", "<CommandSet><Command name='ls'><Flag/></Command></CommandSet>",
            "<CommandSet><Command><Param name='x'/></Command></CommandSet>", "<DataSet/>"};
        for (int i = 0; i < ccs.length; i++)
        {
            File f = tmp.newFile();
            Files.writeString(f.toPath(), ccs[i]);
            try
            {
                new CommandSet(f.getPath());
                fail(ccs[i]);
            }
            catch (ParseException expected)
            {
            }
        }
        File f = tmp.newFile();
        Files.writeString(f.toPath(), "<DataSet><Data name='default'/></DataSet>");
        try
        {
            new DataSet(f.getPath());
            fail();
        }
        catch (ParseException expected)
        {
        }
    }
}
