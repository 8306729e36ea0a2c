package com.adventnet.cli.transport;

/**
 * The settings of a Telnet connection and its login.
 */
public class TelnetProtocolOptionsImpl implements CLIProtocolOptions
{
    private String remoteHost = "localhost";
    private int remotePort = 23;
    private int loginTimeout = 5000;
    boolean checkServerStatus;
    private String loginPrompt = "";
    private String passwdPrompt = "";
    private String loginName = "";
    private String password = "";
    private String prompt = "";

    public Object getID()
    {
        return remoteHost + ":" + remotePort;
    }

    public void setRemoteHost(String remoteHost)
    {
        this.remoteHost = remoteHost;
    }

    public String getRemoteHost()
    {
        return remoteHost;
    }

    public void setRemotePort(int remotePort)
    {
        this.remotePort = remotePort;
    }

    public int getRemotePort()
    {
        return remotePort;
    }

    /** Time (ms) allowed for connecting and for each login prompt. */
    public void setLoginTimeout(int loginTimeout)
    {
        this.loginTimeout = loginTimeout;
    }

    public int getLoginTimeout()
    {
        return loginTimeout;
    }

    /** true: the connection is watched with TCP keep-alive probes. */
    public void checkServerStatus(boolean check)
    {
        checkServerStatus = check;
    }

    /** "" when the device asks for no login name. */
    public void setLoginPrompt(String loginPrompt)
    {
        this.loginPrompt = loginPrompt;
    }

    public String getLoginPrompt()
    {
        return loginPrompt;
    }

    /** "" when the device asks for no password. */
    public void setPasswdPrompt(String passwdPrompt)
    {
        this.passwdPrompt = passwdPrompt;
    }

    public String getPasswdPrompt()
    {
        return passwdPrompt;
    }

    public void setLoginName(String loginName)
    {
        this.loginName = loginName;
    }

    public String getLoginName()
    {
        return loginName;
    }

    public void setPassword(String password)
    {
        this.password = password;
    }

    public String getPassword()
    {
        return password;
    }

    /** The command prompt shown after the login. */
    public void setPrompt(String prompt)
    {
        this.prompt = prompt;
    }

    public String getPrompt()
    {
        return prompt;
    }
}
