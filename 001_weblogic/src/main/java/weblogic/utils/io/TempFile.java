package weblogic.utils.io;

import java.io.File;
import java.io.IOException;
import java.util.Random;

/**
 * This class provides utility methods for creating temporary files on any
 * platform.
 * <p>
 * The default temp directory for a platform is determined in the following 
 * steps:
 *  <ol>
 *  <li> Check the java.io.tmpdir system property
 *  <li> If this is null, use the user.home system property.
 *  </ol>
 *  This algorithm will provide a temp directory on most platforms.
 */

public class TempFile {

    private static String tmpdir = null;

    private static int counter = 0;

    /**
     * Builds a file name from the prefix, a running counter and a suffix.
     * Text after the first unescaped '#' in the prefix is used as the
     * suffix; otherwise the suffix is ".tmp".  The file is not created.
     */
    private static File generateFile(String prefix, File dir)
	throws IOException {
	// just divide the string up

	String suffix = ".tmp";

	// Example: "log#.txt" gives prefix "log" and suffix ".txt". In "a\#b#.x" the first '#' is
	// escaped, so the prefix is "a\#b" and the backslash is kept.
	int idx = prefix.indexOf("#");

	// any # preceeded by \ is escaped, so we should keep going past them
	while (idx > 0 && prefix.charAt(idx-1) == '\\') {
	    idx = prefix.indexOf("#", idx+1);
	}

	if (idx != -1) {
	    suffix = prefix.substring(idx+1, prefix.length());
	    prefix = prefix.substring(0, idx);
	}

	// This is checked after the suffix is cut off, so "ab#.txt" is rejected.
	if (prefix.length() < 3) {
	    throw new IllegalArgumentException("prefix too short: " + prefix);
	}

	char c = prefix.charAt(0);
	if ( ((c >= 'A') && (c <= 'Z')) || ((c >= 'a') && (c <= 'z')) ) {
	} else {
	    throw new IllegalArgumentException("prefix doesn't begin with letter: " + prefix);
	}

	// Seeds from the top 16 bits of a random int, so the first number lies in -32768..32767 and
	// may be negative. The counter is reseeded whenever it reaches 0.
	if (counter == 0) {
	    long seed = new Random().nextInt();
	    counter = (int) (seed >> 16);
	}

	int num = counter++;

	File file = new File(dir, prefix+num+suffix);

	return file;
    }

    private static String getTempDir() {
	if (tmpdir == null) {
	    tmpdir = System.getProperty("java.io.tmpdir");
	    if (tmpdir == null) tmpdir = System.getProperty("user.home");
	}

	return tmpdir;
    }


    private final static Object lock = new Object();

    public static File createTempFile(String prefix, File dir)
	throws IOException {
	// The lock serializes counter and tmpdir, which generateFile and getTempDir change without
	// synchronizing.
	synchronized (lock) {
	    if (dir == null) {
		dir = new File(getTempDir());
	    }

	    File file = generateFile(prefix, dir);
	    String filename = file.getPath();

	    // The name is reserved by atomically creating an empty file.
	    while (!file.createNewFile()) {
		file = generateFile(prefix, dir);
		filename = file.getPath();
	    }

	    SecurityManager sm = System.getSecurityManager();
	    if (sm != null) sm.checkWrite(filename);

	    return new File(filename);
	}
    }

    public static File createTempFile(String prefix)
	throws IOException {
	return createTempFile(prefix, null);
    }
}
