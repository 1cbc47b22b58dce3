package weblogic.utils.enumerations;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FilenameFilter;
import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * Enumerates the files below a top-level directory, depth first or breadth first.
 */

public class FileEnumeration implements Enumeration
{
    /**
     * Values for depthFirst; true selects depth-first order.
     */
    public static final boolean DEPTH_FIRST = true;
    public static final boolean BREADTH_FIRST = false;

    /**
     * Read when resetTopDir builds the container and again at every directory expanded in
     * getNextFile. Switching order mid-traversal changes only the push order, not the container
     * already in use.
     */
    private boolean depthFirst = DEPTH_FIRST;
    private FileContainer fileContainer;

    /**
     * Called only from resetTopDir, so each reset starts from a fresh container.
     */
    private FileContainer getFileContainer()
    {
        if(depthFirst)
            return new LIFO_FileContainer();
        else
            return new FIFO_FileContainer();
    }

    /**
     * Entry read ahead by hasMoreFiles; null means nothing is buffered. next() hands it out and
     * clears it.
     */
    private File nextFile;
    public boolean includeDirectories = true;
    public FilenameFilter filter;

    public boolean getIncludeDirectories()
    {
        return this.includeDirectories;
    }

    public void setIncludeDirectories(boolean val)
    {
        includeDirectories = val;
    }

    /**
     * No arg constructor: provide the top-level directory seperately.
     */
    public FileEnumeration()
    {
    }

    /**
     * No arg with depth first flag
     */
    public FileEnumeration(boolean depthFirst)
    {
        this.depthFirst = depthFirst;
    }

    /**
     * Provide the topdir.  Uses depth-first traversal.
     * Doesn't filter anything.
     */
    public FileEnumeration(File topDir) throws FileNotFoundException
    {
        resetTopDir(topDir);
    }

    public FileEnumeration(File topDir, boolean depthFirst)
        throws FileNotFoundException
    {
        this.depthFirst = depthFirst;
        resetTopDir(topDir);
    }


    public FileEnumeration(File topDir, FilenameFilter filter, boolean depthFirst)
        throws FileNotFoundException
    {
        this.filter = filter;
        this.depthFirst = depthFirst;
        resetTopDir(topDir);
    }

    public void setFilter(FilenameFilter aFilenameFilter)
    {
        this.filter = aFilenameFilter;
    }

    public void includeDirectories(boolean aBoolean)
    {
        this.includeDirectories = aBoolean;
    }

    public void setDepthFirst()
    {
        depthFirst = DEPTH_FIRST;
    }

    public void setBreadthFirst()
    {
        depthFirst = BREADTH_FIRST;
    }

   /**
    * Restart the enumeration with this new directory
    */
    public void reset(File topDir) throws FileNotFoundException
    {
        resetTopDir(topDir);
    }

    /**
     * Must be called before enumerating when a no-arg constructor was used, since until then there
     * is no container. The top directory itself is the first entry examined.
     */
    public void resetTopDir(File topDir) throws FileNotFoundException
    {
        if (!topDir.exists())
            throw new FileNotFoundException("No such directory: "+topDir);
        if (!topDir.isDirectory())
            throw new FileNotFoundException(""+topDir+" not a directory.");

        fileContainer = getFileContainer();
        fileContainer.push(topDir);
    }

    public synchronized boolean hasMoreFiles ()
    {
        if (nextFile == null)
            nextFile = getNextFile();

        if (nextFile == null)
            return false;
        else return true;
    }

    public synchronized File nextFile ()
    {
        return next();
    }

    public synchronized File next ()
    {
        if (nextFile == null)
            nextFile = getNextFile();

        if (nextFile == null)
            throw new NoSuchElementException();

        File result = nextFile;
        nextFile = null;
        return result;
    }

    public boolean hasMoreElements()
    {
        return hasMoreFiles();
    }

    public Object nextElement()
    {
        return nextFile();
    }


    /*
     * Returns the next file that matches the file filter, if that is defined.
     * Maintains the order of traversal.
     */

    private File getNextFile ()
    {
        // Get all the files in this directory, and put them
        // in the right order
        try
        {
          while (true)
          {
            File nextFile = fileContainer.next();
            if (nextFile.isDirectory())
            {
                File dir = nextFile;
                String[] contents = dir.list();
                if (contents == null)
                    contents = new String[0];
                if (depthFirst)
                {
                    // Children are pushed in reverse listing order so that a container returning
                    // the latest push first yields them in listing order.
                    for(int i=contents.length-1;i>=0;i--)
                    {
                        fileContainer.push(new File(dir, contents[i]));
                    }
                }
                else
                {
                    for(int i=0;i<contents.length;i++)
                    {
                        fileContainer.push(new File(dir, contents[i]));
                    }
                }
                // The directory is skipped, but its children are already queued; the loop takes the
                // next entry.
                if (!includeDirectories)
                {
                    continue;
                }
            }

            // Skip getting other files until we can find one
            // that matches our FileFilter

            if (filter==null)
                return nextFile;

            // Directories are tested as (the directory, ""), files as (parent, name). For /a/b.txt
            // the filter sees (new File("/a"), "b.txt").
            File dir;
            String name;
            if (nextFile.isDirectory())
            {
                dir = nextFile;
                name = "";
            }
            else
            {
                dir = new File(nextFile.getParent());
                name = nextFile.getName();
            }

            if (filter.accept(dir, name))
                return nextFile;
            else
                continue;
          }
        }
        catch (EmptyFileContainerException e)
        {
           // This will return null.
        }
        // Reached only when the container runs empty, which ends the traversal.
        return null;
     }
 }
