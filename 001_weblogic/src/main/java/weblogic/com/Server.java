package weblogic.com;

import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import weblogic.common.T3ServicesDef;
import weblogic.common.T3User;
import weblogic.rjvm.JVMID;
import weblogic.rjvm.RJVM;
import weblogic.rjvm.RJVMManager;
import weblogic.rmi.Naming;
import weblogic.rmi.NotBoundException;
import weblogic.rmi.Remote;
import weblogic.rmi.RemoteException;
import weblogic.rmi.extensions.HostID;
import weblogic.rmi.extensions.Stub;

/**
 * This is the foundation class to access t3 server. The
 * jndi related calls are also implemented here.
 */

public class Server {
  /**
   * The context factory used by both getInitialContext variants.
   */
  private static final String TENGAH_FACTORY =
    "weblogic.jndi.WLInitialContextFactory";

  /**
   * Gets an initial context with a context factory
   */
  public InitialContext getInitialContext(String url) throws NamingException {
    Hashtable h = new Hashtable();
    h.put(Context.INITIAL_CONTEXT_FACTORY, TENGAH_FACTORY);
    // A null url leaves PROVIDER_URL unset, so InitialContext falls back to its environment
    // defaults.
    if (url!=null)
      h.put(Context.PROVIDER_URL, url);
    return new InitialContext(h);
  }  
  /**
   * Gets an initial context with a context factory and the server
   * login and password
   */
  public InitialContext getInitialContext(String url, String username, String password) 
    throws NamingException {
    Hashtable h = new Hashtable();
    h.put(Context.INITIAL_CONTEXT_FACTORY, TENGAH_FACTORY);
    if (url!=null)
      h.put(Context.PROVIDER_URL, url);
    T3User user = new T3User(username,password);
    // Credentials are passed as a T3User object rather than a string, and SECURITY_PRINCIPAL is
    // not set.
    h.put(Context.SECURITY_CREDENTIALS ,user);
    return new InitialContext(h);
  }  

  /**
   * lookup an object w/in RMIRuntime
   */
  public Remote lookup(String name) 
    throws NotBoundException, MalformedURLException, UnknownHostException, RemoteException {
    return Naming.lookup(name);  
  }

  /**
   * Returns the T3 services colocated with the stub's host,
   * or null if they cannot be reached
   */
  public T3ServicesDef getT3Services (Stub stub) {
    try {
      HostID hid = Stub.getRemoteObjectReference(stub).getHostID();
      // Assumes the host ID is a JVMID; any other HostID throws ClassCastException rather than
      // returning null.
      JVMID jid = (JVMID)hid;
      RJVM rjvm = RJVMManager.getRJVMManager().findOrCreate(jid);
      return (T3ServicesDef)rjvm.getColocatedServices();
    }
    catch (RemoteException re) {
      // Only a RemoteException maps to null; other failures propagate.
      return null;
    }
  }
}
