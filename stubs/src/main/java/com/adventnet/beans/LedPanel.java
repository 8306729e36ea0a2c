/*
 * Stand-in for AdventNet's com.adventnet.beans.LedPanel, which cannot be had:
 * a status lamp that blinks green while connected and stays red otherwise.
 */
package com.adventnet.beans;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.JPanel;
import javax.swing.Timer;

public class LedPanel extends JPanel implements ActionListener
{
    private Timer timer = new Timer(500, this);
    private Color color = Color.red;
    private boolean lit = true;

    public LedPanel()
    {
        setPreferredSize(new Dimension(20, 20));
    }

    /** 1: connected (blinking green), 0: not connected (steady red). */
    public void setColorToBlink(int state)
    {
        color = (state == 1) ? Color.green : Color.red;
        lit = true;
        if (state == 1)
            timer.start();
        else
            timer.stop();
        repaint();
    }

    public void actionPerformed(ActionEvent e)
    {
        lit = !lit;
        repaint();
    }

    protected void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        int d = Math.min(getWidth(), getHeight()) - 6;
        g.setColor(lit ? color : color.darker().darker());
        g.fillOval((getWidth() - d) / 2, (getHeight() - d) / 2, d, d);
        g.setColor(Color.darkGray);
        g.drawOval((getWidth() - d) / 2, (getHeight() - d) / 2, d, d);
    }
}
