package COM.dradevo._36;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.NoSuchElementException;

 /**
  * Enumerates the subdirectories of a root that contain a
  * service.properties file, as canonical paths.
  * <p/>
  * Not exported.
  */

class ServiceDirEnumeration implements Enumeration {

  /**
   * Taken from root.list(), or empty when root is not a readable directory. The slot at
   * index is overwritten with the canonical path once a match is found.
   */
  private String[] entries;

  private File root;

  private int index;

  /**
   * True while entries[index] holds a canonical path that has not been returned yet. This keeps
   * repeated hasMoreElements calls from advancing.
   */
  private boolean pending;

  // constructors

  ServiceDirEnumeration(File root) {
    this.root = root;
    this.entries = root.list();
    if (this.entries == null) this.entries = new String[0];
  }

  // public methods

  public boolean hasMoreElements() {
    if (pending) return true;
    while (index < entries.length) {
      File dir = new File(root, entries[index]);
      if (dir.isDirectory()) try {
        if (new File(dir, "service.properties").exists()) try {
          // Canonicalize the path and save it for later
          entries[index] = DirectoryModule.canonicalPath(dir);
          pending = true;
          return true;
        }
	catch (IOException e) {}
      }
	catch (SecurityException e) {
        // Not accessible, skip it
        entries[index] = null;
      }
      // Reached for non-directories, for directories without service.properties, and for entries
      // that are inaccessible or cannot be canonicalized; all of these are skipped.
      index++;
    }
    return false;
  }

  public Object nextElement()
  throws NoSuchElementException {
    if (!hasMoreElements()) throw new NoSuchElementException();
    pending = false;
    // pending is cleared and index is advanced past the returned entry.
    return entries[index++];
  }

}
