package com.adventnet.cli.beans.tree;

import com.adventnet.cli.messageset.CommandSet;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A custom mutable tree node class for CLITree.
 * CLITree take a CLIMutableTreeNode as its root node.
 */
public class CLIMutableTreeNode extends DefaultMutableTreeNode{
    
  
    /**
     * Until a setter runs, getName and getDescription return an empty string and getDelimiter
     * returns a single space. The option and help fields start as null.
     */
    private String name = "";
    private String description = "";
    private String delimiter = " ";
    private String optChar = null;
    private String optDep = null;
    private String optPrefix = null;
    private String syntax = null ;
    private String options = null;
    private String example = null;
    private String remarks = null ;
    private String relatedCommands = null;
    private CommandSet commandSet = null;
    

    /**
     *Constructors. 
     */
    public CLIMutableTreeNode(){
	super();
    }
    
    /**
     *Constructors. 
     */
    public CLIMutableTreeNode(String nodeName){
	// The nodeName becomes the user object, which DefaultMutableTreeNode uses for toString, so the
	// tree shows it. The name field stays empty until setName is called.
	super(nodeName);
    }
    /**
     *Constructors. 
     */
    public CLIMutableTreeNode(Object userObject){
	super(userObject);
    }
    /**
     *Constructors. 
     */
    public CLIMutableTreeNode(String nodeName, boolean allowsChildren){
	// With allowsChildren false, DefaultMutableTreeNode rejects add with IllegalStateException.
	super(nodeName,allowsChildren);
    }

    /**
     * Sets the name of the CLICommandTemplate object.
     */
    public void setName(String name){
	this.name = name;
    }
    
    /**
     * Returns the name of the CLICommandTemplate object.
     */
    public String getName(){
	return name;
    }
    /**
     * Sets the description of the CLICommandTemplate object.
     */
    public void setDescription(String description){
	this.description = description;
    }
    
    /**
     * Returns the description of the CLICommandTemplate object.
     */
    public String getDescription(){
	return description;
    }
    
    /**
     * Sets the delimiter of the CLICommandTemplate object.
     */
    public void setDelimiter(String delimiter){
	this.delimiter = delimiter;
    }
    
    /**
     * Returns the delimiter of the CLICommandTemplate object.
     */
    public String getDelimiter(){
	return delimiter;
    }
    
    /**
     * Defaults to true, so a node never given a value reports that its parameter is sent. It is
     * package-private, so classes in this package may write it directly.
     */
    boolean sendParam = true;
    /**
     * Sets the boolean value for sending the parameter.
     */
    public void setSendParam(boolean sendParam){
	this.sendParam = sendParam;
    }
    
    /**
     * Returns the boolean value for sending the parameter.
     */
    public boolean isSendParam(){
	
	return sendParam;
    }
    /**
     * Zero until set. CLITree copies this from CmdParams.getParamValueType without translating it,
     * so the values are those of CmdParams.
     */
    private byte paramValueType = 0;
    /**
     * @param paramValueType    A byte value which tells the type of the parameter. 
     * @see com.adventnet.cli.messageset.CmdParams
     */
    public void setParamValueType(byte paramValueType){
	this.paramValueType = paramValueType;
    }
    
    /**
     * Returns the byte value which describes the parameter type.
     */
    public byte getParamValueType(){
	
	return paramValueType;
    }

    /**
     * Sets the Options Character of CLI Command.
     */
    public void setOptsChar(String optChar){
	// No setter here checks its argument; null is stored as given and returned by the matching
	// getter.
	this.optChar = optChar;
    }
    
    /**
     * Returns the Options Character of CLI Command.
     */
    public String getOptsChar(){
	return optChar;
    }
    
    /**
     * Sets the Options Dependent Character of CLI Command.
     */
    public void setOptsDep(String optDep){
	this.optDep = optDep;
    }
    
    /**
     * Returns the Options Dependent Character of CLI Command.
     */
    public String getOptsDep(){
	return optDep;
    }
    
    /**
     * Sets the Options Prefix Character of CLI Command.
     */
    public void setOptsPrefix(String optPrefix){
	this.optPrefix = optPrefix;
    }
    
    /**
     * Returns the Options Prefix Character of CLI Command.
     */
    public String getOptsPrefix(){
	return optPrefix;
    }
    
    /**
     * Sets the Syntax of the CLI Command.
     */
    public void setSyntax(String syntax){
	this.syntax = syntax;
    }
    
    /**
     * Returns the Syntax of CLI Command.
     */
    public String getSyntax(){
	return syntax;
    }
     /**
     * Sets the Options of the CLI Command.
     */
    public void setHelpOptions(String options){
	
	this.options =  options;
    }
    
    /**
     * Returns the Options of CLI Command.
     */
    public String getHelpOptions(){
	return options;
    }
    
    /**
     * Sets the Example of the CLI Command.
     */
    public void setHelpExample(String example){
	
	this.example =  example;
    }
    
    /**
     * Returns the Example of CLI Command usage.
     */
    public String getHelpExample(){
	return example;
    }
    
    /**
     * Sets the Remarks of the CLI Command.
     */
    public void setHelpRemarks(String remarks){
	
	this.remarks =  remarks;
    }
    
    /**
     * Returns the Remarks of CLI Command usage.
     */
    public String getHelpRemarks(){
	return remarks;
    }
    
     /**
     * Sets the Related Commands for this CLI Command.
     */
    public void setHelpRelatedCommands(String relatedCommands){
	
	this.relatedCommands =  relatedCommands;
    }
    
    /**
     * Returns the Related Commands of CLI Command usage.
     */
    public String getHelpRelatedCommands(){
	return relatedCommands;
    }
        

}
