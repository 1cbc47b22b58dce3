package weblogic.utils.classloaders;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import com.sun.java.util.collections.HashSet;
import com.sun.java.util.collections.Set;

import weblogic.boot.ClassFinder;
import weblogic.boot.Source;

/**
 * A class loader that defines the classes its ClassFinder finds, such as those of a jar being
 * deployed, before it asks its parent; so a new loader over new code gets new classes. The
 * classes named in its exclude set it leaves to its parent, which shares them with others.
 * With no parent, the system class loader takes its place.
 */
public class GenericClassLoader extends ClassLoader {

    private ClassFinder finder;
    private ClassLoader parent;
    private Set exclude = new HashSet();

    public GenericClassLoader(ClassFinder finder, ClassLoader parent) {
	this.finder = finder;
	this.parent = parent;
    }

    public ClassFinder getFinder() {
	return finder;
    }

    public void setParent(ClassLoader parent) {
	this.parent = parent;
    }

    /** The parent given to this loader (ClassLoader.getParent being final). */
    public ClassLoader getParentWithoutBreakingJDK12() {
	return parent;
    }

    public Set getExclude() {
	return exclude;
    }

    public void setExclude(Set exclude) {
	this.exclude = exclude;
    }

    protected synchronized Class loadClass(String name, boolean resolve) throws ClassNotFoundException {
	Class c = findLoadedClass(name);
	if (c == null && !exclude.contains(name)) {
	    Source s = finder.getClassSource(name);
	    if (s != null) {
		byte[] b = s.getBytes();
		if (b != null) c = defineClass(name, b, 0, b.length);
	    }
	}
	if (c == null) c = parent != null ? parent.loadClass(name) : findSystemClass(name);
	if (resolve) resolveClass(c);
	return c;
    }

    public URL getResource(String name) {
	Source s = finder.getSource(name);
	if (s != null) return s.getURL();
	return parent != null ? parent.getResource(name) : ClassLoader.getSystemResource(name);
    }

    public InputStream getResourceAsStream(String name) {
	Source s = finder.getSource(name);
	try {
	    if (s != null) return s.getInputStream();
	} catch (IOException e) {
	    return null;
	}
	return parent != null ? parent.getResourceAsStream(name) : ClassLoader.getSystemResourceAsStream(name);
    }
}
