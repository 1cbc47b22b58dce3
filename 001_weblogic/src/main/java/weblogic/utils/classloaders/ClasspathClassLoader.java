package weblogic.utils.classloaders;

import weblogic.boot.ClasspathClassFinder;

/**
 * A GenericClassLoader over a class path: directories and jar or zip files, separated by
 * File.pathSeparator.
 */
public class ClasspathClassLoader extends GenericClassLoader {

    public ClasspathClassLoader(String classpath) {
	super(new ClasspathClassFinder(classpath), ClasspathClassLoader.class.getClassLoader());
    }

    public String getClasspath() {
	return ((ClasspathClassFinder) getFinder()).getClasspath();
    }
}
