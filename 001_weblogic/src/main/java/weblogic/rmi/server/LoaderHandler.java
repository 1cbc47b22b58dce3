package weblogic.rmi.server;

import java.net.MalformedURLException;
import java.net.URL;

/***
 *  <p>The LoaderHandler interface provides methods for loading classes
 *  for RMI.
 */
public interface LoaderHandler {

  /**
   *  Package prefix of the loader handler implementation.
   */
  public static final String packagePrefix = null;

  /**
   *  Loads the named class.
   */
  public Class loadClass(String className) throws java.net.MalformedURLException, 
						  ClassNotFoundException;
  
  /**
   *  Loads the named class using the specified codebase URL if provided.
   */
  public Class loadClass(URL  increm,
			 String className)
    throws java.net.MalformedURLException, ClassNotFoundException;

  /**
   *  Get the security context for the classloader.
   */
  public Object getSecurityContext(ClassLoader loader);

}
