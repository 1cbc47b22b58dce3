/*
 * Command-line client that connects to a WebLogic server through JNDI, looks up AccountHome and
 * exercises the Account bean. main reads an optional url, user and password, builds a Client,
 * which resolves the home at once, and runs example. example finds or creates twenty accounts,
 * prints their balances, lists those above 5000 through the home's finder and then removes all
 * twenty. Every remote reference goes through PortableRemoteObject.narrow with a Class that is
 * loaded once and cached in static fields.
 */
package examples.ejb.basic.beanManaged;

import java.rmi.RemoteException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

import javax.ejb.CreateException;
import javax.ejb.EJBObject;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.RemoveException;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

// This is a <i>weblogic.jndi.WLInitialContextFactory</i> type client. 

public class Client {
  private String    url_;
  private String    user_; 
  private String    password_;
  /**
   * Resolved once in the constructor and reused by every find and create.
   */
  private AccountHome   home_;

  /**
   * The settings are stored before lookupHome runs, because getInitialContext reads url_, user_
   * and password_; if the lookup throws a NamingException, no Client is built.
   */
  public Client (String url, String user, String password) throws NamingException {
    url_       = url;
    user_      = user; 
    password_  = password;
    home_ = lookupHome();
  }

  public static void main (String[] args) throws NamingException {

    System.out.println ("\nBeginning beanManaged.Client...\n");
    
    // Used when no arguments are given.
    String url      = "t3://localhost:7001";
    String user     = null;
    String password = null;
    
    // Cases fall through, so each count also fills the earlier arguments: with two arguments, user
    // is args[1] and url is args[0], and password stays null; with none, the defaults remain.
    switch (args.length) {
      case 3: password = args[2];
      case 2: user     = args[1];
      case 1: url      = args[0];
      default:
    }
    Client client = null;
    try {
      client = new Client (url, user, password);
    } catch (NamingException ne) {
      log("Unable to look up the beans home: " + ne.getMessage());
      // Exits with status 1, so example never runs on a null client.
      System.exit(1);
    }
    try {
      client.example();
    } catch (Exception e) {
      log("There was an exception while creating and using the Accounts.");
      log("This indicates that there was a problem communicating with " + 
          "the server: " + e);
    }
    System.out.println ("\nEnd beanManaged.Client...\n");
  }

  public void example() 
                        throws CreateException, 
                               RemoteException, 
                               FinderException,
                               RemoveException {

    // Sizes the array and bounds all three loops.
    int max = 20;
    Account[] accounts = new Account[max];

    // We are going to store in the database 20 Accounts
    // Actually the call to findOrCreateAccount may find an existing
    // Account.  For each Account, if it is not found, create it
    // with an initial balance 1000 * i.

    for (int i = 0; i < max; i++) {
      // Ids run from "ID: 0" to "ID: 19" with starting balances 0 to 19000; an account that
      // already exists keeps its stored balance, because create is skipped.
      accounts[i] = findOrCreateAccount("ID: " + i, 1000 * i);
    }
    // Let's print the IDs and balances of the accounts
    for (int i = 0; i < max; i++) {
      log("Account: :" + accounts[i].getPrimaryKey() +
        " has a balance of " + accounts[i].balance());
    }

    // With freshly created accounts, the strict comparison matches ID 6 to ID 19 (6000 to 19000);
    // ID 5, at exactly 5000, is left out.
    findBigAccounts(5000.0);
    log("Removing beans...");
    // remove deletes each row through the bean's ejbRemove, so the next run finds no accounts and
    // creates them again.
    for (int i = 0; i < max; i++)
      accounts[i].remove();
  }

  private void findBigAccounts(double min) 
                                     throws RemoteException, 
                                            FinderException {
    log("\nQuerying for accounts with a balance greater than " + min + "...");
    Enumeration it = home_.findBigAccounts(min);
    // Checked before the loop so that an empty result still produces a message.
    if (!it.hasMoreElements())
      log("No accounts were found!");
    while (it.hasMoreElements()) {
      Object item = it.nextElement();
      // On first use the ternary loads the Account class and stores it in accountClass; later
      // calls reuse the cached value.
      Account acct = (Account) PortableRemoteObject.narrow 
                                              (item, accountClass != null ? 
                                               accountClass : 
                                               (accountClass = loadClass 
                                                ("examples.ejb.basic." +
                                                 "beanManaged.Account")));
      log("Account " + acct.getPrimaryKey() + "; balance is $" + acct.balance());
    }
  }

  // First, attempt to find the Account with the given ID.
  // If it does not exist, create it with an initial balance
  //

  private Account findOrCreateAccount(String id, double initialBalance) 
                                   throws CreateException, RemoteException, FinderException {
    try {
      log("Trying to find account with id: " + id);
      // Only ObjectNotFoundException falls back to create; any other FinderException propagates to
      // the caller.
      return (Account) PortableRemoteObject.narrow(
             home_.findByPrimaryKey(id),
             accountClass != null ? 
             accountClass : (accountClass = loadClass 
             ("examples.ejb.basic.beanManaged.Account")));
    }
    catch (ObjectNotFoundException e) {
      // Creates the account with the requested starting balance when no row has this id.
      return (Account) PortableRemoteObject.narrow(
             home_.create(id, initialBalance),
             accountClass != null ? 
             accountClass : (accountClass = loadClass 
             ("examples.ejb.basic.beanManaged.Account")));
    }
  }

  // Create an Account with an initial balance
  //

  private Account createAccount(String id, double initialBalance) 
                             throws CreateException, RemoteException {
    // Creates without looking first, so an id that is already taken fails with the home's
    // CreateException.
    log("Creating account " + id + 
        " with a balance of " + initialBalance + "...");
    Account a = (Account) PortableRemoteObject.narrow(
           home_.create(id, initialBalance),
           accountClass != null ? 
           accountClass : (accountClass = loadClass 
           ("examples.ejb.basic.beanManaged.Account")));
    log("Account " + id + " successfully created");
    return (a);
  }

  // This method obtains a connection to the WebLogic server
  // (i.e. an instance of the InitialContext class) and then
  // looks up the Account EJB's home interface (the AccountHome).

  private AccountHome lookupHome() throws NamingException {
    Context jndiCntxt = getInitialContext();
    Object home = null;
    try {
      // The name must match the JNDI name of the deployed home; narrow then casts the looked-up
      // stub to AccountHome.
      Object obj = jndiCntxt.lookup("beanManaged.AccountHome");
      home = (AccountHome) PortableRemoteObject.narrow(obj, 
             accountHomeClass != null ? 
             accountHomeClass : (accountHomeClass = loadClass 
             ("examples.ejb.basic.beanManaged.AccountHome")));
      return (AccountHome) home;
    } catch (NamingException ne) { 
      log("The client was unable to lookup the EJBHome.  Please " + 
          "make sure that you have deployed the ejb with the JNDI name " +
          "beanManaged.AccountHome on the WebLogic server at "
          + url_);
      // Rethrown after logging, so the constructor fails instead of leaving home_ null.
      throw ne;
    }
  }

  // Get an InitialContext 
  //
  private Context getInitialContext() throws NamingException {
    try {
      // Properties is a Hashtable subclass, so it can be passed directly to the InitialContext
      // constructor.
      Hashtable h = new Properties();
      h.put (Context.INITIAL_CONTEXT_FACTORY,
             "weblogic.jndi.WLInitialContextFactory");
      h.put(Context.PROVIDER_URL, url_);
      // Credentials are sent only when a user is given; a null password becomes an empty string
      // because Hashtable.put rejects null values.
      if (user_ != null) {
        log("user: " + user_);
        h.put(Context.SECURITY_PRINCIPAL, user_);
        if (password_ == null) password_ = "";  
        h.put(Context.SECURITY_CREDENTIALS, password_);
      }
      return new InitialContext(h);
    } catch (NamingException ne) {
      log("We were unable to get a connection to the WebLogic server at "+url_);
      log("Please make sure that the server is running.");
      throw ne;
    }
  }  
  
  private static void log(String s) {
    System.out.println(s);
  }

        // Loads a class by name; the results are cached in the fields below
        static Class loadClass(String className) {
                    // A ClassNotFoundException becomes a NoClassDefFoundError, an Error, so the
                    // callers need no throws clause for it.
                    try {
                                                return Class.forName(className);
                    }
                    catch (ClassNotFoundException e) {
                                                throw new NoClassDefFoundError(e.getMessage());
                    }
        }

        /**
         * Null until the first narrow, then shared by every Client instance as the cached class.
         */
        static Class accountClass = null;
        static Class accountHomeClass = null;
}
