/*
 * Provides a remote object for querying the JNDI tree, and a command-line entry point with two
 * modes. Run without a password option, main binds a new instance under JNDI_NAME in the naming
 * service of the current process. Run with a password, main connects to a server as a client,
 * looks that instance up and prints what getBoundObjectInfo returns. The class declares no
 * getBoundObjectInfo of its own, so the query is inherited from JNDIList. This class only supplies
 * the context the walk starts from, through getRootContext. Client mode therefore needs an
 * instance already bound under JNDI_NAME on the target server, as install mode does.
 */
package weblogic.ejb.ui.serverinfo;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import weblogic.jndi.Environment;
import weblogic.kernel.Kernel;
import weblogic.logging.Logger;
import weblogic.rmi.RemoteException;
import weblogic.t3.srvr.T3Srvr;
import weblogic.utils.Getopt2;
import weblogic.utils.StringUtils;

/**
 * Remote JNDI traversal query object, bound in the server under {@link #JNDI_NAME}.
 */
public class
JNDIInfoImpl
extends JNDIList
implements JNDIInfo
{
    /** What jndi name to use */
    public static final String JNDI_NAME = "ejb.JndiInfo";

    private static final boolean debug = false;


    /** Logging channel */
    private static final String  LOG_CHANNEL = "<ejb deployer>";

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
    /** remote interfaces arguments */
    private static final String  ARG_INTERFACES = "interfaces";
    /** jndi subtrees to include arguments */
    private static final String  ARG_INCLUDES = "includes";
    /** jndi subtrees to exclude arguments */
    private static final String  ARG_EXCLUDES = "excludes";

    /** Default URL */
    private static final String  DEFAULT_URL = "t3://localhost:" + Integer.toString(T3Srvr.DEFAULT_PORT);
    /** Default username */
    private static final String  DEFAULT_USER = "system";
    /** Default initial factory context */
    private static final String  DEFAULT_JNDI_FACTORY = Environment.DEFAULT_INITIAL_CONTEXT_FACTORY;

    // -----------------------------------------------------------------------------
    /**
     * Main.
     *
     */
    public static void
    main(String args[])
    {
        // Declares every option both modes accept, so that one parse serves either path.
        Getopt2 opts = new Getopt2();

        opts.addOption(ARG_USER, "user-id",
            "System user id; default = " + DEFAULT_USER);
        opts.addOption(ARG_PASSWORD, "password",
            "System user password (required)");
        opts.addOption(ARG_URL, "server-url",
            "Server URLs to connect to; default = " + DEFAULT_URL);
        opts.addOption(ARG_INTERFACES, "desired-interfaces-list",
            "Desired interface classes, comma separated list of fully qualified interface names" );
        opts.addOption(ARG_INCLUDES, "jndi-include-directories",
            "Desired jndi subtrees to search, comma separated list" );
        opts.addOption(ARG_EXCLUDES, "jndi-exclude-directories",
            "Jndi subtrees to skip in search, comma separated list" );

        opts.setUsageHeader("Test of JNDIInfo.");

        Getopt2 got = opts.grok(args);
        // The password option alone picks the mode. A missing password installs, even if help was
        // asked for. An empty password takes the client path and then exits there with usage.
        if (got.getOption(ARG_PASSWORD) == null)
        {
            installInServer(got);
        }
        else
        {
            runAsClient(got);
        }
    }

    /**
     * Binds a fresh instance under JNDI_NAME. A failure is logged at ALERT level and not rethrown,
     * so the caller carries on.
     */
    private static void
    installInServer(Getopt2 got)
    {
        JNDIInfoImpl jndiInfo = new JNDIInfoImpl();

        Environment jndi = new Environment();
        // Asks the naming service not to replicate this binding.
        jndi.setReplicateBindings(false);
        // Lets the bind create any parent context that the dotted name JNDI_NAME needs.
        jndi.setCreateIntermediateContexts(true);

        try
        {
            // No provider URL or credentials are set here, so the context comes from the
            // Environment defaults rather than from a remote server.
            Context  ictx = jndi.getInitialContext();
            // A standard JNDI bind fails with a NamingException if the name is already bound. That
            // exception is caught and logged below, so a second install leaves the first object in
            // place.
            ictx.bind(weblogic.ejb.ui.serverinfo.JNDIInfoImpl.JNDI_NAME, jndiInfo);
        }
        catch (NamingException e)
        {
            Kernel.getLogManager().log(Logger.ALERT, LOG_CHANNEL, "Unable to install jndi traversal query object (JNDIInfoImpl)", e);
        }
    }

    /**
     * Connects with the parsed credentials, runs one query against the bound object and prints the
     * criteria followed by the results.
     */
    private static void
    runAsClient(Getopt2  got)
    {
        got.args();

        // If they specifed help, show usage and exit
        if (got.hasOption(ARG_HELP))  got.usageAndExit("weblogic.ejb.utils.ui.JNDIInfo");
        // Required
        String password = got.getOption(ARG_PASSWORD);
        // Rejects the empty password that the mode check in main let through.
        if (password == null || password.length()==0)
          got.usageAndExit("weblogic.ejb.utils.ui.JNDIInfo");
        String user = got.getOption(ARG_USER, DEFAULT_USER);
        String url = got.getOption(ARG_URL, DEFAULT_URL);

        // Each filter array stays null when its option is absent. getBoundObjectInfo receives
        // null, which the printing below treats as "no filter".
        String interfaces[] = null;
        String interList = got.getOption(ARG_INTERFACES);
        if (interList != null)
        {
            interfaces =  StringUtils.splitCompletely(interList, ",");
        }

        String includes[] = null;
        String includeList = got.getOption(ARG_INCLUDES);
        if (includeList != null)
        {
            includes =  StringUtils.splitCompletely(includeList, ",");
        }

        String excludes[] = null;
        String excludeList = got.getOption(ARG_EXCLUDES);
        if (excludeList != null)
        {
            excludes =  StringUtils.splitCompletely(excludeList, ",");
        }

        // Create the server connection
        Environment jndi = new Environment();
        // Unlike install mode, the client names the factory, server URL and user explicitly, so it
        // can reach a remote server.
        jndi.setInitialContextFactory(DEFAULT_JNDI_FACTORY);
        jndi.setProviderUrl(url);
        jndi.setSecurityPrincipal(user);
        jndi.setSecurityCredentials(password);


        // Stays null if the lookup fails. The stack trace is printed and the query below is
        // skipped entirely.
        JNDIInfo jndiInfoSrvr = null;
        try
        {
            Context  ictx = new InitialContext(jndi.getProperties());
            // The lookup result is cast to the remote interface rather than to this class.
            jndiInfoSrvr = (JNDIInfo) ictx.lookup(weblogic.ejb.ui.serverinfo.JNDIInfoImpl.JNDI_NAME);
        }
        catch (NamingException e)
        {
            e.printStackTrace();
        }

        if (jndiInfoSrvr != null)
        {
            try
            {
                // The query runs before anything is printed. A ClassNotFoundException or
                // RemoteException therefore skips the criteria echo as well.
                JNDIMap jndiMap[] = jndiInfoSrvr.getBoundObjectInfo(interfaces, includes, excludes);
                System.out.print("Looking for bound objects");
                if (interfaces != null)
                {
                    System.out.println(" which implement:");
                    for (int i=0; i<interfaces.length; i++)
                    {
                        System.out.println("  " + interfaces[i]);
                    }
                }
                else
                {
                    System.out.println(" which implement any Remote interface.");
                }
                if (includes != null)
                {
                    System.out.println("From the following subtrees of the jndi tree:");
                    for (int i=0; i<includes.length; i++)
                    {
                        System.out.println("  " + includes[i]);
                    }
                }
                else
                {
                    System.out.println("From the full jndi tree.");
                }
                if (excludes != null)
                {
                    System.out.println("Excluding the following subtrees:");
                    for (int i=0; i<excludes.length; i++)
                    {
                        System.out.println("  " + excludes[i]);
                    }
                }
                // A null result is reported as no matches.
                if (jndiMap != null)
                {
                    System.out.println("Bound objects:");
                    for (int i=0; i<jndiMap.length; i++)
                    {
                        System.out.println("  jndiName=" + jndiMap[i].getFullJndiName());
                        // A null interface list gets its own message instead of an empty list.
                        String iflist[] = jndiMap[i].getInterfaceNames();
                        if (iflist != null)
                        {
                            System.out.println("    Remote interfaces:");
                            for (int ii=0; ii<iflist.length; ii++)
                            {
                                System.out.println("      " + iflist[ii]);
                            }
                        }
                        else
                        {
                            System.out.println("    This object implements no remote interfaces.");
                        }
                    }
                }
                else
                {
                    System.out.println("No bound objects found matching the selection criteria.");
                }
            }
            catch (ClassNotFoundException e)
            {
                e.printStackTrace();
            }
            catch (RemoteException   e)
            {
                e.printStackTrace();
            }
        }
    }

    // -----------------------------------------------------------------------------
    /**
     * Create a JNDI enumerator object.
     */
    public
    JNDIInfoImpl()
    {
        // Passes null for all three superclass constructor arguments. The context the walk uses is
        // supplied by getRootContext instead.
        super(null, null, null);
    }

    /**
     * Gets Context for the root of jndi
     * <p>
     *
     * @return Jndi context
     */
    protected Context
    getRootContext()
    throws NamingException
    {
        // Builds a new context on each call, with the same non-replicating, parent-creating
        // settings used when installing. No URL or credentials are set, so it resolves against the
        // naming service of the process hosting this object.
        Environment environment = new Environment();
        environment.setReplicateBindings(false);
        environment.setCreateIntermediateContexts(true);
        return environment.getInitialContext();
    }
}
