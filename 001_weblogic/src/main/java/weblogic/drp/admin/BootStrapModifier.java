/*
 * Edits, in place, the properties block stored at the end of a bootstrap executable. The file ends
 * with an 8-byte trailer: a big-endian int holding the block length, followed by the magic number.
 * The constructor checks the magic, loads the block into a Properties and leaves the file pointer
 * at the block start. Getters and setters change only the in-memory properties. commit writes them
 * back at that position, pads to the old length, rewrites the trailer and closes the file; close
 * just closes it, so unsaved changes are dropped.
 */
package weblogic.drp.admin;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Properties;

public class BootStrapModifier implements BootConstants {

    /**
     * Length of the properties block as read from the trailer; commit uses it as the minimum size
     * of the rewritten block.
     */
    private long len; // used only internally
    private Properties props;

    private RandomAccessFile raf;
    private static boolean verbose = false;

    static void print(String s) { System.out.println(s); }

    public BootStrapModifier(String fn) throws IOException {
	this(new File(fn));
    }

    public BootStrapModifier(File f) throws IOException {
	if (!f.canRead())
	    throw new IOException(f.getAbsolutePath() + " cannot be read");
	// The file is opened read-write because commit rewrites it. The canRead check does not cover
	// write access, so a read-only file fails here with an IOException.
	raf = new RandomAccessFile(f, "rw");
	long fileLen = raf.length();
	if (fileLen < 8) {
	    raf.close();
	    throw new IOException("impossible file length: " + fileLen);
	}
	// Example: a 1000-byte file has its length int at byte 992 and the magic at 996. If the length
	// reads 200, the block spans bytes 792 to 991.
	raf.seek(fileLen - 8);
	len = raf.readInt();
	if (raf.readInt() != ZAC_MAGIC) {
	    raf.close();
	    throw new IOException(f.getAbsolutePath() +
				  " is not a zac bootstrap exe!");
	}
	if (verbose) {
	    print("len last entry is " + len);
	}
	boolean loaded = false;
	try {
	    // read the properties block that precedes the trailer
	    raf.seek(fileLen - 8 - len);
	    // A bad stored length makes the seek, the array allocation or readFully throw. The finally
	    // block then closes the file, because loaded is still false.
	    byte[] bytes = new byte[(int)len];
	    raf.readFully(bytes);
	    if (verbose) {
		print("got:\n" + new String(bytes, 0, 0, bytes.length));
	    }
	    ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
	    props = new Properties();
	    props.load(bais);
	    // seek back to the start of the properties block so commit() overwrites it
	    raf.seek(fileLen - 8 - len);
	    loaded = true;
	} finally {
	    if (!loaded) {
		raf.close();
	    }
	}
    }

    public String getJREHost() {
	return get("zac.jre.host");
    }

    public void setJREHost(String s) {
	put("zac.jre.host", s);
    }

    public int getJREPort() {
	return getInt("zac.jre.port");
    }

    public void setJREPort(int i) {
	putInt("zac.jre.port", i);
    }

    public String getJREName() {
	return get("zac.jre.name");
    }

    public void setJREName(String s) {
	put("zac.jre.name", s);
    }

    public String getLoginName() {
	return get("zac.user");
    }

    public void setLoginName(String s) {
	put("zac.user", s);
    }

    public String getLoginPassword() {
	return get("zac.password");
    }

    public void setLoginPassword(String s) {
	put("zac.password", s);
    }

    public String getZACName() {
	return get("zac.name");
    }

    public void setZACName(String s) {
	put("zac.name", s);
    }

    public String getZACHost() {
	return get("zac.host");
    }

    public void setZACHost(String s) {
	put("zac.host", s);
    }

    public int getZACPort() {
	return getInt("zac.port");
    }

    public void setZACPort(int i) {
	putInt("zac.port", i);
    }

    private boolean getBool(String prop) {
	String s = props.getProperty(prop);
	if (s == null)
	    return false;
	else
	    return s.equalsIgnoreCase("true");
    }

    private void putBool(String prop, boolean b) {
	props.put(prop, String.valueOf(b));
    }

    private String get(String prop) {
	return props.getProperty(prop);
    }

    private void put(String prop, String value) {
	props.put(prop, value);
    }

    private int getInt(String prop) {
	String tmp = props.getProperty(prop);
	if ( tmp == null ) {
	    // A missing key reads as -1, which is what main prints for an absent port; a non-numeric
	    // value throws NumberFormatException.
	    return -1;
	}
	return Integer.parseInt(tmp);
    }

    private void putInt(String prop, int value) {
	props.put(prop, String.valueOf(value));
    }

    public void close() throws IOException {
	raf.close();
    }
    /**
     * Writes the properties back, pads a shorter block with '#' and
     * closes the underlying file.
     * This is a case where '#' is a desirable comment character.
     */
    public void commit() throws IOException {
	ByteArrayOutputStream baos = new ByteArrayOutputStream();
	props.save(baos, "Modified zac properties");
	byte[] bytes = baos.toByteArray();
	raf.write(bytes);
	int newlen = bytes.length;
	int oldlen = (int)len;
	if (verbose) {
	    print("oldlen = " + oldlen + ", newlen=" + newlen);
	}
	// Padding keeps the block at least as long as before, so no stale bytes remain between the new
	// block and the trailer. Example: old 200 and new 180 writes 20 '#' bytes and records 200. A
	// longer block runs over the old trailer, grows the file and records its own length.
	if (newlen < oldlen) {
	    int padding = oldlen - newlen;
	    for (int i=0; i<padding; i++) {
		raf.writeByte('#');
	    }
	    newlen = oldlen;
	}
	raf.writeInt(newlen);
	raf.writeInt(ZAC_MAGIC);
	// The file is closed here, so an instance can be committed only once.
	raf.close();
    }

    private static void usage() {
	System.err.println("usage: BootStrapModifier < file> <zac-host> <zac-port>");
	System.exit(1);
    }

    public static void main(String[] arg) throws Exception {
	// Arguments are file, host and port. An optional fourth "-v" turns on verbose output before
	// the constructor runs, so the trailer and block are printed as they are read.
	if (arg.length < 3) usage();
	if (arg.length > 3 && "-v".equals(arg[3])) verbose = true;
	File f = new File(arg[0]);
	BootStrapModifier bsm = new BootStrapModifier(f);
	print("modifying " + f.getAbsolutePath());
	String newHost = arg[1];
	int port = Integer.parseInt(arg[2]);
	print("changing ZAC host from " + bsm.getZACHost() + " to " + newHost + ':');
	bsm.setZACHost(newHost);
	print("changing ZAC port from " + bsm.getZACPort() + " to " + port + ':');
	bsm.setZACPort(port);
	bsm.commit();
	print("done");
    }
}
