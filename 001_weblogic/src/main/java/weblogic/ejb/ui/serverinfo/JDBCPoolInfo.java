package weblogic.ejb.ui.serverinfo;

import java.util.Vector;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.common.managedobject.JavaRemoteManageable;
import weblogic.common.managedobject.ManagedObjectDef;
import weblogic.jndi.Environment;
import weblogic.rmi.RemoteException;
import weblogic.t3.srvr.T3Srvr;
import weblogic.utils.Getopt2;
import weblogic.utils.ObjectNotFoundException;
import weblogic.utils.model.I18nDef;

/**
 * A class to extract JDBC connection pool information from the weblogic
 * managed object tree.
 *
 */
public class
JDBCPoolInfo
{
    /** Debugging switch */
    private static final boolean debug = false;

    /** The command line '-debug' argument */
    private static final String  ARG_DEBUG = "debug";
    /** The command line '-help' argument */
    private static final String  ARG_HELP = "help";
    /** URL argument */
    private static final String  ARG_URL = "serverURL";
    /** Username argument */
    private static final String  ARG_USER = "user";
    /** Password argument */
    private static final String  ARG_PASSWORD = "password";

    /** Default URL */
    private static final String  DEFAULT_URL = "t3://localhost:" + Integer.toString(T3Srvr.DEFAULT_PORT);
    /** Default username */
    private static final String  DEFAULT_USER = "system";
    /** Default initial factory context */
    private static final String  DEFAULT_JNDI_FACTORY = Environment.DEFAULT_INITIAL_CONTEXT_FACTORY;


    /**
     * Main for test purposes.
     */
    public static void
    main(String args[])
    {
        Getopt2 opts = new Getopt2();

        opts.addOption(ARG_USER, "user-id",
            "System user id; default = " + DEFAULT_USER);
        opts.addOption(ARG_PASSWORD, "password",
            "System user password (required)");
        opts.addOption(ARG_URL, "server-url",
            "Server URLs to connect to; default = " + DEFAULT_URL);

        opts.setUsageHeader("Test of JDBCPoolInfo.");

        Getopt2 got = opts.grok(args);
        got.args();

        // If they specifed help, show usage and exit
        if (got.hasOption(ARG_HELP))  got.usageAndExit("weblogic.ejb.utils.ui.JDBCPoolInfo");
        // Required
        String password = got.getOption(ARG_PASSWORD);
        // An empty password counts as missing, so usage is printed and the program exits.
        if (password == null || password.length()==0)
          got.usageAndExit("weblogic.ejb.utils.ui.JDBCPoolInfo");
        String user = got.getOption(ARG_USER, DEFAULT_USER);
        String url = got.getOption(ARG_URL, DEFAULT_URL);

        JDBCPoolInfo poolInfo = new JDBCPoolInfo(url, user, password);

        try
        {
            // getPoolNames returns null rather than an empty array when no pool names were found.
            String names[] = poolInfo.getPoolNames();
            System.out.print("poolNames:");
            if (names != null)
            {
                for (int i=0; i<names.length; i++)
                  System.out.print(" " + names[i]);
            }
            else System.out.print("<null>");
            System.out.println();
        }
        catch (NamingException e)
        {
            e.printStackTrace();
        }
        catch (ObjectNotFoundException e)
        {
            e.printStackTrace();
        }
        catch (RemoteException e)
        {
            e.printStackTrace();
        }
    }

    //---------------------------------------------------------------------

    // member variables
    /** The server url */
    private String myUrl;
    /** The server system user */
    private String myUser;
    /** The server system password */
    private String myPassword;
    /**
     * Our managed object tree browsing bit honey.<br>
     * ManagedObjectDef objects represent remote managed objects.  They are
     * used to get information from us.  This is an important member object
     * which represent the JDBCConnectionPool folder of the weblogic mbean
     * tree.
     *
     * @see weblogic.common.managedobject.ManagedObjectDef
     * @see #getPoolNames
     */
    private ManagedObjectDef myJDBCPoolFolderMO;

    //---------------------------------------------------------------------

    /**
     * JDBCPoolInfo constructor.  Creates a JDBC Pool information objects.
     * <p>
     * Get JDBC connection pool information from (some) weblogic servers.
     * This method stores some necessary information to get that information.
     *
     * @param url The URL of the server we'll talk to via RMI.
     * @param user The user we are authenticated as.
     * @param password The password of that very user we are authenticating as at that server.
     */
    public
    JDBCPoolInfo(String url, String user, String password)
    {
        myUrl = url;
        setUser(user, password);
    }

    /**
     * <code>setUser</code> Sets the JDBC Pool information objects user.
     * <p>
     * This method sets the user and password to authenticate ourself with
     * different servers.
     *
     * @param user The user we're going to use to authenticate ourselves.
     * @param password The password of that user.
     */
    public void
    setUser(String user, String password)
    {
        myUser         = user;
        myPassword     = password;
        // Dropping the cached folder makes the next getPoolNames log in again with these
        // credentials.
        myJDBCPoolFolderMO = null;
    }

    /**
     * <code>getPoolNames</code> Finds JDBC Connection Pool names for the our url.
     * <p>
     * From the jmx mbean tree, find the names of the JDBC Connection Pools
     * on the server.
     *
     * @return An array containing the names.
     *
     * @exception NamingException There was a problem naming us - trying to contact the server.
     * @exception ObjectNotFoundException A bit of the weblogic mbean tree wasn't found - maybe the server isn't up at this point.
     * @exception RemoteException There was some problem in a remote access to an object.
     */
    public String[]
    getPoolNames()
    throws ObjectNotFoundException, NamingException, RemoteException
    {
        // The pool folder is looked up on first use and cached for later calls.
        if (myJDBCPoolFolderMO == null)
        {
            getJDBCPoolFolderMO();
        }
        Vector nameVector = new Vector();
        // The folder stays null when the server object, or any level on the path to the folder,
        // could not be obtained. That case is reported as "Cannot reach server".
        if (myJDBCPoolFolderMO != null)
        {
            try
            {
                BaseManagedObjectDef bmods[] = myJDBCPoolFolderMO.getManagedSubObjects();
                for (int i=0; i<bmods.length; i++)
                {
                    // Sub-objects that are not a ManagedObjectDef, or that have no display name,
                    // are skipped. A pool's name is the key of its display name.
                    if (bmods[i] instanceof ManagedObjectDef)
                    {
                        ManagedObjectDef mod = (ManagedObjectDef) bmods[i];
                        I18nDef id = mod.getInstanceDisplayName();
                        if (id != null)
                        {
                            nameVector.addElement(id.getKey());
                        }
                    }
                }
            }
            catch (RemoteException e)
            {
                // Clearing the cache makes the next call look the folder up again instead of
                // reusing this reference.
                myJDBCPoolFolderMO = null;
                throw new RemoteException("Transport error", e);
            }
            String poolNames[] = null;
            // No names yields null, so callers must test for null before reading the array.
            if (nameVector.size() > 0)
            {
                poolNames = new String[nameVector.size()];
                nameVector.copyInto( poolNames );
            }
            return poolNames;
        }
        else
        {
            throw new RemoteException("Cannot reach server");
        }
    }

    /**
     * <code>getJDBCPoolFolderMO</code> Gets the Managed Object for the JDBCConnectionPool folder object.
     * <p>
     * Contacts the weblogic jndi service for the weblogic mo
     * tree.  Find the uppermost JDBC stuff.
     *
     * @exception NamingException There was a problem naming us - trying to contact the server.
     * @exception ObjectNotFoundException A bit of the weblogic mbean tree wasn't found - maybe the server isn't up at this point.
     */
    private void
    getJDBCPoolFolderMO()
    throws NamingException, ObjectNotFoundException
    {
        // contact the server
        Environment env = new Environment();
        // Credentials are read from the fields on each lookup, so a setUser call takes effect on
        // the next lookup.
        env.setInitialContextFactory(DEFAULT_JNDI_FACTORY);
        env.setProviderUrl(myUrl);
        env.setSecurityPrincipal(myUser);
        env.setSecurityCredentials(myPassword);

        try
        {
            // A NamingException from creating the context or from the lookup reaches the caller
            // unchanged. Failures while walking the tree only leave the folder unset.
            Context  ctx = new InitialContext(env.getProperties());

            try
            {
                Object mbeanObj = null;
                BaseManagedObjectDef mod = null;
                // The bound server object is either the managed object itself or a
                // JavaRemoteManageable that hands one out. A failure from the latter leaves mod
                // null.
                mbeanObj = ctx.lookup("weblogic.server.WebLogic");

                if (mbeanObj instanceof BaseManagedObjectDef)
                {
                    mod = (BaseManagedObjectDef) mbeanObj;
                }
                else if (mbeanObj instanceof JavaRemoteManageable)
                {
                    try
                    {
                        mod = ((JavaRemoteManageable)mbeanObj).getManagedObject();
                    }
                    catch (java.rmi.RemoteException e)
                    {
                        // ignored; no managed object is found
                    }
                }

                // Path from the server object down to the pool folder, one sub-object per step:
                // server, then Database, then JDBCConnectionPool.
                String jdbsConPool[] = {"Database", "JDBCConnectionPool"};
                if (mod != null)
                {
                    ManagedObjectDef jcpMod = (ManagedObjectDef) mod;
                    try
                    {
                        for (int i=0; i<jdbsConPool.length; i++)
                        {
                            // A missing level throws, and the cached folder is assigned only after
                            // the whole path resolves. Each level is cast to ManagedObjectDef.
                            jcpMod = (ManagedObjectDef) jcpMod.getManagedSubObject(jdbsConPool[i]);
                        }
                        myJDBCPoolFolderMO = jcpMod;
                    }
                    catch (ObjectNotFoundException e)
                    {
                        // ignored; the pool folder stays unset
                    }
                    catch (RemoteException e)
                    {
                        // ignored; the pool folder stays unset
                    }
                }
            }
            catch (NamingException e)
            {
                throw e;
            }
            finally
            {
                try
                {
                    ctx.close();
                }
                catch (NamingException closeEx)
                {
                    // ignored; the context is released on a best-effort basis
                }
            }
        }
        catch (NamingException e)
        {
            throw e;
        }
    }

}
