package weblogic.utils.jar;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * <code>JarInputStream</code> provides access to the contents of a jar file.
 */
public class JarInputStream extends ZipInputStream {

    private Manifest man;

    private JarEntry first;

    /**
     * Creates a new <code>JarInputStream</code> and reads the manifest
     * automatically.  Signatures are NOT verified.
     * @param in the input stream
     */
    public JarInputStream(InputStream in) throws IOException {
	this(in, false);
    }

    /**
     * Creates a new <code>JarInputStream</code> and reads the manifest
     * automatically.  Verification is not implemented, so a
     * <code>verify</code> flag of true causes an <code>InternalError</code>.
     * @param in the input stream
     * @param verify whether or not to verify signatures
     */
    public JarInputStream(InputStream in, boolean verify) 
	throws IOException {

	super(in);

	if(verify){
	    throw new InternalError("verification not implemented");
	}

	// 
	// Try to pick up the manifest, if there is one, so we can grab
	// attributes for entries within the jar file.
	// 
	JarEntry je = (JarEntry) super.getNextEntry();
	//'je' is the folder
	if (je != null && je.getName().equalsIgnoreCase("META-INF/")) {
	    //skip to the next one...
	    je = (JarEntry) super.getNextEntry();
	} 
	
	// The JarEntry casts above hold because createZipEntry is overridden. Entries read before man
	// is set, the manifest itself included, get no attributes.
	if (je != null && JarFile.MANIFEST_NAME.equalsIgnoreCase(je.getName())) {
	    man = new Manifest();	    
	    // first is still null here, so reads reach the current entry's data; setting first earlier
	    // would make read return -1.
	    byte[] buf = getBytes(new BufferedInputStream(this));
	    man.read(new ByteArrayInputStream(buf));
	    closeEntry();
	    // Entries from here on are made after man is set, so they carry its attributes.
	    first = getNextJarEntry();
	} else {
	    // 
	    // If it's not the Manifest, set first so this entry won't get lost
	    // 
	    first = je;
	}
    }

    /**
     * Reads to the end of the current entry in 8192-byte chunks.
     */
    private byte[] getBytes(InputStream in) throws IOException {
	byte buf[] = new byte[8192];
	ByteArrayOutputStream bout = new ByteArrayOutputStream(2048);
	bout.reset();
	int len;
	while( (len = in.read(buf, 0, buf.length)) != -1){
	    bout.write(buf, 0, len);
	}
	return bout.toByteArray();
    }

    /** 
     * Returns the <code>Manifest</code> for this jar file.
     */
    public Manifest getManifest() {
	return man;
    }

    /**
     * Reads the next ZIP file entry and positions the stream
     * at the beginning of the entry data.
     * @exception IOException if an I/O error occurs
     * @return the next ZIP file entry, or null if there are no more
     *		entries 
     * @see ZipInputStream#getNextEntry
     */
    public ZipEntry getNextEntry() throws IOException {
	JarEntry next;
	// The entry found while looking for the manifest is handed out once before reading further.
	if(first == null){
	    next = (JarEntry) super.getNextEntry();
	} else {
	    next = first;
	    first = null;
	}
	return next;
    }

    /**
     * Is just a casting method for <code>getNextEntry</code>
     * @return the next <code>JarEntry</code>, or null if there are no more
     */
    public JarEntry getNextJarEntry() throws IOException {
	return (JarEntry) getNextEntry();
    }

    /**
     * Reads the current entry in the <code>JarInputStream</code>.
     * @param b the target byte array
     * @param offset the offset into the byte array
     * @param len the number of bytes to be read
     */
    public int read(byte[] b, int offset, int len) throws IOException {
	//
	// first gets set to null upon getNextEntry.  If getNextEntry is the
	// first method to be called, then we must not skip this first entry to
	// read!
	//
	int read;
	// While first is held, the underlying stream already sits at that entry's data.
	if(first == null){
	    read = super.read(b, offset, len);
	} else {
	    read = -1;
	}
	return read;
    }

    /**
     * Creates a <code>JarEntry</code> with the specified name, along with any
     * attributes from this <code>JarInputStream</code>'s
     * <code>Manifest</code>.
     * @return the new JarEntry
     */
    protected ZipEntry createZipEntry(String name) {
	// ZipInputStream calls this for every entry it reads.
	JarEntry entry = new JarEntry(name);
	if (man != null) {
	    entry.attr = man.getAttributes(name);
	}
	return entry;
    }
    
}
