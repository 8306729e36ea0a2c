/*
 * Stand-in for AdventNet's com.adventnet.apiutils.WindowUtil, which cannot be had:
 * places a window on the screen.
 */
package com.adventnet.apiutils;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.Window;

public class WindowUtil
{
    /** Position 4 (the only one the callers use) puts the window at the centre of the screen. */
    public static void positionWindow(Window window, int position)
    {
        if (position == 4)
        {
            Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
            window.setLocation((screen.width - window.getWidth()) / 2, (screen.height - window.getHeight()) / 2);
        }
    }
}
