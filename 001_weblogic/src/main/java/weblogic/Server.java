package weblogic;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import weblogic.boot.ServerClassLoader;

/**
 * Starts the server. When weblogic.class.path is set, the server's classes are loaded through a
 * ServerClassLoader over that path (which allows EJB redeployment); otherwise through the loader
 * of this class. The command line then goes to T3Srvr.main.
 */
public class Server {

    private static ClassLoader loader;

    /**
     * The loader the server loads its classes through.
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
        if (System.getProperty("weblogic.class.path") != null) {
            loader = new ServerClassLoader();
        }
        Thread.currentThread().setContextClassLoader(getLoader());
        Class srvr = loadClass("weblogic.t3.srvr.T3Srvr");
        Method main = srvr.getMethod("main",
            new Class[] { String[].class, String.class, String.class });
        try {
            main.invoke(null, new Object[] { args, "t3.log", "" });
        } catch (InvocationTargetException e) {
            Throwable t = e.getTargetException();
            if (t instanceof Exception) throw (Exception) t;
            throw (Error) t;
        }
    }
}
