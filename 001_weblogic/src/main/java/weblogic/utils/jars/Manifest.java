package weblogic.utils.jars;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.OutputStreamWriter;

import com.sun.java.util.collections.HashMap;
import com.sun.java.util.collections.Iterator;
import com.sun.java.util.collections.Map;

/**
 * A jar manifest: the main section, then one section for each named entry. Each section is
 * "Header: value" lines, a line that starts with a space continuing the one before, and ends
 * at an empty line.
 */
public class Manifest {

    private ManifestEntry main = new ManifestEntry();
    private HashMap entries = new HashMap();   // name -> ManifestEntry

    public Manifest() {
	main.addHeader("Manifest-Version", "1.0");
    }

    public ManifestEntry getMainEntry() {
	return main;
    }

    /** The entry sections, by name. */
    public Map getEntries() {
	return entries;
    }

    public void addEntry(ManifestEntry e) {
	entries.put(e.getName(), e);
    }

    /** Reads the sections of a manifest into this one. */
    public void stream(InputStream in) throws IOException {
	BufferedReader r = new BufferedReader(new InputStreamReader(in, "UTF8"));
	ManifestEntry section = main;
	String header = null, value = null;
	for (String line = r.readLine(); ; line = r.readLine()) {
	    if (line != null && line.startsWith(" ") && header != null) {
		value += line.substring(1);
		continue;
	    }
	    if (header != null) {
		section.addHeader(header, value);
		header = null;
	    }
	    if (line == null) break;
	    if (line.length() == 0) {
		if (section != main && section.getName() != null) addEntry(section);
		section = new ManifestEntry();
		continue;
	    }
	    int colon = line.indexOf(':');
	    if (colon == -1) throw new IOException("Bad manifest line: " + line);
	    header = line.substring(0, colon).trim();
	    value = line.substring(colon + 1).trim();
	}
	if (section != main && section.getName() != null) addEntry(section);
    }

    /** Writes the manifest, lines cut at 72 bytes as jar readers expect. */
    public void write(OutputStream out) throws IOException {
	PrintWriter w = new PrintWriter(new OutputStreamWriter(out, "UTF8"));
	writeSection(w, main);
	for (Iterator i = entries.values().iterator(); i.hasNext(); )
	    writeSection(w, (ManifestEntry) i.next());
	w.flush();
    }

    private static void writeSection(PrintWriter w, ManifestEntry e) {
	for (Iterator i = e.getHeaders(); i.hasNext(); ) {
	    String h = (String) i.next();
	    String line = h + ": " + e.getHeader(h);
	    w.print(line.substring(0, Math.min(72, line.length())) + "\r\n");
	    for (int p = 72; p < line.length(); p += 71)
		w.print(" " + line.substring(p, Math.min(p + 71, line.length())) + "\r\n");
	}
	w.print("\r\n");
    }
}
