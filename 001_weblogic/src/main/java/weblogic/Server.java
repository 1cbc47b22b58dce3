package weblogic;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import weblogic.boot.ServerClassLoader;

/**
 * Starts the server: sets up the server's class loader, a ServerClassLoader (which loads from
 * weblogic.class.path and from deployed archives, so EJBs can be redeployed), hands the
 * command line to T3Srvr.main, then waits for the server's death (waitForDeath: the shutdown,
 * its shutdown classes and the exit), as the console does after starting a server.
 */
public class Server {

    private static ClassLoader loader;

    /**
     * The loader the server loads its classes through; the loader of this class until main has
     * set up the server's own.
     */
    public static ClassLoader getLoader() {
        if (loader == null) {
            loader = Server.class.getClassLoader();
        }
        return loader;
    }

    /**
     * Loads a class, array names such as "[Ljava.lang.String;" included, through the server's
     * loader.
     */
    public static Class loadClass(String name) throws ClassNotFoundException {
        return Class.forName(name, false, getLoader());
    }

    public static void main(String[] args) throws Exception {
        loader = new ServerClassLoader();
        Thread.currentThread().setContextClassLoader(getLoader());
        Class srvr = loadClass("weblogic.t3.srvr.T3Srvr");
        Method main = srvr.getMethod("main",
            new Class[] { String[].class, String.class, String.class });
        try {
            main.invoke(null, new Object[] { args, "t3.log", "" });
            srvr.getMethod("waitForDeath").invoke(srvr.getMethod("getT3Srvr").invoke(null));
        } catch (InvocationTargetException e) {
            Throwable t = e.getTargetException();
            if (t instanceof Exception) throw (Exception) t;
            throw (Error) t;
        }
    }
}
