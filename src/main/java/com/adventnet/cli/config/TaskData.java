package com.adventnet.cli.config;

import java.util.Properties;

/**
 * This class holds the configuration of a task: a task name, optional
 * script arguments and optional command parameters.
 */
public class TaskData
{

	//A name for the task.
	private String taskName = null ;
	/**
	 * A plain holder. Getters return the stored array and Properties themselves, not copies, and
	 * each field stays null until its setter is called.
	 */
	public String getTaskName()
	{
		return taskName;
	}

	public void setTaskName(String taskName)
	{
		this.taskName = taskName;
	}

	//the script arguments for this task.
	private String[] scriptArgs = null ;
	public String[] getScriptArgs()
	{
		return scriptArgs;
	}

	public void setScriptArgs(String[] scriptArgs)
	{
		this.scriptArgs = scriptArgs;
	}

	//the command parameters for the task.
	private Properties  cmdParams = null ;
	public Properties getCmdParams()
	{
		return cmdParams;
	}

	public void setCmdParams(Properties cmdParams)
	{
		this.cmdParams = cmdParams;
	}


}
