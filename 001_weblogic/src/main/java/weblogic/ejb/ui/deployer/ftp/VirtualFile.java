/*
 * Maps a client path onto a native file and carries out listing, reading, writing, directory
 * creation, deletion and renaming on it. The canList, canRead and canWrite checks combine native
 * file state with the user's read or write access on the path as given. The operations themselves
 * do no such check, so the matching can method must be called first. The native File is fixed when
 * the object is built; every later call acts on it and shares no other state.
 */
package weblogic.ejb.ui.deployer.ftp;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.Reader;
import java.util.Date;
import java.util.Vector;

/**
 * VirtualFile implements the basic functions of a file
 * as provided by the native file system's API provided
 * via the java.io.File class.
 *
 * Use of this class does not preclude additional operations;
 * however, the additional operations will not be accessable
 * over the FTP interface.
 *
 */
public class VirtualFile extends VirtualObject
{
    /**
     * Native file built once from path; every file operation and native check runs against it.
     */
    File file;
    /**
     * Path as passed in, with forward slashes; the user's read and write access checks use this
     * form, not the native one.
     */
    String path;
    /**
     * When set, canWrite always answers false whatever the native permissions say.
     */
    boolean readOnly;
    FTPDUser user;
    FTPDaemon server;

    /**
     * Create a file for a path.
     */
    VirtualFile (String s, FTPDUser u, boolean readOnly, FTPDaemon server)
    {
        path = s;
        // Client paths use '/', so it is swapped for the platform separator before the File is
        // built.
        String normalized = path.replace ('/', File.separatorChar);

        // Check for MS-DOS weirdness. Don't know about
        // NT... assuming weirdness.
        if (File.separatorChar == '\\') {
            // On Windows a bare "C:" names the current directory of that drive, so it becomes
            // "C:\." to mean the drive's root; "C:\" gets "." appended and ends the same way.
            if (normalized.length () == 2 && Character.isLetter (normalized.charAt (0)) && normalized.charAt (1) == ':') {
                normalized = normalized + "\\.";
            } else if (normalized.length () == 3 && Character.isLetter (normalized.charAt (0)) && normalized.charAt (1) == ':' && normalized.charAt (2) == '\\')
                normalized = normalized + ".";
        }
        file = new File (normalized);
        this.readOnly = readOnly;
        user = u;
        this.server = server;
    }

    public boolean
    canList ()
    {
        // Only an existing directory the user may read can be listed; a plain file or a missing
        // path gives false.
        if (file.isDirectory () && user.verifyReadAccess (path))
            return true;
        return false;
    }

    public void
    list (PrintWriter out, String options, boolean longFormat)
    throws FTPDException
    {

        String s[];
        if (options != null) {
            // Get all matching file/directory names.
            Vector v = new Vector ();
            // One option string can expand to several patterns; the matches of all of them are
            // gathered, in order, into v.
            String pattern[] = FileMatchingPattern.expand (options);

            for (int i = 0; i < pattern.length; ++i) {
                String pat = server.homeSubstitution (pattern [i], user.getName ());
                FileMatchingPattern fmp = new FileMatchingPattern (pat);
                fmp.list (file, v);
            }
            s = new String [v.size ()];
            v.copyInto (s);
        }
        else
            s = file.list ();

        // If null, invalid directory. Just return.
        if (s == null)
            return;

        // Each entry, short or long, ends with CR LF.
        for (int i = 0; i < s.length; ++i) {
            if (longFormat) {

                File f;

                // Pattern matches may be absolute, starting with '/' or with a drive letter before
                // ':', and are then used as given; other names resolve inside this directory, so
                // "a/b.txt" becomes this directory's a\b.txt on Windows.
                if (s [i].startsWith ("/") || (s [i].length () >= 2 && s [i].charAt (1) == ':'))
                    f = new File (s [i].replace ('/', File.separatorChar));
                else
                    f = new File (file, s [i].replace ('/', File.separatorChar));

                // Only one permission triple is built: read shows r or -, write shows w- or --,
                // and execute is never set. formatLsString repeats it three times, so a readable,
                // writable file lists as -rw-rw-rw-.
                String tmp = "";
                if (f.canRead ()) tmp += "r"; else tmp += "-";
                if (f.canWrite ()) tmp += "w-"; else tmp += "--";

                // The owner column is always the fixed name generic, and a directory gets the d
                // flag and a link count of 3.
                String l = VirtualObject.formatLsString (
                    f.isDirectory (),
                    tmp,
                    "generic",
                    new Date (f.lastModified ()),
                    f.length (),
                    s [i]
                );

                out.write (l);
                out.write ("\r\n");
            } else {
                out.write (s [i]);
                out.write ("\r\n");
            }
        }
        // Flushes so the whole listing reaches the stream before returning; the writer stays open
        // for the caller.
        out.flush ();
    }

    public boolean
    canRead ()
    {
        // Only an existing, natively readable non-directory that the user may read passes;
        // directories are checked through canList instead.
        if (!file.isDirectory () && file.canRead () && user.verifyReadAccess (path))
            return true;
        return false;
    }

    /**
     * Copies the file into out in 8 KB chunks. From offset 0 the whole file is sent, with line
     * ends converted in ASCII mode; a nonzero offset seeks there and sends the rest byte for byte
     * with no conversion.
     */
    public void
    read (OutputStream out, int transferType, long offset)
    throws IOException, FTPDException
    {
        byte b [] = new byte [8192];
        int r;

        if (offset == 0) {
            FileInputStream fis = new FileInputStream (file);
            try {

            // Transfer type 0 is ASCII: bare LF becomes CR LF.
            if (transferType == 0) {
                // Records whether the previous byte was CR and survives across buffer reads, so a
                // CR LF pair split between two reads gets no extra CR.
                boolean lastChar8D = false;
                // The buffer gathers the many small writes below, each a chunk and then a single
                // CR, before they reach the caller's stream.
                out = new BufferedOutputStream (out);
                while ((r = fis.read (b)) > 0) {
                    int lastFlush = 0;
                    for (int i = 0; i < r; ++i) {
                        // For bytes a, LF, b: at i=1 the a is written, then CR, and lastFlush
                        // moves to 1, so the LF goes out with the next piece and the output is a,
                        // CR, LF, b.
                        if (b [i] == 0x0A && lastChar8D == false) {
                            out.write (b, lastFlush, i - lastFlush);
                            out.write (0x0D);
                            lastFlush = i;
                        }
                        lastChar8D = (b [i] == 0x0D ? true : false);
                    }
                    // Sends what follows the last inserted CR, including the LF that CR was placed
                    // before.
                    if (lastFlush < r)
                        out.write (b, lastFlush, r - lastFlush);
                }
            } else {
                while ((r = fis.read (b)) > 0)
                    out.write (b, 0, r);
            }
            // Flushing here also empties the buffering wrapper in ASCII mode; the caller's stream
            // is left open.
            out.flush ();
            } finally {
                fis.close ();
            }
        } else {
            // A resumed transfer seeks to the offset and copies the rest raw, whatever the
            // transfer type.
            RandomAccessFile raf = new RandomAccessFile (file, "r");
            try {
            raf.seek (offset);
            while ((r = raf.read (b)) > 0)
                out.write (b, 0, r);
            out.flush ();
            } finally {
                raf.close ();
            }
        }
    }

    /**
     * For a non-directory the parent must already exist, which covers a file about to be created.
     * After that the object must not be read-only, the file must be missing or writable, and the
     * user must have write access on path.
     */
    public boolean
    canWrite ()
    {
        // A new file can only be written if its parent exists.
        if (!file.isDirectory ())
            if (!(new File (file.getParent ())).exists ())
                return false;

        if (!readOnly && (!file.exists () || file.canWrite ()) && user.verifyWriteAccess (path))
            return true;
        return false;
    }

    /**
     * The offset picks the mode. A negative offset appends, zero truncates and rewrites from the
     * start, and a positive offset overwrites in place from that byte without truncating, so old
     * bytes past the new data remain. The input stream is not closed here.
     */
    public void
    write (InputStream in, int transferType, long offset)
    throws IOException, FTPDException
    {
        byte b [] = new byte [8192];
        int r;

        boolean append = false;
        if (offset < 0L)
            append = true;

        if (offset <= 0) {
            FileOutputStream fos = new FileOutputStream (file.getAbsolutePath(), append);
            try {
            while ((r = in.read (b)) > 0)
                fos.write (b, 0, r);
            } finally {
                fos.close ();
            }
        } else {
            // Mode rw creates the file if it is missing, and writing after a seek past the end
            // extends it.
            RandomAccessFile raf = new RandomAccessFile (file, "rw");
            try {
            raf.seek (offset);
            while ((r = in.read (b)) > 0)
                raf.write (b, 0, r);
            } finally {
                raf.close ();
            }
        }
    }

    public Reader
    getAnnotationReader ()
    {
        // The annotation is a .annot file inside this path. If that file cannot be read or fails
        // to open, null is returned; otherwise the caller owns and must close the reader.
        File f = new File (file, ".annot");
        if (f.canRead ()) {
            try { return new FileReader (f); }
            catch (Exception e) { }
        }
        return null;
    }

    /**
     * Get the size of the file.
     */
    public long size () throws FTPDException { return file.length (); }

    /**
     * Get the last modified timestamp for the file.
     */
    public long lastModified () throws FTPDException { return file.lastModified (); }

    /**
     * Get the mime type of the file.
     */
    public String
    getMimeType ()
    {
        // The type is chosen from the lowercased name's extension only; a name with no dot gives
        // text/plain.
        return VirtualObject.getMimeType (file.getName ());
    }


    public void
    mkdir ()
    throws FTPDException
    {
        // File.mkdir creates only the last path component, so a missing parent makes this throw.
        if (!file.mkdir ())
            throw new FTPDException (
                "'" + file.getName () + "': cannot create."
            );
    }

    public void
    delete () throws FTPDException
    {
        // File.delete also fails on a non-empty directory, which is reported the same way.
        if (!file.delete ())
            throw new FTPDException (
                "'" + file.getName () + "': cannot delete."
            );
     }

    public void
    renameTo (VirtualObject vobj)
    throws FTPDException
    {
        // Only a VirtualFile target is accepted, since its native File is needed. Both a failed
        // native rename and any other target type raise FTPDException.
        if (vobj instanceof VirtualFile) {
            VirtualFile vf = (VirtualFile) vobj;
            if (!file.renameTo (vf.file))
                throw new FTPDException (
                    "'" + file.getName () + "': cannot rename."
                );
        } else
            throw new FTPDException (
                "Cannot rename File to " + vobj.getClass ().getName () + "."
            );
    }
}
