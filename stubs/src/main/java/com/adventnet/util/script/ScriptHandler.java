/*
 * Stand-in for AdventNet's com.adventnet.util.script.ScriptHandler, which cannot be had:
 * runs a Python script through Jython ("py") or a BeanShell script ("bsh"), printing
 * to System.out as it is at the time of the call.
 */
package com.adventnet.util.script;

import bsh.Interpreter;
import org.python.core.PyString;
import org.python.core.PySystemState;
import org.python.util.PythonInterpreter;

public class ScriptHandler
{
    private String scriptType;

    public void setScriptType(String type)
    {
        scriptType = type;
    }

    public String getScriptType()
    {
        return scriptType;
    }

    public void executeScriptFromFile(String path, String type) throws Exception
    {
        executeScriptFromFile(path, new String[0], type);
    }

    /**
     * Runs the script at path with the given arguments: sys.argv = [path] + args
     * for "py", bsh.args = args for "bsh".
     */
    public void executeScriptFromFile(String path, String[] args, String type) throws Exception
    {
        if ("py".equals(type))
        {
            PySystemState sys = new PySystemState();
            sys.argv.clear();
            sys.argv.append(new PyString(path));
            for (int i = 0; i < args.length; i++)
                sys.argv.append(new PyString(args[i]));
            PythonInterpreter python = new PythonInterpreter(null, sys);
            python.setOut(System.out);
            python.setErr(System.err);
            python.execfile(path);
            python.cleanup();
        }
        else
        {
            Interpreter bsh = new Interpreter();
            bsh.setOut(System.out);
            bsh.setErr(System.err);
            bsh.set("bsh.args", args);
            bsh.source(path);
        }
    }
}
