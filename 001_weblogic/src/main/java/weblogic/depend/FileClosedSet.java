/*
 * Reads class files for the ClosedSet dependency walk from a base directory, turning both '/' and
 * '.' in a name into path separators, so a.b.C opens base/a/b/C.class.
 */
package weblogic.depend;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileClosedSet extends ClosedSet implements Runnable {

    File base;

    public FileClosedSet(String top, File base) throws IOException {
	super(top);
	this.base = base;
    }


    protected InputStream openClassStream (String s) throws IOException {
	return new FileInputStream(new File(base,
					    s.replace('/',File.separatorChar).
					    replace('.',File.separatorChar)+".class"));
    }
}
