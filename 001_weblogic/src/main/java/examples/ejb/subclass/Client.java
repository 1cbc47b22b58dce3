/*
 * Connects to a WebLogic JNDI server, looks up the ChildHome, creates a Child session bean, calls
 * its overriding, inherited and own methods, and then removes it. The constructor stores url, user
 * and password before it calls lookupHome, because getInitialContext reads those fields. Remote
 * references pass through narrow, whose target Class comes from loadClass and is cached in a
 * static field on first use.
 */
package examples.ejb.subclass;

import java.rmi.RemoteException;
import java.util.Properties;

import javax.ejb.CreateException;
import javax.ejb.RemoveException;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 *
 * This Client shows how to lookup and create a ChildBean, and call
 * its overriding, inherited and own methods.
 *
 * This client is set up to use one server to run all the Beans on.
 */
public class Client
{
  /**
   * Deployed JNDI name of ChildHome, also printed when the lookup fails.
   */
  private static final String JNDI_NAME = "SubClass.ChildHome";

 
  
  private String     url;
  private String     user;
  private String     password;
  
  private ChildHome home;

  public Client(String url, String user, String password)
    throws NamingException
  {
    this.url = url;
    this.user = user;
    this.password = password;
    // Now we are ready to get a reference to the EJBHome
    
    home = lookupHome();
  }

  public static void main (String[] args)
  {
    System.out.println("\nBegin subclass.Client...\n");

    // the constructor takes the url of the weblogic server to connect to
    // and expects the url of a server.
    String url      = "t3://localhost:7001";
    String user     = null;
    String password = null;

    // Cases fall through: three arguments set password, user and url, two set user and url, one
    // sets only url, and none keeps the defaults.
    switch (args.length) {
    case 3:
      password = args[2];
    case 2:
      user = args[1];
    case 1:
      url = args[0];
    case 0:
    }

    Client client = null;
    try {
      client = new Client(url, user, password);
    } catch (NamingException ne) {
      // Both lookup steps log their own failure before rethrowing, so this only exits with status
      // 1.
      System.exit(1);
    }

    // Any failure while using the bean is logged, and the end banner still prints afterwards.
    try {
      client.example();
    } catch (Exception re) {
      log("There was an exception while creating and using the ChildBean.");
      log("This indicates that there was a problem communicating with the server: " + re);
    }

    System.out.println("\nEnd subclass.Client...\n");
  }

  public void example()
    throws CreateException, RemoteException, RemoveException
  {
    System.out.println("Creating ChildBean...\n");
    // Narrowing rather than a plain cast lets the remote stub be converted to Child under
    // RMI-IIOP.
    Child child = (Child)narrow(home.create(), (childClass != null) ? childClass : (childClass = loadClass("examples.ejb.subclass.Child")));
    
    log("Calling method overloaded by ChildBean class");
    log(child.sayHello());
    log("Calling method inherited by ChildBean class");
    log(child.nonOverloadedMethod());
    log("Calling method that only exists in ChildBean class");
    log(child.childOnlyMethod());

    System.out.println("Removing ChildBean...\n");
    child.remove();
  }


  
  //--------------------------------------------
  // The following private methods are basically helper
  // methods, used by the public methods

  private Object narrow(Object ref, Class clz)
  {
      return javax.rmi.PortableRemoteObject.narrow(ref, clz);
  }

  private ChildHome lookupHome()
    throws NamingException
  {
    Context ctx = getInitialContext();
    try {
      // ChildHome's Class is loaded only on the first call and reused from the static field after
      // that.
      return (ChildHome)narrow(ctx.lookup(JNDI_NAME), (childHomeClass != null) ? childHomeClass : (childHomeClass = loadClass("examples.ejb.subclass.ChildHome")));
    } catch (NamingException ne) {
      log("The client was unable to lookup the EJBHome.  Please make sure ");
      log("that you have deployed the ejb with the JNDI name " + JNDI_NAME +
               " on the WebLogic server at " + url);
      throw ne;
    }
  }

  private Context getInitialContext()
    throws NamingException
  {
    try {
      Properties p = new Properties();
      p.put(Context.INITIAL_CONTEXT_FACTORY,
            "weblogic.jndi.WLInitialContextFactory");
      p.put(Context.PROVIDER_URL, url);
      // Credentials are added only when a user is given; a null password is then replaced by an
      // empty string in the field itself.
      if (user != null) {
        log("user: " + user);
        p.put(Context.SECURITY_PRINCIPAL, user);
        if (password == null) {
          password = "";
        }
        p.put(Context.SECURITY_CREDENTIALS, password);
      }

      return new InitialContext(p);
    } catch (NamingException ne) {
      log("We were unable to get a connection to the WebLogic server at " + url);
      log("Please make sure that the server is running.");
      throw ne;
    }
  }

  private static void log(String s)
  {
    System.out.println(s);
  }

  /**
   * Rethrows a missing class as the unchecked NoClassDefFoundError, so callers need not declare
   * ClassNotFoundException.
   */
  static Class loadClass(String className) 
  {
    try {
	return Class.forName(className);
    } catch (ClassNotFoundException cnfe) {
	throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }
  static Class childClass;
  static Class childHomeClass;
}
