package weblogic.jms.server.upgrade;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;

/**
 * Loads classes from an earlier version's jar before the server's own, so
 * classes of the same name come from that jar; UpgradeHelper and the
 * javax classes still come from the server, as both sides must share them.
 */
public class UpgradeClassLoader extends URLClassLoader {

    public UpgradeClassLoader(String jarFile) throws MalformedURLException {
        super(new URL[] { new File(jarFile).toURI().toURL() },
              UpgradeClassLoader.class.getClassLoader());
    }

    protected synchronized Class loadClass(String name, boolean resolve)
        throws ClassNotFoundException {
        Class c = findLoadedClass(name);
        if (c == null && !name.startsWith("java") && !name.equals(UpgradeHelper.class.getName())) {
            try {
                c = findClass(name);
            } catch (ClassNotFoundException e) {
            }
        }
        if (c == null) {
            return super.loadClass(name, resolve);
        }
        if (resolve) {
            resolveClass(c);
        }
        return c;
    }
}
