package com.adventnet.cli.config;

import java.util.ArrayList;

/**
 * A configuration of the task list: an id, a description, the login level
 * its tasks run at and its ordered tasks.
 */
public class ConfigObject
{
    String configID;
    String description;
    String loginLevel;
    ArrayList taskList = new ArrayList();

    public String getConfigID()
    {
        return configID;
    }

    public String getDescription()
    {
        return description;
    }

    /**
     * The live list of the configuration's Tasks, in run order.
     */
    public ArrayList getTaskList()
    {
        return taskList;
    }

    public String toString()
    {
        return configID;
    }
}
