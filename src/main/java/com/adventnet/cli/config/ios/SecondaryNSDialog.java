/*
 * Edits a short list of secondary name-server IP addresses: an IP field with Add and Remove
 * buttons fills a JList, and OK copies the list into the Vector that getSecAddresses returns.
 * Components are built lazily by init(), which both setVisible(true) and setSecAddresses call and
 * which does its work only once. init() creates the widgets, places them at fixed pixel bounds,
 * styles them and then attaches the listener classes. Each attached listener is a small inner
 * class that passes a button click to one private action method. Cancel only hides the dialog, so
 * secAddresses keeps its earlier contents while the list keeps any edits.
 */
package com.adventnet.cli.config.ios;

import com.adventnet.apiutils.Utility;
import com.adventnet.apiutils.WindowUtil;
import com.adventnet.beans.text.IpAddressField;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;
import java.util.Properties;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.EtchedBorder;

public class SecondaryNSDialog extends JDialog {


    /**
     * Each listener class below passes a click to one action method of the enclosing dialog;
     * setUpConnections decides which of them are attached to which button.
     */
    class CancelButton_JPanel1_conn implements ActionListener, Serializable {
        public void actionPerformed(ActionEvent e) {
                SecondaryNSDialog.this.cancelAction();
        }
    }



    class OkButton_SecNSList_conn implements ActionListener, Serializable {
        public void actionPerformed(ActionEvent e) {
                SecondaryNSDialog.this.secNSListOkAction();

        }
    }

    class RemoveButton_SecNSList_conn implements ActionListener, Serializable {
        public void actionPerformed(ActionEvent e) {
                SecondaryNSDialog.this.secNSListRemoveAction();
        }
    }


    class CancelButton_JPanel1_conn1 implements ActionListener, Serializable {

        public void actionPerformed(ActionEvent e) {
                SecondaryNSDialog.this.cancelAction();
        }
    }

        class OkButton_JPanel1_conn implements ActionListener, Serializable {

        public void actionPerformed(ActionEvent e) {
                SecondaryNSDialog.this.secNSListOkAction();
        }
    }




    class OkButton_SecNSList_conn1 implements ActionListener, Serializable {
        public void actionPerformed(ActionEvent e) {
                SecondaryNSDialog.this.secNSListOkAction();
        }
    }



    class SecNSButton_SecNSList_conn implements ActionListener, Serializable {
        public void actionPerformed(ActionEvent e) {
                SecondaryNSDialog.this.secNSListAddAction();

        }
    }





    /**
     * Set after the first init() even when a setup step threw, so a failed setup is not run again.
     */
    private boolean initialized=false;
    private Applet applet=null;
    /**
     * Toggled by start() and stop(), each of which returns early when the flag already has the
     * target value.
     */
    private boolean running=false;

    JPanel Top=null;
    JPanel JPanel1=null;
    JButton RemoveButton=null;
    JButton AddButton=null;
    IpAddressField SecNSIpAddressField=null;
    JScrollPane SecNSScrollPane=null;
    JList SecNSList=null;
    JLabel SecNSLabel=null;
    JPanel JPanel2=null;
    JButton OkButton=null;
    JButton CancelButton=null;
    /**
     * Holds the result list. setSecAddresses replaces it with the caller's Vector and OK replaces
     * it with a newly built Vector, so the dialog does not add to or remove from the caller's own
     * Vector.
     */
    private Vector secAddresses=null;
    private String secondaryLabel=null;
    /**
     * Largest number of entries that Add accepts; 3 unless the two-argument constructor sets it.
     */
    private int noOfIps=3;

    /**
     * init() and start() run before super.setVisible because a modal showing blocks inside that
     * call; hiding calls stop() first.
     */
    public void setVisible(boolean visible){
       if(visible){
            init();
            start();
        }else{
            stop();
        }
        super.setVisible(visible);
    }

    public void stop(){
        if(!running) return;
        running=false;
    }

    public void start(){
        if(running)return;
        running=true;
    }




    public void init(){
        if(initialized) return;
        // Takes the preferred size before any component is added and grows it by 401 x 203 pixels
        // to fit the fixed-position layout.
        setSize(getPreferredSize().width+401,getPreferredSize().height+203);
        Container contentPane = getContentPane();
        contentPane.setLayout(new BorderLayout());
        // The order matters: the components must exist before they are laid out, styled and wired,
        // because the later steps use them directly.
        try{
            initVariables();
            setUpGUI(contentPane);
            setUpProperties();
            setUpConnections();
        }catch(Exception e){
                showStatus("Error in init method",e);
            }
            initialized=true;
            this.setTitle("Secondary IP Address");
        }



    /**
     * Reads a named parameter from the applet when one was given, otherwise through
     * Utility.getParameter.
     */
    public String getParameter(String name){
        String val=null;
        if(applet != null){
            val=applet.getParameter(name);
        }
        else{
            val=(String)Utility.getParameter(name);
        }
        return val;
    }

    public void setProperties(Properties prob){
    }

    public void setUpProperties(){
        // Each component is styled in its own try block, so a failure on one is reported through
        // showStatus and the others are still styled.
        try {
            JPanel1.setBorder(new EtchedBorder(EtchedBorder.RAISED));
        } catch (Exception e){
            showStatus("Exception while setting properties for bean "+JPanel1,e);
            }
        try {
            RemoveButton.setLabel("Remove");
            RemoveButton.setFont(new Font("Dialog", Font.PLAIN, 12));
        } catch (Exception e){
            showStatus("Exception while setting properties for bean "+RemoveButton,e);
            }
        try {
            AddButton.setLabel("Add");
            AddButton.setFont(new Font("Dialog", Font.PLAIN, 12));
        } catch (Exception e){
            showStatus("Exception while setting properties for bean "+AddButton,e);
            }
        try {
            SecNSLabel.setText("Secondary Name Server");
            SecNSLabel.setHorizontalAlignment(SwingConstants.LEFT);
            SecNSLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
            SecNSLabel.setForeground(new Color(-16764109));
        } catch (Exception e){
            showStatus("Exception while setting properties for bean "+SecNSLabel,e);
            }
        try {
            JPanel2.setBorder(new EtchedBorder(EtchedBorder.RAISED));
        } catch (Exception e){
            showStatus("Exception while setting properties for bean "+JPanel2,e);
            }
        try {
            OkButton.setLabel("OK");
            OkButton.setFont(new Font("Dialog", Font.PLAIN, 12));
        } catch (Exception e){
            showStatus("Exception while setting properties for bean "+OkButton,e);
            }
        try {
            CancelButton.setLabel("Cancel");
            CancelButton.setFont(new Font("Dialog", Font.PLAIN, 12));
        } catch (Exception e){
            showStatus("Exception while setting properties for bean "+CancelButton,e);
            }


        //positioning the sizes of panels and buttons

        OkButton.setPreferredSize(new Dimension(OkButton.getPreferredSize().width+5,OkButton.getPreferredSize().height+0));
        JPanel2.setPreferredSize(new Dimension(JPanel2.getPreferredSize().width+10, JPanel2.getPreferredSize().height+0));
        // Growing JPanel1 by 363 x 138 makes room for its absolutely placed children, whose
        // farthest edges are the list at x 195 + 170 = 365 and y 35 + 100 = 135.
        JPanel1.setPreferredSize(new Dimension(JPanel1.getPreferredSize().width+363,JPanel1.getPreferredSize().height+138));

        // A label given to the constructor replaces the default text set above.
        if(secondaryLabel!=null)
            SecNSLabel.setText(secondaryLabel);
    }

    public void initVariables(){
        Top = new JPanel();
        JPanel1 = new JPanel();
        RemoveButton = new JButton();
        AddButton = new JButton();
        SecNSIpAddressField = new IpAddressField(applet);
        SecNSScrollPane = new JScrollPane();
        SecNSList = new JList();
        SecNSLabel = new JLabel();
        JPanel2 = new JPanel();
        OkButton = new JButton();
        CancelButton = new JButton();
        // Positions the dialog while it has the size set at the start of init().
        WindowUtil.positionWindow( this, 4 );
        secAddresses = new Vector();
    }

    public Vector getSecAddresses(){
        return secAddresses;
    }

    /**
     * Calls init() first so SecNSList exists, then copies the elements into a new
     * DefaultListModel. Later Add and Remove change that model, not the Vector passed in, and a
     * null Vector leaves the list empty.
     */
    public void setSecAddresses(Vector secAddresses){
        init();
        this.secAddresses = secAddresses;
        DefaultListModel model=new DefaultListModel();
        for(int i=0;secAddresses!=null && i<secAddresses.size();i++)
            model.addElement(secAddresses.elementAt(i));
        SecNSList.setModel(model);
    }

    public void setUpGUI(Container container){
        //layout for main panel
        container.add(Top, BorderLayout.CENTER );
        Top.setLayout(new BorderLayout(5,5));
            Top.add(JPanel1, BorderLayout.CENTER );
            // With the null layout every child is placed by setBounds: the label at (5,10), the IP
            // field below it at (5,40), Add and Remove side by side at y 80, and the scrolling
            // list to the right at x 195.
            JPanel1.setLayout(null);
                RemoveButton.setBounds(85,80,90,30);
                JPanel1.add(RemoveButton);
                AddButton.setBounds(10,80,70,30);
                JPanel1.add(AddButton);
                SecNSIpAddressField.setBounds(5,40,170,30);
                JPanel1.add(SecNSIpAddressField);
                SecNSScrollPane.setBounds(195,35,170,100);
                JPanel1.add(SecNSScrollPane);
                SecNSScrollPane.getViewport().add(SecNSList);
                SecNSLabel.setBounds(5,10,170,30);
                JPanel1.add(SecNSLabel);
            Top.add(JPanel2, BorderLayout.SOUTH );
            JPanel2.setLayout(new FlowLayout(FlowLayout.CENTER,5,5));
                JPanel2.add(OkButton);
                JPanel2.add(CancelButton);
    }

    public void setUpConnections(){
        //for remove button
        RemoveButton_SecNSList_conn conn1 = new RemoveButton_SecNSList_conn();
        RemoveButton.addActionListener(conn1);
        //for cancel button
        CancelButton_JPanel1_conn1 conn2 = new CancelButton_JPanel1_conn1();
        CancelButton.addActionListener(conn2);
        //for add button
        SecNSButton_SecNSList_conn conn3 = new SecNSButton_SecNSList_conn();
        AddButton.addActionListener(conn3);
        //for ok buton
        OkButton_SecNSList_conn1 conn4 = new OkButton_SecNSList_conn1();
        // OK has two listeners and both call secNSListOkAction, so one click runs it twice; the
        // second run rebuilds the same Vector from the unchanged list and hides a dialog that is
        // already hidden.
        OkButton.addActionListener(conn4);
        OkButton_JPanel1_conn conn5 = new OkButton_JPanel1_conn();
        OkButton.addActionListener(conn5);
    }

    public void showStatus(String a){
        System.out.println("Internal Error :"+a);
    }

    public void showStatus(String a,Exception e){
        System.out.println("Internal Error :"+a);
        e.printStackTrace();
    }

    /**
     * When the list is empty it gets a fresh DefaultListModel, which replaces the JList's initial
     * model so that the casts here and in secNSListRemoveAction hold. A non-empty list goes
     * through the size limit and duplicate check: with noOfIps at 3 and three entries, a fourth
     * Add shows an error and returns.
     */
    private void secNSListAddAction(){
        String str=SecNSIpAddressField.getText();
        if(str!=null){
            DefaultListModel model=null;
            if(SecNSList.getModel().getSize()==0)
                model=new DefaultListModel();
            else{
                //setting the maximum allowed limit of secondary addresses
                if(SecNSList.getModel().getSize()>=noOfIps){
                    // The limit is checked only when the list already has entries, so a non-null
                    // first address is accepted whatever noOfIps is.
                    JOptionPane.showMessageDialog(null,"Can have a maximum of only "+noOfIps+" secondary address","error",JOptionPane.ERROR_MESSAGE);
                    return;
                }
                //getting the current list
                model=(DefaultListModel)SecNSList.getModel();
                //checking for duplicacy
                if(model.contains(str)){
                    // contains compares with equals, so only an entry with exactly the same text
                    // counts as a duplicate.
                    JOptionPane.showMessageDialog(null,str+" is already added as a secondary address","error",JOptionPane.ERROR_MESSAGE);
                    return;
                }
            }
            model.addElement(str);
            SecNSList.setModel(model);
            SecNSScrollPane.getViewport().setView(SecNSList);
        }
    }

    private void secNSListRemoveAction(){

        // With nothing selected, getSelectedIndex returns -1 and an error is shown instead of
        // removing anything.
        int index=SecNSList.getSelectedIndex();
        if(index!=-1){
            DefaultListModel model=(DefaultListModel)SecNSList.getModel();
            model.remove(index);
        }
        else
            JOptionPane.showMessageDialog(null,"no value seleted for deleting","error",JOptionPane.ERROR_MESSAGE);

    }

    /**
     * Builds a new Vector in the list's current order and then hides the dialog, which ends a
     * modal showing.
     */
    private void secNSListOkAction(){
        secAddresses=new Vector();
        for(int i=0;i<SecNSList.getModel().getSize();i++){
            secAddresses.addElement(SecNSList.getModel().getElementAt(i));
        }
        this.setVisible(false);
    }

    /**
     * Hides without changing secAddresses; the list model keeps its edits, so a later showing
     * displays them unless setSecAddresses is called again.
     */
    private void cancelAction(){
        this.setVisible(false);
    }

    public SecondaryNSDialog() {
        pack();
    }

    /**
     * Only this constructor sets DISPOSE_ON_CLOSE, and the applet is also passed to the
     * IpAddressField that initVariables creates.
     */
    public SecondaryNSDialog( Applet applet){
        this.applet=applet;
        pack();
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    }

    /**
     * Modal variant with a fixed size. The label and limit are stored after pack(), but they are
     * read only later in init() and the Add action, so they still take effect.
     */
    public SecondaryNSDialog(String secondaryLabel,int noOfIps){
        setModal( true );
        setResizable( false );
	pack();
        this.secondaryLabel=secondaryLabel;
        this.noOfIps=noOfIps;
    }

}
