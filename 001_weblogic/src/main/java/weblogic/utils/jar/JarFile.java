package weblogic.utils.jar;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.List;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * This class extends <code>java.util.zip.ZipFile</code> because we wanted
 * better control over the implementation details on certain methods.
 */
public class JarFile extends ZipFile {

    /**
     * Attributes are looked up in the owning file's manifest by entry name on each call; the entry
     * stores none of its own.
     */
    private static class JarFileEntry extends JarEntry {
	private JarFile jarFile;
	JarFileEntry(JarFile jarFile, ZipEntry ze){
	    super(ze);
	    this.jarFile = jarFile;
	    this.jarFile = jarFile;
	}

	public Attributes getAttributes() throws IOException {
	    Manifest man = jarFile.getManifest();
	    if(man != null){
		return man.getAttributes(super.getName());
	    } else {
		return null;
	    }
	}
    }

    /**
     * While set, getInputStream does not call getManifest.
     */
    private boolean loadingManifest = false;

    //
    // Should we verify entries upon reading them?
    // 
    private boolean verify = false;
    
    public static final String MANIFEST_NAME = "META-INF/MANIFEST.MF";

    private Manifest man;
    private JarEntry manEntry;
    private boolean manLoaded;

    /**
     * Creates a <code>JarFile</code> object by opening the specified file.
     * The default is to not verify signatures.
     * @param filename the filename of the jar file
     */
    public JarFile(String filename) throws IOException {
	this(filename, false);
    }

    /**
     * Creates a <code>JarFile</code> object by opening the
     * specified filename.  Verification is not implemented, so a
     * verify flag of true causes an <code>InternalError</code>.
     * @param filename the filename of the jar file
     * @param verify true if verification is to occur
     */
    public JarFile(String filename, boolean verify) throws IOException {
	super(filename);
	if(verify){
	    throw new InternalError("verification not implemented");
	}
	this.verify = verify;
    }

    /**
     * Creates a <code>JarFile</code> object by opening the filename
     * which is specified by the file object.  We do not verify signatures.
     * @param file the file object that specifies the name of the jar file
     */
    public JarFile(File file) throws IOException {
	this(file.getPath());
    }

    public JarFile(File file, boolean verify) throws IOException {
	this(file.getPath(), verify);
    }

    /**
     * Returns the <code>Manifest</code> object for this jar file.
     * 
     * @return the jar file's manifest
     * @exception IOException if an error occurs reading the manifest from
     * the jar file
     */
    public Manifest getManifest() throws IOException {

	// The result is cached even when no manifest exists, so the search is not repeated.
	if(!manLoaded){
	    manEntry = this.getJarEntry(MANIFEST_NAME);
	    if(manEntry== null){
                // Falls back to a case-insensitive match, so an entry named "meta-inf/manifest.mf"
                // is also found.
                String[] metaInfEntryNames = getMetaInfEntryNames();
		if(metaInfEntryNames != null) {
                    for(int i=0; i < metaInfEntryNames.length; i++){
                        if(MANIFEST_NAME.equals(
                            metaInfEntryNames[i].toUpperCase())){
                            manEntry = this.getJarEntry(metaInfEntryNames[i]);
                            break;
                        }
                    }
		}
	    }
	    if(manEntry != null){
		if(verify){
		    byte[] buf = getBytes(manEntry);
		    man = new Manifest(new ByteArrayInputStream(buf));
		} else {
		    try {
			// manLoaded is still false here; without this flag, getInputStream would call
			// getManifest again and recurse.
			loadingManifest = true;
			man = new Manifest(getInputStream(manEntry));
		    } finally {
			loadingManifest = false;
		    }
		}
	    }
	    manLoaded = true;
	}
	return man;	
    }

    /**
     * @return an array of the names of all the entries in the META-INF
     * directory; empty if the archive has none
     */
    private String[] getMetaInfEntryNames() {
        List metaInfEntries = new ArrayList();
        for (Enumeration en = entries() ; en.hasMoreElements() ; ) {
            String entryName = ((ZipEntry)en.nextElement()).getName();
            // The prefix is matched without regard to case.
            if(entryName.toUpperCase().startsWith("META-INF")){
                metaInfEntries.add(entryName);
            }
        }
        return (String[])metaInfEntries.toArray(new String[metaInfEntries.size()]);
    }

    /**
     * Returns the jar file entry for the specified name.
     */
    public JarEntry getJarEntry(String name) {
	// The cast holds because getEntry returns a JarFileEntry or null.
	return (JarEntry) getEntry(name);
    }

    /**
     * Returns the jar file entry for the given entry name or
     * <code>null</code> if not found.
     */
    public ZipEntry getEntry(String name) {
	ZipEntry entry = super.getEntry(name);
	if (entry != null) {
	    // Each call makes a new wrapper, so two lookups of one name give distinct objects.
	    return new JarFileEntry(this, entry);
	} else {
	    return null;
	}
    }

    /**
     * Returns an enumeration of the zip file entries, each wrapped in a
     * jar entry that reads its attributes from this file's manifest.
     */
    public Enumeration entries() {
	// Entries are wrapped one at a time as they are taken, not in advance.
	final Enumeration enumeration = super.entries();
	
	return new Enumeration(){
	    public boolean hasMoreElements(){
		return enumeration.hasMoreElements();
	    }
	    public Object nextElement(){
		ZipEntry next = (ZipEntry) enumeration.nextElement();
		return new JarFileEntry(JarFile.this, next);
	    }
	};
    }

    private byte[] getBytes(ZipEntry ze) throws IOException {
	// The array is sized from the entry's recorded size; readFully throws EOFException if the data
	// is shorter.
	byte[] b = new byte[(int) ze.getSize()];
	// super.getInputStream is called directly, so the manifest loading in this class's
	// getInputStream is not triggered.
	DataInputStream dis = new DataInputStream(super.getInputStream(ze));
	dis.readFully(b, 0, b.length);
	dis.close();
	return b;
    }

    /**
     * Returns an input stream for reading the contents of the specified
     * zip file entry.
     * @param entry the ZipEntry object whose contents are to be read
     * @exception IOException if an error occurs accessing the file
     */
    public synchronized InputStream getInputStream(ZipEntry entry) throws IOException {
	// load the manifest first, unless it is being loaded right now
	if(!manLoaded && !loadingManifest){
	    getManifest();
	}
	// ZipFile is given the delegate entry rather than the JarEntry copy.
	if(entry instanceof JarEntry){
	    ZipEntry delegate = ((JarEntry)entry).getDelegate();
	    entry = (delegate != null) ? delegate : super.getEntry(entry.getName());
	}
	return super.getInputStream(entry);
    }
}
