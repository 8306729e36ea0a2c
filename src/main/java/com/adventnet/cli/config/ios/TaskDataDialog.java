/*
 * Shows a modal dialog that describes one task and holds a text field for each parameter name it
 * is given. display builds the content and sizes it; the caller then shows the dialog, which
 * blocks until OK or Cancel hides it. Afterwards isOKFlag tells which button was pressed, and
 * getArgsVal returns the trimmed values in the order of the names passed to display.
 */
package com.adventnet.cli.config.ios;

import com.adventnet.cli.config.Task;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Asks for the values of a task's command parameters, one field per parameter.
 */
public class TaskDataDialog extends JDialog implements ActionListener
{
    /**
     * Set on each button press, true for OK and false for Cancel; it starts false.
     */
    public boolean isOKFlag = false;
    /**
     * Empty until display runs, so getArgsVal then returns an empty array; index i matches
     * params[i].
     */
    private JTextField[] argFields = new JTextField[0];

    public TaskDataDialog()
    {
        setModal(true);
        setTitle("Task Data");
    }

    /**
     * Builds one labelled field per parameter name (with its $ or # prefix) and sizes the dialog.
     */
    public void display(String[] params, Task task)
    {
        JPanel taskPanel = new JPanel(new GridLayout(3,1));
        taskPanel.setBorder(BorderFactory.createTitledBorder("Task"));
        taskPanel.add(new JLabel("Task Name : " + task.getTaskName()));
        taskPanel.add(new JLabel("Command : " + task.getCommand()));
        taskPanel.add(new JLabel("Description : " + task.getDescription()));

        JPanel paramPanel = new JPanel(new GridBagLayout());
        paramPanel.setBorder(BorderFactory.createTitledBorder("Parameters"));
        GridBagConstraints cons = new GridBagConstraints();
        cons.insets = new Insets(3,5,3,5);
        cons.anchor = GridBagConstraints.WEST;
        // One field per name, replacing any earlier set; with no names the parameter panel stays
        // empty.
        argFields = new JTextField[params.length];
        for(int i = 0; i < params.length; i++)
        {
            // Row i holds the name label in column 0 and its field in column 1, both left-aligned
            // by the WEST anchor.
            cons.gridy = i;
            cons.gridx = 0;
            paramPanel.add(new JLabel(params[i]),cons);
            argFields[i] = new JTextField(20);
            cons.gridx = 1;
            paramPanel.add(argFields[i],cons);
        }

        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        JButton okButton = new JButton("OK");
        okButton.setActionCommand("OK");
        okButton.addActionListener(this);
        buttonPanel.add(okButton);
        JButton cancelButton = new JButton("Cancel");
        cancelButton.setActionCommand("Cancel");
        cancelButton.addActionListener(this);
        buttonPanel.add(cancelButton);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(taskPanel,BorderLayout.NORTH);
        getContentPane().add(paramPanel,BorderLayout.CENTER);
        getContentPane().add(buttonPanel,BorderLayout.SOUTH);
        pack();
    }

    public void actionPerformed(ActionEvent e)
    {
        // Only OK and Cancel send events here; either one hides the modal dialog and lets the
        // caller's setVisible(true) return.
        isOKFlag = e.getActionCommand().equals("OK");
        setVisible(false);
    }

    /**
     * The values entered, one per parameter in order; "" for a blank field.
     */
    public String[] getArgsVal()
    {
        String[] vals = new String[argFields.length];
        for(int i = 0; i < argFields.length; i++)
            vals[i] = argFields[i].getText().trim();
        return vals;
    }
}
