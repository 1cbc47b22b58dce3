package examples.ejb.utils;

import java.util.Hashtable;

import javax.ejb.EJBHome;
import javax.naming.Binding;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingEnumeration;
import javax.naming.NamingSecurityException;

import weblogic.jndi.WLContext;

/*
 * Get listing of all EJB homes  from the current server.
 */

public class ListAll {

  static String url = "t3://localhost:7001";
  static String user = null;
  static String password = null;

  public static void main(String [] args) {
    System.out.println("Starting to search tree for all EJBeans...\n");

    // The URL and credentials are replaced only when exactly three arguments are given. Any other
    // count keeps the default URL and connects without a user.
    if ((args != null) && (args.length == 3)) {
      url = args[0];
      user = args[1];
      password = args[2];
    }

    try {
      Context c = getInitialContext();
      printAllEJBs(c);
      System.out.println("\nFinished searching tree for all EJBeans...\n");
    } catch(Exception e) {
      System.out.println("ListAll: main() error:\n"+ e);
    }
  }

  /**
   * Walks the tree below the given context. If the object read from the
   * tree is an EJB Home stub, print its name and class; if it is a
   * subcontext, descend into it.
   **/
  private static void printAllEJBs(Context ictx) {

    try {
      // The empty name lists the bindings of ictx itself, one level at a time; subcontexts are
      // handled by recursion.
      NamingEnumeration ne = ictx.listBindings("");

      try {
      while (ne.hasMore()) {
	Binding b = (Binding) ne.next();
	Object o = b.getObject();

	if (o instanceof EJBHome) {
	  System.out.println("");
	  System.out.println(
	      "EJBean Home: " +
                 (ictx instanceof WLContext
                    ? ((WLContext)ictx).getNameInNamespace(b.getName())
                    : b.getName()));
	  System.out.println(
	      "Classname: " + o.getClass().getName());
	} else if (o instanceof Context) {
	  try {
	    printAllEJBs((Context) o);
	  } catch (Exception e) {
	  }
	}
      }
      } finally {
        ne.close();
      }
    } catch (NamingSecurityException ne) {		
	// Any exception ends the walk of this context only. The recursive caller returns normally, so
	// the parent goes on with its remaining bindings.
	return; /* Probably hit a protected area of the tree */
    } catch (SecurityException se) {		
	return; /* Probably hit a protected area of the tree */
    } catch (Exception ne) {
	return; /* Nothing we can do about it */
    }
  }

  public static Context getInitialContext() throws Exception {
    Hashtable h = new Hashtable();
    h.put(Context.INITIAL_CONTEXT_FACTORY, 
       "weblogic.jndi.WLInitialContextFactory");
    h.put(Context.PROVIDER_URL, url);

    // Security properties are set only when a user is given. A password is then always sent, with
    // null replaced by an empty string.
    if (user != null) {
      System.out.println("user: "+ user);
      h.put(Context.SECURITY_PRINCIPAL, user);
      if (password == null) password = "";
      h.put(Context.SECURITY_CREDENTIALS, password);
    }
    return new InitialContext(h);
  }
}
