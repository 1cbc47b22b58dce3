/*
 * Finds the runtime descriptor for a remote object and caches it in a static Hashtable. A lookup
 * keyed by the object itself is tried first, then one keyed by its class; a class seen for the
 * first time is resolved and stored under that class. Resolution looks for a serialized descriptor
 * resource beside the class. When none exists, a BasicRuntimeDescriptor is built straight from the
 * class. When one exists, it is deserialized and passed, with the class, to a reflectively found
 * constructor of the deserialized object's own runtime class. Each failure along the way is
 * reported as an ExportException, except a RemoteException thrown by that constructor, which
 * passes through as is.
 */
package weblogic.rmi.internal;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.lang.reflect.Constructor;
import java.util.Hashtable;

import weblogic.rmi.RemoteException;
import weblogic.rmi.extensions.BasicRuntimeDescriptor;
import weblogic.rmi.extensions.NonRemoteClassException;
import weblogic.rmi.extensions.RuntimeDescriptor;
import weblogic.rmi.server.ExportException;
import weblogic.utils.StackTraceUtils;

public class DescriptorManager {

    private static Hashtable descriptorTable = new Hashtable();

    /**
     * Holds the class lock for the whole lookup, including any resolution reached through the
     * Class overload.
     */
    public static synchronized RuntimeDescriptor getDescriptor(Object obj) throws RemoteException {

        RuntimeDescriptor d =
            (RuntimeDescriptor) descriptorTable.get(obj);

        if (d != null) return d;

        // A null obj fails earlier, at the Hashtable lookup, since Hashtable rejects null keys.
        Class cl = obj.getClass();

        return getDescriptor(cl);
    }

    public static RuntimeDescriptor getDescriptor(Class cl) throws RemoteException {
        RuntimeDescriptor d =
            (RuntimeDescriptor) descriptorTable.get(cl);

        // resolveClass either returns a descriptor or throws, so null is never stored; a failed
        // resolution stores nothing and is tried again on the next call.
        if (d == null)  {
            d = resolveClass(cl);
            descriptorTable.put(cl, d);
        }
        return d;
    }

    /**
     *
     * Construct an object descriptor for the specified class.
     *
     * If no object description file can be found, then a default is used.
     */


    private static RuntimeDescriptor resolveClass(Class dynamicClass) throws RemoteException {

        BasicRuntimeDescriptor bs = null;

        try
        {
            String className = dynamicClass.getName();

            StringBuffer sb = new StringBuffer();
            // Example: for class a.b.Foo the name becomes "/a.b.FooAD", then "/a/b/FooAD.ser"; the
            // leading slash makes getResourceAsStream resolve it from the root rather than from
            // the class's own package.
            sb.append('/');
            sb.append(className + "AD");

            String dstubFileName = sb.toString().replace('.', '/') + ".ser";

            ObjectInputStream ois = null;

            InputStream is = dynamicClass.getResourceAsStream(dstubFileName);

            // Without a resource, the default descriptor is returned directly, skipping the
            // reflective construction below.
            if (is == null) {
                try {
                    return new BasicRuntimeDescriptor(dynamicClass);
                } catch (NonRemoteClassException e) {
                    throw new ExportException("Failed to find a remote interface for " + dynamicClass.getName());
                }

            }

            // Creating the ObjectInputStream reads the stream header, so on failure the raw stream
            // has to be closed here before rethrowing.
            try {
                ois = new ObjectInputStream(is);
            } catch (java.io.IOException e) {
                is.close();
                throw e;
            }

            try
            {
                try
                {
                    bs = (BasicRuntimeDescriptor) ois.readObject();
                }
                catch (ClassNotFoundException e)
                {
                    // Rethrown as an IOException so the outer catch turns it into the same
                    // ExportException as a read failure.
                    throw new java.io.IOException(e.toString());
                }
            }
            finally
            {
                // Closing the object stream also closes the resource stream beneath it.
                ois.close();
            }
        }
        catch (java.io.IOException c)
        {
            // The message carries both the cause's text and its full stack trace as a string.
            throw
                        new weblogic.rmi.server.ExportException("A description for "
                                +
                                dynamicClass.getName()
                                +
                                " was found but it could not be read due to: [" + c.getMessage() + "]\n" + StackTraceUtils.throwable2StackTrace(c));
        }

        try {

                // getConstructor finds only a public constructor whose parameter types are exactly
                // Class and Descriptor, declared on the deserialized object's class.
                Constructor constructor = bs.getClass().getConstructor(new Class[] { classClass!=null?classClass:(classClass=classForName("java.lang.Class")), descriptorClass!=null?descriptorClass:(descriptorClass=classForName("weblogic.rmi.extensions.Descriptor"))});

                Object args[] = { dynamicClass, bs };
                // The new descriptor receives the class being resolved and the deserialized object
                // as its description.
                return (RuntimeDescriptor)constructor.newInstance(args);
            }
            catch (java.lang.NoSuchMethodException e)
            {
                throw
                    new weblogic.rmi.server.ExportException("RuntimeDescriptor class missing constructor: " + bs.getClass(), e);
            }
            catch (java.lang.IllegalAccessException e)
            {
                throw
                    new weblogic.rmi.server.ExportException("RuntimeDescriptor class constructor not public: " + bs.getClass(), e);
            }
            catch (java.lang.InstantiationException e)
            {
                throw
                    new weblogic.rmi.server.ExportException("Failed to instantiate RuntimeDescriptor: " + bs.getClass(), e);
            }
            catch (java.lang.reflect.InvocationTargetException e)
            {
                // A RemoteException from the constructor is rethrown unwrapped; any other cause is
                // wrapped.
                if (e.getTargetException() instanceof RemoteException)
                    throw (RemoteException)e.getTargetException();

                throw
                    new weblogic.rmi.server.ExportException("Failed to invoke contructor for RuntimeDescriptor: " + bs.getClass(), e.getTargetException());
            }


    }
    /**
     * Class objects cached on first use by classForName.
     */
    static Class classClass;
    static Class descriptorClass;

	static Class classForName(String n) {
	    try {
			return Class.forName(n);
	    } catch (ClassNotFoundException e) {
			throw new java.lang.NoClassDefFoundError(e.getMessage());
	    }
	}
}
