/*
 * Moves every file from one directory tree into another, creating target directories as needed and
 * replacing files already there. Each file is renamed where possible, otherwise copied and the
 * source deleted. Source directories stay in place without their files. assert_ only prints a
 * message, so a failed check never stops the move.
 */
package weblogic.drp.common;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

// Move a whole directory tree, renaming files where possible
public class RenameTree implements Runnable
{
    private static void assert_(boolean b)
    {
        if (!b)
            System.out.println("Assertion error in weblogic.drp.common.RenameTree");
    }

    private File fromTop, toTop;

    public RenameTree(File from, File to)
    {
        assert_(from.isDirectory());
        assert_(to.isDirectory());
        fromTop = from;
        toTop = to;
    }

    public static void main(String[] args)
    {
        // Two arguments are required; slashes in them become the platform separator.
        RenameTree rt = new RenameTree(new File(args[0].replace('/', File.separatorChar)), new File(args[1].replace('/',
                File.separatorChar)));
        rt.run();
    }

    public void run()
    {
        recurse(fromTop, toTop);
    }

    public static void copyFile(InputStream fis, File fout) throws IOException
    {
        byte[] buf = new byte[1024];
        int n;
        String dirName = fout.getParent();
        // Parent directories are created first so opening the output works for a new path.
        if (dirName != null)
        {
            File dir = new File(dirName);
            assert_(dir.isDirectory() || dir.mkdirs());
        }
        // Both streams are closed on success or failure, including the input stream the caller
        // opened.
        try
        {
            OutputStream fos = new FileOutputStream(fout);
            try
            {
                // Copies in 1024-byte chunks until read signals end of stream.
                while ((n = fis.read(buf)) > 0)
                    fos.write(buf, 0, n);
            }
            finally
            {
                fos.close();
            }
        }
        finally
        {
            fis.close();
        }
    }

    public static void copyFile(File fin, File fout) throws IOException
    {
        copyFile(new FileInputStream(fin), fout);
    }

    private void recurse(File fromDir, File toDir)
    {
        assert_(fromDir.isDirectory());
        // A missing target directory is created, so the destination mirrors the source layout.
        assert_(toDir.isDirectory() || toDir.mkdirs());
        String[] lst = fromDir.list();
        for (int i = 0; lst != null && i < lst.length; i++)
        {
            File from = new File(fromDir, lst[i]);
            File to = new File(toDir, lst[i]);
            if (from.isDirectory())
                recurse(from, to);
            else
            {
                // An existing target is removed first, since renameTo may fail onto an existing
                // file.
                assert_(!to.exists() || to.delete());
                // renameTo can fail, for instance across file systems.
                if (!from.renameTo(to))
                {
                    // rename failed; fall back to copying the file
                    try
                    {
                        copyFile(from, to);
                        assert_(from.delete());
                    }
                    catch (IOException e)
                    {
                        System.out.println("Could not move " + from + " to " + to + ": " + e);
                        // A partly written target is removed and the source file is left where it
                        // was.
                        to.delete();
                    }
                }
                assert_(to.exists());
            }
        }
    }
}
