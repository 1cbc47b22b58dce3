package weblogic.boot;

/**
 * Locates resources and classes by name, e.g. as zip file entries or files
 * in a directory.
 */
public interface ClassFinder {

    /**
     * Returns the Source associated with the name. The Source provides
     * a URL and a getInputStream() method as a means to resolve a Source
     * in the current context of a ClassLoader. If no such resource can be
     * resolved then returns null.
     */
    Source getSource(String name);

    /**
     * Resolves a class by its fully-qualified dotted name. Returns null when no class file for it
     * can be found.
     */
    Source getClassSource(String className);
}
