package weblogic.utils.jars;

import java.io.File;
import java.util.Hashtable;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.Iterator;

/**
 * One section of a manifest: its headers, in order, "Name" first for an entry section. An
 * entry made from a file also knows the file, whose contents go into the jar under its name.
 */
public class ManifestEntry {

    private ArrayList names = new ArrayList();
    private Hashtable values = new Hashtable();   // lower-cased header -> value
    private File file;

    public ManifestEntry() {}

    /** The entry for a file under baseDir, named by its path from there with '/' separators. */
    public ManifestEntry(File baseDir, File file) {
	this.file = file;
	String base = baseDir.getAbsolutePath(), path = file.getAbsolutePath();
	if (path.startsWith(base)) path = path.substring(base.length());
	path = path.replace(File.separatorChar, '/');
	while (path.startsWith("/")) path = path.substring(1);
	addHeader("Name", path);
    }

    /** Sets a header; one of the same name, whatever its case, is replaced. */
    public void addHeader(String header, String value) {
	String key = header.toLowerCase();
	if (values.get(key) == null) names.add(header);
	values.put(key, value);
    }

    public String getHeader(String header) {
	return (String) values.get(header.toLowerCase());
    }

    /** The names of the headers, in order. */
    public Iterator getHeaders() {
	return names.iterator();
    }

    public String getName() {
	return getHeader("Name");
    }

    /** The file whose contents this entry stands for, or null. */
    public File getFile() {
	return file;
    }
}
