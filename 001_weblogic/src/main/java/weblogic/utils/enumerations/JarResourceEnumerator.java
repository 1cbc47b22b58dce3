/*
 * Walks the entries of a ZipFile in order and returns, one per getNextURI call, the name of the
 * next entry that passes the inherited match and ignore tests.
 */
package weblogic.utils.enumerations;

import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

class JarResourceEnumerator extends ResourceEnumerator {

    ZipFile zf;
    Enumeration entries;

    public void close() {
        try {
            zf.close();
        } catch (Exception e) { /* ignore */ }
    }

    JarResourceEnumerator(ZipFile zf, String[] matches, String[] ignores) {
	super(matches, ignores);
	this.zf = zf;
	entries = zf.entries();
    }

    public String getNextURI() {
	while (entries.hasMoreElements()) {
	    String name = ((ZipEntry)entries.nextElement()).getName();
	    if (shouldMatch(name) && !shouldIgnore(name)) {
		p("matched: '"+name+"'");
		return name;
	    }
	    p("no match: '"+name+"'");
	}
	// Null means every entry has been read; the entry enumeration is never restarted.
	return null;
    }
}
