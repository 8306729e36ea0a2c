package com.adventnet.cli.beans.tree;

import com.adventnet.cli.beans.NodeIconRenderer;
import com.adventnet.cli.messageset.CLICommandTemplate;
import com.adventnet.cli.messageset.CmdHelp;
import com.adventnet.cli.messageset.CmdObject;
import com.adventnet.cli.messageset.CmdOptions;
import com.adventnet.cli.messageset.CmdParams;
import com.adventnet.cli.messageset.CommandSet;
import com.adventnet.cli.messageset.DataSet;
import com.adventnet.util.parser.ParseException;

import java.io.File;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * Helps us to visualize the hierarchical tree of the CLI Commands XML.<br>
 * It parses the commandset xml files and creates a tree node for each CLICommandTemplate at the xml file.<br>
 * Each CLICommandTemplate object contains CmdObject, CmdParams, CmdOptions etc objects, and those object
 * are used to create child nodes for CLICommandTemplate tree node.<br>
 * <br>
 * All the tree node are instance of CLIMutableTreeNode.<br>
 * CLITree have the provision to set/unset the nodes to be displayed as parameter node/ option node/ help node.<br>
 * Root node for CLITree is a CLIMutableTreeNode object.<br>
*/
public class CLITree extends JTree{
    
    
    /** 
     * Contains all the loaded XML file absolute path as an vector.
     * To get the commandset xml file path from xml file no.
     */
    private Vector xmlFileVect = new Vector();
    
    /** The starting node of the tree. */
    private CLIMutableTreeNode rootNode = new CLIMutableTreeNode("CLITree");
    
    /**
     * To add or remove the help node from the command set node.
     */
    boolean     showHelpNode = false;
    
    /**
     * To add or remove the parameter node from the command set node.
     */
    boolean     showParameterNode = false;
    
    /**
     * To add or remove the obtion node from the command set node.
     */
    boolean     showOptionsNode  = false;
    
    /**
     * cmdSet and dataSet hold only the sets from the most recent load; each load replaces them.
     * The per-file sets live in the two hashes below.
     */
    private DefaultTreeModel treeModel = null;
    private CommandSet cmdSet = null;
    private DataSet dataSet    = null;
    
    /** 
     * Contains the CommandSet object of all the loaded CommandSet xml file.
     */
    private  Hashtable cmdSetFilesHash = new Hashtable();
    
    /** 
     * Contains the DataSet object of corresponding loaded CommandSet file.
     */
    private HashMap dataSetFilesHash = new HashMap();
    
    
    /**
     * Constructs N empty CLITree object with root node as CLIMutableTreeNode("CLITree").
     */
    public CLITree(){
	super();
	init(null);	
    }
    
    /**
     * Constructs a tree with the specified rootnode.
     * while constructing the rootnode will be added to the JTree.
     * @param rootNode a CLIMutableTreeNode to be added as an root node of JTree 
     */
    public CLITree(CLIMutableTreeNode rootNode){
	super();
	init(rootNode);
    }
    
    /**
     * To clear the tree and sets an rootnode to CLITree.
     */
    private void init(CLIMutableTreeNode rootNode){
	this.setCellRenderer(new NodeIconRenderer());
	if(rootNode != null)
	    this.rootNode = rootNode;
	// With a null argument the default root named CLITree is kept, so the model always has a root.
	treeModel = new DefaultTreeModel(this.rootNode);
	this.setModel(treeModel);
    }
    
    /**
     * Loads a XML file to construct a tree.
     * @param xmlFileName The XML file name from where we need to load the CommandSet
     * @param dataSetFileName the AbsoluteFileName of the DataSet XML
     * @return true if the given file is parsed and loaded to the JTree
     * False is the given file does not have any CLICommandTemplate/<CommandSet> Object. 
     * @throws ParseException if the CommandSet object cannot be constructed from the passed xml file.
     */
    public boolean loadXMLFile(String xmlFileName,String dataSetFileName) throws Exception{
	try{
	    // Parsing happens before the path is recorded, so a file that fails to parse leaves
	    // xmlFileVect and the tree unchanged.
	    this.cmdSet = new CommandSet(xmlFileName); 
	    // dataSetFileName must not be null. An empty string means the file has no DataSet, and the
	    // stored DataSet is null.
	    if (!dataSetFileName.equals("")){
		dataSet = new DataSet(dataSetFileName);
	    }
	    else{
		dataSet = null;
	    }
	}
	
	catch(ParseException pe){
	    throw pe;
	}
	File file = new File(xmlFileName);
	// Each successful load appends one path here and one child under the root, so the index of a
	// path is the index of its file node. unloadXMLFile and unloadCommandSet depend on that.
	xmlFileVect.addElement(file.getAbsolutePath());
	CmdParams[] cmdParamsList       = null;
	CmdObject[] cmdObjectList       = null;
	CmdParams[] parameterList       = null;
	
	
	Hashtable cmdSetEntries = this.cmdSet.getCommandSetEntries();
	
	// get new addedfileName
	String lastFile = "";	
	boolean nodeNotEmpty = false;
	// Keeps the last path segment; for example /opt/cli/router.xml gives router.xml.
	StringTokenizer fileToken = new StringTokenizer((String)xmlFileVect.lastElement(),File.separator);
	while (fileToken.hasMoreTokens()){
	    lastFile = fileToken.nextToken();
	}
	
	// The node label is the text before the first dot: router.xml and router.v2.xml both give
	// router. A name made only of dots has no token, and nextToken throws NoSuchElementException.
	StringTokenizer newFileToken = new StringTokenizer(lastFile,".");
	CLIMutableTreeNode fileNameNode = new CLIMutableTreeNode(newFileToken.nextToken());
	Enumeration e =  cmdSetEntries.elements();
	
	// Hashtable enumeration order is unspecified, so template nodes do not follow the order of the
	// XML file.
	while( e.hasMoreElements()){
	    nodeNotEmpty = true;
	    CLICommandTemplate template = (CLICommandTemplate)e.nextElement();
	    CLIMutableTreeNode cmdTemplateNode = new CLIMutableTreeNode(template);
	    
	    // CmdObject creation
	    
	    cmdObjectList = template.getCmdObjectList();
	    
	    if(cmdObjectList!= null){
		for(int i=0; i<cmdObjectList.length; i++){
		    
		    
		    CLIMutableTreeNode actCmdObjectNode = new CLIMutableTreeNode(cmdObjectList[i]);
		    
		    if(cmdObjectList[i].getChildCmdObjectList() != null){
			// addChildCmdObjects returns the node it was given, so the reassignment keeps the same
			// node.
			actCmdObjectNode = addChildCmdObjects(cmdObjectList[i],actCmdObjectNode);
		    }
		    
		    // Parameters addition
		    parameterList = cmdObjectList[i].getParameterList();
		    // The display flags are read only while building, so changing them later does not
		    // alter nodes already in the tree.
		    if(parameterList!= null && showParameterNode){
			
			for(int j=0; j<parameterList.length; j++){
			    
			    CLIMutableTreeNode paramsNode = new CLIMutableTreeNode(parameterList[j]);
			    actCmdObjectNode.add(paramsNode);
			}
		    }
		    
		    cmdTemplateNode.add(actCmdObjectNode);
		}
		
	    }//cmdObjectList
	    
	    // Setting Cmd Params
	    cmdParamsList = template.getCmdParamsList();
	    if(cmdParamsList!= null && showParameterNode){
		
		for(int i=0; i<cmdParamsList.length; i++){
		    
		    CLIMutableTreeNode paramsNode = new CLIMutableTreeNode(cmdParamsList[i]);
		    cmdTemplateNode.add(paramsNode);
		    
		}
		
	    }
	    
	    fileNameNode.add(cmdTemplateNode);
	    
	}
	
	
	
	// A file with no templates adds no node, and its path is taken back off xmlFileVect to keep
	// paths and root children in step.
	if( nodeNotEmpty == true ){	
	    this.rootNode.add(fileNameNode);
	    
	    refresh();
	    setCommandSet(fileNameNode,cmdSet);
	    // The DataSet is keyed by the CommandSet, not the file node, so getDataSet needs the
	    // CommandSet from getCommandSet first.
	    setDataSet(cmdSet,dataSet);			    
	}
	else{
	    xmlFileVect.removeElementAt(xmlFileVect.size()-1);
	    return false;
	}
	
	
	return true;
    }
    
    
    /**
     * CLIMutableTreeNode is created for each CmdParams and ChildCmdObject
     * present in the CmdObject(with child CmdObjects - recursive) and this new nodes 
     * are added to the passed CLIMutableTreeNode.
     */
    private CLIMutableTreeNode addChildCmdObjects(CmdObject parentCmdObject, CLIMutableTreeNode cmdObjectNode){
	CmdParams[] parameterList = null;
	CmdObject[] childCmdObjectList = parentCmdObject.getChildCmdObjectList();
	if(childCmdObjectList != null){
	    for(int i=0; i<childCmdObjectList.length; i++){
		CLIMutableTreeNode actCmdObjectNode = new CLIMutableTreeNode(childCmdObjectList[i]);
		
		if(childCmdObjectList[i].getChildCmdObjectList() != null){
		    actCmdObjectNode = addChildCmdObjects(childCmdObjectList[i],actCmdObjectNode);
		}
		
		parameterList = childCmdObjectList[i].getParameterList();
		if(parameterList!= null && showParameterNode){
		    
		    for(int j=0; j<parameterList.length; j++){
			
			CLIMutableTreeNode paramsNode = new CLIMutableTreeNode(parameterList[j]);
			actCmdObjectNode.add(paramsNode);
		    }
		    
		}
		
		cmdObjectNode.add(actCmdObjectNode);
		
	    }
	    
	}
	
	return cmdObjectNode;
    }
    
    /**
     * To unload/remove a XML file.
     * @param unloadXMLFilePath Absolute path of the  XML file.
     * @return true, if the file is unloaed from JTree, false if there is no file in
     * the JTree with the same.
     */	
    public boolean unloadXMLFile(String unloadXMLFilePath){
	File file = new File(unloadXMLFilePath);
	String filePath = file.getAbsolutePath();
	
	int index = xmlFileVect.indexOf(filePath);
	if(index != -1){
	    // The file node is fetched before removal because it is the key for cleaning up both
	    // hashes.
	    CLIMutableTreeNode fileNode = (CLIMutableTreeNode) treeModel.getChild(rootNode,index);
	    
	    rootNode.remove(index);
	    xmlFileVect.removeElementAt(index);
	    xmlFileVect.trimToSize();
	    refresh();
	    
	    // The DataSet entry must be removed first, because it is found through the CommandSet
	    // still held in cmdSetFilesHash under this node.
	    dataSetFilesHash.remove(cmdSetFilesHash.get(fileNode));
	    cmdSetFilesHash.remove(fileNode);
	    return true;
	}
	return false;
    }
    
    /**
     * To get the selected node in the CLITree.
     * @return CLIMutableTreeNode, if an node is selected in the CLITree. null if no node is selected.
     */
    public CLIMutableTreeNode getSelectedNode(){
	CLIMutableTreeNode selectedNode = null;
	try{
	    TreePath  currentSelection = getSelectionPath();
	    // getSelectionPath returns null when nothing is selected, and the resulting
	    // NullPointerException becomes a null return. A selected node that is not a
	    // CLIMutableTreeNode throws ClassCastException, which is not caught.
	    selectedNode = (CLIMutableTreeNode)(currentSelection.getPathComponent(currentSelection.getPathCount()-1));
	}
	catch (NullPointerException npe){
	    //ignore this "No Node Selected"
	    return null;
	}
	return selectedNode;
    }
    
    /**
     * To get the XMLFile Node for the given node.<br>
     * if the given node is null, then this method throws NPE.
     */
    public CLIMutableTreeNode getFileNameNode(CLIMutableTreeNode selectedNode){
	// Climbs until the parent is the root and returns that child of the root. For root > router >
	// template > object, starting at object returns router. The root itself gives null.
	CLIMutableTreeNode fileNameNode = null ;
	
	if(selectedNode.isRoot()){ 
		return fileNameNode;
	}
	
	while(true){
	    CLIMutableTreeNode parentNode = (CLIMutableTreeNode)selectedNode.getParent();
	    
	    if(parentNode.isRoot()){
		fileNameNode = selectedNode;
		break;
	    }
	    
	    selectedNode = (CLIMutableTreeNode)selectedNode.getParent();
	    
	}
	return fileNameNode;
    }
    
    /**
     * To refresh the JTree.
     */
    public void refresh(){
	

	DefaultTreeModel model = (DefaultTreeModel)this.getModel();
	// reload tells listeners the whole structure below the root changed, so the view rebuilds from
	// the model.
	model.reload();
    }
    
    /**
     * To get all loaded XML file absolute path as <b>String</b>, each followed by a comma.
     */
    public String getXMLFile(){
	String xmlFile = "";
	for(int i=0; i<xmlFileVect.size(); i++){
	    
	    // Each path is followed by a comma. Two files give /a/x.xml,/a/y.xml, with a trailing
	    // comma, and no files give an empty string.
	    xmlFile += (String)xmlFileVect.elementAt(i);
	    
	    xmlFile += ",";
	    
	}
	
	return xmlFile;
    }
    
    /**
     * To get the number of XML file loaded in the CLITree.
     */
    public int getNoOfXMLFiles(){
		return xmlFileVect.size();
	}
    
    /**
     * To set the rootnode for JTree.
     */
    public void setRootNode(CLIMutableTreeNode rootNode){
	// Only the root changes. xmlFileVect and both hashes keep their entries, so their indexes and
	// keys still refer to the old root's children.
	this.rootNode = rootNode;
	treeModel.setRoot(rootNode);
    }
    
    /**
     * To get the root node of the JTree.
     */
    public CLIMutableTreeNode getRootNode(){
	return rootNode;
    }
    
    /** Recursively add all child commandobject */
    CLIMutableTreeNode addChildCmdObjectList(CmdObject parentCmdObject, CLIMutableTreeNode cmdObjectNode){
	CmdObject[] childCmdObjectList = parentCmdObject.getChildCmdObjectList();
	
	if(childCmdObjectList != null){
	    for(int i=0; i<childCmdObjectList.length; i++){
		String  childName =  childCmdObjectList[i].getObjectName();
		String  childDescription =  childCmdObjectList[i].getDescription();
		String  childDelimiter =  childCmdObjectList[i].getObjectDelimiter();
		
		CLIMutableTreeNode actCmdObjectNode = new CLIMutableTreeNode(childCmdObjectList[i]);
		// Copied without null checks, so a null from the CmdObject replaces the empty-string and
		// single-space defaults.
		actCmdObjectNode.setName(childName);
		actCmdObjectNode.setDescription(childDescription);
		actCmdObjectNode.setDelimiter(childDelimiter);
		
		if(childCmdObjectList[i].getChildCmdObjectList() != null){
		    actCmdObjectNode = addChildCmdObjectList(childCmdObjectList[i],actCmdObjectNode);
		}
		
		// cmdParams
		CmdParams[] parameterList = childCmdObjectList[i].getParameterList();
		if(parameterList!= null && showParameterNode){
		    for(int j=0; j<parameterList.length; j++){
			String paramName = parameterList[j].getParamName();
			String paramDescription = parameterList[j].getParamDescription();
			boolean sendParam = parameterList[j].isSendParam();
			byte paramValueType = parameterList[j].getParamValueType();
			
			CLIMutableTreeNode paramsNode = new CLIMutableTreeNode(parameterList[j]);
			paramsNode.setName(paramName);
			paramsNode.setDescription(paramDescription);
			paramsNode.setSendParam(sendParam);
			paramsNode.setParamValueType(paramValueType);
			actCmdObjectNode.add(paramsNode);
		    }
		}
		// Cmd Options
		CmdOptions optionList = childCmdObjectList[i].getOptionsList();
		if(optionList!= null && showOptionsNode){
		    CLIMutableTreeNode optionsNode = new CLIMutableTreeNode(optionList);
		    if(optionList.getOptionsDescription() != null){
			
			optionsNode.setDescription(optionList.getOptionsDescription());
			
		    }
		    
		    actCmdObjectNode.add(optionsNode);
		}
		//--------- Add the creating actCmdObjectNode to  the cmdObjectNode ------- 
		cmdObjectNode.add(actCmdObjectNode);
		
	    }
	    
	}
	
	return cmdObjectNode;
    }
    
    /** 
     * Sets the given CommandSet for the given CLIMutableTreeNode.
     * This is used to set the fileNameNode and the corresponding CommandSet is stored in the Hash
     */
    public void setCommandSet(CLIMutableTreeNode fileNameNode, CommandSet cmdSet){
	// DefaultMutableTreeNode does not override equals or hashCode, so the key is this exact node
	// instance.
	cmdSetFilesHash.put(fileNameNode,cmdSet);
    }
    
    /**
     * To get the CommandSet for the selected node in the JTree.
     * @return CommandSet object if there is any selected node with the fileNodeName present in it. null,
     * if no node is selected in the JTree or the CommandSet for the passed node does not exist.
     */
    public CommandSet getCommandSet(CLIMutableTreeNode selectedNode){
	
	// selectedNode must not be null. For the root, currentNode is null and Hashtable.containsKey
	// throws NullPointerException.
	CLIMutableTreeNode currentNode = getFileNameNode(selectedNode);
	
	//has the selectedNode's fileName as it key
	if(cmdSetFilesHash.containsKey(currentNode)){
	    return (CommandSet)cmdSetFilesHash.get(currentNode);
	}
	
	else{
	    return null;
	}
    }
    
    /**
     * To get the CommandSet based on the command text.
     * This methods find the first child node of the root whose name the Cmd starts with.
     * This methods has the lack of ensuring that, only one node name will match the given Cmd text.
     */
    public CommandSet getCommandSet(String Cmd){
	
	try{
	    CLIMutableTreeNode rootNode = this.getRootNode();
	    boolean found = false;
	    
	    CLIMutableTreeNode currentMode = null;
	    
	    if(rootNode.isRoot()){
		
		for(int i=0; i<rootNode.getChildCount(); i++){
		    currentMode =(CLIMutableTreeNode) rootNode.getChildAt(i);
		    // Prefix match, and the first child wins: Cmd routershow matches a node named router.
		    // A null Cmd or node name throws NullPointerException, which is caught below and gives
		    // null.
		    if(Cmd.startsWith(currentMode.getName())){
			found = true;
			break;
			
		    }
		    
		}
		
	    }
	    
	    // Null only when the root has no children; the exception is printed and null is returned.
	    if(currentMode == null){
		throw new Exception("node null ");
	    }
	    return found ? getCommandSet(currentMode) : null;
	    
	}
	catch(Exception e){
	    e.printStackTrace();
	}
	return null;
    }
    
    /** 
     * Stores the DataSet instance for a CommandSet instance.
     * This methods assume that one CommandSet instance will have one dataset instance.
     */
    public void setDataSet(CommandSet cmdSet, DataSet dataSet){
	// HashMap accepts a null DataSet, so a file loaded without one is stored with a null value.
	dataSetFilesHash.put(cmdSet,dataSet);
    }
    
    /**
     * To get the DataSet instance for the corresponding CommandSet.
     */
    public DataSet getDataSet(CommandSet cmdSet){
	
	// Returns null both for an unknown CommandSet and for one stored with a null DataSet.
	if(dataSetFilesHash.containsKey(cmdSet)){
	    return (DataSet)dataSetFilesHash.get(cmdSet);
	}
	else{
	    return null;
	}
    }
    
    
    /**
     * Loads a XML file to construct a tree.
     * @param xmlFileName The XML file name from where we need to load the CommandSet
     * @return true if the given file is parsed and loaded to the JTree
     * False is the given file does not have any CLICommandTemplate/<CommandSet> Object. 
     * @throws ParseException if the CommandSet object cannot be constructed from the passed xml file.
     */
    public boolean loadCommandSet(String xmlFileName) throws Exception{
	try{
	    this.cmdSet = new CommandSet(xmlFileName);
	}
	
	catch(ParseException pe){
	    throw pe;
	}
	File file = new File(xmlFileName);
	xmlFileVect.addElement(file.getAbsolutePath());
	CmdOptions cmdOptionsList       = null;
	CmdParams[] cmdParamsList       = null;
	CmdObject[] cmdObjectList       = null;
	CmdParams[] parameterList       = null;
	CmdHelp cmdHelp = null;
	
	Hashtable cmdSetEntries = this.cmdSet.getCommandSetEntries();
	
	// get new addedfileName
	String lastFile = "";	
	boolean nodeNotEmpty = false;
	StringTokenizer fileToken = new StringTokenizer((String)xmlFileVect.lastElement(),File.separator);
	while (fileToken.hasMoreTokens()){
	    lastFile = fileToken.nextToken();
	}
	
	StringTokenizer newFileToken = new StringTokenizer(lastFile,".");
	CLIMutableTreeNode fileNameNode = new CLIMutableTreeNode(newFileToken.nextToken());
	// Unlike loadXMLFile, an empty or missing entry table still adds a file node and returns true.
	// No DataSet is recorded for it.
	if(cmdSetEntries == null || cmdSetEntries.size() == 0){
	  this.rootNode.add(fileNameNode);
	  refresh();
	  setCommandSet(fileNameNode,this.cmdSet);
	  return true;
	}
	
	Enumeration e =  cmdSetEntries.elements();
	while( e.hasMoreElements()){
	    nodeNotEmpty = true;
	    CLICommandTemplate template = (CLICommandTemplate)e.nextElement();
	    CLIMutableTreeNode cmdTemplateNode1 = new CLIMutableTreeNode(template);
	    
	    String  name      = template.getCommandName();
	    String  delimeter = template.getCommandDelimiter();
	    
	    // Name and delimiter are copied only when present; otherwise the node keeps the empty name
	    // and single-space delimiter.
	    if( name != null){
		cmdTemplateNode1.setName(name);
	    }
	    
	    if( delimeter != null){
		cmdTemplateNode1.setDelimiter(delimeter);
	    }
	    
	    // CmdObject creation
	    
	    cmdObjectList = template.getCmdObjectList();
	    
	    if(cmdObjectList!= null){
		for(int i=0; i<cmdObjectList.length; i++){
		    
		    String  cmdObjectName        = cmdObjectList[i].getObjectName();
		    String  cmdObjectDescription = cmdObjectList[i].getDescription();
		    String  delmimter            = cmdObjectList[i].getObjectDelimiter();
		    
		    CLIMutableTreeNode cmdObjectNode1 = new CLIMutableTreeNode(cmdObjectList[i]);
		    
		    cmdObjectNode1.setDescription(cmdObjectDescription);
		    cmdObjectNode1.setDelimiter(delmimter);
		    cmdObjectNode1.setName(cmdObjectName);
		    if(cmdObjectList[i].getChildCmdObjectList() != null){
			cmdObjectNode1 = addChildCmdObjectList(cmdObjectList[i],cmdObjectNode1);
		    }
		    parameterList = cmdObjectList[i].getParameterList();
		    if(parameterList!= null && showParameterNode){
			
			for(int j=0; j<parameterList.length; j++){
			    String paramName = parameterList[j].getParamName();
			    String paramDescription = parameterList[j].getParamDescription();
			    boolean sendParam = parameterList[j].isSendParam();
			    byte paramValueType = parameterList[j].getParamValueType();
			    
			    CLIMutableTreeNode paramsNode1 = new CLIMutableTreeNode(parameterList[j]);
			    paramsNode1.setName(paramName);
			    paramsNode1.setDescription(paramDescription);
			    paramsNode1.setSendParam(sendParam);
			    paramsNode1.setParamValueType(paramValueType);
			    cmdObjectNode1.add(paramsNode1);
			}
			
		    }
		    
		    // Setting Cmd Options 
		    CmdOptions optionList = cmdObjectList[i].getOptionsList();
		    if(optionList!= null && showOptionsNode){
			CLIMutableTreeNode optionsNode = new CLIMutableTreeNode(optionList);
			if(optionList.getOptionsDescription() != null){
			    
			    optionsNode.setDescription(optionList.getOptionsDescription());
			    
			}
			
			cmdObjectNode1.add(optionsNode);
			
		    }
		    //--------Add the creating cmdObjectNode to Command template Node------
		    cmdTemplateNode1.add(cmdObjectNode1);
		    
		}
	    }	
	    // Setting Cmd Params
	    cmdParamsList = template.getCmdParamsList();
	    if(cmdParamsList!= null && showParameterNode){
		
		for(int i=0; i<cmdParamsList.length; i++){
		    String paramName = cmdParamsList[i].getParamName();
		    String paramDescription = cmdParamsList[i].getParamDescription();
		    boolean sendParam = cmdParamsList[i].isSendParam();
		    byte paramValueType = cmdParamsList[i].getParamValueType();
		    
		    CLIMutableTreeNode paramsNode1 = new CLIMutableTreeNode(cmdParamsList[i]);
		    
		    paramsNode1.setName(paramName);
		    paramsNode1.setDescription(paramDescription);
		    paramsNode1.setSendParam(sendParam);
		    paramsNode1.setParamValueType(paramValueType);
		    
		    cmdTemplateNode1.add(paramsNode1);
		    
		}
		
	    }
	    
	    // Cmd Options
	    cmdOptionsList = template.getCmdOptionsList();
	    if(cmdOptionsList!= null && showOptionsNode){
		CLIMutableTreeNode optionsNode = new CLIMutableTreeNode(cmdOptionsList);
		if(cmdOptionsList.getOptionsDescription() != null){
		    optionsNode.setDescription(cmdOptionsList.getOptionsDescription());
		    
		}
		cmdTemplateNode1.add(optionsNode);
		
	    }
	    
	    //-------------- CmdHelp------------
	    cmdHelp = template.getCmdHelp();
	    if(cmdHelp != null && showHelpNode){
		CLIMutableTreeNode helpNode = new CLIMutableTreeNode(cmdHelp);
		if(cmdHelp.getHelpDescription() != null){
		    helpNode.setDescription(cmdHelp.getHelpDescription());
		}
		if(cmdHelp.getHelpSyntax() != null){
		    helpNode.setSyntax(cmdHelp.getHelpSyntax());
		}
		if(cmdHelp.getHelpOptions() != null){
		    helpNode.setHelpOptions(cmdHelp.getHelpOptions());
		}
		if(cmdHelp.getHelpExample() != null){
		    helpNode.setHelpExample(cmdHelp.getHelpExample());
		}
		if(cmdHelp.getHelpRemarks() != null){
		    helpNode.setHelpRemarks(cmdHelp.getHelpRemarks());
		}
		if(cmdHelp.getHelpRelatedCommands() != null){
		    helpNode.setHelpRelatedCommands(cmdHelp.getHelpRelatedCommands());
		}
		
		
		cmdTemplateNode1.add(helpNode);
	    }
	    //------------------------------------------------
	    //--------Add the creating cmdTemplateNode to the fileNameNode-------
	    fileNameNode.add(cmdTemplateNode1);
	}
	if( nodeNotEmpty == true ){
	    
	    this.rootNode.add(fileNameNode);
	    refresh();
	    setCommandSet(fileNameNode,cmdSet);
	    
	}
	else{
	    return false;
	}
	
	
	return true;
    }
    
    /**
     * To create and add a CommandSet, File and TreeNode for every call of this method.
     * @param commandSetFileName The full path of the XML file to which the created CommandSet 
     * should be written.
     */
    public void loadNewCommandSet(String commandSetFileName) throws Exception{
	File file = new File(commandSetFileName);
	CommandSet newCommandSet = new CommandSet();
	newCommandSet.setFileName(commandSetFileName);
	// The header is written before the path is recorded, so a write failure leaves xmlFileVect and
	// the tree unchanged.
	newCommandSet.writeHeaderToFile(commandSetFileName);
	
	xmlFileVect.addElement(file.getAbsolutePath());
	// get new addedfileName
	String lastFile = "";	
	StringTokenizer fileToken = new StringTokenizer((String)xmlFileVect.lastElement(),File.separator);
	while (fileToken.hasMoreTokens()){
	    lastFile = fileToken.nextToken();
	}
	
	StringTokenizer newFileToken = new StringTokenizer(lastFile,".");
	// The path is not checked against loaded files. Loading the same path twice adds a second
	// node, and unloading finds the first.
	CLIMutableTreeNode fileNameNode = new CLIMutableTreeNode(newFileToken.nextToken());
	this.rootNode.add(fileNameNode);
	refresh();
	setCommandSet(fileNameNode,newCommandSet);
    }
    
    /**
     * To remove the Loaded CLICommandTemplate from the JTree.
     * @param commandSetName The CommandSet name to be removed from the JTree.
     * @return true, if the give commandset is present and removed from the JTree.
     */	
    public boolean unloadCommandSet(String commandSetName){
		File file = new File(commandSetName);
		String filePath = file.getAbsolutePath();
		int index = xmlFileVect.indexOf(filePath);
		if(index != -1 ){
			// Same order as unloadXMLFile: fetch the node, drop node and path together, then clear
			// the DataSet before the CommandSet entry.
			CLIMutableTreeNode node = (CLIMutableTreeNode) treeModel.getChild(rootNode,index);
			rootNode.remove(index);
			xmlFileVect.removeElementAt(index);
			xmlFileVect.trimToSize();
			refresh();
			dataSetFilesHash.remove(cmdSetFilesHash.get(node));
			cmdSetFilesHash.remove(node);
			return true;
		}
		return false;
	}
	
	
	/**
	 * To display Parameter nodes to the JTree.
	 * @param generate To add/remove the Parameter node to the JTree.
	 */
	public void displayParamNode(boolean generate){
		// Takes effect only for files loaded afterwards; existing nodes are not rebuilt.
		showParameterNode =  generate;
	}
	
	/**
	 * To check whether the displaying of Parameter Nodes is set or not.
	 */
	public boolean isSetDisplayParamNode(){
		return showParameterNode;
	}
	
	/**
	 * To display CmdOptions nodes to the JTree.
	 * @param generate To add/remove the Options node to the JTree.
	 */
	public void displayOptionsNode(boolean generate){
		showOptionsNode =  generate;
	}
	
	/**
	 * To check whether the displaying of Options Nodes is set or not.
	 */
	public boolean isSetDisplayOptionsNode(){
		return showOptionsNode;
	}
	
	/**
	 * To display CmdHelp nodes to the JTree.
	 * @param generate To add/remove the CmdHelp node to the JTree.
	 */
	public void displayHelpNode(boolean generate){
		showHelpNode =  generate;
	}
	
	/**
	 * To check whether the displaying of CmdHelp Nodes is set or not.
	 */
	public boolean isSetDisplayHelpNode(){
		return showHelpNode;
	}
	
}
