/*
 * Checks ConfigAPI against the task list in conf/TaskList.xml in three ways: building command
 * lines from TaskData parameters, editing tasks and saving them to the XML, and running a task
 * over a telnet session to a local device server. Each test constructs its own ConfigAPI. The save
 * test copies the XML and its DTD into a temporary folder, so the files under conf are never
 * written.
 */
package com.adventnet.cli.config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.adventnet.cli.transport.TelnetProtocolOptionsImpl;

public class ConfigAPITest
{
    /**
     * JUnit creates a fresh directory for each test and deletes it afterward.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Builds a TaskData named name whose command parameters come from alternating key and value
     * arguments, so data("x", "$a", "1") holds {$a=1}. A repeated key keeps its last value. An odd
     * argument count throws ArrayIndexOutOfBoundsException on the last key.
     */
    private static TaskData data(String name, String... keysAndValues)
    {
        Properties p = new Properties();
        for (int i = 0; i < keysAndValues.length; i += 2)
        {
            p.setProperty(keysAndValues[i], keysAndValues[i + 1]);
        }
        TaskData td = new TaskData();
        td.setTaskName(name);
        td.setCmdParams(p);
        return td;
    }

    @Test
    public void commandsAreBuiltFromTheData() throws Exception
    {
        ConfigAPI api = new ConfigAPI("conf/TaskList.xml");
        // The parameters come back in command order, with both $ and # tokens included. A command
        // with no parameters yields null rather than an empty array.
        assertArrayEquals(new String[] {"$nameServer", "#ns1", "#ns2", "#ns3"},
            api.getParamsOfCommand("ip name-server $nameServer #ns1 #ns2 #ns3"));
        assertNull(api.getParamsOfCommand("exit"));

        // optional parameters without a value are dropped with their token
        String[] acl = api.getConfigWithData("AccessListConfig", new TaskData[] {data("accessList",
            "$ipALNo", "110", "$packetAccess", "permit", "#protocol", "tcp", "$sourceIPMask", "any",
            "#srcOperPortNo", "", "#destIPMask", "10.1.1.0 0.0.0.255", "#destOperPortNo", "eq www")}, null);
        assertArrayEquals(new String[] {"access-list 110 permit tcp any 10.1.1.0 0.0.0.255 eq www"}, acl);

        // parameterless tasks run when mandatory; tasks run n times take taskName1..n;
        // a non-mandatory task lacking a $ value is skipped
        api.getTaskOfConfig("NatConfig", "exit2").setMandatory(false);
        // Both changes modify the Task objects held by this api, so they affect the
        // getConfigWithData call that follows.
        api.getTaskOfConfig("NatConfig", "staticEntry").setExecutionCount(2);
        TaskData[] nat = {data("insideInterface", "$interface", "Ethernet0"),
            data("outsideInterface", "$interface", "Serial0"),
            data("staticEntry1", "$localIP", "10.0.0.1", "$globalIP", "1.1.1.1"),
            data("staticEntry2", "$localIP", "10.0.0.2", "$globalIP", "1.1.1.2"),
            data("poolName", "$poolName", "p", "$startIP", "1.1.1.10", "$mask", "255.255.255.0")};
        // The result is compared element by element, so both the task order and the empty entries
        // must match.
        assertArrayEquals(new String[] {"interface Ethernet0", "ip nat inside", "exit", "interface Serial0",
            "ip nat outside", "", "ip nat inside source static 10.0.0.1 1.1.1.1",
            "ip nat inside source static 10.0.0.2 1.1.1.2", "", ""}, api.getConfigWithData("NatConfig", nat, null));

        // a mandatory task whose command needs values and has none
        try
        {
            // With no data at all, insideInterface is the first task that is mandatory and lacks
            // its $ value, so generation stops with a ConfigException.
            api.getConfigWithData("NatConfig", new TaskData[0], null);
            fail();
        }
        catch (ConfigException e)
        {
            assertEquals("Task insideInterface needs a value for $interface", e.getMessage());
        }
    }

    @Test
    public void tasksAreEditedSavedAndReloaded() throws Exception
    {
        File xml = new File(tmp.getRoot(), "TaskList.xml");
        Files.copy(new File("conf/TaskList.xml").toPath(), xml.toPath());
        // The DTD sits beside the copied XML, as it does under conf.
        Files.copy(new File("conf/TaskList.dtd").toPath(), new File(tmp.getRoot(), "TaskList.dtd").toPath());
        ConfigAPI api = new ConfigAPI(xml.getPath());
        Task task = new Task();
        task.setTaskName("banner");
        task.setCommand("banner motd #text");
        task.setLoginLevel("privelegedExec");
        task.setMandatory(true);
        // The description contains < and &, so the save must escape them for the reloaded
        // description to compare equal.
        task.setDescription("A <motd> & more");
        // The new task is placed directly after hostName, as the final assertion checks.
        api.insertTask("GeneralConfig", task, "hostName");
        try
        {
            // A second insert of a task with the same name is rejected, even with a different
            // anchor.
            api.insertTask("GeneralConfig", task, "contact");
            fail();
        }
        catch (ConfigException e)
        {
        }
        api.deleteTask("GeneralConfig", "contact");
        api.saveChangesToXmlFile();

        ConfigAPI reloaded = new ConfigAPI(xml.getPath());
        // Every configuration is compared: first the task names through the list's toString, then
        // each task's fields joined into one string, so a failure shows both values side by side.
        for (Object id : api.getConfigList().keySet())
        {
            ArrayList before = api.getConfiguration((String) id).getTaskList();
            ArrayList after = reloaded.getConfiguration((String) id).getTaskList();
            assertEquals(before.toString(), after.toString());
            for (int i = 0; i < before.size(); i++)
            {
                Task b = (Task) before.get(i), a = (Task) after.get(i);
                assertEquals(b.getCommand() + b.getLoginLevel() + b.getMandatory() + b.getDataRequired()
                    + b.getDescription(), a.getCommand() + a.getLoginLevel() + a.getMandatory()
                    + a.getDataRequired() + a.getDescription());
            }
        }
        assertEquals("[hostName, banner, enableDNS]",
            reloaded.getConfiguration("GeneralConfig").getTaskList().subList(0, 3).toString());
    }

    @Test
    public void configurationRunsOnTheDevice() throws Exception
    {
        // Port 0 lets the server pick a free port; start returns the port that the options below
        // connect to.
        int port = stubs.DeviceStandIn.start(new String[] {"--port", "0", "--user", "admin", "--password", "admin",
            "--enable-password", "cisco"});
        ConfigAPI api = new ConfigAPI("conf/TaskList.xml");
        TelnetProtocolOptionsImpl options = new TelnetProtocolOptionsImpl();
        options.setRemoteHost("127.0.0.1");
        options.setRemotePort(port);
        options.setLoginPrompt("Username:");
        options.setPasswdPrompt("Password:");
        options.setLoginName("admin");
        options.setPassword("admin");
        options.setPrompt(">");
        // The userExec login password must match the --password the server was started with.
        api.getLoginLevel("userExec").setLoginPassword("admin");
        api.setExecutionInterface(api.getExecutionIfcInstance());
        api.openSession(options);
        try
        {
            // a run leaves the device at the level it was at
            api.runTask("hostName", "GeneralConfig", data("hostName", "$hostname", "edge1"));
            assertEquals("userExec", api.getCurrentLoginLevel());

            // a wrong enable password leaves the device where it was
            api.getLoginLevel("privelegedExec").setLoginPassword("wrong");
            try
            {
                api.setCurrentLoginLevel("privelegedExec");
                fail();
            }
            catch (ConfigException e)
            {
            }
            assertEquals("userExec", api.getCurrentLoginLevel());
        }
        finally
        {
            // Closing by the options ID releases the session even when an assertion above fails.
            api.closeSession(options.getID());
        }
    }
}
