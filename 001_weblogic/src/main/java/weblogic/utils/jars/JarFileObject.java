package weblogic.utils.jars;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import com.sun.java.util.collections.Iterator;

/**
 * A jar file on disk: saved from a manifest whose entries name the files to put in it, or
 * extracted into a directory.
 */
public class JarFileObject {

    private static final String MANIFEST_NAME = "META-INF/MANIFEST.MF";

    private Manifest manifest;
    private File jarFile;

    /** An existing jar file. */
    public JarFileObject(File jarFile) {
	this.jarFile = jarFile;
    }

    public JarFileObject(Manifest manifest, File jarFile) {
	this.manifest = manifest;
	this.jarFile = jarFile;
    }

    /** A jar named jarName of every file under dir, each named by its path from dir. */
    public static JarFileObject makeJar(String jarName, File dir) {
	Manifest m = new Manifest();
	addFiles(m, dir, dir);
	return new JarFileObject(m, new File(jarName));
    }

    private static void addFiles(Manifest m, File base, File dir) {
	String[] names = dir.list();
	if (names == null) return;
	for (int i = 0; i < names.length; i++) {
	    File f = new File(dir, names[i]);
	    if (f.isDirectory()) addFiles(m, base, f);
	    else if (!new ManifestEntry(base, f).getName().equalsIgnoreCase(MANIFEST_NAME)) m.addEntry(new ManifestEntry(base, f));
	}
    }

    /** Writes the jar: the manifest first, then the file of each of its entries. */
    public void save() throws IOException {
	ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(jarFile)));
	try {
	    out.putNextEntry(new ZipEntry(MANIFEST_NAME));
	    manifest.write(out);
	    out.closeEntry();
	    byte[] buf = new byte[4096];
	    for (Iterator i = manifest.getEntries().values().iterator(); i.hasNext(); ) {
		ManifestEntry e = (ManifestEntry) i.next();
		if (e.getFile() == null) continue;
		out.putNextEntry(new ZipEntry(e.getName()));
		InputStream in = new FileInputStream(e.getFile());
		try {
		    for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
		} finally {
		    in.close();
		}
		out.closeEntry();
	    }
	} finally {
	    out.close();
	}
    }

    /** Writes every entry of the jar into destDir, making directories as needed. */
    public void extract(File destDir) throws IOException {
	ZipFile zip = new ZipFile(jarFile);
	try {
	    byte[] buf = new byte[4096];
	    for (Enumeration en = zip.entries(); en.hasMoreElements(); ) {
		ZipEntry e = (ZipEntry) en.nextElement();
		File f = new File(destDir, e.getName().replace('/', File.separatorChar));
		String fPath = f.getCanonicalPath(), destPath = destDir.getCanonicalPath();
		String destPrefix = destPath.endsWith(File.separator) ? destPath : destPath + File.separator;
		if (!fPath.equals(destPath) && !fPath.startsWith(destPrefix))
		    throw new IOException("Entry " + e.getName() + " lies outside " + destDir);
		if (e.isDirectory()) {
		    f.mkdirs();
		    continue;
		}
		f.getParentFile().mkdirs();
		InputStream in = zip.getInputStream(e);
		OutputStream out = new FileOutputStream(f);
		try {
		    for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
		} finally {
		    in.close();
		    out.close();
		}
	    }
	} finally {
	    zip.close();
	}
    }
}
