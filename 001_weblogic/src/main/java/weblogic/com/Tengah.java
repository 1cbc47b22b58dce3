package weblogic.com;

import java.net.MalformedURLException;
import java.net.UnknownHostException;

import javax.naming.InitialContext;
import javax.naming.NamingException;

import weblogic.common.T3ServicesDef;
import weblogic.rmi.NotBoundException;
import weblogic.rmi.Remote;
import weblogic.rmi.RemoteException;
import weblogic.rmi.extensions.Stub;

/**
 * Main class that deals with lookup and registering with the bean factories
 */

public class Tengah {
  /**
   * Each Tengah owns its own Server, and every method delegates to it unchanged.
   */
  private Server theServer;

  public Tengah () {
    theServer = new Server();
  }

  /**
   * Gets an initial context with a context factory
   */
  public InitialContext getInitialContext(String url) throws NamingException {
    return theServer.getInitialContext(url);
  }

  /**
   * Gets an initial context with a context factory and the server
   * login and password
   */
  public InitialContext getInitialContext(String url, String username, String password)
    throws NamingException {
    return theServer.getInitialContext(url,username,password);
  }

  /**
   * lookup an object w/in RMIRuntime
   */
  public Remote lookup(String name)
    throws NotBoundException, MalformedURLException, UnknownHostException, RemoteException {
    return theServer.lookup(name);
  }

  /**
   * Returns the T3 services colocated with the stub's host
   */
  public T3ServicesDef getT3Services (Stub stub) {
    // Returns null when the stub's host services cannot be reached, as Server does.
    return theServer.getT3Services(stub);
  }

}
