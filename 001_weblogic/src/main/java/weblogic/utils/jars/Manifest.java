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
	if (w.checkError()) throw new IOException("Error writing manifest");
    }

    private static void writeSection(PrintWriter w, ManifestEntry e) {
	for (Iterator i = e.getHeaders(); i.hasNext(); ) {
	    String h = (String) i.next();
	    String line = h + ": " + e.getHeader(h);
	    int end = cut(line, 0, 72);
	    w.print(line.substring(0, end) + "\r\n");
	    for (int p = end; p < line.length(); p = end) {
		end = cut(line, p, 71);
		w.print(" " + line.substring(p, end) + "\r\n");
	    }
	}
	w.print("\r\n");
    }

    /** Index after the longest run of s from p that fits in max bytes of UTF-8. */
    private static int cut(String s, int p, int max) {
	for (int n = 0; p < s.length(); ) {
	    char c = s.charAt(p);
	    boolean pair = c >= 0xD800 && c <= 0xDBFF && p + 1 < s.length();
	    int b = c < 0x80 ? 1 : c < 0x800 ? 2 : pair ? 4 : 3;
	    if (n + b > max) break;
	    n += b;
	    p += pair ? 2 : 1;
	}
	return p;
    }
}
