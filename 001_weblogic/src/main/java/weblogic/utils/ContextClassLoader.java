package weblogic.utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * This class is a human frenzy of reflection to get arount the fact that
 * 'setContextClassLoader' doesn't exist before JDK1.2.  It's really ugly.
 */

public final class ContextClassLoader
{
    private static Method setContextClassLoader = null;
    private static boolean dontSetContextClassLoader = false;

    static Class threadClass;
    static Class classLoaderClass;

    /**
     * Returns true only when the reflective call succeeded. A null loader is refused rather than
     * set.
     */
    public static synchronized boolean set(Thread thread, ClassLoader loader)
    {
	if (dontSetContextClassLoader)
	    return false;

	if (loader == null)
	    return false;

	// The lookup result is cached in static fields, so reflection runs once per JVM.
	if (setContextClassLoader == null) {
	    if (classLoaderClass == null)
		classLoaderClass = classForName("java.lang.ClassLoader");

	    Class[] types = { classLoaderClass };
	    if (threadClass == null)
		threadClass = classForName("java.lang.Thread");

	    try {
		setContextClassLoader = threadClass.getMethod("setContextClassLoader", types);
	    } catch (NoSuchMethodException e) {
		// if we can't find it, we're only going to try once
		dontSetContextClassLoader = true;
		return false;
	    }
	}

	if (setContextClassLoader != null) {
	    Object[] values = { loader };
	    try {
		setContextClassLoader.invoke(thread, values);
		return true;
	    } catch (InvocationTargetException e) {
		return false;
	    } catch (IllegalAccessException e) {
		return false;
	    } catch (Exception e) {
		// Only unexpected exceptions are printed. Target and access failures return false
		// silently.
		e.printStackTrace();
		return false;
	    }
	}

	return false;
    }

    /**
     * A missing core class becomes an Error here, because callers cannot go on without it.
     */
    static Class classForName(String name)
    {
	try {
	    return Class.forName(name);
	} catch (ClassNotFoundException e) {
	    throw new NoClassDefFoundError(e.getMessage());
	}
    }
}
