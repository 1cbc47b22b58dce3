/*
 * Deletes every file under a directory whose path is not a key of a given table, then removes
 * directories left empty. Keys are paths relative to that directory with '/' separators. run walks
 * the tree depth-first from the canonical root, using a prefix length computed once in the
 * constructor. main builds the table in one of two ways: it runs IndexGenerator over the
 * directory, or it loads a given XML document and passes it to Tagger.Driver.getTable.
 */
package weblogic.drp.common;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

import weblogic.drp.Tagger;
import weblogic.xml.om.Document;

// Remove any unreferenced files under a directory;
// useful for keeping a Filesystem Cartridge in sync
// with changing sources
public class PruneTree implements Runnable
{
    /**
     * Throws an Error, so the walk stops at the first file or directory that cannot be deleted.
     */
    private void assert_(boolean b)
    {
        if (!b)
            throw new Error("assertion failure");
    }

    private File root;
    private Hashtable files;
    private int prefLen;

    public PruneTree(File rootDirectory, Hashtable files) throws IOException
    {
        String rootS = rootDirectory.getCanonicalPath();
        rootS = rootS.replace('/', File.separatorChar);
        root = new File(rootDirectory.getCanonicalPath());
        this.files = files;
        // Example: root /data/site gives prefLen 11, so /data/site/a/b.html becomes the key
        // a/b.html.
        prefLen = rootS.length() + 1; // skip over the following '/'
    }

    public void run()
    {
        try
        {
            recurse(root);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Only the message text goes into the wrapper; the full trace is printed first.
            throw new RuntimeException(e.toString());
        }
    }

    static void p(String s)
    {
        System.out.println(s);
    }

    private void recurse(File dir) throws IOException
    {
        assert_(dir.isDirectory());
        // list returns null on an I/O error, and the loop condition then treats the directory as
        // empty.
        String[] lst = dir.list();
        for (int i = 0; lst != null && i < lst.length; i++)
        {
            File f = new File(dir, lst[i]);
            if (f.isDirectory())
                recurse(f);
            else if (dir != root || // skip root XML file at top of directory
                    (!lst[i].equals("index.xml") && !lst[i].equals("index.osd")))
            {
                String key = f.getCanonicalPath();
                // Separators become '/' so the key can be compared with '/'-separated table keys
                // on any platform.
                key = key.replace(File.separatorChar, '/');
                key = key.substring(prefLen);
                Object de = null;
                if ((de = files.get(key)) == null)
                    assert_(f.delete());
            }
        }
        // Listed again after the deletions; a directory now empty is deleted, the root included.
        String[] lst2 = dir.list();
        if (lst2 == null || lst2.length == 0)
            assert_(dir.delete());
    }

    public static void main(String[] args) throws Exception
    {
        if (args.length < 1)
        {
            p("usage: PruneTree <directory> [XML file]");
            return;
        }
        File root = new File(args[0].replace('/', File.separatorChar));
        Hashtable table = null;
        // Without an XML argument the table comes from an IndexGenerator run over the directory
        // with root/index.xml.
        if (args.length < 2)
        {
            File file = new File(root, "index.xml");
            IndexGenerator ig = new IndexGenerator(root, file);
            ig.run();
            table = ig.getEntries();
        }
        else
        {
            Document doc = new Document();
            InputStream in = new FileInputStream(args[1]);
            try
            {
                doc.load(in);
            }
            finally
            {
                in.close();
            }
            table = Tagger.Driver.getTable(doc);
        }
        PruneTree pt = new PruneTree(root, table);
        pt.run();
    }
}
