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
 * A GenericClassLoader over the classes and resources of one jar file.
 */
public class JarLoader extends GenericClassLoader {

    private JarFile jar;

    public JarLoader(String jarFileName) throws IOException {
	this(new JarFile(jarFileName), JarLoader.class.getClassLoader());
    }

    public JarLoader(File jarFile) throws IOException {
	this(new JarFile(jarFile), JarLoader.class.getClassLoader());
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

    public JarFile getJarFile() {
	return jar;
    }
}
