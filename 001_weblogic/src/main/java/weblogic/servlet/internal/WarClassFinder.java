/*
 * The constructor splits the path once and classifies each entry as missing, directory, zip or
 * WAR, opening a ZipFile for each archive. getSource then walks the entries in path order and
 * returns the first match as a FileSource or ZipSource, or null when no entry has it.
 */
package weblogic.servlet.internal;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import weblogic.boot.ClassFinder;
import weblogic.boot.Source;
import weblogic.boot.ZipSource;
import weblogic.utils.StringUtils;
import weblogic.utils.UnsyncStringBuffer;
import weblogic.boot.FileSource;
import weblogic.utils.io.FilenameEncoder;
import weblogic.zac.internal.zip.Handler;

/** Finds classes and resources in the directories, zip files and
 * WAR files of a class path.  Classes in a WAR file are looked up
 * under WEB-INF/classes.
 */
public class WarClassFinder implements ClassFinder {

	static final boolean verbose = false;
	private String classpathStr;
    private String[] classpath;
    private int[] flags;
    private ZipFile[] zips;
    /**
     * One of these codes is stored in flags for each classpath entry; an entry that exists but is
     * neither a directory nor a file keeps the default 0, NOT_EXIST.
     */
    static final int NOT_EXIST=0;
    static final int ZIP=1;
    static final int DIR=2;
    static final int WAR=3;

    private byte[] buf = new byte[1024];

    static {
        Handler.init();
    }

    public WarClassFinder() {
        this(System.getProperty("java.class.path"));
    }

    public WarClassFinder(String cp) {
        classpathStr = cp;
        // Every element separated by File.pathSeparator becomes one entry, and flags and zips are
        // indexed in parallel with it.
        classpath = StringUtils.splitCompletely(cp, File.pathSeparator);
	int len = classpath.length;
	flags = new int[len];
	zips = new ZipFile[len];
	for (int i=0; i<len; i++) {
	    File f = new File(classpath[i]);
	    try {
		// An IOException here, or from opening an archive, marks the entry as NOT_EXIST so that
		// searches skip it.
		classpath[i] = f.getCanonicalPath();
		if (!f.exists()) {
		    flags[i] = NOT_EXIST;
		} else {
		    if (f.isDirectory()) {
			flags[i] = DIR;
		    } else if (f.isFile()) {
			ZipFile zf = new ZipFile(f);
			zips[i] = zf;
			// The check is case-sensitive, so a file ending in ".WAR" is treated as a plain zip.
			if (classpath[i].endsWith(".war")) {
			    flags[i] = WAR;
			} else {
			    flags[i] = ZIP;
			}
		    }
		}
	    } catch (IOException e) {
		flags[i] = NOT_EXIST;
	    }
	}
    }

    public String getClasspath() { return classpathStr; }

    public Source getClassSource(String classname) {
	// For example, "a.b.C" is looked up as "a/b/C.class".
	return getSource(classname.replace('.','/') + ".class", false);
    }

    public Source getSource(String resource) {
	return getSource(resource, false);
    }

    public Source getSource(String resource, boolean cantSeeWebInf) {

	char sep = File.separatorChar;

	/* 
	 * resource names never start with "/".
	 */
	if (resource.startsWith("/"))
	    resource = resource.substring(1);

	// Security -- Don't allow access to things below WEB-INF or META-INF
	// (Access to classes is OK)
	boolean verified = false;
	// The check ignores case, so "web-inf/web.xml" and "x/META-INF/y" both return null when this
	// flag is set.
	if (cantSeeWebInf) {
	    String u = resource.toUpperCase();
	    if (u.indexOf("WEB-INF") != -1 || u.toUpperCase().indexOf("META-INF") != -1) {
		return null;
	    }
	}

	for (int i = 0; i < classpath.length; i++) {

	    try {

		switch (flags[i]) {

		case NOT_EXIST:

		    break;

		case DIR:

		    File file;
		    // Only the first directory entry checks the name with FilenameEncoder; a rejected name
		    // ends the whole search with null, and later directories build the File directly.
		    if (!verified) {
			try { 
			    file = FilenameEncoder.getSafeFile(classpath[i], resource.replace('/', sep));
			    verified = true;
			} catch (FilenameEncoder.UnsafeFilenameException e) {
			    return null;  // Didn't get a safe filename
			}
		    } else
			file = new File(classpath[i], resource.replace('/',sep));

		    if (file.exists()) {
			return new FileSource(file);
		    }

		    break;

		case ZIP:

		    ZipEntry entry = zips[i].getEntry(resource);
		    if (entry != null) {
			return new ZipSource(zips[i], entry);
		    }

		    break;

		case WAR:

		    // Optimize the search for ".class"
		    if (resource.endsWith(".class") && !cantSeeWebInf) {
			String classEntry = new UnsyncStringBuffer("WEB-INF/classes").append('/').append(resource).toString();
			entry = zips[i].getEntry(classEntry);
		    } else {
			entry = zips[i].getEntry(resource);
		    }

		    if (entry != null) {
			return new ZipSource(zips[i], entry);
		    }
                    break;
                }

            } catch (IOException e) {
            }
        }

	// Never found it
        return null;
    }
}
