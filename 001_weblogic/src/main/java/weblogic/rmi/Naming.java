package weblogic.rmi;

import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.rmi.AlreadyBoundException;

import javax.naming.Context;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;

import weblogic.jndi.Environment;

/**
 * Binds remote objects by name in the server's naming tree, under RMI_NAMING_JNDI_PATH. A name is
 * plain ("Hello") or a URL ("rmi://host:port/Hello", "//host/Hello", "t3://host:port/Hello"),
 * whose host and port name the server; rmi and no scheme mean t3.
 */
public final class Naming {

  public static final String RMI_NAMING_JNDI_PATH = "weblogic.rmi.";

  private Naming() {}

  public static Remote lookup(String name)
    throws NotBoundException, MalformedURLException, UnknownHostException, RemoteException {
    String[] pn = parse(name);
    try {
      return (Remote) context(pn[0], false).lookup(RMI_NAMING_JNDI_PATH + pn[1]);
    } catch (NameNotFoundException e) {
      throw new NotBoundException(pn[1]);
    } catch (NamingException e) {
      throw failed(name, e);
    }
  }

  public static void bind(String name, Remote obj)
    throws AlreadyBoundException, MalformedURLException, UnknownHostException, RemoteException {
    String[] pn = parse(name);
    try {
      context(pn[0], true).bind(RMI_NAMING_JNDI_PATH + pn[1], obj);
    } catch (NameAlreadyBoundException e) {
      throw new AlreadyBoundException(pn[1]);
    } catch (NamingException e) {
      throw failed(name, e);
    }
  }

  public static void rebind(String name, Remote obj)
    throws MalformedURLException, UnknownHostException, RemoteException {
    String[] pn = parse(name);
    try {
      context(pn[0], true).rebind(RMI_NAMING_JNDI_PATH + pn[1], obj);
    } catch (NamingException e) {
      throw failed(name, e);
    }
  }

  /**
   * The provider URL (null for this server) and the name.
   */
  static String[] parse(String url) throws MalformedURLException {
    String provider = null, name = url;
    int i = url.indexOf("//");
    if (i >= 0) {
      String scheme = url.substring(0, i);
      if (scheme.length() > 0 && (scheme.length() < 2 || !scheme.endsWith(":")))
        throw new MalformedURLException("Not a naming URL: " + url);
      int slash = url.indexOf('/', i + 2);
      String hostPort = url.substring(i + 2, slash < 0 ? url.length() : slash);
      name = slash < 0 ? "" : url.substring(slash + 1);
      scheme = scheme.length() == 0 || scheme.equals("rmi:") ? "t3" : scheme.substring(0, scheme.length() - 1);
      if (hostPort.length() > 0) provider = scheme + "://" + hostPort;
    }
    if (name.length() == 0) throw new MalformedURLException("No name in " + url);
    return new String[] { provider, name };
  }

  private static Context context(String provider, boolean binding) throws NamingException {
    Environment env = new Environment();
    if (provider != null) env.setProviderUrl(provider);
    if (binding) env.setCreateIntermediateContexts(true);
    return env.getInitialContext();
  }

  private static RemoteException failed(String name, NamingException e) throws UnknownHostException {
    if (e.getRootCause() instanceof UnknownHostException) throw (UnknownHostException) e.getRootCause();
    return new RemoteException("Naming failed for " + name, e);
  }
}
