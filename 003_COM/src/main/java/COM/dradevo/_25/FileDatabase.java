/*
 * Boots the base database and then attaches a DatabaseFileHandler to it. Keeps files queued for
 * deletion, keyed by path, and deletes the ones that still exist in postRecovery, after the
 * superclass's own post-recovery work. It also supplies StorageContainer as the container class.
 */
package COM.dradevo._25;

import COM.dradevo._111.BootException;
import COM.dradevo._73.StandardException;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

/**
 * This subclass of Database is specific to our store implementation
 * which exists as a file system.
 */
public class FileDatabase extends Database
{
    /**
     * Keyed by File.getPath(), so queuing the same path twice keeps one entry and a later remove
     * cancels it. Stays null until the first call to fileToRemove.
     */
    private Hashtable droppedFiles;

    /*
     ** Database implementation.
     */

    public void boot(boolean create, Properties startParams)
        throws BootException
    {
        super.boot(create, startParams);
        fileHandler = new DatabaseFileHandler(this);
    } 

    protected Class getContainerClass() throws ClassNotFoundException
    {
        return new StorageContainer().getClass();
    }

    public boolean isReadOnly()
    {
        return readOnly;
    }

    /*
     ** FileDatabase implementation methods
     */

    protected void fileToRemove(File file, boolean add)
    {
        if (droppedFiles == null)
            droppedFiles = new Hashtable();

        if (add)
            droppedFiles.put(file.getPath(), file);
        else
            droppedFiles.remove(file.getPath());
    }

    public void postRecovery() throws StandardException
    {
        super.postRecovery();

        if (droppedFiles != null)
        {
            for (Enumeration e = droppedFiles.elements();
                    e.hasMoreElements(); )
            {
                File f = (File)e.nextElement();

                if (f.exists())
                    f.delete();
            }

            // Cleared so that a later postRecovery does not walk the same files again.
            droppedFiles = null;
        }
    }
}
