package com.adventnet.cli.beans;
import com.adventnet.cli.CLIClient;
import com.adventnet.cli.ConnectionListener;
import com.adventnet.cli.beans.tree.CLIMutableTreeNode;
import com.adventnet.cli.beans.tree.CLITree;
import com.adventnet.cli.messageset.CLICommandTemplate;
import com.adventnet.cli.messageset.CLIDataInstance;
import com.adventnet.cli.messageset.CmdObject;
import com.adventnet.cli.messageset.CmdParams;
import com.adventnet.cli.messageset.DataSet;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.AbstractButton;
import javax.swing.DefaultListModel;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.event.TreeSelectionListener;
import javax.swing.table.DefaultTableModel;

/**
 * The Command Browser panel. It inherits JPanel
 * and implements various Listeners.
 * 
 */
public class CLIBrowser extends JPanel implements CLIClient, TreeSelectionListener, ActionListener, FocusListener, KeyListener, MouseListener, ConnectionListener {

    /**
     * Tree which shows the commands.
     */
    CLITree tree;


    /**
     * Table model for param table
     */
    private DefaultTableModel paramTableModel ;

    /**
     * Combo Box which takes all the input commands.
     */
    private JComboBox ipCB;


    /**
     * Boolean value indicates whether the parameter is updated or not.
     */
	private boolean updateParamFlag = false;
    /**
     * Boolean value indicates whether the options are updated or not.
     */
	private boolean updateOptsFlag = false;
    /**
     * Model of Short Options List
     */
	private DefaultListModel dlmSO;
    /**
     * Model of Short Options Argument List
     */
	private DefaultListModel dlmSOA;
    /**
     * Model of Long Options List
     */
	private DefaultListModel dlmLO;
    /**
     * Model of Long Options Argument List
     */
	private DefaultListModel dlmLOA;


    /**
     * The <code>DataSet</code> for the command Tree
     */
    DataSet dataSet = null;

	/**
	 * Command text without parameters and options.
	 */
	String commandWithoutParamsAndOptions = "";

	/**
	 * Command text with parameters.
	 */
	String commandWithParams = "";

	private boolean borderPaintedFlag = false;

	
	/** Copies the argument values from the param table into the data set
	 * entry of the selected command or command object.
	 */
	private void setParamValInDataSet(){
	    if(tree.getSelectedNode() == null){
	        return;
	    }
		try{
		    if(!tree.getSelectedNode().isRoot() && !((CLIMutableTreeNode)tree.getSelectedNode().getParent()).isRoot()){
		        CLIMutableTreeNode clicmtn = getCommandNode(tree.getSelectedNode());
				CLIDataInstance cdi = dataSet.getData(clicmtn.toString())[0];
				Object ttn = tree.getSelectedNode().getUserObject();
				if(ttn instanceof CLICommandTemplate){
					CmdParams[] cpa = cdi.getCmdParamList();
					if(cpa != null){
						for(int things = 0;things < cpa.length;things++){
							if(paramTableModel.getRowCount() >things){
								cpa[things].setParamValue((paramTableModel.getValueAt(things,1)).toString());
							}
						}
					}
					cdi.setCmdParamList(cpa);
				}else if(ttn instanceof CmdObject){
					CmdObject[] co2 = cdi.getCmdObjectList();
					CmdObject co = null;
					String[] sa = getObjectPath(tree.getSelectedNode());
					for(int things =0;things<sa.length;things++){
						if(co2 != null){
							for(int bits=0;bits<co2.length;bits++){
								if((co2[bits].getObjectName()).equals(sa[things])){
									co = co2[bits];
									co2 = co.getChildCmdObjectList();
									break;
								}
							}
						}
					}
					CmdParams[] cpa = null;
					if(co != null){
						cpa = co.getParameterList();
					}
					if(cpa != null){
						for(int things = 0;things < cpa.length;things++){
							if(paramTableModel.getRowCount() >things){
								cpa[things].setParamValue((paramTableModel.getValueAt(things,1)).toString());
							}
						}
					}
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	private void appendSelectedOptions(){
		if(tree.getSelectedNode() == null){
			return ;
		}
		String str = "";
		if(!updateParamFlag && !updateOptsFlag){
			commandWithoutParamsAndOptions = ipCB.getSelectedItem().toString();
			str = commandWithoutParamsAndOptions;
		}else if(updateParamFlag && !updateOptsFlag){
			commandWithParams = ipCB.getSelectedItem().toString();
			str = commandWithParams;
		}else if(!updateParamFlag && updateOptsFlag){
			str = commandWithoutParamsAndOptions;
		}else{
			str = commandWithParams;
		}
		for(int i=0;i<dlmSO.getSize();i++){
			str += (" " + "-" + dlmSO.elementAt(i).toString());
		}
		for(int i=0;i<dlmSOA.getSize();i++){
			str += (" " + "-" + dlmSOA.elementAt(i).toString());
		}
		for(int i=0;i<dlmLO.getSize();i++){
			str += (" " + "--" + dlmLO.elementAt(i).toString());
		}
		for(int i=0;i<dlmLOA.getSize();i++){
			str += (" " + "--" + dlmLOA.elementAt(i).toString());
		}
		ipCB.setSelectedItem(str);
		updateOptsFlag = true;
		clearOptsList();
	}

	private void cancelSelectedOptions(){
		dlmSO.clear();
		dlmSOA.clear();
		dlmLO.clear();
		dlmLOA.clear();
	}

	public void mouseEntered(MouseEvent me){
		if(borderPaintedFlag){
			return;
		}
		Object jc = me.getSource();
		if(jc instanceof AbstractButton){
			AbstractButton ab = (AbstractButton)jc;
			if(ab.isEnabled()){
				ab.setBorderPainted(true);
			}
		}
	}
	public void mouseExited(MouseEvent me){
		if(borderPaintedFlag){
			return;
		}
		Object jc = me.getSource();
		if(jc instanceof AbstractButton){
			AbstractButton ab = (AbstractButton)jc;
			ab.setBorderPainted(false);
		}																			
	}
	public void mousePressed(MouseEvent me){}
	public void mouseReleased(MouseEvent me){}
	public void mouseClicked(MouseEvent me){}
}
