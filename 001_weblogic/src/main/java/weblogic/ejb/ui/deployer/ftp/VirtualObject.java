package weblogic.ejb.ui.deployer.ftp;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * VirtualObject provides an opaque interface to the underlying
 * file system.
 *
 * VirtualObjects provide functional and information operations
 * on files.  All operations are considered "safe."  That is to
 * say, the call should always be checked to see if it can be
 * peformed.
 *
 * All operations return void, or a single data type. Scalable data
 * is managed via the use of output and input streams.
 */
public class VirtualObject
{
    /**
     * Construction disabled.  Create a deriving class.
     */
    protected VirtualObject () { }

    /**
     * Can the directory contents be listed.
     */
    public boolean canList () { return false; }

    /**
     * List the contents of the object.
     */
    public void
    list (PrintWriter out, String options, boolean longFormat)
    throws FTPDException
    {
        throw new FTPDException ("list: not implemented");
    }

    /**
     * Can the file be read.
     * Whether or not the call can be peformed may depend on the saftey checks of deriving classes.
     */
    public boolean canRead () { return false; }

    /**
     * Read the file contents into an output stream.
     */
    public void
    read (OutputStream out, int transferType, long offset)
    throws IOException, FTPDException
    {
    }

    /**
     * Can the file be written to.
     * Whether or not the call can be peformed may depend on the saftey checks of deriving classes.
     */
    public boolean
    canWrite () { return false; }

    /**
     * Write the file contents from an input stream.
     */
    public void write (InputStream in, int transferType, long offset)
    throws IOException, FTPDException { }

    /**
     * Get the size of the file.
     */
    public long size () throws FTPDException { return 0; }

    /**
     * Get the last modified timestamp for the file.
     */
    public long lastModified () throws FTPDException { return System.currentTimeMillis (); }

    /**
     * Get the mime type of the file.
     */
    public String getMimeType () { return "unknown/unknown"; }

    /**
     * Retrieve the attribute. Return null if non-existent.
     */
    public Reader getAnnotationReader () { return null; }

    /**
     * Create as a directory.
     */
    public void mkdir () throws FTPDException
    {
        throw new FTPDException (getClass ().getName () + ": mkdir not implemented");
    }

    /**
     * Delete the object.
     */
    public void delete () throws FTPDException
    {
        throw new FTPDException (getClass ().getName () + ": delete not implemented");
    }

    /**
     * Rename the object.
     * Depending on the specific implementation, the target
     * may have to be the same in order to be permissible.
     */
    public void renameTo (VirtualObject vobj) throws FTPDException
    {
        throw new FTPDException (getClass ().getName () + ": rename not implemented");
    }

    static String uniformMonth[] = {
        "Jan", "Feb", "Mar", "Apr",
        "May", "Jun", "Jul", "Aug",
        "Sep", "Oct", "Nov", "Dec"
    };

    /*
     * The following methods are ment as a convenience functions.
     */

    /**
     * Format a long list (ls -l) line.
     *
     * @param dir     Directory flag
     * @param privs   Rights flag
     * @param owner   Owner flag
     * @param millis  Modified flag (Date or Long)
     * @param size    Size
     * @param name    File name
     */
    public static String formatLsString (
        boolean dir, String privs, String owner, Object millis,
        long size, String name
    ) {
        StringBuffer sb = new StringBuffer ();

        if (owner == null)
            owner = "unknown";

        // Fill to size.
        for (int i = 0, c = 20 - owner.length (); i < c; ++i)
            sb.append (' ');
        sb.append (owner);

        StringBuffer sb2 = new StringBuffer ();
        String numToStr = Long.toString (size);

        // Fill to size.
        for (int i = 0, c = 14 - numToStr.length (); i < c; ++i)
            sb2.append (' ');
        sb2.append (numToStr);

        Calendar cal = Calendar.getInstance ();
        NumberFormat nf = NumberFormat.getInstance ();
        nf.setGroupingUsed (false);
        nf.setMinimumIntegerDigits (2);

        // Force a date object. Varies
        // depending on call origin.
        if (!(millis instanceof java.util.Date)) {
            if (millis instanceof java.lang.Long)
                millis = new Date (((Long) millis).longValue ());
            else
                millis = new Date ();
        }

        cal.setTime ((Date) millis);

        String timestamp;
        if ((System.currentTimeMillis () - ((Date) millis).getTime ()) <= 330L * 24L * 3600L * 1000L) {
            timestamp = uniformMonth [cal.get (Calendar.MONTH)] +
                " "                                      +
                nf.format (cal.get (Calendar.DATE))        +
                " "                                      +
                nf.format (cal.get (Calendar.HOUR_OF_DAY)) +
                ":"                                      +
                nf.format (cal.get (Calendar.MINUTE));
        } else {
            timestamp = uniformMonth [cal.get (Calendar.MONTH)] +
                " "                                      +
                nf.format (cal.get (Calendar.DATE))        +
                "  "                                     +
                cal.get (Calendar.YEAR);
        }
        String listString = (dir ? "d" : "-")
            + privs
            + privs
            + privs
            + "  "
            + (dir ? "3 ": "1 ")
            + sb
            + " "
            + sb2
            + " "
            + timestamp
            + " " + name;

        return listString;
    }

    public static String
    getMimeType (String fileName)
    {
        fileName = fileName.toLowerCase ();

        if (fileName.endsWith (".ps"))
            return "application/postscript";
        else if (fileName.endsWith (".pcl"))
            return "application/x-pcl";
        else if (fileName.endsWith (".tif") || fileName.endsWith (".tiff") || fileName.endsWith (".etx"))
            return "image/tiff";
        else if (fileName.endsWith (".gif"))
            return "image/gif";
        else if (fileName.endsWith (".jpg") || fileName.endsWith (".jpeg"))
            return "image/jpeg";
        else if (fileName.endsWith (".htm") || fileName.endsWith (".html"))
            return "text/html";
        else if (fileName.endsWith (".txt") || fileName.indexOf ('.') == -1)
            return "text/plain";
        else
            return "application/octet-stream";
    }
}
