/*
 * Keeps one process-wide class path string, built once from system properties and then extended
 * with canonical file paths placed before or after it; every method that reads or changes it
 * synchronizes on the class.
 */
package weblogic.utils;

import com.sun.java.util.collections.HashSet;
import com.sun.java.util.collections.Set;

import java.io.File;
import java.io.IOException;

public final class Classpath
{
    private static Set paths;
    private static String classpath;
    private static String separator;

    static
    {
	paths = new HashSet();
	classpath = null;
	separator = System.getProperty("path.separator");

	String cp = System.getProperty("java.class.path");
	String wcp = System.getProperty("weblogic.class.path");

	classpath = cp;

	if (wcp != null)
	    classpath = classpath + separator + wcp;

	// check to see if this is jdk 1.2 or later
	String jdk = System.getProperty("java.version");
	// A string comparison, so "1.3.1" counts as 1.2 or later and puts sun.boot.class.path in
	// front.
	if (jdk != null && jdk.compareTo("1.2") >= 0) {
	    // put the bootstrap classpath at the beginning
	    String bcp = System.getProperty("sun.boot.class.path");
	    if (bcp != null)
		classpath = bcp + separator + classpath;
	}
    }

    public static synchronized void prepend(File file)
    {
	if (alreadySeen(file))
	    return;

	try {
	    String path = file.getCanonicalPath().toString();
	    classpath = path + separator + classpath;
	}
	catch (IOException exc) {
	}
    }

    public static synchronized void append(File file)
    {
	if (alreadySeen(file))
	    return;

	try {
	    String path = file.getCanonicalPath().toString();
	    classpath = classpath + separator + path;
	}
	catch (IOException exc) {
	}
    }

    public static synchronized String append(String one, String two)
    {
	return one + separator + two;
    }

    public static synchronized String get()
    {
	return classpath;
    }

    /**
     * The file is recorded before canonicalization, so a File whose getCanonicalPath threw is
     * still skipped on every later call; an IOException leaves the path unchanged.
     */
    private static boolean alreadySeen(File file)
    {
	if (paths.contains(file))
	    return true;

	paths.add(file);
	return false;
    }
}
