/*
 * Runs one server process from configuration to exit. configure() creates the single instance and
 * declares this class's and every subsystem's properties on the kernel Config; main() then checks
 * licences and calls start(). start() loads the property files, sets names, logging and security
 * through startCore(), then brings up naming, transactions, startup classes, messaging, beans,
 * HTTP and the listen threads. waitForDeath() blocks until runState leaves RUNNING, then die()
 * performs the shutdown sequence. runState, guarded by this object's monitor, is the state shared
 * between threads that request, cancel and carry out shutdown.
 */
package weblogic.t3.srvr;

import com.soldarex.CORBA.pool.weblogic.PoolStartUpProp;

import java.io.CharArrayWriter;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.Socket;
import java.security.Principal;
import java.security.acl.Acl;
import java.security.acl.NotOwnerException;
import java.security.acl.Permission;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import javax.naming.Context;
import javax.naming.NamingException;

import weblogic.beans.common.internal.Server;
import weblogic.beans.t3client.internal.BeanProxy;
import weblogic.boot.ServerClassLoader;
import weblogic.cluster.ClusterMain;
import weblogic.common.LicenseCorruptException;
import weblogic.common.LicenseException;
import weblogic.common.LicenseInvalidException;
import weblogic.common.LicenseKeyExpiredException;
import weblogic.common.LicenseKeyInvalidException;
import weblogic.common.LicenseKeyIpException;
import weblogic.common.LicenseKeyNotFoundException;
import weblogic.common.LicenseNotFoundException;
import weblogic.common.ParamSet;
import weblogic.common.T3Client;
import weblogic.common.T3ServicesDef;
import weblogic.common.T3ServicesFinderDef;
import weblogic.common.internal.LicenseInfo;
import weblogic.common.internal.LogOutputStream;
import weblogic.common.internal.QuickSort;
import weblogic.common.internal.ServerUtil;
import weblogic.common.internal.T3BindableServices;
import weblogic.common.internal.ThreadStorage;
import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.common.managedobject.JavaRemoteManageable;
import weblogic.drp.servlets.DRPControl;
import weblogic.ejb.internal.EJBManagerImpl;
import weblogic.event.server.EventMessage;
import weblogic.html.HtmlElement;
import weblogic.io.common.internal.DiscardPipe;
import weblogic.io.common.internal.T3FileSystemProxyImpl;
import weblogic.jms.server.JMSManager;
import weblogic.jndi.Environment;
import weblogic.jndi.internal.WLNamingManager;
import weblogic.jts.internal.TransactionManagerImpl;
import weblogic.kernel.ExecuteThreadManager;
import weblogic.kernel.Kernel;
import weblogic.platform.OperatingSystem;
import weblogic.rjvm.JVMID;
import weblogic.security.acl.AclEntryImpl;
import weblogic.security.acl.AclImpl;
import weblogic.security.acl.BasicRealm;
import weblogic.security.acl.CachingRealm;
import weblogic.security.acl.CertAuthentication;
import weblogic.security.acl.DefaultUserInfoImpl;
import weblogic.security.acl.ListableRealm;
import weblogic.security.acl.ManageableRealm;
import weblogic.security.acl.Realm;
import weblogic.security.acl.User;
import weblogic.security.acl.internal.AuthenticatedUser;
import weblogic.security.acl.internal.ClusterRealm;
import weblogic.security.acl.internal.Security;
import weblogic.security.acl.internal.WLPropertyRealm;
import weblogic.security.audit.Audit;
import weblogic.security.audit.AuditProvider;
import weblogic.socket.JVMSocketHTTPServer;
import weblogic.socket.JVMSocketIIOP;
import weblogic.socket.JVMSocketManager;
import weblogic.t3.services.BooleanProperty;
import weblogic.t3.services.Config;
import weblogic.t3.services.ConfigurationException;
import weblogic.t3.services.HashtableProperty;
import weblogic.t3.services.InputFileProperty;
import weblogic.t3.services.IntegerProperty;
import weblogic.t3.services.PasswordProperty;
import weblogic.t3.services.Property;
import weblogic.t3.services.StringProperty;
import weblogic.time.common.internal.TimeEventGenerator;
import weblogic.utils.ContextClassLoader;
import weblogic.utils.Debug;
import weblogic.utils.I18nString;
import weblogic.utils.NestedError;
import weblogic.utils.StringUtils;
import weblogic.utils.model.I18nStringDef;
import weblogic.workspace.server.Workspace;

/**
 * Serves as the services finder by handing out one T3ServerServices object, and as a
 * remote-manageable object through a T3SrvrMO built on first request.
 */
public class T3Srvr implements T3ServicesFinderDef, JavaRemoteManageable {

    public static final String DEFAULT_HOST = "localhost";
    public static final int DEFAULT_PORT = 7001;
    public static final String DEFAULT_PROTOCOL = "t3";
    public static final String DEFAULT_SERVER_NAME = "myserver";
    public static final int DEFAULT_SSL_PORT = 7002;
    public static final String DEFAULT_SYSTEM_USER = "system";
    public static final String GENERIC_SERVER_AND_CLUSTER_NAME = "WebLogic";
    public static final String LISTEN_PORT_PROPERTY_NAME =
                "weblogic.system.listenPort";
    public static final String SSL_LISTEN_PORT_PROPERTY_NAME =
                "weblogic.system.SSLListenPort";
    public static final String ADMIN_LISTEN_PORT_PROPERTY_NAME =
                "weblogic.system.administrativePort";

    public static final String SERVER_JNDI_PATH = "weblogic.server.";
    public static final String NAME_PROPERTY_NAME = "weblogic.system.name";
    public static final String HOME_PROPERTY_NAME = "weblogic.system.home";
    public static final String INSTALL_HOME_PROPERTY_NAME = "weblogic.home";

    /**
     * Logged once start() has finished waiting for the listen threads, just before stdout and
     * stderr may be discarded.
     */
    public static final String STARTED = "WebLogic Server started";

    private static final String DEFAULT_REALM = 
                "weblogic.security.acl.internal.WLPropertyRealm";

    public static final String WLREALMNAME = "weblogic";

    /**
     * Feeds getNextTid(); the pre-increment there makes the first id 1, not 0.
     */
    private static int nexttid = 0;
    /**
     * Set by main() or lazily by configure(); the static logVal() and logSuffix() dereference it,
     * so calling them before either runs throws NullPointerException.
     */
    private static T3Srvr theT3Server = null;

    private Runtime rt = Runtime.getRuntime();
    /**
     * Passed to the time event generator and to each listen thread built in start(), so those
     * threads share one group.
     */
    private ThreadGroup tg = new ThreadGroup("WebLogicServer");    // all server threads are in this group
    private LogOutputStream gclog = new LogOutputStream("GC");
    private LogOutputStream consolelog = new LogOutputStream("Console");  // for the console
    private LogOutputStream log = new LogOutputStream("WebLogicServer");         // server log stream
    /**
     * Both are replaced by main() from its extra arguments; checkAccess() appends the suffix to
     * each licence name it tries and passes the value as the check argument.
     */
    private String logval = "t3.log";
    private String logsuffix = "";
    private Scavenger scavenger;
    private EventManager eventer;
    private JMSManager jmsmanager;
    private TimeEventGenerator timer;
    private ListenThread listener;
    private SSLListenThread SSLListener;
    private SSLListenThread adminListener;
    private HttpServer httper;
    private ExecutionContext systemContext;
    private Workspace serverWorkspace;
    private Server beanServer;
    private EJBManagerImpl ejbManager;
    private ExecuteThreadManager executor;

    private static final String STARTUP_PROP_NAME =
                                       "weblogic.system.startupClass";
    private static final String STARTUP_ARGS_PROP_NAME =
                                       "weblogic.system.startupArgs";

    private static final String ADMIN_PROP_PREFIX =
                                       "weblogic.administrator";
    private static final String ADMIN_PROP_NAME =
                                       ADMIN_PROP_PREFIX + ".name";
    private static final String ADMIN_PROP_PHONE =
                                       ADMIN_PROP_PREFIX + ".phone";
    private static final String ADMIN_PROP_LOCATION =
                                       ADMIN_PROP_PREFIX + ".location";
    private static final String ADMIN_PROP_EMAIL =
                                       ADMIN_PROP_PREFIX + ".email";

    public static final String WEBLOGIC_CLASS_PATH_PROP_NAME = 
                               "weblogic.class.path";

    public static final String DISCARD_OUT_AND_ERR_PROP_NAME =
                               "weblogic.system.discardOutAndErr";

    private String lockedMessage;
    /**
     * Set by lockServer(), cleared by unlockServer(), and read by checkServerLock() to refuse
     * non-system principals while logins are disabled.
     */
    private boolean isLocked = false;
    private T3Client loopBackClient;
    /**
     * Becomes true when either the SSL listener or the administrative listener is constructed
     * without error.
     */
    private boolean sslActive = false;
    private T3SrvrMO myMO;
    private AuthenticatedUser suid;
	
    // Preloaded byte-to-char converter, if available
	private static Object byteToCharConverter = null;
    public LogOutputStream getLog() { return log; }
    final ExecuteThreadManager getExecutor() { return executor; }
    final JMSManager getJMSManager() { return jmsmanager; }
    final EJBManagerImpl getEJBManager() { return ejbManager; }
    final boolean isSSLActive() { return sslActive; }
    final boolean isLocked() { return isLocked; }
    final LogOutputStream getConsoleLog() { return consolelog; }
    public String getLockedMessage() { return lockedMessage; }
    public T3Client getLoopBackClient() { return loopBackClient; }
    public static T3Srvr getT3Srvr() { return theT3Server; }
    public Server getBeanServer() { return beanServer; }
    public Workspace getServerWorkspace() { return serverWorkspace; }
    AuthenticatedUser getSUID() { return suid; }

    public final EventManager eventManager() { return eventer; }
    public final HttpServer httpServer() { return httper; }
    public final TimeEventGenerator timer() { return timer; }
    public final ExecutionContext systemContext() { return systemContext; }
    public final Config getConfig() { return currentConfig; }
    public final ListenThread getListener() { return listener; }
    /**
     * Null when SSL is disabled or the SSL listener could not be built; the administrative
     * listener has no getter.
     */
    public final ListenThread getSSLListener() { return SSLListener; }

    /**
     * die() reads this: a positive value announces a pending shutdown and waits that many seconds;
     * requestCancelShutdown() resets it to 0.
     */
    private void setShutdownWaitSecs(int shutWaitSecs) {
        this.shutWaitSecs = shutWaitSecs;
    }

    /**
     * Default for rmiStartupProp: one entry mapping a name to the registry class, so the RMI
     * startup thread starts a registry unless the property is set.
     */
    private Hashtable getDefaultRmi() {
        Hashtable hashtable = new Hashtable();
        hashtable.put("RMI Registry", "weblogic.rmi.internal.RegistryImpl");
        return hashtable;
    }

    /**
     * Returns the name of this server.
     * Returns the value assigned to the weblogic.system.name property
     * (usually "myserver"), or a generated name in a cluster.
     */
    public String serverName() {
        return serverName;
    }

    /**
     * Returns the name of the cluster to which this server belongs,
     * or null when clustering is not enabled.
     */
    public String clusterName() {
        return clusterName;
    }

    /**
     * Sets serverName and clusterName and checks their directories; it must run after the global
     * properties load, since both names come from them, and before loadOtherProperties(), which
     * locates per-cluster and per-server files by these names.
     */
    private void initializeNames()  {
        serverName = serverNameProp.getValue().intern();
        clusterName = null;
                    
        if (ClusterMain.clusterEnableProp.getValue()) {
            clusterName = ClusterMain.clusterNameProp.getValue();
		    // clusters: this server needs a unique server name, so we
		    // may need to generate one based on the IP address
			String propsSrvrName = serverNameProp.getStringValue(1);

			// Note that "myserver" is a special property value which
			// means do not generate names in the cluster.
            if (serverName.equals(DEFAULT_SERVER_NAME) &&
				((propsSrvrName == null) ||
				 (!propsSrvrName.equals(DEFAULT_SERVER_NAME)))) {
                InetAddress bindAddr =
                    ListenThread.getBindAddrFromProp();
                // With no configured bind address the local host is used; if even that fails,
                // clustering is abandoned for naming purposes and the non-cluster directory check
                // below applies instead.
                if (bindAddr == null) {
                    try {
                        bindAddr = InetAddress.getLocalHost();
                    } catch (Exception ex) {
                        getLog().error("Unable to get local IP address " +
                                "for clustering", ex);
                        clusterName = null;
                    }
                } 
                if (clusterName != null) {
                    //
                    // Generate the server name from the last part of
                    // the IP address, e.g. server2.
                    //
                    String[]       ipComp  = StringUtils.splitCompletely
                                                (bindAddr.getHostAddress(), ".");

                    // The example above yields "server12".
                    serverName = new StringBuffer().append("server")
                                              .append(ipComp[3]).toString();
					try {
						// Index 0 is written so later readers of the property see the generated
						// name; a failure is only logged, and the serverName field still holds the
						// generated value.
						serverNameProp.setStringValue(serverName, 0);
					} catch (ConfigurationException ce) {
                        getLog().error("Unable to set server name " +
                                "property for clustering", ce);
					}
                }
            }
        }

        //
        // Validate server and cluster names
        //
        if (clusterName == null) {
	        // Without a cluster the server name must be an existing directory, taken as absolute
	        // or else relative to home(); otherwise startup stops with a fatal exception.
	        File f = new File(serverName);
    	    if (!f.isAbsolute()) {
        	    f = new File(new File(home()), serverName);
        	}
        	if (!f.isDirectory()) {
        	    String msg = new StringBuffer().append(
                    "weblogic.system.name (").append(serverName).
                    append(") is not a directory").toString();
	            throw new T3FatalInitializationException(msg);
    	    }
        } else {
	        // In a cluster the directory is home/clusterName/serverName; mkdir() creates only the
	        // last level, so the cluster directory must already exist.
	        File f = new File(new File(clusterName), serverName);
    	    if (!f.isAbsolute()) {
        	    f = new File(new File(new File(home()),clusterName),
            	                          serverName);
        	}
        	if (!f.isDirectory()) {
				//
				// Try to create the missing server directory; only
				// one directory level is created.
				//
				boolean dirCreated = false;
				// A SecurityException is treated like a failed mkdir(): dirCreated stays false and
				// the fatal exception below is thrown.
				try {
				    dirCreated = f.mkdir();
				} catch (SecurityException ex) {
					// Do nothing
				}
				if (! dirCreated) {
        	        String msg = new StringBuffer().append(
                    	"There must be a directory ").append(clusterName).
                    	append(" containing a directory ").
                    	append(serverName).toString();
	            	throw new T3FatalInitializationException(msg);
				}
            }
        }
    }

    /**
     * Returns the administrative port for this server, the value of
     * the weblogic.system.administrativePort property (0 by default).
     */
    public int getAdministrationPort() {
	// Zero means no administrative port: setJVMID() maps it to -1 and start() builds no
	// administrative listener.
	return administrationPortProp.getValue();
    }

    /**
     * Returns the name of the system user.
     * Returns the contents of weblogic.system.user, the property value
     * which names the system user for this server.
     */
    public String getSystemUser() {
        return systemUserProp.getValue();
    }

    /**
     * Returns whether reverse DNS lookups are enabled.
     * Returns the value of the weblogic.system.enableReverseDNSLookups
     * property.
     */
    public boolean enableReverseDNS() {
        return enableReverseDNSProp.getValue();
    }

    /**
     * Called once from configure(). wheelProp and helpURL are created here rather than as field
     * initializers; helpURL's default is computed from home() at this moment, so it uses
     * homeProp's current value. Properties marked private are left out of dumped definitions.
     */
    private void declareProperties(Config config) throws ConfigurationException {
        config.addProperty(consoleInputProp.setPrivate(true));
        config.addProperty(serverNameProp);
        PasswordProperty.declareProperties(config);
        wheelProp = new PasswordProperty("weblogic.system.wheel", "", "thisisabadpassword");
        config.addProperty(systemUserProp);
        config.addProperty(administrationPortProp);
        config.addProperty(wheelProp.setPrivate(true));
        config.addProperty(homeProp);
        config.addProperty(installHomeProp);
        config.addProperty(dnsNameProp);
        config.addProperty(classPathProp.setPrivate(true));
        config.addProperty(propFileProp);
        config.addProperty(clustPropFileProp);
        config.addProperty(srvrPropFileProp);
        helpURL = new StringProperty("weblogic.system.helpPageURL",
                                     "Base URL for Admin servlet help",
                                     home() + "/docs/adminhelp/");
        config.addProperty(helpURL);
        config.addProperty(startupProp);
        config.addProperty(startupArgsProp);
        config.addProperty(startupFailureIsFatalProp);
        config.addProperty(shutdownProp);
        config.addProperty(shutdownArgsProp);
        config.addProperty(nonprivUserProp);
        config.addProperty(enableSetUIDProp);
        config.addProperty(nonprivGroupProp);
        config.addProperty(enableSetGIDProp);
        config.addProperty(outSocketPortHostProp.setPrivate(true));
        config.addProperty(outSocketPortProp.setPrivate(true));
        config.addProperty(errSocketPortHostProp.setPrivate(true));
        config.addProperty(errSocketPortProp.setPrivate(true));
        config.addProperty(discardOutAndErr.setPrivate(true));
        // Deprecation notes are set before the properties are added, so they are already in place
        // when the Config receives them.
        rmiStartupProp.setDeprecated("Deprecated in 3.1. Instead use weblogic.system.startupClass");
        rmiStartupArgsProp.setDeprecated("Deprecated in 3.1 Instead use weblogic.system.startupArgs");
        classPathProp.setDeprecated("Deprecated in 2.3.2. See weblogic.httpd.servlet.classpath");
        config.addProperty(rmiStartupProp);
        config.addProperty(rmiStartupArgsProp);
        config.addProperty(auditProvider.setPrivate(true));
        config.addProperty(weblogicRealmClass.setPrivate(true));
        CertAuthentication.declareProperties(config);
        config.addProperty(useBackupRealm.setPrivate(true));
        config.addProperty(enableReverseDNSProp);
        config.addProperty(showAllPropsProp.setPrivate(true));
        config.addProperty(propertyDefFileNameProp.setPrivate(true));
        config.addProperty(listenThreadStartDelayProp.setPrivate(true));
        config.addProperty(systemProps);
        config.addProperty(adminNameProp);
        config.addProperty(adminLocationProp);
        config.addProperty(adminPhoneProp);
        config.addProperty(adminEmailProp);
    }

    public String home() {
        return homeProp.getValue();
    }

    public String getDNSName() {
        return dnsNameProp.getValue();
    }

    public String getHelpURL() {
        return helpURL.getValue();
    }

    /**
     * True only when the wheel property equals one fixed literal; the default declared in
     * declareProperties() differs from it, so an unset property yields false.
     */
    public boolean isWheel() {
        return wheelProp.getValue().equals("<wheel-password>");
    }

    /**
     * Static accessor that reads from the singleton; it throws NullPointerException if called
     * before the instance exists.
     */
    public static String logVal() {
        return theT3Server.logval;
    }

    public static String logSuffix() {
        return theT3Server.logsuffix;
    }

    private PasswordProperty wheelProp;
    private StringProperty serverNameProp = new StringProperty(NAME_PROPERTY_NAME,
                                                               "WebLogic Server name",
                                                               DEFAULT_SERVER_NAME);
    /**
     * The default is the working directory at the moment the instance is constructed.
     */
    private StringProperty homeProp = new StringProperty(HOME_PROPERTY_NAME,
                                                         "WebLogic home directory",
                                                         System.getProperty("user.dir"));
    private StringProperty installHomeProp = new StringProperty(
                                INSTALL_HOME_PROPERTY_NAME,
                                 "WebLogic binary installation directory",
                                 System.getProperty(INSTALL_HOME_PROPERTY_NAME));
    private StringProperty dnsNameProp =
	   new StringProperty("weblogic.system.DNSName",
                              "DNS name of the server.  Used when connecting through a firewall",
                              null);
    private StringProperty helpURL;
    private StringProperty classPathProp =
        new StringProperty("weblogic.system.classpath",
                           "CLASSPATH for loading servlets",
                           "/weblogic/classes/");
    // weblogic.system.propertiesFile contains the name of the global 
    // properties file
    private InputFileProperty propFileProp =
        new InputFileProperty("weblogic.system.propertiesFile", 
                              "Properties file location", 
                              "weblogic.properties",
                              InputFileProperty.GLOBAL_MODE);
    private InputFileProperty configFileProp =
        new InputFileProperty("weblogic.system.configFile", 
                              "Config file location", 
                              "weblogic.config",
                              InputFileProperty.GLOBAL_MODE);
    private InputFileProperty clustPropFileProp =
        new InputFileProperty("weblogic.system.perClusterPropertiesFile", 
                              "Per-cluster properties file location", 
                              "weblogic.properties",
                              InputFileProperty.CLUSTER_MODE);
    private InputFileProperty clustConfigFileProp =
        new InputFileProperty("weblogic.system.perClusterConfigFile", 
                              "Per-cluster config file location", 
                              "weblogic.config",
                              InputFileProperty.CLUSTER_MODE);
    private InputFileProperty srvrPropFileProp =
        new InputFileProperty("weblogic.system.perServerPropertiesFile", 
                              "Per-server properties file location", 
                              "weblogic.properties",
                              InputFileProperty.SERVER_MODE);
    private InputFileProperty srvrConfigFileProp =
        new InputFileProperty("weblogic.system.perServerConfigFile", 
                              "Per-server config file location", 
                              "weblogic.config",
                              InputFileProperty.SERVER_MODE);
    /**
     * When true, waitForDeath() reads console commands instead of just blocking.
     */
    private BooleanProperty consoleInputProp = new BooleanProperty("weblogic.system.consoleInputEnable", "Enables debugging in the console", false);


    /**
     * These four static properties are read by the callback built in start(), which switches group
     * and then user if enabled.
     */
    protected static StringProperty nonprivUserProp =
	new StringProperty("weblogic.system.nonPrivUser",
                           "UNIX only: User to setuid to",
                           "nobody");
    protected static BooleanProperty enableSetUIDProp
	= new BooleanProperty("weblogic.system.enableSetUID",
                              "UNIX only: enable change to non-privileged user.",
                              false);
    protected static StringProperty nonprivGroupProp =
	new StringProperty("weblogic.system.nonPrivGroup",
                           "UNIX only: Group to setgid to",
                           "nobody");
    protected static  BooleanProperty enableSetGIDProp
	= new BooleanProperty("weblogic.system.enableSetGID",
                              "UNIX only: enable change to non-privileged group.",
                              false);

    // weblogic.system.outSocketPortHost
    private static StringProperty outSocketPortHostProp
	= new StringProperty("weblogic.system.outSocketPortHost",
			     "Host name for System.out when written to a socket",
			     null);

    // weblogic.system.outSocketPort
    private static IntegerProperty outSocketPortProp
	= new IntegerProperty("weblogic.system.outSocketPort",
			      "Port number for System.out when written to a socket",
			      // additional tuning parameters
			      0, 0, 10000);

    // weblogic.system.errSocketPortHost
    private static StringProperty errSocketPortHostProp
	= new StringProperty("weblogic.system.errSocketPortHost",
			     "Host name for System.err when written to a socket",
			     null);

    // weblogic.system.errSocketPort
    private static IntegerProperty errSocketPortProp
	= new IntegerProperty("weblogic.system.errSocketPort",
			      "Port number for System.err when written to a socket",
			      // additional tuning parameters
			      0, 0, 10000);

    // weblogic.system.discardOutAndErr
    private static BooleanProperty discardOutAndErr
        = new BooleanProperty(DISCARD_OUT_AND_ERR_PROP_NAME,
                              "Whether to discard System.out and System.err once server is started",
                              false);

	// Maximum number of seconds to wait for the listen threads to start
	// before the server is reported as started.
    // weblogic.system.listenThreadStartDelay
    private static IntegerProperty listenThreadStartDelayProp
        = new IntegerProperty("weblogic.system.listenThreadStartDelay",
                "Maximum number of seconds to wait for listen threads to start.",
                60, 0, 32767);

    /**
     * Maps startup names to classes; startupArgsProp and startupFailureIsFatalProp are keyed by
     * the same names.
     */
    private HashtableProperty startupProp =
	new HashtableProperty(STARTUP_PROP_NAME,
                              "Registers a class for startup",
                              null);

    private HashtableProperty startupArgsProp =
	new HashtableProperty(STARTUP_ARGS_PROP_NAME,
                              "Specifies args for startup class",
                              null);

    private HashtableProperty startupFailureIsFatalProp =
        new HashtableProperty("weblogic.system.startupFailureIsFatal",
                        "Specifies that the given startup class must run for the Server to start",
                        null);

    private HashtableProperty shutdownProp =
	new HashtableProperty("weblogic.system.shutdownClass",
                              "Registers a class for shutdown",
                              null);

    private HashtableProperty shutdownArgsProp =
	new HashtableProperty("weblogic.system.shutdownArgs",
                              "Specifies args for shutdown class",
                              null);


    /*
     * Deprecated RMI startup properties; the system startup
     * properties replace them.
     */
    private HashtableProperty rmiStartupProp =
	new HashtableProperty("weblogic.rmi.startupClass", 
                              "Deprecated in 3.0; use weblogic.system.startupClass",
                              getDefaultRmi());

    private HashtableProperty rmiStartupArgsProp =
	new HashtableProperty("weblogic.rmi.startupArgs",
                              "Deprecated in 3.0; use weblogic.system.startupArgs",
                              null);

    private StringProperty auditProvider =
    new StringProperty("weblogic.security.audit.provider",
                              "Class to use to provide audit facilities",
                              null);

    /**
     * When null, initializeSecurity() installs the default property realm alone; otherwise this
     * class becomes the custom realm.
     */
    private StringProperty weblogicRealmClass =
	new StringProperty("weblogic.security.realmClass",
			   "Implementation class for WebLogic realm",
              null);

    /**
     * When true, the default realm is passed to CachingRealm as a backup; when false, null is
     * passed.
     */
    private BooleanProperty useBackupRealm = 
	 new BooleanProperty("weblogic.security.useBackupRealm",
			     "Whether to fall back to the default WebLogic realm",
				 true);

    static BooleanProperty enableReverseDNSProp
	= new BooleanProperty("weblogic.system.enableReverseDNSLookups",
                              "Whether reverse DNS lookups are enabled",
                              false);

    private BooleanProperty showAllPropsProp =
    new BooleanProperty("weblogic.debug.showAllProps",
                            "Shows all properties on the console", 
                            false);

    /**
     * When set, start() returns before starting anything and saveProperties() writes property
     * definitions to this file.
     */
    private StringProperty propertyDefFileNameProp =
    new StringProperty( "weblogic.system.propertyDefFileName",
                        "Name of file where default property definitions will be written",
                        null);


    /**
     * Each entry is copied into the JVM's System properties by setSystemProperties() during
     * initializeLogging().
     */
    private HashtableProperty systemProps =
	new HashtableProperty("java.system.property",
                              "Java System Properties",
                              new Hashtable());

    private StringProperty adminNameProp = 
        new StringProperty(ADMIN_PROP_NAME,
                           "Administrator's Name",
                           "WebLogic Administrator");
                                     
    private StringProperty adminEmailProp = 
        new StringProperty(ADMIN_PROP_EMAIL,
                           "Adminstrator's Email Address",
                           "root");
                             
    private StringProperty adminPhoneProp = 
        new StringProperty(ADMIN_PROP_PHONE,
                           "Administrator's Phone number",
                           "(None)");
                              
    private StringProperty adminLocationProp = 
        new StringProperty(ADMIN_PROP_LOCATION,
                           "Administrator's Location",
                           "(None)");

    private String serverName;
    private String clusterName;

    private StringProperty systemUserProp =
        new StringProperty("weblogic.system.user",
                           "Privileged user name",
                           DEFAULT_SYSTEM_USER);

    /**
     * Range is 0 through 32767; 0 disables the administrative listener.
     */
    private IntegerProperty administrationPortProp =
        new IntegerProperty(ADMIN_LISTEN_PORT_PROPERTY_NAME,
                           "Administration port",
                           0, 0, 32767);

    private T3ServerServices svcs = new T3ServerServices();
    private static boolean beenconfigured = false;
    private Config currentConfig;

    // these constants correspond to the values allowed for runState
    private static final int RUNNING = 1;
    private static final int SHUTDOWN_PENDING = 2;
    private static final int SHUTDOWN_IN_PROCESS = 3;
    private static final int SHUTDOWN_NO_START = 4;
    private int runState = RUNNING;

    private int shutWaitSecs;
    /**
     * die() sleeps this many seconds after sending the SHUT event, before collecting garbage and
     * stopping the execute threads.
     */
    private int threadDeathWaitSecs = 20;
    private StringBuffer licenseExceptions;
    private static boolean licenseValid = false;
    private static boolean licenseChecked = false;
    /**
     * Set by checkStartupFailure(); die() logs its message and nested cause at the end of
     * shutdown.
     */
    private FatalStartupException couldNotStartReason;
    /**
     * Cached on first use in initializeSecurity(), so the realm class is looked up by name only
     * once.
     */
    static Class clusterRealmClass;

    static {
        // Failure of any kind is swallowed, leaving byteToCharConverter null.
        try {
            byteToCharConverter =
                Class.forName("sun.io.ByteToChar8859_1").newInstance();
        } catch (Throwable e) {
        }
    }

    /**
     * Synchronized on the class, so concurrent callers never receive the same id.
     */
    static synchronized int getNextTid() {
        return ++nexttid;
    }

    private StringBuffer getLicenseExceptions(){
	return licenseExceptions;
    }

    /**
     * Each test is e.getClass().isInstance(new X()), which holds when X is e's own class or a
     * subclass of it. The first three kinds print the message and exit with status -1; the four
     * key-related kinds are only accumulated into licenseExceptions; any other kind is ignored.
     */
    private void handleLicenseException(LicenseException e){
	if(e.getClass().isInstance(new LicenseNotFoundException())){
	    System.err.println(e.getMessage());
	    System.exit(-1);
	}
	if(e.getClass().isInstance(new LicenseCorruptException())){
	    System.err.println(e.getMessage());
	    System.exit(-1);
	}
	if(e.getClass().isInstance(new LicenseInvalidException())){
	    System.err.println(e.getMessage());
	    System.exit(-1);
	}
	if(e.getClass().isInstance(new LicenseKeyExpiredException()) ||
	   e.getClass().isInstance(new LicenseKeyInvalidException()) ||
	   e.getClass().isInstance(new LicenseKeyIpException()) ||
	   e.getClass().isInstance(new LicenseKeyNotFoundException())){
	    if(licenseExceptions == null){
		// The first message starts with a newline; later ones are joined with a connecting phrase,
		// so start() can print them all in one line of output.
		licenseExceptions = new StringBuffer("");
		licenseExceptions.append("\n"+e.getMessage());
	    } else {
		licenseExceptions.append(((new StringBuffer("\nAs well as the fact that: ")).
					  append(e.getMessage())).toString());
	    }
	}
    }

    /**
     * Tries five licence names in turn, each suffixed with logSuffix(); the first success sets
     * licenseValid and stops the chain, and each failure passes through handleLicenseException(),
     * which may exit the JVM. The finally block marks the check done, so later calls return the
     * cached result without re-checking.
     */
    private boolean checkAccess(){
	if(!licenseChecked){
	    LicenseException localEx = null;
	    try {
		ServerUtil.findFile(("WebLogic"+logSuffix())).checkAccess(0, logVal());
		licenseValid = true;   
	    } catch (LicenseException e1){
		handleLicenseException(e1);
		try {
		    ServerUtil.findFile(("Tengah"+logSuffix())).checkAccess(0, logVal());
		    licenseValid = true;      
		} catch (LicenseException e2) {
		    handleLicenseException(e2);
		    try {
			ServerUtil.findFile(("WebLogic/JDBC"+logSuffix())).checkAccess(0, logVal());
			licenseValid = true;      
		    } catch (LicenseException e3){
			handleLicenseException(e3);
			try {
			    ServerUtil.findFile(("Tengah/JDBC"+logSuffix())).checkAccess(0, logVal());
			    licenseValid = true;      
			} catch (LicenseException e4){
			    handleLicenseException(e4);
			    try {
				ServerUtil.findFile(("jdbcKona/T3"+logSuffix())).checkAccess(0, logVal());
				licenseValid = true;      
			    } catch (LicenseException e5){
				handleLicenseException(e5);
			    }
			}
		    }
		}
	    } finally {
		licenseChecked = true;
	    }
        }
        
	return licenseValid;
    }


    /**
     * Builds a message containing the exception's stack trace, then flushes the kernel log; the
     * message is printed from the finally block whether or not the flush succeeds.
     */
    private void handleFatalInitializationException(Exception t3fie) {

	System.err.println("Unable to initialize server: " + t3fie);
	String dmesg = "fatal initialization exception";
	try {
	    CharArrayWriter cw = new CharArrayWriter();
	    t3fie.printStackTrace(new PrintWriter(cw));
	    dmesg += "\n" + new String(cw.toCharArray());
	} catch (RuntimeException e) {
	    dmesg += "unable to dump stack (" + e + ")";
	}
	try {
	    Kernel.getLogManager().flush();
	} catch(Throwable t) {
	    System.err.println("Unable to dump log: " + dmesg);
	    t.printStackTrace();
	} finally {
	    System.err.println(dmesg);
	}
    }

    /**
     * Set the JVMID.  You should call this after ListenThread and
     * SSLListenThread are configured.
     */
    private void setJVMID() {
	// Reads the listen properties directly, so it needs the property files loaded but not the
	// listeners built; startCore() calls it before the timer starts.
	InetAddress bindAddr = ListenThread.getBindAddrFromProp();
	int t3Port = ListenThread.getPortFromProp();
	int sslPort = SSLListenThread.getPortFromProp();
	// An unset port of 0 becomes -1 in the port array: SSL port 0 gives -1, SSL port 7002 stays
	// 7002.
	sslPort = sslPort == 0 ? -1 : sslPort;
	int adminPort = administrationPortProp.getValue();
	adminPort = adminPort == 0? -1 : adminPort;
	int[] portArray = JVMSocketManager.makePortArray(t3Port, t3Port,
		sslPort, sslPort, t3Port, adminPort);

	if (bindAddr == null) {
	    JVMID.setLocalID(portArray);
	} else {
	    JVMID.setLocalID(bindAddr, portArray);
	}
    }

    /**
     * Runs the startup classes (weblogic.system.startupClass.NAME, with startupArgs.NAME), as
     * start() does once the services are up; a failure marked fatal shuts the server down. Tests
     * run it directly, after startCore().
     */
    public void runStartupClasses() {
        // Startup classes
        StartupThread st = new StartupThread("StartupThread", 
					startupProp, 
					startupArgsProp,
					startupFailureIsFatalProp,
					this);
        st.start();
        checkStartupFailure(st.waitForCompletion());
    }

    /**
     * The server's core, which start() brings up after the licence check and before the
     * services and listeners: names, logging, security, timer, kernel, server workspace, bean
     * server. Tests start it directly, after configure().
     */
    public void startCore() throws Exception {
        // The order matters: the global file supplies the names, the names locate the other files,
        // and logging needs the name for its banner. Security must be up before the
        // undeclared-property warnings and the later services, which rely on the system user.
        eventer = EventManager.getEventManager();

        loadGlobalProperties();

        initializeNames();
                
        // load other properties *after* initializing names
        loadOtherProperties();

        initializeLogging();
        // Log which license was loaded.
        log.info("Loaded License : "+LicenseInfo.getLicenseLocation());

        {
            String loaderInfo = "Server loading from weblogic.class.path. EJB redeployment enabled.";
            // The message reports whether the loader returned by weblogic.Server.getLoader() is a
            // ServerClassLoader.
            if (! (weblogic.Server.getLoader() instanceof ServerClassLoader)) {
                loaderInfo = "Server not loading from the weblogic.class.path.  EJB redeployment not enabled.";
            }
            log.info(loaderInfo);
        }

        initializeSecurity();

        // Warn about undeclared properties
        for (Enumeration e = currentConfig.extraProps(); e.hasMoreElements();) {
            String property = (String) e.nextElement();
            getT3Srvr().getLog().warning("Found undeclared property: " + property);
        }

	setJVMID();
        // The timer runs in the server's thread group and receives the next thread id.
        timer = TimeEventGenerator.init(getNextTid(), theT3Server.tg);
        timer.setLog(getLog());
        Kernel.ensureInitialized();
        BootServices.initialize();
        executor = Kernel.getExecuteThreadManager();
        MemoryManager.start();

        eventer.init();

        serverWorkspace = new Workspace(serverName());
        systemContext = new ExecutionContext("systemContext");

        // instantiate the server for bean management
        BeanProxy.server = beanServer = new Server();
    }

    /**
     * Starts the server services and listen threads.
     */
    public void start() throws Exception {
	// Makes this class's loader the thread context loader, then loads System properties at level 1
	// before the licence verdict, which checkAccess() must already have produced; if it has not
	// run, licenseValid is still false and the JVM exits with status 1.
	ContextClassLoader.set(Thread.currentThread(),
				this.getClass().getClassLoader());
        currentConfig.loadProperties(System.getProperties(), 1);
	if(!licenseValid){
	    System.err.println("\n\n$$$$$$$$$$$$$$$$     License Exception     $$$$$$$$$$$$$$$$");
	    System.err.println("Loaded License : "+LicenseInfo.getLicenseLocation());
	    if(getLicenseExceptions() != null){
		System.err.println("\nHowever Unable to start because : "+getLicenseExceptions());
	    } else {
		System.err.println("\nHowever Unable to start because no license keys found");
	    }
	    System.exit(1);
	}

        // Definition-dump mode: nothing is started. waitForDeath() then returns from
        // waitWhileRunning() at once, saveProperties() writes the file, die() finds no shutdown in
        // process, and the JVM exits with 0.
        if (propertyDefFileNameProp.getValue()!= null) {
            runState = SHUTDOWN_NO_START;
            return;
        }

        // Reassign System.out and System.err as configured
        String outHostName = outSocketPortHostProp.getValue();

        int outPort = outSocketPortProp.getValue();

        String errHostName = errSocketPortHostProp.getValue();

        int errPort = errSocketPortProp.getValue();

        // Both streams are redirected to sockets only when all four values are set; the old
        // streams are closed after the new ones are installed.
        if ( (outHostName != null) && (outPort > 0) &&
             (errHostName != null) && (errPort > 0) ) {
	    System.err.println("  outHostName=" + outHostName);
	    System.err.println("  outPort=" + outPort);
	    System.err.println("  errHostName=" + errHostName);
	    System.err.println("  errPort=" + errPort);
	    PrintStream systemOut = System.out;
	    PrintStream systemErr = System.err;
	    Socket outSocket = new Socket(outHostName, outPort);
	    Socket errSocket = new Socket(errHostName, errPort);
	    System.setOut(new PrintStream(outSocket.getOutputStream()));
	    System.setErr(new PrintStream(errSocket.getOutputStream()));
	    systemOut.close();
	    systemErr.close();
	}
        startCore();

        scavenger = new Scavenger();
        // The Runnable switches group before user, logging each result; the OS object is fetched
        // only if one of the two switches is enabled.
        Callback callback = new Callback(new Runnable() {
            public void run() {
                OperatingSystem os = null;

                if (enableSetGIDProp.getValue()) {
                    String newGroup = nonprivGroupProp.getValue();
                    os = OperatingSystem.getOS();
                    if (os.setGroup(newGroup)) {
                        log.security("Switched to group " + newGroup);
                    } else {
                        log.error("Can't switch to group " + newGroup);
                    }
                }
                if (enableSetUIDProp.getValue()) {
                    String newUser = nonprivUserProp.getValue();
                    if (os == null) os = OperatingSystem.getOS();
                    if (os.setUser(newUser)) {
                        log.security("Switched to user " + newUser);
                    } else {
                        log.error("Can't switch to user " + newUser);
                    }
                }
            }
        });
        
        listener = new ListenThread(tg);
        callback.addActor(listener);

        // Failure to build the SSL listener is logged, not fatal: SSLListener stays null and later
        // steps skip it.
        if (SSLListenThread.SSLEnableProp.getValue()) {
            try {
                SSLListener = new SSLListenThread(tg);
                callback.addActor(SSLListener);
                sslActive = true;
            } catch (Throwable t) {
                log.security("Not listening for SSL: " + t.toString());
            }
        }

        // The administrative listener is a second SSLListenThread on the configured port; failure
        // is logged and leaves adminListener null.
        int adminPort = administrationPortProp.getValue();
        if (adminPort != 0) {
            try {
                adminListener = new SSLListenThread(tg, adminPort);
                callback.addActor(adminListener);
                sslActive = true;
            } catch (Throwable t) {
                log.security("Not listening on administrative port: " +
                    t.toString());
            }
        }

        String label;
  
        // Contact details of the administrator, joined into one label and passed to cluster
        // initialization.
        label = adminNameProp.getValue() +
                " email: " + adminEmailProp.getValue() +
                " phone: " + adminPhoneProp.getValue() +
                " location: " + adminLocationProp.getValue();
        
        // Uses the t3 listener's port, so the listener must exist by now, though it has not
        // started listening yet.
        ClusterMain.initialize(serverName(),
                               getManagedObject(), listener.getPort(),label,
                               log, clusterName, getDNSName());
        WLNamingManager.initialize();        // weblogic.jndi.internal
        new TransactionManagerImpl();  // weblogic.jts.internal

        // JDBC pool startup
        label = "weblogic.jdbc.common.internal.JdbcStartup";
		StringProperty jdbcStartProp = new StringProperty(label,
												"the static startup for the jdbc pool", label);
		jdbcStartProp.setValue(label);
        Hashtable hashtable = new Hashtable(1);
        hashtable.put(label, new String("null"));
        HashtableProperty h = new HashtableProperty("weblogic.jdbc.startupArgs", null, hashtable);
        hashtable = new Hashtable(1);
        hashtable.put(label, new Boolean(true));
        HashtableProperty h1 = new HashtableProperty("weblogic.jdbc.startupFail", null, hashtable);
        StartupThread jdbcSt = new StartupThread("JDBCStartupThread", 
									jdbcStartProp, h, h1, this);
        jdbcSt.start();
        checkStartupFailure(jdbcSt.waitForCompletion());


        jmsmanager = new JMSManager();
        // A LicenseException leaves jmsmanager null, so getJMSManager() can return null to
        // callers.
        try {
            jmsmanager.init();
        } catch(LicenseException e){
            jmsmanager = null;
        }

        bindServer();

        // IIOP connection pool initialization & start
        startIIOPConnectionPools();

        // The deprecated RMI startup properties run in their own thread, using the same fatality
        // table as the system startup classes.
        StartupThread realSt = new StartupThread("RMIStartupThread", 
					rmiStartupProp, 
					rmiStartupArgsProp,
					startupFailureIsFatalProp,
					this);
        realSt.start();
        checkStartupFailure(realSt.waitForCompletion());

        T3BindableServices.initialize();

        ejbManager = new EJBManagerImpl();  // weblogic.ejb.internal

        T3FileSystemProxyImpl.installFileSystems(log);

        httper = new HttpServer();
        httper.start();

        DRPControl.initACL();
        DRPControl.registerServlets();

        // Startup classes run, and the HTTP server starts, before any listen thread starts, so
        // client connections arrive only after both.
        runStartupClasses();
        listener.start();
        if (SSLListener != null) {
            SSLListener.start();
        }
        if (adminListener != null) {
            adminListener.start();
        }

        ClusterMain.start();

	// Wait for listen threads to start up before claiming success.
	int timeToWait = listenThreadStartDelayProp.getValue();
	boolean tListenerReady = false;
	boolean sslListenerReady = false;
	boolean adminListenerReady = false;

	while (timeToWait > 0) {
	    if (!tListenerReady) {
		if (listener != null) {
		    if (listener.isListening()) {
			tListenerReady = true;
		    }
		} else {
		    tListenerReady = true;
		}
	    }
	    if (!sslListenerReady) {
		if (SSLListener != null) {
		    if (SSLListener.isListening()) {
			sslListenerReady = true;
		    }
		} else {
		    sslListenerReady = true;
		}
	    }
	    if (!adminListenerReady) {
		if (adminListener != null) {
		    if (adminListener.isListening()) {
			adminListenerReady = true;
		    }
		} else {
		    adminListenerReady = true;
		}
	    }
	    if (tListenerReady && sslListenerReady && adminListenerReady) {
		break;
	    } else {
		try {
		// Wait for a second and then recheck
		Thread.sleep(1000);
		timeToWait--;
		} catch (InterruptedException ie) {
		    // Do nothing
		}
	    }
        }

        // The two-second sleep below happens while holding this object's monitor, so shutdown(),
        // waitWhileRunning() and other synchronized callers wait until it ends.
        synchronized (this) {
            log.info(STARTED);
            if (discardOutAndErr.getValue()) {
                log.info("Discarding System.out and System.err");

                // Give pending output time to flush before the
                // streams are replaced.
                Thread.sleep(2000);

                try {
                    PrintStream systemOut = System.out;
                    PrintStream systemErr = System.err;
                    System.setOut(
                        new DiscardPipe().getPrintStream());
                    System.setErr(
                        new DiscardPipe().getPrintStream());
                    systemOut.close();
                    systemErr.close();
                } catch (Exception e) {
                    // No place to put exception.
                }
            }
        }
    }

    /**
     * Casts the looked-up property to HashtableProperty, relying on
     * PoolStartUpProp.declareProperties() in configure() having declared it; a null value means no
     * pools are configured.
     */
    private boolean isIIOPPoolPropDefined() {
        String key = PoolStartUpProp.CONNECTION_POOL_PROP_NAME;
        HashtableProperty ioPoolProp = (HashtableProperty)getConfig().findProperty(key);
        if (ioPoolProp.getValue() == null)
            return false;

        return true;
    }

    private void startIIOPConnectionPools() {
        if (!isIIOPPoolPropDefined())
            return;

        callPoolStartupMehtod("startup");
    }

    private void shutdownIIOPConnectionPools() {
        if (!isIIOPPoolPropDefined())
            return;

        callPoolStartupMehtod("shutdown");
    }

    /**
     * Loads the pool class through this class's loader, or Class.forName() when that loader is
     * null, and invokes the named public no-argument method with a null target, so the method must
     * be static. InvocationTargetException is unwrapped so the logged error shows the real cause;
     * every failure is logged and none is rethrown.
     */
    private void callPoolStartupMehtod(String poolMethod) {
        Class[] poolDestArrayType = new Class[] {};
        try {
            byte[] netBuf = null;
            ClassLoader loader = getClass().getClassLoader();
            String   className  = "com.soldarex.CORBA.pool.weblogic.PoolStartUp";
            Class destinationClass = null;
            if (loader == null) {
                  destinationClass = Class.forName(className);
            } else {

                  destinationClass = loader.loadClass(className);
            }
            Object[] poolCallArgs = new Object[] {};
            Object poolDestObject = null;
            Method method = destinationClass.getMethod(poolMethod, poolDestArrayType);
            
            try {
                method.invoke(poolDestObject, poolCallArgs);
            } catch (InvocationTargetException ite) { 
                throw ite.getTargetException();
            }
        } catch (Throwable t) {
            log.error("Failed " + poolMethod +
                  " on com.soldarex.CORBA.pool.weblogic.PoolStartUp", t);
        }
    }

	/**
	 * Invoked when the listen thread dies: the server leaves the cluster, then requests shutdown
	 * as the system user so the permission check in requestShutdown() applies to that principal.
	 */
	protected void listenerDied() {
	    ClusterMain.leaveCluster("ListenThread died.");
		requestShutdown(weblogic.security.acl.Security.getRealm().getUser(
															getSystemUser()));
	}

    /**
     * Binds this object under the server-path prefix plus the server name, e.g.
     * "weblogic.server.myserver", with intermediate contexts created. A failed bind is logged;
     * failing to obtain a context is fatal.
     */
    private void bindServer() {
        try {
            Environment environment = new Environment();
            environment.setCreateIntermediateContexts(true);
            Context context = environment.getInitialContext();
            try {
                context.bind(SERVER_JNDI_PATH + serverName(), this);
            } catch (NamingException e) {
                Object[] args = new Object[2];
                args[0] = serverName();
                args[1] = e.toString();
                I18nStringDef msg = I18nString.create(
                    "NamedServerBindFailure",
                    "Unable to bind server as \"{0}\" because of {1}",
                    args);
                log.error(msg.getLocalizedString());
            }
        } catch (NamingException e) {
            throw new NestedError("Failed to create naming context: ", e);
        }
        try {
            Environment environment = new Environment();
            // The second binding, under the generic name, turns replication off and logs every
            // naming failure without stopping startup.
            environment.setReplicateBindings(false);
            environment.setCreateIntermediateContexts(true);
            Context context = environment.getInitialContext();
            context.bind(SERVER_JNDI_PATH + GENERIC_SERVER_AND_CLUSTER_NAME, 
				this);
        } catch (NamingException e) {
            I18nStringDef msg = I18nString.create(
                    "WebLogicServerBindFailure",
                    "Unable to bind server as \"WebLogic\" because of {0}");
            Object[] args = new Object[1];
            args[0] = e.toString();
            log.error(msg.getLocalizedString(args));
        }
    }
     
    /**
     * Writes definitions only in dump mode; hidden (private or deprecated) properties are skipped.
     */
    public void saveProperties() {
        if (propertyDefFileNameProp.getValue()!= null) {
            dumpPropertyDefinitions(false);
        }
    }

    /**
     * Loads the global file at level 3. A missing file or denied read is fatal; a parse failure is
     * only logged, and only property saving is affected. T3FatalInitializationException is
     * rethrown because the generic catch would otherwise swallow it.
     */
    private void loadGlobalProperties() throws ConfigurationException {
        File propFile = null;
        try {
            propFile = propFileProp.getValue();
            currentConfig.loadProperties(propFile, 3);
            log.info("Read global properties " + propFile);
        } catch(IOException ex) {
            String errMsg = null;
            try {
                if (propFile == null) {
                    errMsg = propFileProp.getStringValueRegardless(0);
                } else {
                    errMsg = propFile.getName();
                }
            } catch (Exception ex1) {
                errMsg = "<unknown>";
            }
            errMsg = "Fatal Error: Can't find properties file " + errMsg + "." +
                     " If you're not starting from WebLogic home, " +
                     "try the option " + 
                     " -Dweblogic.system.home=<weblogic home> to set the appropriate " +
                     " WebLogic home directory.";
            log.error(errMsg, ex);
            throw new T3FatalInitializationException(errMsg);
        } catch (SecurityException e) {
            // The security policy denies reading the file
            String err = "Fatal Error: JDK1.2 - Can't read properties file, no access.\n Please check that your java.policy file grants the correct java.io.FilePermission on the WebLogic directory";
            log.error(err + " " + e.getMessage());
            throw new T3FatalInitializationException(err);
        } catch (Exception e) {
	    if (e instanceof T3FatalInitializationException) throw ((T3FatalInitializationException) e);
            log.error("Could not parse " +
                      propFile +
                      " properties file for update," +
                      " property changes will not be saved", 
                      e);
        }
    }

    /**
     * The per-cluster file is read only in a cluster, then the per-server file at level 2; a
     * missing file is informational only. snapProperties() afterwards marks everything loaded so
     * far as unchanged.
     */
    private void loadOtherProperties() throws ConfigurationException {
        File propFile = null;

        if (clusterName != null) {
            try {
                propFile = clustPropFileProp.getValue();
                currentConfig.loadProperties(propFile, 3);
                log.info("Read per-cluster properties " + propFile);
            } catch(IOException ex) {             
                log.info("No per-cluster properties files found");
            } catch (Exception e) {
            	    if (e instanceof T3FatalInitializationException) throw ((T3FatalInitializationException) e);
                log.error("Could not parse " +
                      propFile + 
                      " properties file for update." +
                      " Property changes will not be saved",
                e);
            }
        }

        try {
            propFile = srvrPropFileProp.getValue();
            currentConfig.loadProperties(propFile, 2);
            log.info("Read per-server properties " + propFile);
        } catch(IOException ex) {
            log.info("No per-server properties files found");
        } catch (Exception e) {
	    if (e instanceof T3FatalInitializationException) throw ((T3FatalInitializationException) e);
            log.error("Could not parse " +
                      propFile + 
                      " properties file for update." +
                      " Property changes will not be saved",
            e);
        }

        // mark all properties as clean
        currentConfig.snapProperties();

    }

     // Debugging code
    private void dumpPropertyDefinitions(boolean printHidden) {
        // Deletes an existing readable file, then serializes each Property object in key order;
        // private and deprecated ones are skipped unless printHidden is true. Closing the object
        // stream closes the file stream, and the finally block closes it again, ignoring errors.
        File outputFile = null;
                
        String propertyDefFileName =  propertyDefFileNameProp.getValue();
        outputFile =  new File (propertyDefFileName);
        if (outputFile.canRead() )
            outputFile.delete();
        FileOutputStream fileOutputStream = null;
        
        try {
            ObjectOutputStream objectOutputStream = 
                new ObjectOutputStream(
                                    fileOutputStream = new FileOutputStream(outputFile));
            for (Enumeration e = currentConfig.keys();
                 e.hasMoreElements();){
                
                String propKey = (String) e.nextElement();
                Property prop = (Property) currentConfig.findProperty(propKey);
                if (printHidden== false && (prop.isDeprecated() || prop.isPrivate()  ) ) {
                    continue;
                } 
                objectOutputStream.writeObject(prop);
            }
            objectOutputStream.close();
        } catch (IOException exception) {
            exception.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * A log file that cannot be opened is fatal. System properties are set before logging so the
     * sorted dump that follows includes the configured entries.
     */
    private void initializeLogging() throws ConfigurationException {
        try {
            Kernel.getLogManager().open();
        } catch(IOException ex) {
            String msg = "Couldn't initialize logfile";
            log.error(msg, ex);
            throw new T3FatalInitializationException(msg, ex);
        }
        // propagate WebLogic defined properties to the java environment
        setSystemProperties();

        log.info("************ WebLogic Server (5.1.0 04/03/2000 17:13:23 #66825) '" +
                 serverName() + "' from directory path " + home());
        log.info("************ (c) 1995, 1996, 1997, 1998 " +
        "WebLogic, Inc., (c) 1999 BEA Systems, Inc.");
        currentConfig.logProperties();
        logSystemProperties(new LogOutputStream("System Props"));
    }

    /**
     * Requires the system user to carry a valid password, installs an audit provider if named,
     * chooses the realm, loads URL ACLs into the default realm, and creates the cluster realm. It
     * ends by authenticating the system user and attaching that identity to the current thread.
     */
    private void initializeSecurity() throws ConfigurationException {

	// check loading of system password...

	DefaultUserInfoImpl systemUser =
			Security.userProp.getT3UserValue(getSystemUser());

        if (systemUser == null) {
            String msg = "*** System password is either not set or too short";
            log.critical(msg);
            throw new Error("You must set weblogic." + "password.system" +
                            " to a valid password value");
        }

		// Now load audit information...

        String realAuditProvider = auditProvider.getValue();
        // A provider that cannot be loaded or instantiated, or that is not an AuditProvider, stops
        // startup with a SecurityException.
        if (realAuditProvider != null) { // load a user defined audit provider
	    try {
		Audit.setProvider( (AuditProvider) Class.forName(realAuditProvider).newInstance());
	    } catch (Exception e) {
		String msg = "*** Security audit provider not set correctly ["
		    + e.getClass().getName() +
		    ((e.getMessage() == null || e.getMessage().length() == 0) ? "" :
		     (": " + e.getMessage())) + "]";
		log.critical(msg);
		throw new SecurityException( "You must set weblogic.security.audit.provider"
					 + " to a valid value");
	    }
		        
            
        }

		// load the realms...

        String weblogicRealmName = weblogicRealmClass.getValue();

        // The default property realm is always created, whether it serves as the realm or as the
        // custom realm's backup.
        BasicRealm backupRealm =
        Realm.getRealm(WLREALMNAME, systemUser, DEFAULT_REALM);

    if (weblogicRealmName == null) {
        weblogic.security.acl.Security.init(backupRealm);
    } else {
        BasicRealm customRealm =
        Realm.getRealm("custom", systemUser, weblogicRealmName);

        boolean useBackupOnLoad = useBackupRealm.getValue();

        // The custom realm must be a ListableRealm and, when backup is enabled, the default realm
        // a ManageableRealm; otherwise the casts throw ClassCastException.
        CachingRealm realmToUse =
            new CachingRealm(
                (ListableRealm) customRealm,
                useBackupOnLoad ? ((ManageableRealm) backupRealm) : null,
                systemUser);

	    // The caching realm is registered under the WebLogic realm name.
	    realmToUse.masqueradeAs(WLREALMNAME);
        
        weblogic.security.acl.Security.init(realmToUse);

        }

		// this one has a side effect!
		try {
			// Loading URL ACLs happens only when the backup realm is the property realm, even when
			// a custom realm is in use.
			if (backupRealm instanceof WLPropertyRealm)
	    	    ((WLPropertyRealm) backupRealm).loadURLAcls(systemUser);
		} catch (NotOwnerException e) {
			throw new SecurityException( "fatal internal error on startup" );
		}
        CertAuthentication.setup();

        // The cluster realm is created from the system user's password; its class object is looked
        // up once and cached in clusterRealmClass.
        ClusterRealm clusterWeb_wl_realm = (ClusterRealm)
			Realm.getRealm("wl_realm", systemUser.getPassword(),
							   ((clusterRealmClass != null) ? clusterRealmClass :
							   (clusterRealmClass = classForName("weblogic.security.acl.internal.ClusterRealm"))).getName());
  
		/* from now on we can check permissions, so get suid... */

		ClusterRealm.THE_ONE = clusterWeb_wl_realm;
        // From here on permission checks can run: suid is kept for later callers and set as the
        // current thread's user.
        suid = Security.authenticate(systemUser);
		ThreadStorage.current().setUser(suid);
	}
    
    /**
     * Each pass waits, or reads console commands, then saves definitions if requested and runs
     * die(). If a pending shutdown was cancelled, runState is RUNNING again and the loop repeats;
     * otherwise the JVM exits with 0.
     */
    public void waitForDeath() {
        do {
            if (! consoleInputProp.getValue()) { //there is no input console
                waitWhileRunning();
            } else { //there is a console
                processConsoleCommands();
            }
            saveProperties();
            die();
        } while (runState==RUNNING);
        System.exit(0);
    }

	/**
	 * A null argument means the startup group succeeded; otherwise the reason is kept for die() to
	 * log and shutdown begins.
	 */
	private void checkStartupFailure(FatalStartupException ex) {
		if (ex != null) {
			couldNotStartReason = ex;
			shutdown();
		}
    }

    // shutdown from the inside - no security checks
    private synchronized void shutdown() {
        synchronized (this) {
            runState = SHUTDOWN_IN_PROCESS;
        }
        this.notifyAll();
    }

    /**
     * Returns quietly when logins are enabled or the caller is the system user; any other
     * principal receives a SecurityException carrying the lock message.
     */
    public void checkServerLock(Object principal) throws SecurityException {
        Debug.assert__2(principal instanceof Principal,
		     "Caller not instanceof Principal");

	if (!isLocked) return;

		if (weblogic.security.acl.Security.getRealm().getUser
														(getSystemUser())
								.equals(principal)) return;
		
	throw new SecurityException(lockedMessage);
	
    }
    

	/**
	 * A null principal or name is refused before any check. The default ACL names the system user
	 * with the lockServer permission; checkPermission throws on denial before any state changes.
	 * Exceptions from addEntry are swallowed.
	 */
	public String lockServer(Principal p, String message)
							     throws SecurityException {
		if ((p == null) ||
		    (p.getName() == null) ) {
		    log.info("Disable Server Logins requested by unknown user");
            throw new SecurityException("Unknown user.  Cannot disable logins"); 
		}
		log.info("Disable Server Logins requested by " + p);
	    BasicRealm realm = weblogic.security.acl.Security.getRealm();
		Permission perm = realm.getPermission("lockServer");
		User system = realm.getUser(getSystemUser());
		Acl dfltAcl = new AclImpl(system, null);
		try {
			dfltAcl.addEntry(system, new AclEntryImpl(system, perm));
				} 
		catch (Exception nowaynotme) {
		}
		weblogic.security.acl.Security.checkPermission(
							 "T3Srvr", p, "weblogic.admin", perm, '.', dfltAcl);
		// The message is stored before the flag, so a reader that sees isLocked already has the
		// text for checkServerLock().
		lockedMessage = message;
		isLocked = true;
		// The managed object exists only after getManagedObject() was called; otherwise no
		// property update is sent.
		if (myMO != null) {
		    myMO.updateManagedProperty("LoginEnable");
		}
		log.info("Server Logins are now disabled");
		return "Server logins disabled";
	}

	/**
	 * Mirrors lockServer() with the unlockServer permission; the success message is logged before
	 * the permission check, so it appears even for a denied caller.
	 */
	public String unlockServer(Principal p) throws SecurityException {
		if ((p == null) ||
		    (p.getName() == null) ) {
		    log.info("Enable logins requested by unknown user");
            throw new SecurityException("Unknown user: Cannot enable logins"); 
		}
		log.info("Server logins enabled by " + p);
	    BasicRealm realm = weblogic.security.acl.Security.getRealm();
		Permission perm = realm.getPermission("unlockServer");
		User system = realm.getUser(getSystemUser());
		Acl dfltAcl = new AclImpl(system, null);
		try {
			dfltAcl.addEntry(system, new AclEntryImpl(system, perm));
				} 
		catch (Exception nowaynotme) {
		}
		weblogic.security.acl.Security.checkPermission(
							 "T3Srvr", p, "weblogic.admin", perm, '.', dfltAcl);
		isLocked = false;
		lockedMessage = "";
		if (myMO != null) {
		    myMO.updateManagedProperty("LoginEnable");
		}
		return "Server logins enabled";
	}

        /**
         * Checks the shutdown permission as lockServer() does, then calls shutdown() on the
         * singleton, which moves runState to SHUTDOWN_IN_PROCESS. Any configured wait is then
         * honoured only if die() has not started yet.
         */
        public String requestShutdown(Principal p) throws SecurityException {
        if ((p == null) ||
            (p.getName() == null) ) {
            log.info("Shutdown requested by unknown user");
            throw new SecurityException("Unknown user: Cannot shutdown"); 
        }
	    log.info("Server shutdown by " + p);
	    BasicRealm realm = weblogic.security.acl.Security.getRealm();
	    Permission perm = realm.getPermission("shutdown");
	    User system = realm.getUser(getSystemUser());
	    Acl dfltAcl = new AclImpl(system, null);
	    try {
	        dfltAcl.addEntry(system, new AclEntryImpl(system, perm));
	    } catch (Exception nowaynotme) {
        }
	    weblogic.security.acl.Security.checkPermission(
	    "T3Srvr", p, "weblogic.admin", perm, '.', dfltAcl);
	    theT3Server.shutdown();
            return "Shutdown sequence initiated";
    }

    /**
     * A negative howLong leaves the current wait unchanged; 0 or more replaces it before the
     * request is checked.
     */
    public String requestShutdown(Principal p, int howLong) throws SecurityException {
        if (howLong >= 0) {
            theT3Server.setShutdownWaitSecs(howLong); 
        }
        return requestShutdown(p);
    }

    /**
     * With shutWaitSecs 30, a SHUTDOWN_PENDING event announces the delay and the thread waits up
     * to 30000 ms. A cancel restores RUNNING and skips teardown; shutdown() or a timeout leads to
     * SHUTDOWN_IN_PROCESS. With 0, teardown happens only if a caller already set
     * SHUTDOWN_IN_PROCESS.
     */
    private void die() {
        if (shutWaitSecs>0) {
            try {
                ParamSet paramSet = new ParamSet();
                paramSet.setParam("COMMAND", "SHUTDOWN_PENDING");
                paramSet.setParam("DELAY", shutWaitSecs);
                EventMessage message = new EventMessage("WEBLOGIC.COMMANDS",
                                                        paramSet);
                message.submit();
            } catch (Exception ex) {
                log.error("Failed to submit shutdown pending command: ", ex);
            }
            log.info("Waiting: '" + shutWaitSecs + "' seconds for server shutdown");
            synchronized (this) {
                runState = SHUTDOWN_PENDING;
            }
                                                    
            synchronized (this) {
                try {
                    this.wait(shutWaitSecs  * 1000);
                } catch (InterruptedException ex) {
                }
                if (runState == SHUTDOWN_PENDING) {
                    runState = SHUTDOWN_IN_PROCESS;
                }
            }
        } else {
                
            log.info("Server shutdown commencing NOW");
        }

        if (runState == SHUTDOWN_IN_PROCESS) {
			//Leave the cluster if it is part of one
			ClusterMain.leaveCluster("Server shut down");

            // Listeners stop first so no new connections arrive while shutdown classes run and
            // services close.
            listener.stop();
            if (SSLListener != null)
                SSLListener.stop();
            if (adminListener != null)
                adminListener.stop();

            ShutdownThread t = new ShutdownThread("ShutdownThread", 
					shutdownProp, 
					shutdownArgsProp,
					this);
            t.start();
            t.waitForCompletion();
            try {
                Thread.currentThread().sleep(1000);
            } catch (InterruptedException ex) {
            }
            // IIOP pools and the HTTP server close after the shutdown classes, then a SHUT event
            // names the server and cluster to the other threads, which get threadDeathWaitSecs to
            // finish.
            shutdownIIOPConnectionPools();
            httper.shutdown();
            
            try {
                ParamSet paramSet = new ParamSet();
                paramSet.setParam("COMMAND", "SHUT");
                paramSet.setParam("SERVER_NAME", serverName); 
				if (clusterName != null) {
					paramSet.setParam("CLUSTER_NAME", clusterName); 
				}
                log.info("Requesting thread shutdown");
                EventMessage message = new EventMessage("WEBLOGIC.COMMANDS",
                                                        paramSet);
                message.submit();
                log.info("Waiting: '" + threadDeathWaitSecs + "' seconds for threads to complete shutdown");
                try {
                    Thread.currentThread().sleep(threadDeathWaitSecs * 1000);
                } catch (InterruptedException ex) {
                }

                log.info("Invoking garbage collection");
                doGarbageCollection();          
            } catch (Exception ex) {
                log.error("Failed to submit shutdown command: ", ex);
            }
            log.info("Invoking garbage collection");
            doGarbageCollection();
                
            log.info("Shutting down execute threads");
            // The execute threads stop last, after the garbage collection, so earlier steps can
            // still dispatch work.
            executor.shutdown();
            
            if (couldNotStartReason != null) {
                log.error("Server shutdown due to: '" + couldNotStartReason.getMessage() + "'", couldNotStartReason.getNested());
            }
            log.info("Shutdown completed");
        }
    }

    /**
     * Uses the same shutdown permission as requestShutdown(). Only a SHUTDOWN_PENDING server
     * returns to RUNNING; the wait is reset to 0 whether or not the cancel succeeds. Returns a
     * status message instead of throwing when there is nothing to cancel.
     */
    public String requestCancelShutdown(Principal p) throws SecurityException {
        if ((p == null) ||
            (p.getName() == null) ) {
            log.info("Cancel shutdown requested by unknown user");
            throw new SecurityException("Unknown user: Cannot cancel shutdown"); 
        }
        log.info("Server shutdown canceled by " + p);
        
	    BasicRealm realm = weblogic.security.acl.Security.getRealm();
	    Permission perm = realm.getPermission("shutdown");
	    User system = realm.getUser(getSystemUser());
	    Acl dfltAcl = new AclImpl(system, null);
	    try {
	        dfltAcl.addEntry(system, new AclEntryImpl(system, perm));
	    } catch (Exception nowaynotme) {
        }
	    weblogic.security.acl.Security.checkPermission(
	    "T3Srvr", p, "weblogic.admin", perm, '.', dfltAcl);
        
        String msg = null;
        synchronized (this) {
            if (runState == SHUTDOWN_PENDING) {
                runState = RUNNING;
            } else {
                msg = "Cannot cancel server shutdown: no shutdown in progress"; 
            }
        }
        setShutdownWaitSecs(0);

        if (msg == null) {
            log.info("Cancelling server shutdown");

            if (isLocked) {
                log.info("Server logins disabled; enable logins separately");
                msg = "Shutdown cancelled; server logins disabled"; 
            } else{
                msg = "Shutdown cancelled"; 
            }

            try {
                ParamSet paramSet = new ParamSet();
                paramSet.setParam("COMMAND", "SHUTDOWN_CANCELLED");
                EventMessage message = new EventMessage("WEBLOGIC.COMMANDS",
                                                        paramSet);
                message.submit();
            } catch (Exception ex) {
                log.error("Failed to cancel shutdown command: ", ex);
            }
        
            synchronized (this) {
                // Wakes die()'s timed wait; it then sees RUNNING, skips teardown, and
                // waitForDeath() loops back to waiting.
                notifyAll();
            }
        } else if (runState != RUNNING) {
            msg = "Cannot cancel shutdown, shutdown already in progress";
        }

        return msg;
    }


    /**
     * Copies every configured entry into the JVM's System properties, overwriting existing keys
     * with the same names.
     */
    private void setSystemProperties() {
        Properties systemP = System.getProperties();
        for (Enumeration e = systemProps.keys(); e.hasMoreElements();){
            String key = (String) e.nextElement();
            Object value    = systemProps.getValue(key);
            systemP.put(key, value);
        }
    }

    
    /**
     * Collects the names, sorts them with QuickSort, and logs one "name = value" line each, so the
     * dump reads alphabetically.
     */
    private void logSystemProperties(LogOutputStream syslog) {
        Properties props = System.getProperties();
        Vector v = new Vector();
        for (Enumeration e = props.propertyNames(); e.hasMoreElements(); ) {
            v.addElement(e.nextElement());
        }
        String s[] = new String[v.size()];
        v.copyInto(s);
        QuickSort.sort(s);
        for (int i=0; i < s.length; i++) {
            String x = s[i];
            syslog.info(x+" = "+props.getProperty(x));
        }
    }

    /**
     * Idempotent: once a Config is attached the same object is returned without redeclaring
     * anything. The first call attaches the kernel's Config and has every subsystem declare its
     * properties, this class's first.
     */
    public static Config configure() throws ConfigurationException {
        
        if (theT3Server == null)
            theT3Server = new T3Srvr();

        if (theT3Server.currentConfig != null)
            return  theT3Server.currentConfig;

        theT3Server.currentConfig = (Config) Kernel.getConfig();
        Config config =  theT3Server.currentConfig;

        // Load the T3Srvr properties
        theT3Server.declareProperties(config);

        // Load the Kernel properties
        Kernel.declareProperties(config);

        // Load the Memory Manager properties
        MemoryManager.declareProperties(config);

        // scavenger, gc
        Scavenger.declareProperties(config);                
        HttpServer.declareProperties(config);
        JVMSocketHTTPServer.declareProperties(config);
        weblogic.t3.srvr.ListenThread.declareProperties(config);
        SSLListenThread.declareProperties(config);
        weblogic.security.acl.CachingRealm.declareProperties(config);
        weblogic.security.acl.internal.Security.declareProperties(config);
        EventManager.declareProperties(config);
		weblogic.jms.server.JMSManager.declareProperties(config);
        weblogic.jdbc.common.internal.JdbcInfo.declareProperties(config);
        weblogic.db.utils.QueryManager.declareProperties(config);
        weblogic.workspace.server.Workspace.declareProperties(config);
        weblogic.ejb.internal.EJBManagerImpl.declareProperties(config);
        weblogic.jndi.internal.WLNamingManager.declareProperties(config);
        ClusterMain.declareProperties(config);
        T3FileSystemProxyImpl.declareProperties(config);
        DRPControl.declareProperties(config);
        PoolStartUpProp.declareProperties(config); // for IIOP pool
        JVMSocketIIOP.declareProperties(config);// for IIOP over t3

        return config;
    }

    /**
     * Replaces any existing singleton with a fresh instance before configure(), so configure()
     * declares properties on it. Any exception from start() prints a fatal report and exits with
     * 1; on success main returns and waiting is left to the caller.
     */
    public static void main(String[] args, String logval, String logsuffix) throws Exception {

        int exitstatus = 0;

        {
            Kernel.setIsServer();
            theT3Server = new T3Srvr();
            HtmlElement.setAnchorMode(26160);
        }

        T3Srvr t3srvr = getT3Srvr();
        t3srvr.logval = logval;
        t3srvr.logsuffix = logsuffix;

        configure();

        t3srvr.checkAccess();

        try {
            t3srvr.start(); 
        } catch(Exception e){
            exitstatus = 1;
            t3srvr.handleFatalInitializationException(e);
        } finally {
            if (exitstatus!=0) {
                System.exit(exitstatus);
            }
        }
    }

    /**
     * Keeps the nested exception in the field e and folds its message into its own, e.g. "Couldn't
     * initialize logfile: " followed by the cause's message.
     */
    private static class T3FatalInitializationException extends RuntimeException {
    Exception e;
        T3FatalInitializationException(String message) {
        super(message);
        }
    T3FatalInitializationException(String message, Exception e) {
        super(message+": "+e.getMessage());
        this.e = e;
        }
    }

	/**
	 * Loads a specified class by name.
	 *
	 * @param className the name of the class.
	 * @return a Class object, identifying a loaded class.
	 */
	public Class loadClass(String className)
				throws ClassNotFoundException {
		// Class.forName here resolves through the loader that defined this class.
		return Class.forName(className);
	}

	/**
	 * Returns an object giving access to T3 server services.
	 * (Implementation of T3ServicesFinderDef.)
	 *
	 * @return an object implementing T3ServicesDef.
	 */
	public T3ServicesDef getT3Services() {
		return svcs;
	}

	/**
	 * Logs free and total memory before and after gc plus finalization; the percentage multiplies
	 * before dividing so integer arithmetic keeps precision: 25,000,000 free of 100,000,000 total
	 * gives 25%.
	 */
	void doGarbageCollection() {
        long totalMem1 = rt.totalMemory();
        long freeMem1 = rt.freeMemory();

        gclog.info("GC: Before free/total=" + freeMem1 + "/" + totalMem1 +
            " (" + ((100 * freeMem1) / totalMem1) + "%)");

        rt.gc();
        rt.runFinalization();
        long totalMem2 = rt.totalMemory();
        long freeMem2 = rt.freeMemory();

        gclog.info("GC: After  free/total=" + freeMem2 + "/" + totalMem2 +
            " (" + ((100 * freeMem2) / totalMem2) + "%)");
    }

    /**
     * Loops on the state so that spurious wakeups and interrupts do not end the wait while the
     * server is still RUNNING.
     */
    private synchronized void waitWhileRunning() {
        while (runState==RUNNING) {
            try { wait(); } catch (InterruptedException e) {}
        }
    }

    // Reads and runs commands typed on the console
    public void processConsoleCommands() {
        // Blank lines are skipped. At the end of input (a null read) it waits, as without a
        // console, until the server leaves RUNNING. SHUT and the two shutdown-event words return to
        // waitForDeath(). KILL exits the JVM at once, skipping the shutdown sequence and the
        // shutdown classes.
        DataInputStream inputStream = new DataInputStream(System.in) ;
        String s = null;
        while (true) {
            try {
            s = inputStream.readLine() ;
            } catch (IOException e) {
            consolelog.error("Console: exception ", e);
            }
            if (s==null) {
                // No more console input: wait as without a console.
                waitWhileRunning();
                return;
            }
            if (s.trim().length()==0) continue;
            consolelog.info("Console: command <" + s + ">");

            // Commands match case-insensitively; PROFON and PROFOFF only log a line and change
            // nothing else.
            if (s.equalsIgnoreCase("GC")) {
                doGarbageCollection();
            } else if (s.equalsIgnoreCase("PROFOFF")) {
                consolelog.info("Console: Profiling disabled");
            } else if (s.equalsIgnoreCase("PROFON")) {
                consolelog.info("Console: Profiling enabled");
            } else if (s.equalsIgnoreCase("SHUT")) {
                shutdown();
                return;
            } else if (s.equalsIgnoreCase("KILL")) {
                // Exits without saving definitions or running die().
                rt.exit(0);
            }
            else if (s.equalsIgnoreCase("SHUTDOWN_PENDING")) {
                // After this return waitForDeath() calls die(), which tears down only if the state
                // reached SHUTDOWN_IN_PROCESS, and loops back to the console while the state is
                // still RUNNING.
                return;
            } else if (s.equalsIgnoreCase("SHUTDOWN_CANCELLED")) {
                return;
            } 
            else {
                System.out.println("No such command");
                continue;
            }
        }
    }

    /**
     * Created on first call and reused afterwards; until then, lock changes send no
     * managed-property updates.
     */
    public BaseManagedObjectDef getManagedObject() {
        if (myMO == null) {
            myMO = new T3SrvrMO(this);
        }
        return myMO;
    }

    /**
     * Converts the checked ClassNotFoundException into NoClassDefFoundError so callers such as
     * initializeSecurity() need no catch.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch(java.lang.ClassNotFoundException cnfe){
            throw new java.lang.NoClassDefFoundError(cnfe.getMessage());
        }
	}

}
