package weblogic.utils.jars;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipEntry;

import weblogic.boot.ClassFinder;
import weblogic.boot.Source;
import weblogic.boot.ZipSource;
import weblogic.utils.classloaders.GenericClassLoader;
import weblogic.utils.jar.JarFile;

/**
 * A GenericClassLoader over the classes and resources of one jar file. Made from a jar's name or
 * file, it asks its parent first, as the JDK's loaders do: an installed jar that is on the class
 * path too (a persistence type in lib/persistence) then shares its classes with the code that
 * links to the class path's.
 */
public class JarLoader extends GenericClassLoader {

    private JarFile jar;
    private boolean parentFirst;

    public JarLoader(String jarFileName) throws IOException {
	this(new JarFile(jarFileName), JarLoader.class.getClassLoader());
	parentFirst = true;
    }

    public JarLoader(File jarFile) throws IOException {
	this(new JarFile(jarFile), JarLoader.class.getClassLoader());
	parentFirst = true;
    }

    public JarLoader(final JarFile jar, ClassLoader parent) {
	super(new ClassFinder() {
	    public Source getSource(String name) {
		ZipEntry e = jar.getEntry(name);
		return e == null ? null : new ZipSource(jar, e);
	    }

	    public Source getClassSource(String className) {
		return getSource(className.replace('.', '/') + ".class");
	    }
	}, parent);
	this.jar = jar;
    }

    protected synchronized Class loadClass(String name, boolean resolve) throws ClassNotFoundException {
	if (parentFirst) {
	    try {
		return getParentWithoutBreakingJDK12().loadClass(name);
	    } catch (ClassNotFoundException e) {
	    }
	}
	return super.loadClass(name, resolve);
    }

    public JarFile getJarFile() {
	return jar;
    }
}
