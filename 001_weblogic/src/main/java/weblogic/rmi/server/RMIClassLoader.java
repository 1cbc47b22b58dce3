package weblogic.rmi.server;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.server.LoaderHandler;

import weblogic.Server;

public class RMIClassLoader implements LoaderHandler {

  /**
   * The loader is read once per instance; if it is null, Class.forName falls back to this class's
   * defining loader.
   */
  private ClassLoader  parent = Server.getLoader();

  public Class loadClass(String name)
            throws MalformedURLException, ClassNotFoundException {
    if (parent != null)
      return parent.loadClass(name);
    else
      return Class.forName(name);
  }

  /**
   *  Loads the named class; the codebase URL is ignored.
   */
  public Class loadClass(URL  codebase, String name)
            throws MalformedURLException, ClassNotFoundException {
    // The codebase URL takes no part in resolution.
    return loadClass(name);
  }

  /**
   *  Get the security context for the classloader.
   */
  public Object getSecurityContext(ClassLoader loader) {
    return null;
  }
}
