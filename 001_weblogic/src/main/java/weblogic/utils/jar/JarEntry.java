package weblogic.utils.jar;

import java.io.IOException;
import java.util.zip.ZipEntry;

/**
 * This class is used to represent an entry in a jar file.
 */
public class JarEntry extends ZipEntry {

    /* package */ Attributes attr;
    private ZipEntry delegate;

    /**
     * Creates a new <code>JarEntry</code> for the specified jar file entry
     * name.
     *
     * @param name the entry name
     */
    public JarEntry(String name) {
	// No delegate is set, so getDelegate returns null.
	super(name);
    }

    /**
     * Creates a new <code>JarEntry</code> with the specified
     * <code>ZipEntry</code> object.
     */
    public JarEntry(ZipEntry ze) {
	// Copies the zip fields and keeps ze, which JarFile passes to ZipFile when opening the entry's
	// data.
	super(ze.getName());
	setTime(ze.getTime());
	if (ze.getMethod() != -1) setMethod(ze.getMethod());
	if (ze.getSize() != -1) setSize(ze.getSize());
	if (ze.getCrc() != -1) setCrc(ze.getCrc());
	setExtra(ze.getExtra());
	setComment(ze.getComment());
	this.delegate = ze;
    }
    
    public ZipEntry getDelegate(){
	return delegate;
    }

    /**
     * Creates a new <code>JarEntry</code> with the fields taken from the
     * specified <code>JarEntry</code> object.
     */
    public JarEntry(JarEntry je) {
	// The delegate becomes je itself, not je's own delegate.
	this((ZipEntry)je);
	this.attr = je.attr;
    }

    /** 
     * Returns the <code>Attributes</code> object associated with this
     * <code>JarEntry</code>, or <code>null</code>.
     */
    public Attributes getAttributes() throws IOException {
	return attr;
    }
}
