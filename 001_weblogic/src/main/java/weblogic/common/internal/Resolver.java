package weblogic.common.internal;

/**
 * Finds the class that a stream names.
 */
public interface Resolver {
    public Class resolveClass(String className) throws ClassNotFoundException;
}
