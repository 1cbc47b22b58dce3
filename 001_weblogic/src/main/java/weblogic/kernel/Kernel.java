/*
 * Holds process-wide static state for the kernel: a server-or-client flag, a lazily built log, a
 * configuration, a log manager and an execute thread manager. The flag chooses which
 * implementation class each factory method loads by name through getInstanceDynamically, so
 * setIsServer must run before getConfig or any property factory, since their results are built on
 * that flag. ensureInitialized declares and applies client properties, then starts the remote-JVM,
 * object-id, service and security subsystems. Work requests pass through to a single lazily
 * created ExecuteThreadManager, whose queue depth getKernelInfo reports.
 */
package weblogic.kernel;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import weblogic.common.internal.LogOutputStream;
import weblogic.logging.LogManager;
import weblogic.rjvm.HeartbeatMonitor;
import weblogic.rjvm.RJVMManager;
import weblogic.rmi.extensions.AbstractRequest;
import weblogic.rmi.internal.BasicRuntimeDescriptorProp;
import weblogic.rmi.internal.BasicServerObjectAdapterProp;
import weblogic.rmi.internal.DGCClientImpl;
import weblogic.rmi.internal.DGCServerImplProp;
import weblogic.rmi.internal.OIDManager;
import weblogic.security.SecurityConfig;
import weblogic.service.ServiceHelper;
import weblogic.socket.JVMSocketManager;
import weblogic.socket.SocketMuxer;
import weblogic.t3.services.BooleanPropertyDef;
import weblogic.t3.services.ConfigClient;
import weblogic.t3.services.ConfigDef;
import weblogic.t3.services.ConfigurationException;
import weblogic.t3.services.IntegerPropertyDef;
import weblogic.t3.services.OutputFilePropertyDef;
import weblogic.t3.services.StringPropertyDef;

/**
 * Holds the minimal static state shared by client and server: whether we
 * run as a server, the kernel log, the configuration, the log manager and
 * the execute thread manager.
 *
 * Kernel.setIsServer() must be called before anything else on the server.
 *
 * Access to the isServer member is not synchronized.
 */
public class Kernel
{
    private static final String RELEASE_VERSION = "5.1.0";

    public static String releaseVersion() {
        return RELEASE_VERSION;
    }

    /**
     * True only when the given string equals the release string, ignoring case; a null argument
     * gives false.
     */
    public static boolean compatible(String version) {
        return RELEASE_VERSION.equalsIgnoreCase(version);
    }

    /**
     * Declared volatile so the double-checked locking in getLog publishes a fully built stream to
     * other threads.
     */
    private static volatile LogOutputStream log; // lazy initialized

    // Lazy initialize the log so those who don't need it don't have
    // to pay.
    public static LogOutputStream getLog() {
        // The unlocked check skips the monitor once the log exists; the second check inside the
        // lock stops two threads from each creating a stream.
        if (log == null) {
            synchronized (Kernel.class) {
                if (log == null) {
                    log = new LogOutputStream("Kernel");
                }
            }
        }
        return log;
    }

    /**
     * Defaults to false, meaning client, until setIsServer is called; it is never set back to
     * false.
     */
    private static boolean isServer;

    public static void setIsServer() {
        isServer = true;
    }

    public static boolean isServer() {
        return isServer;
    }

    private static boolean beenInitialized = false;

    /**
     * Synchronized on the class, and the flag is set before any work, so later or reentrant calls
     * return at once even if this run fails part way.
     */
    public synchronized static void ensureInitialized() {
        if (beenInitialized) {
            return;
        }
        beenInitialized = true;

        // client-side only
        if (!isServer) {
            try {
                // isServer is false on this path, so getConfig builds and returns a ConfigClient
                // and the cast holds.
                ConfigClient config = (ConfigClient)getConfig();

                try {
                    // Properties are declared before configure() runs; connectionDebugLevelProp is
                    // also assigned here, so getConnectionDebugLevel returns 0 until this point.
                    declareProperties(config);

                    config.configure();
                } catch (ConfigurationException ce) {
                    // A declaration or configuration error is only logged, and initialization goes
                    // on to open the log manager.
                    getLog().emergency("Error declaring properties", ce);
                }

                getLogManager().open();
            } catch (IOException ie) {
                // Each report sits in its own try so that a failing log or stream cannot stop the
                // later report or the exit.
                try {
                    getLog().emergency("Failed to initialize Kernel...shutting down", ie);
                } catch (Throwable e) {
                    // nothing
                }

                // also report the failure on System.err
                try {
                    System.err.println("Failed to initialize Kernel...shutting down");
                    ie.printStackTrace();
                } catch (Throwable e) {
                    // nothing
                }

                // The process exits with status 1 after an IOException here.
                System.exit(1);
            } catch (SecurityException se) {
                // Unlike an IOException, this case does not exit; control falls through to the
                // shared initialization below.
                System.out.println("Failed to intialized Kernel due to SecurityException.");
                System.out.println("That's OK in applets.");
            }
        }
        // These four run for both client and server, after the client-only configuration above.
        RJVMManager.initialize();
        OIDManager.getOIDManager().initialize();
        ServiceHelper.initialize();
        SecurityConfig.initialize();
    }

    /**
     * Builds an object through a public constructor chosen by parameter types; a null paramTypes
     * and params selects the no-arg constructor. Every reflective failure becomes a
     * weblogic.utils.AssertionError carrying only the exception text, and a constructor that
     * throws is reported by its own exception.
     */
    public static Object getInstanceDynamically(String className,
        Class paramTypes[], Object params[]) {
        try {
            Object o = null;
            Class kernelClass = Kernel.class;// (a class that's definitely around)

            // load the class through the loader of this class, so classes
            // not known at compile time can be found
            ClassLoader loader = kernelClass.getClassLoader();
            Class c;

            // A null loader means Kernel came from the bootstrap loader, so Class.forName is used
            // instead.
            if (loader != null) {
                c = loader.loadClass(className);
            } else {
                c = Class.forName(className);
            }

            // Get the constructor matching the given parameter types
            Constructor con = c.getConstructor(paramTypes);

            o = con.newInstance(params);
            return o;
        } catch (ClassNotFoundException cnfe) {
            throw new weblogic.utils.AssertionError(cnfe.toString());
        } catch (IllegalAccessException ex) {
            throw new weblogic.utils.AssertionError(ex.toString());
        } catch (NoSuchMethodException ex) {
            throw new weblogic.utils.AssertionError(ex.toString());
        } catch (InstantiationException ex) {
            throw new weblogic.utils.AssertionError(ex.toString());
        } catch (InvocationTargetException ex) {
            throw new weblogic.utils.AssertionError(ex.getTargetException().
                toString());
        }
    }

    // We keep a reference that's shared by both the
    // client and the server....
    private static LogManager logMgr = null;

    /**
     * Built on first use through its no-arg constructor and then reused.
     */
    public static LogManager getLogManager() {
        if (logMgr == null) {
            logMgr = (LogManager)getInstanceDynamically("weblogic.logging.LogManager",
                    null, null);
        }

        return logMgr;

    }

    // We keep a reference to the config that's shared by both the
    // client and the server....
    private static ConfigDef currentConfig = null;

    /**
     * The first result is cached: a server gets Config built with true, a client gets
     * ConfigClient. A call made before setIsServer therefore caches the client version for good.
     */
    public static ConfigDef getConfig() {
        if (currentConfig == null) {
            if (isServer) {
                currentConfig = (ConfigDef)getInstanceDynamically("weblogic.t3.services.Config",
                        new Class[] { Boolean.TYPE }, new Object[] { new Boolean(true) });
            } else {
                currentConfig = (ConfigDef)getInstanceDynamically("weblogic.t3.services.ConfigClient",
                        null, null);
            }
        }

        return currentConfig;
    }

    public static final boolean CONNECTION_DEBUG = true;
    private static IntegerPropertyDef connectionDebugLevelProp = null;
    /**
     * -1 marks that the property value has not yet been read.
     */
    private static int connectionDebugLevel = -1;

    /**
     * Before declareProperties runs, this returns 0 on every call without caching. After it runs,
     * the first call reads the property once and caches it, so later changes to the property are
     * not seen here.
     */
    public static int getConnectionDebugLevel() {
        // not locked; until the property is declared the level reads as 0
        if (connectionDebugLevel == -1) {
            if (connectionDebugLevelProp == null) {
                return 0;
            }

            connectionDebugLevel = connectionDebugLevelProp.getValue();
        }

        return connectionDebugLevel;
    }

    /**
     * Each subsystem adds its own definitions to def in this order, then the kernel adds the
     * connection debug level.
     */
    public static void declareProperties(ConfigDef def)
        throws ConfigurationException {
        LogManager.declareProperties(def);
        ExecuteThreadManager.declareProperties(def);
        SocketMuxer.declareProperties(def);
        JVMSocketManager.declareProperties(def);
        HeartbeatMonitor.declareProperties(def);
        AbstractRequest.declareProperties(def);
        BasicServerObjectAdapterProp.declareProperties(def);
        BasicRuntimeDescriptorProp.declareProperties(def);
        DGCServerImplProp.declareProperties(def);
        DGCClientImpl.declareProperties(def);
        ServiceHelper.declareProperties(def);
        RJVMManager.declareProperties(def);
        SecurityConfig.declareProperties(def);

        // Default 0, allowed range 0 to Integer.MAX_VALUE.
        connectionDebugLevelProp = getIntegerProperty("weblogic.debug.connection",
                "Controls printing of debugging info about JVM-JVM connections",
                0, 0, Integer.MAX_VALUE);
        def.addProperty(connectionDebugLevelProp.setPrivate(true));
    }

    /**
     * Filled on first use by the property factories below, and reused for every String parameter
     * slot.
     */
    private static Class stringClass; // cached String class

    /**
     * Uses the same default for client and server.
     */
    public static IntegerPropertyDef getIntegerProperty(String name,
        String desc, int defaultValue, int minValue, int maxValue) {
        return getIntegerProperty(name, desc, defaultValue, defaultValue,
            minValue, maxValue);
    }

    /**
     * Picks the server or client implementation and the matching default, then calls its (String,
     * String, int, int, int) constructor with name, description, default, minimum and maximum. For
     * example, arguments 1 and 5 as client and server defaults on a server construct
     * IntegerProperty with default 5.
     */
    public static IntegerPropertyDef getIntegerProperty(String name,
        String desc, int defaultClientValue, int defaultServerValue,
        int minValue, int maxValue) {
        String className = isServer ? "weblogic.t3.services.IntegerProperty"
                                    : "weblogic.t3.services.IntegerPropertyClient";
        int defaultValue = isServer ? defaultServerValue : defaultClientValue;

        return (IntegerPropertyDef)getInstanceDynamically(className,
            new Class[] {
                (stringClass != null) ? stringClass
                                      : (stringClass = classForName(
                        "java.lang.String")),
                (stringClass != null) ? stringClass
                                      : (stringClass = classForName(
                        "java.lang.String")), Integer.TYPE, Integer.TYPE,
                Integer.TYPE
            },
            new Object[] {
                name, desc, new Integer(defaultValue), new Integer(minValue),
                new Integer(maxValue)
            });
    }

    /**
     * Uses the same default for client and server.
     */
    public static BooleanPropertyDef getBooleanProperty(String name,
        String desc, boolean defaultValue) {
        return getBooleanProperty(name, desc, defaultValue, defaultValue);
    }

    /**
     * Same selection as the integer factory, using a (String, String, boolean) constructor.
     */
    public static BooleanPropertyDef getBooleanProperty(String name,
        String desc, boolean defaultClientValue, boolean defaultServerValue) {
        String className = isServer ? "weblogic.t3.services.BooleanProperty"
                                    : "weblogic.t3.services.BooleanPropertyClient";
        boolean defaultValue = isServer ? defaultServerValue : defaultClientValue;

        return (BooleanPropertyDef)getInstanceDynamically(className,
            new Class[] {
                (stringClass != null) ? stringClass
                                      : (stringClass = classForName(
                        "java.lang.String")),
                (stringClass != null) ? stringClass
                                      : (stringClass = classForName(
                        "java.lang.String")), Boolean.TYPE
            },
            new Object[] { name, desc, new Boolean(defaultValue) });
    }

    /**
     * Uses the same default for client and server.
     */
    public static OutputFilePropertyDef getOutputFileProperty(String name,
        String desc, String defaultValue) {
        return getOutputFileProperty(name, desc, defaultValue, defaultValue);
    }

    /**
     * The two sides use different constructors: the server passes an extra boolean, always true,
     * while the client class takes only name, description and default.
     */
    public static OutputFilePropertyDef getOutputFileProperty(String name,
        String desc, String defaultClientValue, String defaultServerValue) {
        if (isServer) {
            return (OutputFilePropertyDef)getInstanceDynamically("weblogic.t3.services.OutputFileProperty",
                new Class[] {
                    (stringClass != null) ? stringClass
                                          : (stringClass = classForName(
                            "java.lang.String")),
                    (stringClass != null) ? stringClass
                                          : (stringClass = classForName(
                            "java.lang.String")),
                    (stringClass != null) ? stringClass
                                          : (stringClass = classForName(
                            "java.lang.String")), Boolean.TYPE
                },
                new Object[] {
                    name, desc, defaultServerValue, new Boolean(true)
                });
        } else {
            return (OutputFilePropertyDef)getInstanceDynamically("weblogic.t3.services.OutputFilePropertyClient",
                new Class[] {
                    (stringClass != null) ? stringClass
                                          : (stringClass = classForName(
                            "java.lang.String")),
                    (stringClass != null) ? stringClass
                                          : (stringClass = classForName(
                            "java.lang.String")),
                    (stringClass != null) ? stringClass
                                          : (stringClass = classForName(
                            "java.lang.String"))
                },
                new Object[] { name, desc, defaultClientValue });
        }
    }

    /**
     * Uses the same default for client and server.
     */
    public static StringPropertyDef getStringProperty(String name, String desc,
        String defaultValue) {
        return getStringProperty(name, desc, defaultValue, defaultValue);
    }

    /**
     * Same selection as the other factories, using a (String, String, String) constructor.
     */
    public static StringPropertyDef getStringProperty(String name, String desc,
        String defaultClientValue, String defaultServerValue) {
        String className = isServer ? "weblogic.t3.services.StringProperty"
                                    : "weblogic.t3.services.StringPropertyClient";
        String defaultValue = isServer ? defaultServerValue : defaultClientValue;

        return (StringPropertyDef)getInstanceDynamically(className,
            new Class[] {
                (stringClass != null) ? stringClass
                                      : (stringClass = classForName(
                        "java.lang.String")),
                (stringClass != null) ? stringClass
                                      : (stringClass = classForName(
                        "java.lang.String")),
                (stringClass != null) ? stringClass
                                      : (stringClass = classForName(
                        "java.lang.String"))
            },
            new Object[] { name, desc, defaultValue });
    }

    /**
     * Running average of the execute queue depth. It starts at 0 and is updated only inside
     * getKernelInfo.
     */
    private static int QDepth;

    /**
     * Each call halves the gap between the old value and the current depth, with integer division.
     * For example, old 10 and current 4 give 7, and old 1 and current 0 give 0. The first call
     * after start reports half the real depth.
     */
    public static KernelInfo getKernelInfo() {
        // Smooth the QDepth by recording the average between
        // the old QDepth and the current QDepth, which reduces noise.
        QDepth = (QDepth + getExecuteThreadManager().getExecuteQueueDepth()) / 2;

        return new KernelInfo(QDepth);
    }

    private static ExecuteThreadManager executor = null;

    /**
     * Created lazily with the kernel log, since ensureInitialized may not have run. Each method
     * below creates the manager if it is still missing.
     */
    public static ExecuteThreadManager getExecuteThreadManager() {
        // We're not guaranteed that ensureInitialized() has been
        // called before this is called....

        if (executor == null) {
            executor = new ExecuteThreadManager(getLog());
        }

        return executor;
    }

    public static void execute(ExecuteRequest r) {
        getExecuteThreadManager().execute(r);
    }

    public static void disable() {
        getExecuteThreadManager().disable();
    }

    public static void enable() {
        getExecuteThreadManager().enable();
    }

    public static void shutdown() {
        getExecuteThreadManager().shutdown();
    }

    // Loads a class, turning ClassNotFoundException into NoClassDefFoundError
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }
}
