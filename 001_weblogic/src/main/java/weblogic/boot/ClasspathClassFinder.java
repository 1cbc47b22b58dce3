/*
 * Resolves class and resource names against an ordered list of directories and zip/jar files,
 * taken from the weblogic.class.path system property or from a given path string. The constructor
 * splits the path, canonicalizes each element and classifies it once as missing, directory or
 * archive. It opens each archive once and keeps it in zips for later lookups. getSource and
 * getResource then scan the elements in that order and return the first match, so an earlier
 * element shadows a later one. With a null classpath, getSource and getClassSource return null.
 */
package weblogic.boot;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.StringTokenizer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Finds classes and resources in the directories and zip/jar files listed
 * in the weblogic.class.path system property (or a given classpath).
 */
public class ClasspathClassFinder implements ClassFinder {

    static final boolean verbose = false;
    /**
     * Set when no classpath was given; the arrays below then stay null, so getSource and
     * getClassSource check this flag first.
     */
    private boolean noClassPath = false;

    // weblogic classpath
    private String classpathStr;
    private String[] classpath;
    /**
     * Parallel to classpath, holding one of NOT_EXIST, ZIP or DIR per element; zips[i] is set only
     * when flags[i] is ZIP.
     */
    private int[] flags;
    private ZipFile[] zips;

    static final int NOT_EXIST = 0;
    static final int ZIP = 1;
    static final int DIR = 2;

    private byte[] buf = new byte[1024];

    public ClasspathClassFinder() {
        this(System.getProperty("weblogic.class.path"));
    }

    public ClasspathClassFinder(String classpath) {
        super();

        if (classpath == null) {
            this.noClassPath = true;
            return;
        }
        this.noClassPath = false;

        this.classpathStr = classpath;

        // StringTokenizer drops empty tokens, so on Unix "a::b" yields two elements, not three.
        this.classpath = splitCompletely(classpathStr, File.pathSeparator);

        int len = this.classpath.length;
        this.flags = new int[len];
        this.zips = new ZipFile[len];

        for (int i = 0; i < len; i++) {
            File f = new File(this.classpath[i]);

            try {
                // The canonical path is stored even for missing elements, and getSafeFile later
                // uses it as the base directory.
                this.classpath[i] = f.getCanonicalPath();

                if (!f.exists()) {
                    this.flags[i] = NOT_EXIST;
                } else if (f.isDirectory()) {
                    this.flags[i] = DIR;
                } else if (f.isFile()) {
                    // we blindly assume that if not a directory, it must be a zip/jar
                    ZipFile zf = new ZipFile(f);
                    this.flags[i] = ZIP;
                    this.zips[i] = zf;
                }
            } catch (IOException ioe) {
                // Reached both when canonicalization fails and when a file cannot be opened as a
                // zip, so such elements are skipped on lookup.
                this.flags[i] = NOT_EXIST;
            }

        }
    }

    public String getClasspath() {
        return this.classpathStr;
    }

    public Source getClassSource(String className) {
        if (this.noClassPath) {
            return null;
        }
        // For example "a.b.C" becomes "a/b/C.class".
        return getSource(className.replace('.', '/') + ".class");
    }

    public Source getSource(String filename) {
        if (this.noClassPath) {
            return null;
        }
        char separatorChar = File.separatorChar;
        // Archive entry names carry no leading slash, so "/x/y.txt" is looked up as "x/y.txt".
        if (filename.startsWith("/")) {
            filename = filename.substring(1);
        }
        for (int i = 0; i < this.classpath.length; i++) {
            try {
                switch (this.flags[i]) {
                case ZIP:
                    ZipEntry zipEntry = this.zips[i].getEntry(filename);
                    if (zipEntry == null) {
                        // Leaves the switch only, so the loop goes on to the next classpath
                        // element.
                        break;
                    }
                    return new ZipSource(this.zips[i], zipEntry);
                case DIR:
                    // Silently map '/' to the platform file separator
                    String fileName = filename.replace('/', separatorChar);

                    File f;

                    // the directory traversal check is done for every
                    // directory searched
                    try {
                        f = FilenameEncoder.getSafeFile(this.classpath[i], fileName);
                    } catch (FilenameEncoder.UnsafeFilenameException ue) {
                        // an unsafe name is not looked up in any other
                        // classpath element
                        return null;
                    }

                    if (f.exists()) {
                        return new FileSource(f);
                    }
                    break;
                case NOT_EXIST:
                    break;
                }
            } catch (IOException ioe) {
                // try the next classpath element
            }
        }

        // Reached when no element holds the name.
        return null;
    }

    public URL getResource(String resname) {
        try {
            URL url = null;
            // The loop stops at the first match, so the first matching element wins, as in
            // getSource. The name is not mapped from '/' to the platform separator.
            for (int i = 0; url == null && i < this.classpath.length; i++) {
                if (this.flags[i] == DIR) {
                    File f = FilenameEncoder.getSafeFile(this.classpath[i], resname);
                    if (f.exists()) {
                        String file = f.getAbsolutePath().replace(File.separatorChar, '/');
                        url = new URL("file", "", file);
                    }
                } else if (this.flags[i] == ZIP) {
                    ZipEntry z = this.zips[i].getEntry(resname);
                    if (z != null) {
                        File f = new File(this.zips[i].getName());
                        String file = f.getAbsolutePath().replace(File.separatorChar, '/');
                        // A zip URL names the archive path, then '#', then the entry name, e.g.
                        // "/lib/a.jar#x/y.txt".
                        file = file + '#' + z.getName();
                        url = new URL("zip", "", file);
                    }
                }
            }
            return url;
        } catch (Exception e) {
        }
        // Any failure, including an unsafe name rejected by getSafeFile or a null classpath, gives
        // null.
        return null;
    }

    public InputStream getResourceAsStream(String resname) {
        InputStream is = null;
        try {
            URL url = getResource(resname);
            if (url != null) {
                is = url.openStream();
            }
        } catch (IOException e) {
        }
        // Null when the resource is missing or its stream cannot be opened.
        return is;
    }

    // //////////////////////////////////////////////////////////////////////
    // Assist routines

    public static String[] splitCompletely(String s, String delim) {
        return splitCompletely(new StringTokenizer(s, delim));
    }

    private static String[] splitCompletely(StringTokenizer st) {
        // countTokens is read before any token is consumed, so the array holds exactly every
        // token.
        String[] arr = new String[st.countTokens()];
        for (int i = 0; i < arr.length; i++) {
            arr[i] = st.nextToken();
        }

        return arr;
    }

}
