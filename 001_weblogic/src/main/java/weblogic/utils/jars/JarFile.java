package weblogic.utils.jars;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import com.sun.java.util.collections.Iterator;

/**
 * A jar file whose manifest is read as tables.
 */
public class JarFile extends ZipFile {

    public JarFile(File f) throws IOException {
	super(f);
    }

    /**
     * The entry sections of the manifest: entry name to a table of its headers, each header
     * name lower-cased. Empty where the jar has no manifest.
     */
    public Hashtable getManifest() throws IOException {
	Hashtable result = new Hashtable();
	ZipEntry e = getEntry("META-INF/MANIFEST.MF");
	if (e == null) return result;
	Manifest m = new Manifest();
	InputStream in = getInputStream(e);
	try {
	    m.stream(in);
	} finally {
	    in.close();
	}
	for (Iterator i = m.getEntries().values().iterator(); i.hasNext(); ) {
	    ManifestEntry me = (ManifestEntry) i.next();
	    Hashtable headers = new Hashtable();
	    for (Iterator h = me.getHeaders(); h.hasNext(); ) {
		String name = (String) h.next();
		headers.put(name.toLowerCase(), me.getHeader(name));
	    }
	    result.put(me.getName(), headers);
	}
	return result;
    }
}
