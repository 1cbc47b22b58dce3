package weblogic.drp.common;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import weblogic.drp.Tagger;
import weblogic.drp.events.ProgressEvent;
import weblogic.drp.events.ProgressListener;
import weblogic.osd.Pakage;
import weblogic.xml.om.Document;
import weblogic.xml.util.XMLOutputStream;

/**
 * downloads the package from /drp-exports/<appname>/ into localRoot
 */
public class DownLoader implements Runnable,DRPConstants {
    private File localRoot;
    private String host, appName;
    /**
     * num holds how many files this run will transfer; it is also the loop bound for the download
     * phase.
     */
    private int num, port;
    private ProgressListener pl;
    private URL base;
    private Pakage pack;
    /**
     * One buffer is reused for every file copied by this instance.
     */
    private byte[] buf = new byte[1024];

    // download named app
    public DownLoader(File localRoot, String host, String appName, int port) {
        this(localRoot, host, appName, port, null);
    }

    public DownLoader(File lroot, String host, String appName, int port, ProgressListener pl) {
        this.localRoot=lroot;
        this.host=host;
        this.appName=appName;
        this.port=port;
        this.pl=pl;
    }

    void assert_(boolean bv) { if (!bv) throw new Error("Assertion failure"); }

    public void run() {
        try {
            run0();
            if (pl==null) return;
            pl.progressDone(new ProgressEvent(this, "Transferred " + num + " files", num, num));
        } catch (Exception e) {
            e.printStackTrace();
            if (pl!=null) {
                pl.progressDone(new ProgressEvent(this, "FAILED", 0, 0, e));
            }
        } catch (Error e) {
            // this allows us to catch java.lang.NoClassDefFoundError
            // and so on.
            e.printStackTrace();
            if (pl!=null) {
                pl.progressDone(new ProgressEvent(this, "FAILED", 0, 0, e));
            }
        }
    }            

    void p(String s) { System.err.println("*downloader: "+s); }

    public void run0() throws Exception {
        base = new URL("http", host, port, '/' + DRP_SERVLET + appName + '/');

        if (!localRoot.exists()) {
	    // The mkdirs result is not checked here; a failure shows up later when files are written.
	    localRoot.mkdirs();
        }

        // read package description
        if (pl!=null)
            pl.progressStarting(new ProgressEvent(this, "loading package description", 0, 1));
        pack = new Pakage();
        {
            InputStream is = new URL(base, "index.osd").openStream();
            try {
                pack.load(is);
            } finally {
                is.close();
            }
        }

        if (pl!=null) pl.progressStarting(new ProgressEvent(this, "loading index", 0, 1, ProgressEvent.TRANSFER_BEGIN));
        {
            File f = new File(localRoot, "index.osd");
            OutputStream os = new FileOutputStream(f);
            // Writes the parsed description back out through the XML writer rather than copying
            // the fetched bytes.
            pack.save(new XMLOutputStream(os));
            os.close();
        }

        // read resources
        Document doc = new Document();
        {
            InputStream is = new URL(base, "index.xml").openStream();
            try {
                doc.load(is);
            } finally {
                is.close();
            }
        }
        // Resource keys from this table are used both as URLs relative to base and as local paths.
        Hashtable xh = Tagger.Driver.getTable(doc);
        Hashtable hm = null;
        Enumeration en = null;
        num = 0;

        // compare with the local index, if any
        {
            File f = new File(localRoot, "index.xml");
            if (f.exists()) {
                Document k = new Document();
                InputStream fs = new FileInputStream(f);
                try {
                    k.load(fs);
                } finally {
                    fs.close();
                }
                hm = Tagger.Driver.getTable(k);
                Vector v = new Vector();
                en = xh.keys();
                while (en.hasMoreElements()) {
                    Object key = en.nextElement();
                    Object oldId = hm.get(key);
                    Object newId = xh.get(key);
                    // A key is fetched when the local table lacks it or its id differs by equals;
                    // keys present only in the local index are left alone and their files are not
                    // deleted.
                    if (oldId==null || !newId.equals(oldId)) {
                        v.addElement(key);
                        if (oldId==null) {
                            System.err.println("new file " + key);
                        } else {
                            System.err.println("md5 changed for " + key + ": " + oldId + "/" + newId);
                        }
                    }
                }
                num = v.size();
                en = v.elements();
            } else {
                // With no local index, every remote entry is downloaded.
                en = xh.keys();
                num = xh.size();
            }
        }

        // initiate download
        for (int y=0; y<num; y++) {
            // Relies on num matching the length of en, which both branches above set together.
            String n = en.nextElement().toString();
            File f = resolveLocal(n);
            p("getting " + f.getAbsolutePath());

            File ff = new File(f.getParent());
            // A parent that cannot be created throws Error, which run catches and reports as
            // FAILED.
            assert_(ff.exists() || ff.mkdirs());

            if (pl!=null)
                pl.progressChanged(new ProgressEvent(this, n, y + 1, num, ProgressEvent.TRANSFER_BEGIN));
            getFile(base, n, f);
            if (pl!=null)
                pl.progressChanged(new ProgressEvent(this, n, y+1, num, ProgressEvent.TRANSFER_COMPLETE));
        }

        if (pl!=null)
            pl.progressChanged(new ProgressEvent(this, "saving new index", num, num));

        {
            // The new index is saved last, so it records all files only once they have been
            // fetched.
            File f = new File(localRoot,"index.xml");
            OutputStream os = new FileOutputStream(f);
            try {
                doc.save(new XMLOutputStream(os));
            } finally {
                os.close();
            }
        }
    }

    /**
     * Rejects any index name whose canonical path leaves localRoot, such as "../x".
     */
    private File resolveLocal(String n) throws IOException {
        File f = new File(localRoot, n.replace('/', File.separatorChar));
        String rootPath = localRoot.getCanonicalPath();
        // The trailing separator stops a root of /data/app from accepting /data/app2/x.
        if (!rootPath.endsWith(File.separator)) rootPath += File.separator;
        if (!f.getCanonicalPath().startsWith(rootPath)) {
            throw new IOException("invalid path in index: " + n);
        }
        return f;
    }

    private void getFile(URL base, String uri, File to) throws IOException {
        InputStream fs = new URL(base, uri).openStream();
        try {
            OutputStream os = new FileOutputStream(to);
            try {
                int z = 0;
                while ((z=fs.read(buf))>0) os.write(buf, 0, z);
            } finally {
                os.close();
            }
        } finally {
            fs.close();
        }
    }
}
