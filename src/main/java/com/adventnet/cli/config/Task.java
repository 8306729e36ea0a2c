package com.adventnet.cli.config;

/**
 * A task of a configuration: a command template whose $name parameters are
 * mandatory and #name parameters optional, run at a login level.
 */
public class Task
{
    private String taskName;
    private String command;
    private String loginLevel;
    private boolean dataRequired;
    private boolean mandatory;
    private String description;
    private int executionCount = 1;

    public String getTaskName()
    {
        return taskName;
    }

    public void setTaskName(String taskName)
    {
        this.taskName = taskName;
    }

    public String getCommand()
    {
        return command;
    }

    public void setCommand(String command)
    {
        this.command = command;
    }

    /**
     * The login level the task runs at; null means its configuration's level.
     */
    public String getLoginLevel()
    {
        return loginLevel;
    }

    public void setLoginLevel(String loginLevel)
    {
        this.loginLevel = loginLevel;
    }

    public boolean getDataRequired()
    {
        return dataRequired;
    }

    public void setDataRequired(boolean dataRequired)
    {
        this.dataRequired = dataRequired;
    }

    public boolean getMandatory()
    {
        return mandatory;
    }

    public void setMandatory(boolean mandatory)
    {
        this.mandatory = mandatory;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    /**
     * How many times the task runs in its configuration; with a count n over 1
     * its data comes as TaskData named taskName1..taskNameN.
     */
    public int getExecutionCount()
    {
        return executionCount;
    }

    public void setExecutionCount(int executionCount)
    {
        this.executionCount = executionCount;
    }

    public String toString()
    {
        return taskName;
    }
}
