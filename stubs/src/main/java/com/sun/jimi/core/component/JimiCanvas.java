/*
 * Stand-in for Sun's Jimi image library (com.sun.jimi.core.component.JimiCanvas), which cannot
 * be had: loads the image at a URL.
 */
package com.sun.jimi.core.component;

import java.awt.Component;
import java.awt.Image;
import java.io.IOException;
import java.net.URL;
import javax.imageio.ImageIO;

public class JimiCanvas extends Component
{
    private Image image;

    /** Loads the image at url at once; null url or an unreadable image leaves no image. */
    public void setImageLocation(URL url)
    {
        image = null;
        try
        {
            if (url != null)
                image = ImageIO.read(url);
        }
        catch (IOException e)
        {
        }
    }

    public Image getImage()
    {
        return image;
    }
}
