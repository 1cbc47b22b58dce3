package COM.dradevo._36;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.NoSuchElementException;

//
// Enumerator for scanning directory services.
//
class ServiceEnumeration implements Enumeration {

    private String[] names;
    private File root;
    private int index;
    /**
     * True once hasMoreElements has found an entry and nextElement has not yet consumed it. This
     * keeps repeated hasMoreElements calls from scanning past it.
     */
    private boolean pending;

    ServiceEnumeration(File root) {
	this.root = root;
	names = root.list();
	if (names == null) names = new String[0];
    }

    /**
     * Tests to see if there are more elements in the enumeration.
     * @return <code>true</code> if and only if this enumeration 
     *          object contains at least one more element to provide;
     *          <code>false</code> otherwise.
     */
    public boolean hasMoreElements() {
	if (pending) return true;
	for (; index < names.length; index++) {
	    File f = new File(root, names[index]);
	    if (f.isDirectory()) {
		// A SecurityException while probing is treated as "no service.properties".
		boolean hasProperties = false;
		try {
		    File g = new File(f, "service.properties");
		    hasProperties = g.exists();
		} catch (SecurityException e) {
		}
		if (hasProperties) {
		    try {
			// The entry is replaced in place by its canonical path, and index stays on it for
			// nextElement. An IOException skips the directory.
			names[index] = DirectoryServiceProvider.canonicalPathOf(f);
			pending = true;
			return true;
		    } catch (IOException e) {
		    }
		}
	    }
	    // Entries that are not services are cleared as the scan passes them.
	    names[index] = null;
	}
	return false;
    }

    /**
     * Returns the next element in the enumeration.
     * @return the next element in the enumeration
     * @exception NoSuchElementException if no more elements exist.
     */
    public Object nextElement() throws NoSuchElementException {
	if (hasMoreElements()) { // Call returns immediately if pending
	    pending = false;
	    return names[index++];
	}
	throw new NoSuchElementException();
    }

}
