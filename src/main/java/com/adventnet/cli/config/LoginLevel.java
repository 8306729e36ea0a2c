package com.adventnet.cli.config;

/**
 * A login level of the device (user EXEC, privileged EXEC, configuration):
 * the command and password that enter it from its parent level, the prompt
 * it shows and the command that leaves it.
 */
public class LoginLevel
{
    String name;
    String command;
    String prompt;
    String password;
    // the password as read from the task list; one given at run time is not saved
    String xmlPassword;
    String exitCommand;
    LoginLevel parent;
    java.util.ArrayList children = new java.util.ArrayList();

    /**
     * Sets the password asked for when this level is entered.
     */
    public void setLoginPassword(String password)
    {
        this.password = password;
    }
}
