/*
 * Stand-in for AdventNet's com.adventnet.ems.utils.CustomFileFilter, which cannot be had:
 * a JFileChooser filter that shows directories and the files with one extension.
 */
package com.adventnet.ems.utils;

import java.io.File;
import javax.swing.filechooser.FileFilter;

public class CustomFileFilter extends FileFilter
{
    private String extension;
    private String description;

    public CustomFileFilter(String extension, String description)
    {
        this.extension = "." + extension.toLowerCase();
        this.description = description;
    }

    public boolean accept(File f)
    {
        return f.isDirectory() || f.getName().toLowerCase().endsWith(extension);
    }

    public String getDescription()
    {
        return description;
    }
}
