/*
 * Command-line tool and reusable class that connects to a WebLogic naming server with a user and
 * password, walks its JNDI tree, and collects a JNDIMap for each bound non-context object that
 * passes an interface filter. main parses options into interface, include and exclude lists and
 * hands them to getBoundObjectInfo, which turns the interface names into classes and calls
 * walkJndiTree. walkJndiTree opens and caches the root context, then for each include subtree
 * calls walkContext, which recurses through child contexts and appends matches to one shared
 * Vector. setUser clears the cached context, so the next search reconnects with the new
 * credentials.
 */
package weblogic.ejb.ui.serverinfo;

import com.sun.java.util.collections.HashSet;
import com.sun.java.util.collections.Iterator;
import com.sun.java.util.collections.Set;

import java.util.Vector;

import javax.naming.Binding;
import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.NoPermissionException;

import weblogic.jndi.Environment;
import weblogic.rmi.RemoteException;
import weblogic.t3.srvr.T3Srvr;
import weblogic.utils.Getopt2;
import weblogic.utils.StringUtils;

/**
 * Class providing capabilities to walk the jndi tree and find
 * bound objects that implement a list of interfaces (java.rmi.Remote and/or
 * weblogic.rmi.Remote).
 */

public class JNDIList
{
  /**
   * Static, so it is shared by all instances; main turns it on when the debug flag is given, and
   * from then on every method prints trace output, mostly to System.err.
   */
  private static boolean debug = false;

  private static final String ARG_DEBUG = "debug";
  private static final String ARG_HELP = "help";
  private static final String ARG_URL = "serverURL";
  private static final String ARG_USER = "user";
  private static final String ARG_PASSWORD = "password";
  private static final String ARG_INTERFACES = "interfaces";
  private static final String ARG_INCLUDES = "includes";
  private static final String ARG_EXCLUDES = "excludes";

  /**
   * Default provider URL: the t3 protocol on the local host at T3Srvr's default port.
   */
  private static final String DEFAULT_URL =
   "t3://localhost:" + Integer.toString(T3Srvr.DEFAULT_PORT);
  private static final String DEFAULT_USER = "system";
  private static final String DEFAULT_JNDI_FACTORY =
    Environment.DEFAULT_INITIAL_CONTEXT_FACTORY;

  /**
   * Connection settings read by getRootContext; the URL is fixed at construction, while user and
   * password can change through setUser.
   */
  private String myUrl;
  private String myUser;
  private String myPassword;

  // Handle to the root of the jndi tree.
  private Context myRootContext;

  /**
   * Runs one search from the command line and prints the query and each matching JNDI name with
   * its remote interface names. A missing or empty password ends the run with the usage text. List
   * options are split on commas; an omitted list stays null, meaning any Remote object, the whole
   * tree, or no exclusions. ClassNotFoundException for an unknown interface name is printed, not
   * rethrown.
   */
  public static void main(String[] args)
  {
    if (debug) System.err.println("JNDIList.main");
    Getopt2 opts = new Getopt2();
    opts.addFlag(ARG_DEBUG, "Turns on debug info");
    opts.addFlag(ARG_HELP, "Give this usage information");

    opts.addOption(ARG_USER, "user-id", "System user id; default = " +
      DEFAULT_USER );
    opts.addOption(ARG_PASSWORD, "password",
      "System user password (required)");
    opts.addOption(ARG_URL, "server-url",
      "Server URLs to connect to; default = " + DEFAULT_URL);
    opts.addOption(ARG_INTERFACES, "desired-interfaces-list",
      "Desired interface classes, comma separated list of fully qualified" +
      " interface names");
    opts.addOption(ARG_INCLUDES, "jndi-include-directories",
     "Desired jndi subtrees to search, comma separated list");
    opts.addOption(ARG_EXCLUDES, "jndi-exclude-directories",
     "Jndi subtrees to skip in search, comma separated list");

    opts.setUsageHeader("Test of JNDIList.");

    // Parse command line, args are any that are bare (not part of options)
    Getopt2 myOpts = opts.grok(args);
    myOpts.args();

    if (myOpts.hasOption(ARG_HELP))
    { myOpts.usageAndExit("weblogic.ejb.utils.ui.JNDIList"); }
    if (debug) System.err.println("  cmd=" + myOpts.asCommandLine());

    if (myOpts.hasOption(ARG_DEBUG))
    { debug = true; }

    // Get password.
    String password = myOpts.getOption(ARG_PASSWORD);
    if (password == null || password.length() == 0)
    { myOpts.usageAndExit("weblogic.ejb.utils.ui.JNDIList"); }

    String user = myOpts.getOption(ARG_USER, DEFAULT_USER);
    String serverUrl = myOpts.getOption(ARG_URL, DEFAULT_URL);

    String[] interfaces = (String[])null;
    String interfacesArg = myOpts.getOption(ARG_INTERFACES);
    if (interfacesArg != null)
    { interfaces = StringUtils.splitCompletely(interfacesArg, ","); }

    String[] includes = (String[])null;
    String includesArg = myOpts.getOption(ARG_INCLUDES);
    if (includesArg != null)
    { includes = StringUtils.splitCompletely(includesArg, ","); }

    String[] excludes = (String[])null;
    String excludesArg = myOpts.getOption(ARG_EXCLUDES);
    if (excludesArg != null)
    { excludes = StringUtils.splitCompletely(excludesArg, ","); }

    JNDIList jndiList = new JNDIList(serverUrl, user, password);
    if (jndiList != null)
    {
      try
      {
        JNDIMap[] boundObjectInfo =
          jndiList.getBoundObjectInfo(interfaces, includes, excludes);

        System.out.print("Looking for bound objects");
        if (interfaces != null)
        {
          System.out.println(" which implement:");
          for (int i=0;i<interfaces.length;i++)
          { System.out.println("  " + interfaces[i]); }
        }
        else  { System.out.println(" which implement any Remote interface."); }
        if (includes != null)
        {
          System.out.println("From the following subtrees of the jndi tree:");
          for (int i=0;i<includes.length;i++)
          { System.out.println("  " + includes[i]); }
        }
        else { System.out.println("From the full jndi tree."); }
        if (excludes != null)
        {
          System.out.println("Excluding the following subtrees:");
          for (int i=0;i<excludes.length;i++)
          { System.out.println("  " + excludes[i]); }
        }

        // null here means either that nothing matched or that no root context could be obtained;
        // both cases print the same message.
        if (boundObjectInfo != null)
        {
          System.out.println("Bound objects:");
          for (int i=0;i<boundObjectInfo.length;i++)
          {
            System.out.println("  jndiName=" +
             boundObjectInfo[i].getFullJndiName());
            String[] interfaceNames = boundObjectInfo[i].getInterfaceNames();
            // JNDIMap keeps only direct interfaces extending java.rmi.Remote or
            // weblogic.rmi.Remote, and null when there are none, so an object matched by a custom
            // interface filter can end up in this branch.
            if (interfaceNames != null)
            {
              System.out.println("    Remote interfaces:");
              for (int j=0;j<interfaceNames.length;j++)
              {
                System.out.println("      " + interfaceNames[j]);
              }
            }
            else
            { System.out.println("    This object implements no remote interfaces."); }
          }
        }
        else
        {
          System.out.println("No bound objects found matching the selection" +
            " criteria.");
        }
      }
      catch (ClassNotFoundException e1)
      {
        e1.printStackTrace();
      }
      catch (RemoteException e2)
      {
        e2.printStackTrace();
      }
    }
  }

  /**
   * Stores the URL and credentials only; no connection is made until the first search.
   */
  public JNDIList(String url, String user, String password)
  {
    myUrl = url;
    setUser(user, password);
  }

  /**
   * Clearing myRootContext forces walkJndiTree to build a fresh root context with these
   * credentials on its next call, instead of reusing one opened under the old user.
   */
  public void setUser(String user, String password)
  {
    myUser = user;
    myPassword = password;
    myRootContext = null;
  }

  /**
   * Resolves each interface name with Class.forName, then delegates to walkJndiTree. The first
   * name that cannot be loaded aborts the whole call with ClassNotFoundException before the tree
   * is searched. A null interfaceNames means: match any object with a direct interface extending
   * java.rmi.Remote or weblogic.rmi.Remote. Returns null rather than an empty array when nothing
   * is found.
   */
  public JNDIMap[] getBoundObjectInfo(String[] interfaceNames,
   String[] subtrees, String[] excludes)
   throws ClassNotFoundException, RemoteException
  {
    if (debug)
    { System.err.println("JNDIList.getBoundObjectInfo"); }
    JNDIMap[] jndiMaps = (JNDIMap[])null;

    // Convert interfaceNames to an array of interface classes.
    Class[] itfaces = (Class[])null;
    if (interfaceNames != null)
    {
      int numItfaces = interfaceNames.length;
      itfaces = new Class[numItfaces];
      for (int i=0;i<numItfaces;i++)
      {
        try
        { itfaces[i] = Class.forName(interfaceNames[i]); }
        catch (ClassNotFoundException e)
        {
          if (debug)
          { e.printStackTrace(); }
          throw e;
        }
      }
    }
    jndiMaps = walkJndiTree(itfaces, subtrees, excludes);
    return(jndiMaps);
  }

  /**
   * Searches the jndi tree and builds an array that contains all of the
   * objects bound into the tree that implement all of the interfaces
   * passed in.
   */
  private JNDIMap[] walkJndiTree(Class[] desiredInterfaces,
   String[] includes, String[] excludes) throws ClassNotFoundException
  {
    if (debug)
    {
      System.err.println("JNDIList.walkJndiTree");
      if (desiredInterfaces != null)
      {
        System.out.println("  desiredInterfaces:");
        for (int i=0;i<desiredInterfaces.length;i++)
        {
          System.out.println("    " + desiredInterfaces[i].getName());
          System.err.println("      idHash=0x" +
           Integer.toHexString(
            System.identityHashCode(desiredInterfaces[i])));
        }
      }
      if (includes != null)
      {
        System.out.println("  includes:");
        for (int i=0;i<includes.length;i++)
        { System.out.println("    " + includes[i]); }
      }
      if (excludes != null)
      {
        System.out.println("  excludes:");
        for (int i=0;i<excludes.length;i++)
        { System.out.println("    " + excludes[i]); }
      }
    }

    // The root context is opened once and then reused across calls until setUser clears it. A
    // NamingException while connecting is swallowed and leaves the field null, so the method
    // returns null instead of throwing.
    if (myRootContext == null)
    {
      try
      { myRootContext = getRootContext(); }
      catch (NamingException e)
      {
        if (debug)
        { e.printStackTrace(); }
      }
    }

    JNDIMap[] rc = (JNDIMap[])null;
    if ((myRootContext != null))
    {
      Vector foundObjects = new Vector();
      Set desiredInterfaceSet = null;
      // With no include list, the empty name is looked up, which under JNDI yields the root
      // context itself, so the whole tree is searched.
      if (includes == null)
      {
        includes = new String[1];
        includes[0] = "";
      }
      // A HashSet of Class objects; walkContext works on a per-object copy, so this set is not
      // changed during the walk.
      if (desiredInterfaces != null)
      {
        desiredInterfaceSet = (Set)new HashSet();
        for (int i=0;i<desiredInterfaces.length;i++)
        {
          desiredInterfaceSet.add(desiredInterfaces[i]);
        }
      }
      // Each include is searched on its own into the same foundObjects Vector. If a subtree cannot
      // be looked up, is not a Context (ClassCastException), or fails during the walk, the error
      // is printed and the next include is tried; objects already collected from it stay in the
      // result. Includes whose subtrees overlap are each walked, so a binding under both appears
      // twice.
      for (int i=0;i<includes.length;i++)
      {
        String subtreeName = includes[i];
        try
        {
          Context subtree =
            (Context)(myRootContext).lookup(subtreeName);

          // Walk the Context using our Binding iterator and retrieve the
          // bound objects.
          walkContext(foundObjects, subtree, desiredInterfaceSet, excludes);
        }
        catch (NamingException e)
        {
          e.printStackTrace();
        }
        catch (ClassCastException e)
        {
          e.printStackTrace();
        }
      }

      // Copies the matches into a typed array; an empty result is reported as null.
      if (foundObjects.size() > 0)
      {
        rc = new JNDIMap[foundObjects.size()];
        foundObjects.copyInto(rc);
      }
    }
    return(rc);
  }

  /**
   * Loads a class that is expected on the classpath and turns ClassNotFoundException into the
   * unchecked NoClassDefFoundError, so the call can sit inside an expression.
   */
  static Class classForName(String className)
  {
    Class rc;
    try
    { rc = Class.forName(className); }
    catch (ClassNotFoundException e)
    { throw new NoClassDefFoundError(e.getMessage()); }
    return(rc);
  }

  /**
   * Lazily filled caches for the two Remote base interfaces; walkContext loads each one on first
   * need and reuses it afterwards. JNDIMap keeps its own separate copies.
   */
  static Class javaRmiRemoteClass = null;
  static Class weblogicRmiRemoteClass = null;

  /**
   * Lists the bindings of currentContext, skips excluded names, recurses into any bound object
   * that is itself a Context, and appends a JNDIMap for each other object that passes the filter.
   * Filtering looks only at getInterfaces of the object's class, which returns the interfaces that
   * class declares directly, not those of its superclasses. NoPermissionException ends the listing
   * of this context only and returns normally, so the caller carries on; any other NamingException
   * propagates up to walkJndiTree.
   */
  private void walkContext(Vector foundObjects, Context currentContext,
   Set desiredInterfaceSet, String[] excludes)
   throws NamingException
  {
    if (debug)
    {
      System.err.println("JNDIList.walkContext");
      System.err.println("  desiredInterfaceSet:");
      if (desiredInterfaceSet != null)
      {
        Iterator iter = desiredInterfaceSet.iterator();
        while (iter.hasNext())
        {
          Class interfaceClass = (Class)iter.next();
          System.err.println("    " + interfaceClass.getName());
        }
      }
      else
      { System.err.println("    <all>"); }

      if (excludes != null)
      {
        System.err.println("  excludes:");
        for (int i=0;i<excludes.length;i++)
        { System.err.println("    " + excludes[i]); }
      }
    }
    try
    {
      NamingEnumeration  jndiNames = currentContext.listBindings("");

      while  (jndiNames.hasMore())
      {
        Binding bindInfo = (Binding)jndiNames.next();

        // Full names join the context's namespace name and the binding name with '.'. When the
        // namespace name is empty, the bare binding name is used: "ejb" under the root stays
        // "ejb", and "Cart" under it becomes "ejb.Cart".
        String contextName = currentContext.getNameInNamespace();
        String fullJndiName = (contextName.length() == 0 ? bindInfo.getName() :
          (contextName + '.' + bindInfo.getName()));
        if (debug)
        { System.err.println("  checking object with jndi name \"" + fullJndiName + "\""); }
        // Exclusion is a plain prefix test on the full name: excluding "ejb" skips "ejb",
        // everything below it, and also a sibling such as "ejbTools". An excluded Context is not
        // descended into.
        if (excludes != null)
        {
          boolean skipObj = false;
          for (int i=0;i<excludes.length;i++)
          {
            if (fullJndiName.indexOf(excludes[i]) == 0)
            {
              skipObj = true;
              break;
            }
          }
          if (skipObj)
          { continue; }
        }

        Object boundObj = bindInfo.getObject();
        if (debug)
        { System.err.println("  obj.class=" + boundObj.getClass().getName()); }

        if (boundObj instanceof Context)
        {
          // Name bound in is to a Context, so we need to recurse.
          walkContext(foundObjects, (Context)boundObj, desiredInterfaceSet, excludes);
        }
        else
        {
          // Name is bound in to a primary object.
          Class objClass = boundObj.getClass();

          // Determine if the class implements all of a set of desired
          // interfaces  (Only applies if the user specified a list of
          // interface classes to use as a filter).
          Class[] interfaces = objClass.getInterfaces();
          // Objects whose class declares no interfaces are never collected, even when the desired
          // set is empty.
          if (interfaces != null && interfaces.length > 0)
          {
            if (debug)
            { System.err.println("  obj.interfaces:"); }

            // Counts how many desired interfaces the direct interfaces cover. Each direct
            // interface may cover several, and each covered desired interface is removed, so
            // numFound never exceeds numDesired. Example: desired {A, B}, with direct interfaces
            // extending A and B, gives numFound 2 and a match.
            if (desiredInterfaceSet != null)
            {
              int numDesired = desiredInterfaceSet.size();
              int numFound = 0;
              HashSet uncheckedDesired = new HashSet(desiredInterfaceSet);
              for (int i=0;i<interfaces.length;i++)
              {
                if (debug)
                {
                  System.err.println("    " + interfaces[i].getName());
                  System.err.println("      idHash=0x" +
                   Integer.toHexString(
                    System.identityHashCode(interfaces[i])));
                }
                Iterator iter = uncheckedDesired.iterator();
                while (iter.hasNext())
                {
                  Class desiredClass = (Class)iter.next();
                  if (desiredClass.isAssignableFrom(interfaces[i]))
                  {
                    numFound++;
                    // Removing through the iterator keeps the iteration valid after the set changes.
                    iter.remove();
                  }
                }
              }
              // Example: desired {A, B} and direct interfaces extending only A give numFound 1
              // against numDesired 2, so the object is skipped. An empty desired set gives 0 == 0
              // and accepts every object that declares any interface.
              if (numFound == numDesired)
              {
                if (debug)
                { System.err.println("      object implements all desired interfaces, adding it to desired set."); }
                JNDIMap boundInfo =
                  new JNDIMap(fullJndiName, boundObj);
                foundObjects.addElement(boundInfo);
              }
            }
            else
            {
              // Check for appropriate interfaces
              for (int i=0;i<interfaces.length;i++)
              {
                if (debug)
                {
                  System.err.println("    " + interfaces[i].getName());
                  System.err.println("      idHash=0x" +
                   Integer.toHexString(
                    System.identityHashCode(interfaces[i])));
                }

                // Without a filter, the first direct interface extending java.rmi.Remote or
                // weblogic.rmi.Remote adds the object and ends the loop, so an object with several
                // remote interfaces is added only once.
                if ((javaRmiRemoteClass != null ? javaRmiRemoteClass :
                     (javaRmiRemoteClass = classForName("java.rmi.Remote"))
                 ).isAssignableFrom(interfaces[i]))
                {
                  if (debug)
                  { System.err.println("      object implements an interface derived from java.rmi.Remote, adding it to desired set."); }
                  JNDIMap boundInfo =
                    new JNDIMap(fullJndiName, boundObj);
                  foundObjects.addElement(boundInfo);
                  // Match found, don't check for any more interfaces for
                  // this object.
                  break;
                }
                else  if ((weblogicRmiRemoteClass != null ? weblogicRmiRemoteClass : (weblogicRmiRemoteClass = classForName("weblogic.rmi.Remote"))).isAssignableFrom(interfaces[i]))
                {
                  if (debug)
                  { System.err.println("      object implements an interface derived from weblogic.rmi.Remote, adding it to desired set."); }
                  JNDIMap boundInfo =
                    new JNDIMap(fullJndiName, boundObj);
                  foundObjects.addElement(boundInfo);
                  // Match found, don't check for any more interfaces for
                  // this object.
                  break;
                }
              }
            }
          }
          else
          {
            if (debug)
            { System.err.println("Object implements no interfaces"); }
          }
        }
      }
    }
    catch (NoPermissionException e)
    {
      if (debug)
      { e.printStackTrace(); }
    }
  }

  /**
   * Builds a fresh WebLogic initial context from the stored URL and credentials; failures declared
   * by getInitialContext arrive as NamingException, which walkJndiTree swallows.
   */
  protected Context getRootContext() throws NamingException
  {
    if (debug)
    { System.err.println("JNDIList.getRootContext"); }

    Context rc = null;
    Environment env = new Environment();

    env.setInitialContextFactory(DEFAULT_JNDI_FACTORY);
    env.setProviderUrl(myUrl);
    env.setSecurityPrincipal(myUser);
    env.setSecurityCredentials(myPassword);

    rc = env.getInitialContext();
    return(rc);
  }
}
