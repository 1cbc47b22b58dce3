/*
 * Command-line tool and reusable class that logs in to a WebLogic server over JNDI and lists the
 * user ids of its security realms. getIds first resolves the realm folder managed object through
 * getRealmFolderMO, which looks up the server's root managed object, descends through its Security
 * and SecurityRealms children, and caches the result in myRealmFolderMO. getIds then reads the
 * Users property of every realm child. setUser, a RemoteException, or an ObjectNotFoundException
 * while reading a realm clears the cache, so the next call resolves the folder again.
 */
package weblogic.ejb.ui.serverinfo;

import java.util.Vector;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.JavaRemoteManageable;
import weblogic.common.managedobject.ManagedObjectDef;
import weblogic.jndi.Environment;
import weblogic.rmi.RemoteException;
import weblogic.t3.srvr.T3Srvr;
import weblogic.utils.Getopt2;
import weblogic.utils.ObjectNotFoundException;

/**
 * Class providing capabilities to retrieve information about server security
 * including
 *   User id's
 */

public class SecurityInfo
{
  private static final boolean debug = false;

  private static final String ARG_DEBUG = "debug";
  private static final String ARG_HELP = "help";
  private static final String ARG_URL = "serverURL";
  private static final String ARG_USER = "user";
  private static final String ARG_PASSWORD = "password";

  private static final String DEFAULT_URL =
   "t3://localhost:" + Integer.toString(T3Srvr.DEFAULT_PORT);
  private static final String DEFAULT_USER = "system";
  private static final String DEFAULT_JNDI_FACTORY =
    Environment.DEFAULT_INITIAL_CONTEXT_FACTORY;

  private String myUrl;
  private String myUser;
  private String myPassword;
  private ManagedObjectDef myRealmFolderMO;

  /**
   * Prints the ids on one line, or <null> when none were found. A missing or empty password ends
   * the run with the usage text, and errors are printed rather than rethrown.
   */
  public static void main(String[] args)
  {
    Getopt2 opts = new Getopt2();
    opts.addOption(ARG_USER, "user-id", "System user id; default = " +
      DEFAULT_USER );
    opts.addOption(ARG_PASSWORD, "password",
      "System user password (required)");
    opts.addOption(ARG_URL, "server-url",
      "Server URLs to connect to; default = " + DEFAULT_URL);

    opts.setUsageHeader("Test of SecurityInfo.");

    // Parse command line, args are any that are bare (not part of options)
    Getopt2 myOpts = opts.grok(args);
    myOpts.args();

    if (myOpts.hasOption(ARG_HELP))
    { myOpts.usageAndExit("weblogic.ejb.utils.ui.SecurityInfo"); }

    // Get password.
    String password = myOpts.getOption(ARG_PASSWORD);
    if (password == null || password.length() == 0)
    { myOpts.usageAndExit("weblogic.ejb.utils.ui.SecurityInfo"); }

    String user = myOpts.getOption(ARG_USER, DEFAULT_USER);
    String serverUrl = myOpts.getOption(ARG_URL, DEFAULT_URL);

    SecurityInfo secInfo = new SecurityInfo(serverUrl, user, password);

    try
    {
      String[] ids = secInfo.getIds();
      System.out.print("ids:");
      if (ids != null)
      {
        for (int i=0;i<ids.length;i++)
        {
          System.out.print(" " + ids[i]);
        }
      }
      else
      { System.out.print("<null>"); }
      System.out.println();
    }
    catch (javax.naming.NamingException e1)
    {
      e1.printStackTrace();
    }
    catch (weblogic.utils.ObjectNotFoundException e2)
    {
      e2.printStackTrace();
    }
    catch  (weblogic.rmi.RemoteException e3)
    {
      e3.printStackTrace();
    }
  }

  public SecurityInfo(String url, String user, String password)
  {
    myUrl = url;
    setUser(user, password);
  }

  /**
   * Clearing myRealmFolderMO makes the next getIds log in again under the new credentials.
   */
  public void setUser(String user, String password)
  {
    myUser = user;
    myPassword = password;
    myRealmFolderMO = null;
  }

  /**
   * Retrieves the list of system user id's.
   */
  public String[] getIds() throws ObjectNotFoundException,
   NamingException, RemoteException
  {
    // Resolves the realm folder on first use; if it is still null afterwards, the method throws
    // RemoteException "Cannot reach server" instead of returning.
    if (myRealmFolderMO == null)
    { getRealmFolderMO(); }

    Vector usernames = new Vector();
    String[] rc = (String[])null;
    if (myRealmFolderMO != null)
    {
      try
      {
        BaseManagedObjectDef[] children =
          myRealmFolderMO.getManagedSubObjects();
        // Each child of the folder is treated as a realm. Users may hold an array of property
        // definitions, whose String values are kept and all others skipped, or a plain String
        // array, which is copied whole; any other value type adds nothing. Names from all realms
        // are concatenated in child order, duplicates included.
        for (int i=0;i<children.length;i++)
        {
          // Looking for ManagedObjectDef children which contain a
          // property named "Users"
          if (children[i] instanceof ManagedObjectDef)
          {
            ManagedObjectDef realmMO =
              (ManagedObjectDef)children[i];
            BaseManagedPropertyDef idProp = (BaseManagedPropertyDef)null;
            try
            {
              idProp = realmMO.getManagedProperty("Users");
              if (idProp != null)
              {
                Object idValue = idProp.getValue();

                if (idValue instanceof BaseManagedPropertyDef[])
                {
                  BaseManagedPropertyDef[] ids =
                    (BaseManagedPropertyDef[])idValue;
                  // Copy id's from property into vector.
                  for  (int j=0;j<ids.length;j++)
                  {
                    Object name = ids[j].getValue();
                    if (name instanceof String)
                    { usernames.addElement(name); }
                  }
                }
                else if  (idValue instanceof String[])
                {
                  String[] ids = (String[])idValue;
                  for  (int j=0;j<ids.length;j++)
                  { usernames.addElement(ids[j]); }
                }
              }
              else
              {
                System.err.println("idProp prop is null");
              }
            }
            catch (ObjectNotFoundException e1)
            {
              // Dropping the cached folder before rethrowing makes the next call look it up again.
              myRealmFolderMO = (ManagedObjectDef)null;
              throw(e1);
            }
          }
          else
          {
            System.err.println("RealmMO child is not a ManagedObjectDef");
            System.err.println("  interfaces:");
            Class[] interfaces = children[i].getClass().getInterfaces();
            for  (int idx=0;idx<interfaces.length;idx++)
            {
              System.err.println("    " + interfaces[idx].getName());
            }
          }
        }
      }
      catch (RemoteException e2)
      {
        /* Assume transport error, best to pass it up */
        myRealmFolderMO = (ManagedObjectDef)null;
        throw new RemoteException("Transport error", e2);
      }
      // When no realm yields any name, the result is null, not an empty array.
      if (usernames.size() > 0)
      {
        rc = new String[usernames.size()];
        usernames.copyInto(rc);
      }
    }
    else
    { throw(new RemoteException("Cannot reach server")); }
    return(rc);
  }

  /**
   * Opens a fresh InitialContext with the stored credentials, finds the server's root managed
   * object, and walks down to the realm folder. On success myRealmFolderMO is set. If the root
   * object cannot be obtained, or a RemoteException occurs on the way down, the field is left null
   * for getIds to report. ObjectNotFoundException for a missing child and NamingException are
   * rethrown, and once the lookup has started the context is closed in every case.
   */
  private void getRealmFolderMO()
   throws NamingException, ObjectNotFoundException
  {
    Context rootContext = (Context)null;

    Environment env = new Environment();

    env.setInitialContextFactory(DEFAULT_JNDI_FACTORY);
    env.setProviderUrl(myUrl);
    env.setSecurityPrincipal(myUser);
    env.setSecurityCredentials(myPassword);

    try
    {
      // Get initial context.
      rootContext = new InitialContext(env.getProperties());
    }
    catch (NamingException e)
    {
      throw e;
    }

    // Get the Managed object of the application.
    String contextName = "weblogic.server.WebLogic";

    try
    {
      BaseManagedObjectDef rootRef = (BaseManagedObjectDef)null;
      Object namedObject = rootContext.lookup(contextName);
      // The name may be bound either to the managed object itself or to a JavaRemoteManageable
      // wrapper that yields it; a java.rmi.RemoteException from the wrapper leaves rootRef null.
      if (namedObject instanceof BaseManagedObjectDef)
      {
        rootRef = (BaseManagedObjectDef)namedObject;
      }
      else if (namedObject instanceof JavaRemoteManageable)
      {
        try {
        rootRef =
          ((JavaRemoteManageable)namedObject).getManagedObject();
        }catch (java.rmi.RemoteException e) {}
      }

      String[] realmMOchildNames = new String[]
        {"Security", "SecurityRealms" };

      if (rootRef != null)
      {
        ManagedObjectDef realmMO =
          (ManagedObjectDef)rootRef;
        try
        {
          // Each step replaces realmMO with the named child, so after both steps it holds root,
          // then Security, then SecurityRealms; each child on this path must be a ManagedObjectDef
          // to continue the descent.
          for (int i=0;i<realmMOchildNames.length;i++)
          {
            BaseManagedObjectDef child =
              realmMO.getManagedSubObject(realmMOchildNames[i]);
            realmMO = (ManagedObjectDef)child;
          }
          myRealmFolderMO = realmMO;
        }
        catch (ObjectNotFoundException e1)
        {
          throw(e1);
        }
        catch (RemoteException e2)
        { }
      }
    }
    catch (NamingException e)
    {
      throw e;
    }
    finally
    {
      try { rootContext.close(); } catch (NamingException e) {}
    }
  }
}
