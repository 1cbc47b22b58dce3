package weblogic.common.internal;

/**
 * Resolves class names through one class loader.
 */
public class ClassLoaderResolver implements Resolver {
    private ClassLoader loader;

    public ClassLoaderResolver(ClassLoader loader) {
	this.loader = loader;
    }

    public Class resolveClass(String className) throws ClassNotFoundException {
	return Class.forName(className, false, loader);
    }
}
