package examples.ejb.extensions.readMostly;

import java.rmi.RemoteException;
import java.util.Properties;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 *
 * This Client illustrates how to create and lookup an EJB that supports
 * the Read Mostly extension.  In the example, we create a StockWriter,
 * find the StockWriter's read-only Stock partner, print the Stock's
 * state, and then remove the StockWriter.
 *
 * This Client is set up to use one server to run all the Beans on.
 *
 */
public final class Client
{
  private static final boolean	verbose = true;

  private String     url;
  private String     user;
  private String     password;
  
  private StockHome  readerHome;
  private StockWriterHome writerHome;

  public Client(String url, String user, String password)
    throws NamingException
  {
    this.url = url;
    this.user = user;
    this.password = password;
    // The primary bean that makes updates is called StockWriter, and
    // its read-only partner is called Stock.  Both homes are looked up
    // on the same server.
    readerHome = (StockHome)narrow(lookupHome("readMostly.StockHome"), (stockHomeClass != null) ? stockHomeClass : (stockHomeClass = loadClass("examples.ejb.extensions.readMostly.StockHome")));
    // Each class field is loaded on first use and reused after that. loadClass turns a missing
    // class into NoClassDefFoundError rather than a checked exception.
    writerHome = (StockWriterHome)narrow( lookupHome("readMostly.StockWriterHome"), (stockWriterHomeClass != null) ? stockWriterHomeClass : (stockWriterHomeClass = loadClass("examples.ejb.extensions.readMostly.StockWriterHome")));
  }

  public static void main (String[] args)
  {
    System.out.println("\nBeginning readMostly.Client...\n");

    // the constructor takes the url of the weblogic server to connect to
    // and expects the url of a server.
    String url      = "t3://localhost:7001";
    String user     = null;
    String password = null;

    // The cases fall through on purpose. Three arguments set password, user and url; two set user
    // and url; one sets only url. With none or more than three, the defaults stay.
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
      // The lookup helpers have already logged the reason, so exit with status 1 and nothing more.
      System.exit(1);
    }

    // Failures here are only logged, so main still prints its end line and returns normally.
    try {
      client.example();
    } catch (Exception re) {
      log("There was an exception while creating and using the Beans.");
      log("This indicates that there was a problem communicating with the server: " + re);
    }

    System.out.println("\nEnd readMostly.Client...\n");
  }

  public void example()
    throws CreateException, FinderException, RemoteException, RemoveException
  {
    String symbol = "BEAS";

    log("Creating a StockWriter for " + symbol);
    // Creates the stock with price 100.00 and volume 1000, so its 52 week high and low both start
    // at 100.00.
    StockWriter writer = (StockWriter)narrow(writerHome.create(symbol, 100.00, 1000), (stockWriterClass != null) ? stockWriterClass : (stockWriterClass = loadClass("examples.ejb.extensions.readMostly.StockWriter")));

    log( "Looking up Stock info for " + symbol );
    // The read-only Stock is found by the same symbol that keys the writer.
    Stock stock = (Stock)narrow(readerHome.findByPrimaryKey(symbol), (stockClass != null) ? stockClass : (stockClass = loadClass("examples.ejb.extensions.readMostly.Stock")));
    
    log(stock.getSymbol()+":");
    log("\tPrice: "+stock.getPrice());
    log("\tVolume: "+stock.getVolume());
    log("\t52 Week High: "+stock.get52weekHigh());
    log("\t52 Week Low: "+stock.get52weekLow());

    log("Removing the StockWriter");
    // Runs after all reads, since the Stock found above shares this key.
    writer.remove();
  }
  
  //--------------------------------------------
  // The following private methods are basically helper
  // methods, used by the public methods

  private Object narrow(Object ref, Class clz)
  {
     // Needed in place of a plain cast for remote references that may come over IIOP.
     return javax.rmi.PortableRemoteObject.narrow(ref, clz);
  }

  private Object lookupHome(String jndiName)
    throws NamingException
  {
    Context ctx = getInitialContext();
    try {
      return ctx.lookup(jndiName);
    } catch (NamingException ne) {
      log("The client was unable to lookup the EJBHome.  Please make sure ");
      log("that you have deployed the ejb with the JNDI name " + jndiName +
               " on the WebLogic server at " + url);
      // Rethrown so the constructor fails rather than leaving a home null.
      throw ne;
    } finally {
      try {
        ctx.close();
      } catch (NamingException ignore) {
      }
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
      // Without a user, no security properties are set at all.
      if (user != null) {
        log("user: " + user);
        p.put(Context.SECURITY_PRINCIPAL, user);
        // A user with no password is sent with an empty credential. The field itself is changed,
        // so later contexts reuse it.
        if (password == null) {
          password = "";
        }
        p.put(Context.SECURITY_CREDENTIALS, password);
      }
      return new InitialContext(p);
    } catch (NamingException ne) {
      log("We were unable to get a connection to the WebLogic server at "+url);
      log("Please make sure that the server is running.");
      throw ne;
    }
  }

  private static void log(String s)
  {
    System.out.println(s);
  }

  static Class loadClass(String className) 
  {
    try {
	return Class.forName(className);
    } catch (ClassNotFoundException cnfe) {
	throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }

  /**
   * Static and lazily filled without locking, so two threads may each load the same class.
   */
  static Class stockHomeClass;
  static Class stockWriterHomeClass;
  static Class stockWriterClass;
  static Class stockClass;

}
