package com.adventnet.cli.beans;

import com.adventnet.cli.CLIClient;
import com.adventnet.cli.ConnectionListener;
import com.adventnet.cli.beans.tree.CLITree;
import com.adventnet.cli.messageset.CmdOptions;
import com.adventnet.cli.messageset.CmdParams;
import com.adventnet.cli.messageset.CommandSet;
import com.adventnet.cli.messageset.DataSet;
import com.adventnet.cli.messageset.LongOpts;
import com.adventnet.cli.messageset.LongOptsArgs;
import com.adventnet.cli.messageset.SimpleOpts;
import com.adventnet.cli.messageset.SimpleOptsArgs;
import com.adventnet.utils.CLIUtils;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.event.TreeSelectionListener;
import javax.swing.table.DefaultTableModel;

public class CLIBrowser extends JPanel implements CLIClient, TreeSelectionListener, ActionListener, FocusListener, KeyListener, MouseListener, ConnectionListener
{

    private boolean borderPaintedFlag=false;
    private boolean connectFlag=false;
    private ConnectDialog connectDg=null;
    private ConfigureDialog configureDg=null;
    private Debugger debugger      = null;
    private JMenuItem loadMenuItem = null;
    private JMenuItem unloadMenuItem = null;
    private JMenuItem saveMenuItem = null;
    private JMenuItem saveAsMenuItem = null;
    private JMenuItem configMenuItem = null;
    private JMenuItem findMenuItem = null;
    private JCheckBoxMenuItem transformMenuItem = null;
    private JMenuItem debugMenu = null;
    private JMenuItem fontMenuItem = null;
    private JMenuItem backgroundMenuItem = null;
    private JMenuItem foregroundMenuItem = null;
    private JCheckBoxMenuItem toolBarCBMI = null;
    private JCheckBoxMenuItem optionBlockCBMI = null;
    private JCheckBoxMenuItem paramBlockCBMI  = null;
    private JMenuItem connectMenuItem = null;
    private JMenuItem disconnectMenuItem = null;
    private JMenuItem sendMenuItem = null;
    private JMenuItem exeScriptMenuItem = null;
    private JMenuItem clearMenuItem = null;
    private JMenuItem helpindexMenuItem = null;
    private JMenuItem clearRr = null;
    private JMenuItem saveRr  = null;
    private JMenuItem copyRr  = null;
    private JMenuItem pasteRr = null;
    private JMenuItem fontRr  = null;
    private JMenuItem backgroundRr = null;
    private JMenuItem foregroundRr  = null;
    private JMenuItem clearLog  = null;
    private JMenuItem saveLog  = null;
    private JMenuItem copyLog  = null;
    private JMenuItem pasteLog = null;
    private JMenuItem findNodeMI = null;
    //components

        //buttons
        private JButton bLoad     = null;
        private JButton bUnload   = null;
        private JButton bSave     = null;
        private JButton bFind     = null;
        private JButton bConfig   = null;
        private JButton bConnect  = null;
        private JButton bDisconnect = null;
        private JButton bSend       = null;
        private JButton bClear      = null;
        private JButton bHelp       = null;
        private JButton bExecuteScript = null;
        private JButton bDebug     = null;

    // panels
    private JPanel toolBarPanel = null;
    private JPanel panelPB = null;
    private JPanel panelOB = null;
    CLITree tree = null;
    private JSplitPane splitPaneHorz = null;
    private JComboBox ipCB = null;
    private DefaultTableModel paramTableModel = null;
    private JButton updateParamButton = null;
    private boolean updateParamFlag = false;
    private boolean updateOptsFlag  = false;

    //combo boxs to display options
    private JComboBox simpleOptComboBox = null;
    private JComboBox simpleOptNameComboBox = null;
    private JComboBox simpleOptArgComboBox = null;
    private JComboBox longOptComboBox = null;
    private JComboBox longOptNameComboBox = null;
    private JComboBox longOptArgComboBox = null;
    private JButton simpleOptButton = null;
    private JButton simpleOptArgButton = null;
    private JButton longOptButton = null;
    private JButton longOptArgButton = null;
    private DefaultListModel dlmSO, dlmSOA, dlmLO, dlmLOA;
    private JButton optionOKButton = null;
    private JButton optionCancelButton = null;

    // textarea
    private JTextArea textAreaRr   = null;
    private JTextArea textAreaLog  = null;

    CommandSet cmdSet = null;
    DataSet dataSet = null;

    boolean paramValFound = false;
    private void setParamValInTable(CmdParams[] paramsSet1, CmdParams[] paramsSet2){
    	for(int i=0; i<paramsSet1.length; i++){
    		Vector row = new Vector();
    		String param = paramsSet1[i].getParamName();
    		row.addElement(param);
    		Vector[] values = new Vector[paramsSet1.length];
    		values[i] = new Vector();
    		for(int j=0; j<paramsSet2.length; j++){
    			if(paramsSet2[j].getParamName().equals(param)){
    				values[i].addElement(paramsSet2[j].getParamValue());
    				if(!paramValFound){
	    				row.addElement(values[i].elementAt(0));
	    				paramValFound=true;
    				}
    			}
    		}
    		if(paramsSet1[i].isSendParam()){
    			row.addElement("NameValue");
    		}
    		else{
    			row.addElement("Value");
    		}
    		row.addElement(Boolean.TRUE);
    		paramTableModel.addRow(row);
    		paramValFound=false;
    	}
    }

    private void setOptsVal(CmdOptions cmdOpts1){
        CmdOptions cmdOpts = cmdOpts1;
        clearOptsCB();
        if(cmdOpts != null){
            SimpleOpts[] simOpts = cmdOpts.getSimpleOptsList();
            if(simOpts != null){
                for(int i=0; i<simOpts.length; i++){
                    simpleOptComboBox.addItem(simOpts[i].getSimpleOptChar());
                }
            }
            SimpleOptsArgs[] simpleOptsArgs = cmdOpts.getSimpleOptsArgsList();
            if(simpleOptsArgs != null){
                for(int i=0; i<simpleOptsArgs.length; i++){
                    simpleOptNameComboBox.addItem(simpleOptsArgs[i].getSimpleOptArgsChar());
                }
            }
            LongOpts[] longOpts = cmdOpts.getLongOptsList();
            if(longOpts != null){
                for(int i=0; i<longOpts.length; i++){
                    longOptComboBox.addItem(longOpts[i].getLongOptNames());
                }
            }
            LongOptsArgs[] longOptsArgs = cmdOpts.getLongOptsArgsList();
            if(longOptsArgs != null){
                for(int i=0; i<longOptsArgs.length; i++){
                    longOptNameComboBox.addItem(longOptsArgs[i].getLongOptArgsName());
                }
            }
        }
    }

   private void setSimpleOptArgsVals(){
        if(tree.getSelectedNode() == null){
            return;
        }
        else{
            simpleOptArgComboBox.removeAllItems();
            CmdOptions cmdOpts = cmdSet.getCurrDataOptions();
            if(cmdOpts != null){
                SimpleOptsArgs[] simpleOpsArgs = (cmdOpts.getSimpleOptsArgsList());
                if(simpleOpsArgs != null){
                    if(simpleOptNameComboBox.getSelectedItem() == null){
                        return;
                    }
                    for(int i=0; i<simpleOpsArgs.length; i++){
                        if(simpleOptNameComboBox.getSelectedItem().equals(simpleOpsArgs[i].getSimpleOptArgsName()))
                            simpleOptArgComboBox.addItem(simpleOpsArgs[i].getSimpleOptArgsArg());
                    }
                }
            }
        }
    }

    private void setLongOptArgsVals(){
        if(tree.getSelectedNode() == null){
            return;
        }
        else{
            longOptArgComboBox.removeAllItems();
            CmdOptions cmdOpts = cmdSet.getCurrDataOptions();
            if(cmdOpts != null){
                LongOptsArgs[] longOpsArgs = (cmdOpts.getLongOptsArgsList());
                if(longOpsArgs != null){
                    if(longOptNameComboBox.getSelectedItem() == null){
                        return;
                    }
                    for(int i=0; i<longOpsArgs.length; i++){
                        if(longOptNameComboBox.getSelectedItem().equals(longOpsArgs[i].getLongOptArgsName()))
                            longOptArgComboBox.addItem(longOpsArgs[i].getLongOptArgsArg());
                    }
                }
            }
        }
    }


    public void actionPerformed(ActionEvent e){
        if(e.getSource()==bLoad || e.getSource() == loadMenuItem)
            load();
        else if(e.getSource()==bUnload || e.getSource()==unloadMenuItem)
            unload();
        else if(e.getSource()==bSave || e.getSource()==saveMenuItem)
            save();
        else if(e.getSource()==saveAsMenuItem)
            saveAs();
        else if(e.getSource()==bFind || e.getSource()==findMenuItem)
            find();
        else if(e.getSource()==bConnect|| e.getSource()==connectMenuItem){
            getValFromConf();
            connectDg.setVisible(true);
        }
        else if(e.getSource()==bDisconnect || e.getSource()==disconnectMenuItem){
            if(disconnectHandler())
                disconnect();
        }
        else if(e.getSource()==bSend || e.getSource()==sendMenuItem){
            send();
        }
        else if(e.getSource()==bExecuteScript || e.getSource()== exeScriptMenuItem)
            executeScript();
        else if(e.getSource() == transformMenuItem){
            if(transformMenuItem.isSelected())
                transform();
        }
        else if(e.getSource()==bClear || e.getSource() == clearMenuItem){
            clear();
        }
        else if(e.getSource()==bDebug || e.getSource() == debugMenu){
            centerWindow(debugger);
            debugger.setVisible(true);
        }
        else if(e.getSource()==bConfig || e.getSource()==configMenuItem){
            if(configureDg.enableEchoCommandFlag){
                configureDg.echoCommandCB.setSelected(true);
            }
            else{
                configureDg.echoCommandCB.setSelected(false);
            }
            if(configureDg.disableEchoPromptFlag){
                configureDg.echoPromptCB.setSelected(true);
            }
            else{
                configureDg.echoPromptCB.setSelected(false);
            }
            if(configureDg.enableMultiplePromptFlag){
                configureDg.enableMultiplePromptCB.setSelected(true);
                configureDg.showMultiplePromptButton.setEnabled(true);
            }
            else{
                configureDg.enableMultiplePromptCB.setSelected(false);
                configureDg.showMultiplePromptButton.setEnabled(false);
            }
            configureDg.setVisible(true);
        }
        else if(e.getSource() == clearRr)
        textAreaRr.setText("");
        else if(e.getSource() == saveRr){
            String text = textAreaRr.getSelectedText();
            if(textAreaRr.getSelectedText() == null){
                JOptionPane.showMessageDialog(this, CLIUtils.getString(" No text selected to save ") );
                return;
            }
            else
            saveToFile(text);
        }
        else if(e.getSource() == copyRr)
        textAreaRr.copy();
        else if(e.getSource() == pasteRr)
        textAreaRr.paste();

        else if(e.getSource() == clearLog)
        textAreaLog.setText("");
        else if(e.getSource() == saveLog){
            String text = textAreaLog.getSelectedText();
            if(text == null){
                JOptionPane.showMessageDialog(this, CLIUtils.getString(" No text selected to save ") );
                return;
            }
            else
            saveToFile(text);
        }
        else if(e.getSource() == copyLog)
        textAreaLog.copy();
        else if(e.getSource() == pasteLog)
        textAreaLog.paste();

        else if(e.getSource() == findNodeMI){
            find();
        }
        else if(e.getSource() == helpindexMenuItem || e.getSource() ==bHelp){
            helpIndex();
        }

        else if(e.getSource() == toolBarCBMI){
            if(toolBarCBMI.isSelected() == false)
            toolBarPanel.setVisible(false);
            else toolBarPanel.setVisible(true);
        }
        else if(e.getSource() == fontMenuItem || e.getSource() == fontRr)
        {
            textAreaRr.setFont(FontChooser.showDialog(this, CLIUtils.getString("Font Chooser"), textAreaRr.getFont()));
            textAreaRr.updateUI();
        }
        else if(e.getSource() == backgroundMenuItem || e.getSource() == backgroundRr)
        {
            textAreaRr.setBackground(JColorChooser.showDialog(this, CLIUtils.getString("Background Color"), textAreaRr.getBackground() ));
            textAreaRr.updateUI();
        }
        else if(e.getSource() == foregroundMenuItem || e.getSource() == foregroundRr)
        {
            textAreaRr.setForeground(JColorChooser.showDialog(this, CLIUtils.getString("Foreground Color"), textAreaRr.getForeground() ));
            textAreaRr.updateUI();
        }
        else if(e.getSource() == optionBlockCBMI){
            if(optionBlockCBMI.isSelected()){
                panelOB.setVisible(true);
                splitPaneHorz.setDividerLocation(300);
            }
            else{
                panelOB.setVisible(false);
                splitPaneHorz.setDividerLocation(275);
            }
        }
        else if(e.getSource() == paramBlockCBMI){
            if(paramBlockCBMI.isSelected()){
                panelPB.setVisible(true);
            }
            else{
                panelPB.setVisible(false);
            }
        }
        else if(e.getSource() == updateParamButton)
        {
            updateSelectedParams();
        }
        else if(e.getSource() == simpleOptNameComboBox)
        {
            setSimpleOptArgsVals();
        }
        else if(e.getSource() == longOptNameComboBox)
        {
            setLongOptArgsVals();
        }
        else if(e.getSource() == simpleOptButton){
            if(simpleOptComboBox.getSelectedItem() != null){
                if(dlmSO.contains(simpleOptComboBox.getSelectedItem()) == false)
                    dlmSO.addElement(simpleOptComboBox.getSelectedItem());
            }
        }
        else if(e.getSource() == simpleOptArgButton){
          if(simpleOptArgComboBox.getSelectedItem() != null){
              if(dlmSOA.contains((simpleOptNameComboBox.getSelectedItem()+" "+simpleOptArgComboBox.getSelectedItem())) == false){
                  dlmSOA.addElement(simpleOptNameComboBox.getSelectedItem()+" "+simpleOptArgComboBox.getSelectedItem());

              }
            }
        }
        else if(e.getSource() == longOptButton){
            if(longOptComboBox.getSelectedItem() != null){
                if(dlmLO.contains(longOptComboBox.getSelectedItem()) == false)
                dlmLO.addElement(longOptComboBox.getSelectedItem());
            }
        }
        else if(e.getSource() == longOptArgButton){
            if(longOptArgComboBox.getSelectedItem() != null){
                if(dlmLOA.contains((longOptNameComboBox.getSelectedItem()+" "+longOptArgComboBox.getSelectedItem())) == false){
                    dlmLOA.addElement(longOptNameComboBox.getSelectedItem()+" "+longOptArgComboBox.getSelectedItem());
                }
            }
        }
        else if(e.getSource() == optionOKButton){
            appendSelectedOptions();
        }
        else if(e.getSource() == optionCancelButton){
            cancelSelectedOptions();
        }
    }

    public void keyPressed(KeyEvent evt){}
    public void keyReleased(KeyEvent evt){}
    public void keyTyped(KeyEvent evt){
        if(evt.getKeyChar()=='\n'){
	    if(connectFlag == true){
            send();
            clearFields();            
        }
    }
    }

    public void focusGained(FocusEvent e){
        if(borderPaintedFlag)
            return;
        Object component = e.getSource();
        if( component instanceof AbstractButton ){
            AbstractButton button = (AbstractButton)component;
            if(button.isEnabled()){
            	button.setBorderPainted(true);
            }
        }
    }

    public void focusLost(FocusEvent e){
    	if(borderPaintedFlag)
    		return;
        Object component = e.getSource();
        if( component instanceof AbstractButton ){
            AbstractButton button = (AbstractButton)component;
            button.setBorderPainted(false);
        }
    }
    // for params
    String commandWithoutParamsAndOptions = "";
    String commandWithParams = "";

    // appends the checked rows of the parameter table to the command
    private void updateSelectedParams(){
        if(tree.getSelectedNode() == null)
            return;
        if(updateParamFlag == false && updateOptsFlag == false){
            commandWithoutParamsAndOptions = ipCB.getSelectedItem().toString();
        }
        int count = paramTableModel.getRowCount();
        String command = commandWithoutParamsAndOptions;
        for(int i = 0; i < count; i++){
            if(((Boolean)paramTableModel.getValueAt(i, 3)).booleanValue() == true ){
                if(paramTableModel.getValueAt(i,2).equals("NameValue")){
                    command = command+" "+paramTableModel.getValueAt(i,0)+"="+paramTableModel.getValueAt(i, 1);
            }
                else{
                    command = command+" "+ paramTableModel.getValueAt(i, 1);
            }
            }
        }
        ipCB.setSelectedItem(command);
        commandWithParams = ipCB.getSelectedItem().toString();
        updateParamFlag = true;
        if(updateOptsFlag == true)
        appendSelectedOptions();
        if(dataSet != null){
            setParamValInDataSet();
        }
    }

}
