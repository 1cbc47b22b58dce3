/*
 * Runs the server's HTTP front end, mostly as static state. A static initializer builds every
 * configuration property, declareProperties registers them with a Config, and start reads them to
 * build the default and extra servlet contexts, record host name and ports, choose the access-log
 * layout, bind URL resources into JNDI and schedule a periodic log flush. Each finished request
 * reaches log, which counts it by status, writes a line to the access log in common or extended
 * form, and can also submit an event. When HTTP clustering is on, the instance keeps a sorted list
 * of cluster member names and a digest of them, recomputed on every membership change, while
 * FormatStringBuffer is the growable buffer each log line is built in.
 */
package weblogic.t3.srvr;

import com.sun.java.util.collections.Collections;
import com.sun.java.util.collections.Comparator;
import com.sun.java.util.collections.Iterator;
import com.sun.java.util.collections.SortedSet;
import com.sun.java.util.collections.TreeSet;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.acl.Group;
import java.security.acl.Permission;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.servlet.http.HttpServletResponse;

import weblogic.cluster.ClusterManager;
import weblogic.cluster.ClusterMemberInfo;
import weblogic.cluster.ClusterMembersChangeEvent;
import weblogic.cluster.ClusterMembersChangeListener;
import weblogic.common.ParamSet;
import weblogic.common.ParamSetException;
import weblogic.common.internal.LogOutputStream;
import weblogic.common.managedobject.internal.LogManagedObject;
import weblogic.event.common.EventGenerationException;
import weblogic.jndi.Environment;
import weblogic.kernel.ExecuteThread;
import weblogic.security.acl.BasicRealm;
import weblogic.security.acl.Security;
import weblogic.servlet.internal.ServletContextImpl;
import weblogic.servlet.internal.ServletContextManager;
import weblogic.servlet.internal.ServletRequestImpl;
import weblogic.servlet.internal.ServletResponseImpl;
import weblogic.servlet.internal.dd.DescriptorLoader;
import weblogic.servlet.internal.session.SessionContext;
import weblogic.t3.services.BooleanProperty;
import weblogic.t3.services.Config;
import weblogic.t3.services.ConfigurationException;
import weblogic.t3.services.HashtableProperty;
import weblogic.t3.services.IntegerProperty;
import weblogic.t3.services.OutputFileProperty;
import weblogic.t3.services.PasswordProperty;
import weblogic.t3.services.Property;
import weblogic.t3.services.StringProperty;
import weblogic.t3.srvr.httplog.LogFormat;
import weblogic.time.common.Schedulable;
import weblogic.time.common.TimeRepeat;
import weblogic.time.common.TimeServicesDef;
import weblogic.time.common.TimeTriggerException;
import weblogic.time.common.Triggerable;
import weblogic.utils.NestedException;
import weblogic.utils.StringUtils;
import weblogic.utils.encoders.BASE64Encoder;
import weblogic.utils.io.DoubleBufferedOutputStream;
import weblogic.utils.jar.JarFile;

/**
 * Serves HTTP requests
 */
public final class HttpServer implements ClusterMembersChangeListener {
	public static final String SERVER_INFO = "WebLogic 5.1.0 04/03/2000 17:13:23 #66825";
	public static final String AUTH_RESPONSE_REALM = "WebLogic Server";
	/**
	 * A complete raw HTTP/1.0 503 response with status line, headers and body, encoded with the
	 * platform default charset so it can be written out as bytes with no further formatting.
	 */
	public static final byte[] unavailableResponse = "HTTP/1.0 503 Service Unavailable\r\nWL-Result: UNAVAILABLE\r\nContent-Type=x-weblogic/internal;wl-result=UNAVAILABLE\r\n\r\n<TITLE>503 Service Unavailable</TITLE>The Server does not have sufficient resources available to fulfill your request at this time."
			.getBytes();
	/**
	 * Same shape as unavailableResponse but with a 403 status line and its own body text.
	 */
	public static final byte[] incorrectResponse = "HTTP/1.0 403 Forbidden\r\nWL-Result: UNAVAILABLE\r\nContent-Type=x-weblogic/internal;wl-result=UNAVAILABLE\r\n\r\n<TITLE>403 Forbidden</TITLE>The Server is not licensed for this operation."
			.getBytes();
	/**
	 * Filled in by start from the security realm, together with execute below; both stay null
	 * until start has run.
	 */
	public static Group everyone = null;
	public static Permission execute = null;
	/**
	 * Built once by initServletContexts; registerServlet and destroyServlets dereference it, so
	 * they require start to have run first.
	 */
	private static ServletContextImpl defaultServletContext;
	private static ServletContextManager servletContextManager;
	private static final LogOutputStream staticLog = new LogOutputStream("HTTP");
	private static final String DEFAULT_LOG_FIELDS = "time cs-method cs-uri sc-status";
	/**
	 * Field layout for extended-format log lines; initLogFormat may replace it with the Fields
	 * header of an existing log file, and logToExtFile reads it for every request.
	 */
	private static LogFormat logFormat = new LogFormat(
			DEFAULT_LOG_FIELDS);
	public static String serverName;
	public static int serverPort;
	public static int SSLServerPort;
	public static final String AUTH_TYPE = "Basic";
	/**
	 * Seed table for the register property, servlet name to class name, so the internal image
	 * servlet is part of the default registrations.
	 */
	private static Hashtable httpdServlets = new Hashtable();
	/**
	 * Set in the static initializer when os.name contains "windows" in any letter case; it becomes
	 * the default value of caseSensitiveExtension.
	 */
	private static boolean isWin32;
	public static final String WEBLOGIC_HTTPD = "weblogic.httpd.";
	static final BooleanProperty enableProp;
	public static final BooleanProperty verboseProp;
	static final BooleanProperty logfileEnableProp;
	static final OutputFileProperty logfileProp;
	public static final IntegerProperty logfileBufferProp;
	private static final IntegerProperty logfileFlushSecs;
	/**
	 * Set to true only by initLogFormat when the format setting is "extended"; log uses it to
	 * choose between logToExtFile and logToFile.
	 */
	private static boolean useExtendedLogFormat;
	private static final StringProperty logfileFormatProp;
	static final BooleanProperty eventlogEnableProp;
	public static final IntegerProperty postReadTimeoutPropSecs;
	private static final BooleanProperty keepAliveEnableProp;
	public static final IntegerProperty httpTimeoutPropSecs;
	public static final IntegerProperty httpsTimeoutPropSecs;
	public static final IntegerProperty writeChunkBytes;
	public static final StringProperty defaultServletProp;
	public static final StringProperty indexFilesProp;
	public static final BooleanProperty indexDirProp;
	private static final BooleanProperty servletDebugProp;
	public static final BooleanProperty httpClusteringProp;
	private static final BooleanProperty caseSensitiveExtension;
	public static final StringProperty defaultWebAppProp;
	private static final HashtableProperty webAppProp;
	private static final StringProperty docrootProp;
	private static final HashtableProperty mimeTypesProp;
	public static final StringProperty defaultMimeTypeProp;
	private static final HashtableProperty registerProp;
	private static final HashtableProperty initArgsProp;
	private static final HashtableProperty errorPagesProp;
	private static final HashtableProperty allowProp;
	public static final HashtableProperty charsetProp;
	private static final IntegerProperty reloadCheckSecs;
	private static final StringProperty servletClasspathProp;
	public static final StringProperty servletHTTPAuthRealmName;
	public static HashtableProperty urlResourceProp;
	/**
	 * Base64 digest of serverList; null until the first getHash, then replaced by
	 * clusterMembersChanged, and read without the lock on getHash's fast path.
	 */
	private String currentHash;
	// cluster members ordered by name, so the hash does not depend on join order
	private SortedSet serverList = Collections.synchronizedSortedSet(new TreeSet(
			new Comparator() {
				public int compare(Object o1, Object o2) {
					// Compares by toString, so entries are ordered and deduplicated by their text:
					// two entries with the same text count as one.
					return o1.toString().compareTo(o2.toString());
				}
			}));
	/**
	 * Created lazily by calcHash, SHA if available and MD5 otherwise, then reused for every hash;
	 * its callers hold the instance lock so one digest is not fed by two threads at once.
	 */
	private MessageDigest sha;
	private BASE64Encoder base64;
	/**
	 * Request counters, incremented only under statsLock by keepStats; getErrorCount sums the last
	 * four.
	 */
	private static int reqCount;
	private static int reqErrUnauthCount;
	private static int reqErrForbidCount;
	private static int reqErrNFoundCount;
	private static int reqErrServerCount;
	private static Object statsLock;
	/**
	 * Access-log output stream, opened lazily by getLogStream under logLock and flushed, closed
	 * and cleared by shutdown.
	 */
	private static OutputStream logStream;
	private static Object logLock;
	/**
	 * Managed-object log that receives a copy of each access-log line; fetched lazily by getMOLog
	 * under MOLogLock.
	 */
	private static LogManagedObject MOLog;
	private static Object MOLogLock;
	private static Class MOLogEventClass;

	static {
		// Filled before registerProp is constructed with this table further down in the same
		// initializer.
		httpdServlets.put("servletimages",
				"weblogic.servlet.internal.InternalImageServlet");
		// os.name may be absent, hence the null check; isWin32 then stays false.
		String os = System.getProperty("os.name");
		if (os != null && os.toLowerCase().indexOf("windows") >= 0)
			isWin32 = true;

		enableProp = new BooleanProperty("weblogic.httpd.enable",
				"Enables HTTP access", true);
		verboseProp = new BooleanProperty("weblogic.debug.httpd",
				"Debugs HTTP", false);
		logfileEnableProp = new BooleanProperty("weblogic.httpd.enableLogFile",
				"Enables logging of HTTP requests", true);
		logfileProp = new OutputFileProperty("weblogic.httpd.logFileName",
				"Sets the HTTP request log file", "access.log", true);
		// getLogStream reads this as kilobytes and multiplies by 1024 to size the output buffer; 0
		// means no buffering.
		logfileBufferProp = new IntegerProperty(
				"weblogic.httpd.logFileBufferKBytes",
				"Sets HTTP request log buffer size", 8, 0, 1024);
		// Read once in start and multiplied by 1000 to give the flush trigger's period in
		// milliseconds.
		logfileFlushSecs = new IntegerProperty(
				"weblogic.httpd.logFileFlushSecs",
				"Frequency (seconds) with which the log file should be flushed",
				60, 1, 360);
		logfileFormatProp = new StringProperty("weblogic.httpd.logFileFormat",
				"Defines the format of HTTP log file (common or extended)",
				"common");
		eventlogEnableProp = new BooleanProperty("weblogic.httpd.enableEvents",
				"Enables logging of HTTP requests via events", false);
		postReadTimeoutPropSecs = new IntegerProperty(
				"weblogic.httpd.postTimeoutSecs",
				"Timeout (in seconds) for reading HTTP POST data in a servlet request",
				30, 10, 120);
		keepAliveEnableProp = new BooleanProperty(
				"weblogic.httpd.keepAlive.enable", "Enables HTTP keep-alive",
				true);
		httpTimeoutPropSecs = new IntegerProperty(
				"weblogic.httpd.http.keepAliveSecs",
				"Duration (seconds) to maintain HTTP keep-alive before timing out the request",
				15, 5, 60);
		httpsTimeoutPropSecs = new IntegerProperty(
				"weblogic.httpd.https.keepAliveSecs",
				"Duration (seconds) to maintain HTTPS keep-alive before timing out the request",
				60, 30, 360);
		writeChunkBytes = new IntegerProperty("weblogic.httpd.writeChunkBytes",
				"Size of the blocks to be written to the network layer", 512,
				64, 8192);
		defaultServletProp = new StringProperty("weblogic.httpd.defaultServlet",
				"Default servlet, invoked when no other servlet is found", null);
		indexFilesProp = new StringProperty("weblogic.httpd.indexFiles",
				"Comma-separated name of file(s) to use as HTTP directory (index) file",
				"index.html,index.htm,index.jsp");
		indexDirProp = new BooleanProperty("weblogic.httpd.indexDirectories",
				"Whether or not to automatically generate an HTML directory listing if no suitable index file is found",
				true);
		servletDebugProp = new BooleanProperty("weblogic.debug.httpd.servlet",
				"Turns on debugging mode for servlets.  500 Internal Error pages include servlet stack traces.",
				false);
		httpClusteringProp = new BooleanProperty(
				"weblogic.httpd.clustering.enable", "Enables HTTP clustering",
				false);
		// Takes isWin32 as its default, so it must be built after the os.name check above.
		caseSensitiveExtension = new BooleanProperty(
				"weblogic.httpd.servlet.extensionCaseSensitive",
				"Treats all .extension except for .html as lower case this is only necessary on WindowsNT.  See the WebLogic Server documentation at http://manuals.example",
				isWin32);
		defaultWebAppProp = new StringProperty("weblogic.httpd.defaultWebApp",
				"Servlet 2.2 Web Application that maps to the \"default\" servlet context (where ContextPath = \"/\")",
				null);
		webAppProp = new HashtableProperty("weblogic.httpd.webApp",
				"Registers Web Applications", null);
		docrootProp = new StringProperty("weblogic.httpd.documentRoot",
				"Root directory used by ServletContext", "public_html");
		mimeTypesProp = new HashtableProperty("weblogic.httpd.mimeType",
				"Maps a MIME type to a file extension", null);
		defaultMimeTypeProp = new StringProperty(
				"weblogic.httpd.defaultMimeType",
				"Sets a default MIME type for files with an unrecognized or no extension",
				"text/plain");
		registerProp = new HashtableProperty("weblogic.httpd.register",
				"Registers a servlet", httpdServlets);
		initArgsProp = new HashtableProperty("weblogic.httpd.initArgs",
				"Specifies servlet arguments", null);
		errorPagesProp = new HashtableProperty("weblogic.httpd.errorPage",
				"Specifies error pages", null);
		allowProp = new HashtableProperty("weblogic.httpd.allow",
				"Deprecated. Use an ACL", null);
		charsetProp = new HashtableProperty("weblogic.httpd.charsets",
				"User defined mapping between internet and Javacharset names",
				null);
		// Passed to the "General" context in initServletContexts together with
		// servletClasspathProp.
		reloadCheckSecs = new IntegerProperty(
				"weblogic.httpd.servlet.reloadCheckSecs",
				"How often WebLogic checks whether a servlet has been modified, and if so reloads it. -1 is never reload, 0 is always reload",
				-1, -1, 3600);
		servletClasspathProp = new StringProperty(
				"weblogic.httpd.servlet.classpath",
				"Path containing servlet class files.  Only classes in this classpath are candidates for reloading",
				"");
		servletHTTPAuthRealmName = new StringProperty(
				"weblogic.httpd.authRealmName",
				"Sets the Realm in the Basic Authentication HTTP dialog box which pops up on the browsers",
				AUTH_RESPONSE_REALM);
		urlResourceProp = new HashtableProperty("weblogic.httpd.URLResource",
				"Adds a URL connection factory resource into JNDI", null);
		// The locks and the event class are assigned last; methods that use them can only run
		// after class initialization has finished.
		statsLock = new Object();
		logStream = null;
		logLock = new Object();
		MOLogLock = new Object();
		MOLogEventClass = weblogic.common.managedobject.MessageDefContentsEvent.class;
	}

	/**
	 * Registers a servlet with default servlet context
	 */
	public static void registerServlet(String name, String classname,
			String initArgs) {
        // Delegates to the default servlet context, which exists only after initServletContexts;
        // calling this before start throws NullPointerException.
        defaultServletContext.registerServlet(name, classname, initArgs);
    }

	/**
	 * Returns the current state of the "enable" property
	 *
	 * @return The current state of the "enable" property
	 */
	public boolean getEnable() {
		return enableProp.getValue();
	}

	/**
	 * Sets whether the HTTP server should be enabled
	 *
	 * @param enable
	 *            <code>true</code> enables, <code>false</code> disables
	 */
	public void setEnable(boolean enable) {
		enableProp.setValue(enable);
	}

	/**
	 * Returns the current state of the "enableLogfile" property
	 *
	 * @return The current state of the "enableLogfile" property
	 */
	public boolean getEnableLogfile() {
		return logfileEnableProp.getValue();
	}

	/**
	 * Sets whether HTTP requests should be logged to a file. The file is
	 * specified with the logFile property.
	 *
	 * @param enableLog
	 *            <code>true</code> enables, <code>false</code> disables logging
	 */
	public void setEnableLogfile(boolean enableLog) {
		logfileEnableProp.setValue(enableLog);
	}

	/**
	 * Returns the current state of the "enableEvents" property
	 *
	 * @return The current state of the "enableEvents" property
	 */
	public boolean getEnableEvents() {
		return eventlogEnableProp.getValue();
	}

	/**
	 * Enables or disables logging of HTTP events as events
	 *
	 * @param enableEvents
	 *            <code>true</code> enables, <code>false</code> disables
	 *            logging
	 */
	public void setEnableEvents(boolean enableEvents) {
		eventlogEnableProp.setValue(enableEvents);
	}

	/**
	 * Declares the HTTP server properties in the given configuration
	 */
	static void declareProperties(Config c) throws ConfigurationException {

		// Six properties are marked modifiable before registration; setPrivate is used inline
		// below because its result is passed straight to addProperty.
		eventlogEnableProp.setModifiable(true);
		defaultServletProp.setModifiable(true);
		enableProp.setModifiable(true);
		httpTimeoutPropSecs.setModifiable(true);
		httpsTimeoutPropSecs.setModifiable(true);
		postReadTimeoutPropSecs.setModifiable(true);
		c.addProperty(postReadTimeoutPropSecs);
		c.addProperty(defaultServletProp);
		c.addProperty(indexFilesProp);
		c.addProperty(indexDirProp);
		c.addProperty(docrootProp);
		c.addProperty(mimeTypesProp);
		c.addProperty(defaultMimeTypeProp);
		c.addProperty(enableProp);
		c.addProperty(verboseProp.setPrivate(true));
		c.addProperty(webAppProp);
		c.addProperty(registerProp);
		c.addProperty(initArgsProp);
		c.addProperty(errorPagesProp);
		c.addProperty(allowProp);
		c.addProperty(charsetProp);
		c.addProperty(logfileProp);
		c.addProperty(logfileEnableProp);
		c.addProperty(logfileFormatProp);
		c.addProperty(logfileBufferProp);
		c.addProperty(logfileFlushSecs.setPrivate(true));
		c.addProperty(keepAliveEnableProp);
		c.addProperty(httpTimeoutPropSecs);
		c.addProperty(httpsTimeoutPropSecs);
		c.addProperty(writeChunkBytes.setPrivate(true));
		c.addProperty(eventlogEnableProp);
		c.addProperty(servletClasspathProp);
		c.addProperty(servletDebugProp);
		c.addProperty(httpClusteringProp);
		c.addProperty(caseSensitiveExtension);
		c.addProperty(defaultWebAppProp);
		c.addProperty(reloadCheckSecs);
		c.addProperty(servletHTTPAuthRealmName);
		c.addProperty(urlResourceProp);

		// Retired property names are still registered, each with a deprecation message naming its
		// replacement; the same local variable is reused for each one.
		Property deprecated = new PasswordProperty("weblogic.httpd.password",
				"Deprecated in 2.3.2", null);
		deprecated
				.setDeprecated("Please use weblogic.password.httpd=<password instead.");
		c.addProperty(deprecated.setPrivate(true));
		deprecated = new StringProperty("weblogic.httpd.username",
				"Deprecated in 2.3.2", "guest");
		deprecated
				.setDeprecated("Please use weblogic.password.httpd=<password> instead.");
		c.addProperty(deprecated.setPrivate(true));
		deprecated = new BooleanProperty("weblogic.httpd.requireAuthentication",
				"Deprecated in 3.1", true);
		deprecated
				.setDeprecated("Please use ACL weblogic.allow.execute.weblogic.servlet=everyone instead.");
		c.addProperty(deprecated);
		deprecated = new BooleanProperty("weblogic.httpd.servlet.reloadOnModify",
				"Deprecated in 3.1", false);
		deprecated
				.setDeprecated("Please use weblogic.httpd.reloadCheckSecs instead.");
		c.addProperty(deprecated);
		deprecated = new BooleanProperty(
				"weblogic.httpd.servlet.reloadOnModifyRecursive", "Deprecated in 3.1",
				false);
		deprecated
				.setDeprecated("Reloading is now recursive by default.");
		c.addProperty(deprecated);
		// Session properties are declared through the same Config after all the HTTP ones.
		SessionContext.declareProperties(c);
	}

	/**
	 * The order matters: realm objects first, then servlet contexts, host name and ports, then
	 * initLogFormat, which must run before any request is logged because it sets
	 * useExtendedLogFormat and may replace logFormat.
	 */
	synchronized void start() {
		BasicRealm realm = Security.getRealm();
		everyone = realm.getGroup("everyone");
		execute = realm.getPermission("execute");
		initServletContexts();
		initServerNameAndPort();
		initLogFormat();
		initURLResources();

		// The flush period in milliseconds is flush * 1000, so a value of 60 gives
		// TimeRepeat(60000) and buffered log lines are flushed every 60000 ms.
		int flush = logfileFlushSecs.getValue();
		TimeServicesDef ts = T3Srvr.getT3Srvr().getT3Services().time();
		try {
			ts.getScheduledTrigger(new TimeRepeat(flush * 1000),
					new LogStreamTrigger()).schedule();
		} catch (TimeTriggerException ee) {
			// A scheduling failure becomes an unchecked AssertionError, so start fails rather than
			// continuing without the periodic flush.
			throw new weblogic.utils.AssertionError(
					"Could not schedule http log trigger");
		}
		if (verboseProp.getValue())
			staticLog.info("HttpServer started");
		// With clustering on, the instance registers for membership changes and computes the first
		// hash now; the inner lock is reentrant because start already holds this monitor.
		if (httpClusteringProp.getValue()) {
            synchronized (this) {
                ClusterManager.theOne().addClusterMembersListener(this);
                getHash();
            }
        }
	}

	public SortedSet getClusterMembers() {
		// Returns the shared set itself, not a copy; membership changes clear and refill it in
		// place.
		return serverList;
	}

	/**
	 * Feeds each member name, in the set's sorted order, into the reset digest as bytes in the
	 * platform default charset, then Base64-encodes the result and drops the final character.
	 * Because serverList is sorted, the same set of names gives the same hash whatever order the
	 * members joined in.
	 */
	public String calcHash() {
		String str;
		if (sha == null) {
			try {
				sha = MessageDigest.getInstance("SHA");
			} catch (NoSuchAlgorithmException noSha) {
				// try using MD5 instead
				try {
					// MD5 is the fallback; if neither algorithm is available an Error is thrown
					// and no hash can be made.
					sha = MessageDigest.getInstance("MD5");
				} catch (NoSuchAlgorithmException noMd5) {
					throw new Error("JVM does not support SHA or MD5");
				}
			}
			// The encoder is created together with the digest, so after the first call both exist.
			base64 = new BASE64Encoder();
		}
		Iterator iterator = serverList.iterator();
		// reset clears any leftover digest state, so each hash covers only the current list.
		sha.reset();
		while (iterator.hasNext()) {
			str = (String) iterator.next();
			sha.update(str.getBytes());
		}
		str = base64.encodeBuffer(sha.digest());
		// Removes the last character of the encoded text: an encoding of n characters yields n -
		// 1.
		return str.substring(0, str.length() - 1);
	}

	/**
	 * Rebuilds the list from the cluster manager's current members: it is cleared first so
	 * departed members drop out, then each member's JVM id text and DNS name are turned into one
	 * name by SessionContext.getNamedJVMID. Its callers hold the instance lock, keeping rebuild
	 * and hash together.
	 */
	private void setServerList() {
		serverList.clear();
		Iterator iterator = ClusterManager.theOne().getClusterMembers()
				.iterator();
		while (iterator.hasNext()) {
			ClusterMemberInfo cmi = (ClusterMemberInfo) iterator.next();
			String nam = SessionContext.getNamedJVMID(cmi.jvmid()
					.objectToString(), cmi.dnsName());
			serverList.add(nam);
		}
	}

	/**
	 * Double-checked: an existing hash is returned without locking; only the first caller builds
	 * the list and hash, and the second check stops a thread that waited on the lock from building
	 * them again.
	 */
	public String getHash() {
		if (currentHash == null) {
            synchronized (this) {
                if (currentHash == null) {
                    setServerList();
                    currentHash = calcHash();
                }
            }
        }
		return currentHash;
	}

	/**
	 * Called by the cluster manager once start has registered this listener; recomputes list and
	 * hash under the instance lock, and getHash returns the new value from then on.
	 */
	public synchronized void clusterMembersChanged(
		ClusterMembersChangeEvent change) {
		setServerList();
		currentHash = calcHash();
	}

	/**
	 * Runs its setup only once, because later calls return at the first check. With no default web
	 * app configured, a context named "General" is built from the individual httpd properties;
	 * otherwise that web app becomes the default context, and failing to load it ends the process.
	 * Each webApp entry is then loaded as a further context whose parent is the default one.
	 */
	private synchronized static void initServletContexts() {
		if (defaultServletContext != null)
			return;

		boolean verbose = verboseProp.getValue();
		servletContextManager = new ServletContextManager(verbose);
		String war = defaultWebAppProp.getValue();
		if (war == null) {
			defaultServletContext = new ServletContextImpl("General", verbose,
					reloadCheckSecs.getValue(), servletClasspathProp.getValue());
			defaultServletContext.setDefaultServletName(defaultServletProp
					.getValue());
			defaultServletContext.setDocroot(docrootProp.getValue());
			defaultServletContext
					.setDefaultMimeType(defaultMimeTypeProp.getValue());
			defaultServletContext.setServletDebug(servletDebugProp.getValue());
			defaultServletContext.setCaseSensitiveExtension(caseSensitiveExtension
					.getValue());
			defaultServletContext.setIndexFiles(indexFilesProp.getValue());
			defaultServletContext
					.setAuthRealmName(servletHTTPAuthRealmName.getValue());

			// Register MIME Types
			Enumeration mKeys = mimeTypesProp.keys();
			for (; mKeys.hasMoreElements();) {
				String key = (String) mKeys.nextElement();
				// Each property value is split on commas and every piece is mapped to the property
				// key: a key "text/html" with value "html,htm" gives addMimeMapping("html",
				// "text/html") and addMimeMapping("htm", "text/html").
				String[] types = StringUtils.splitCompletely(mimeTypesProp
						.getValue(key), ",");
				for (int i = 0; i < types.length; i++) {
					defaultServletContext.addMimeMapping(types[i], key);
				}
			}

			// Only this branch adds the default context to HttpServerMO; when the default context
			// comes from a web app, it is not added here.
			HttpServerMO.getHttpServerMO().addContext(defaultServletContext);

			// Register Servlets
			Enumeration rKeys = registerProp.keys();
			for (; rKeys.hasMoreElements();) {
				String key = (String) rKeys.nextElement();

				String servlet = registerProp.getValue(key);
				// Init args are looked up under the same key as the servlet name, so a servlet
				// registered as "foo" takes its arguments from the initArgs entry "foo".
				String initArgs = initArgsProp.getValue(key);
				defaultServletContext.registerServlet(key, servlet, initArgs);
			}
			// Register Error Servlets
			Enumeration eKeys = errorPagesProp.keys();
			for (; eKeys.hasMoreElements();) {
				String key = (String) eKeys.nextElement();
				String servlet = errorPagesProp.getValue(key);
				// Each error-page key is passed with its servlet name to registerError.
				defaultServletContext.registerError(key, servlet);
			}
		} else {
			// Loads Web Application
			try {
				defaultServletContext = loadWARContext("General", war, verbose);
				// loadWARContext reports its own errors by returning null; that is turned into an
				// exception so both failure paths reach the same fatal handler.
				if (defaultServletContext == null)
					throw new Exception("Web application '" + war + "' was not loaded");
			} catch (Exception e) {
				staticLog
						.error("FATAL: could not load WAR '" + war + "' as default servlet context, exiting", e);
				// The process exits with status 1 rather than run without a default servlet
				// context.
				System.exit(1);
			}
		}
		// Set before the extra web apps are loaded, since each of them uses it as its parent
		// context.
		servletContextManager.setDefaultContext(defaultServletContext);

		Enumeration eKeys = webAppProp.keys();
		for (; eKeys.hasMoreElements();) {
			String key = (String) eKeys.nextElement();

			war = webAppProp.getValue(key);
			try {
				// A null result makes setParentContext throw NullPointerException, which the catch
				// logs, so only that web app is skipped and the remaining ones still load.
				ServletContextImpl sci = loadWARContext(key, war, verbose);
				sci.setParentContext(defaultServletContext);
				servletContextManager.registerContext(sci);
				HttpServerMO.getHttpServerMO().addContext(sci);
			} catch (Exception e) {
				staticLog.error("Error creating servlet context for Web application '" + war + "'", e);
			}
		}

	}

	/**
	 * Chooses the loader by name: a path ending in ".war" is opened as a jar file, and anything
	 * else is handed to DescriptorLoader as it is. A read or parse error is logged and yields null
	 * instead of an exception; only createServletContext can still throw.
	 */
	private static ServletContextImpl loadWARContext(String name, String warFileName,
			boolean verbose) throws Exception {
		DescriptorLoader dl = null;
		try {
			if (warFileName.endsWith(".war")) {
				JarFile jf = new JarFile(warFileName);
				dl = new DescriptorLoader(jf);
			} else {
				dl = new DescriptorLoader(warFileName);
			}
		} catch (java.io.FileNotFoundException f) {
			staticLog.error("Could not find Web application '" + warFileName + "'", f);
			return null;
		} catch (java.io.IOException e) {
			staticLog.error("Error reading Web application '" + warFileName + "'", e);
			return null;
		} catch (NestedException e) {
			staticLog.error("Error parsing descriptor in Web application '" + warFileName + "'", e);
			return null;
		}

		if (dl == null)
			return null;
		return dl.createServletContext(name, verbose);
	}

	private synchronized static void initServerNameAndPort() {
		try {
			InetAddress addr = InetAddress.getLocalHost();
			serverName = addr.getHostName();
		} catch (java.net.UnknownHostException e) {
			// On failure serverName keeps its previous value, null on the first call, and the
			// ports below are still read.
			staticLog.error("Failed to obtain localhost name", e);
		}

		// Both casts require the listen-port properties to be IntegerProperty instances; any other
		// type throws ClassCastException.
		serverPort = ((IntegerProperty) T3Srvr.getT3Srvr().getConfig()
				.findProperty(T3Srvr.LISTEN_PORT_PROPERTY_NAME)).getValue();
		SSLServerPort = ((IntegerProperty) T3Srvr.getT3Srvr().getConfig()
				.findProperty(T3Srvr.SSL_LISTEN_PORT_PROPERTY_NAME)).getValue();
	}

	/**
	 * Initializes the URLs defined in the Properties file:
	 * weblogic.httpd.URLResource.<jndi> <URL object>
	 */
	private static void initURLResources() {
		javax.naming.Context ctx = null;
		try {
			Hashtable jndiEnv = new Hashtable();
			jndiEnv
					.put(javax.naming.Context.INITIAL_CONTEXT_FACTORY,
							Environment.DEFAULT_INITIAL_CONTEXT_FACTORY);
			// The provider is asked to create intermediate contexts, so a compound JNDI name can
			// be bound without creating its parent contexts beforehand.
			jndiEnv.put(Environment.CREATE_INTERMEDIATE_CONTEXTS, "true");
			ctx = new javax.naming.InitialContext(jndiEnv);
		} catch (Exception e) {
			staticLog
					.error("Cannot intialize httpd URL resources because could not get JNDI context: "
							+ e.toString());

			// Without a context nothing can be bound, so every URL resource is skipped.
			return;
		}

		Enumeration keys = urlResourceProp.keys();
		while (keys.hasMoreElements()) {
			// Each key is the JNDI name and its value the URL text; an empty or malformed value,
			// or a failed bind, is logged and only that entry is skipped.
			String jndiName = (String) keys.nextElement();
			String urlString = urlResourceProp.getValue(jndiName);
			if (urlString == null || urlString.length() == 0) {
				staticLog
						.error("Disregarding null URL resource value for property "
								+ urlResourceProp.getName() + "." + jndiName);
				continue;
			}
			java.net.URL u = null;
			try {
				u = new java.net.URL(urlString);
			} catch (java.net.MalformedURLException e) {
				staticLog.error("Could not parse URL resource value " + urlString);
				continue;
			}
			try {
				ctx.bind(jndiName, u);
			} catch (javax.naming.NamingException e) {
				staticLog.error("Could not bind URL " + urlString
						+ " to JNDI name " + jndiName + " " + e.toString());
				continue;
			}
			staticLog.info("Bound URL resource \"" + urlString
					+ "\" to JNDI name \"" + jndiName + "\"");
		}
	}

	/**
	 * Does nothing unless the log format setting is exactly "extended". It then reads the header
	 * lines of the existing log file: a Fields header supplies the layout, while a Version not
	 * starting with 1.0, a non-header line, or headers without Fields log an error and keep the
	 * default layout. A default header block is written only when the file is missing or empty.
	 */
	private synchronized static void initLogFormat() {
		String format = logfileFormatProp.getValue();
		if (!"extended".equals(format))
			return;
		useExtendedLogFormat = true;
		String fields = null;

		BufferedReader logReader = getLogReader();
		try {
			if (logReader != null && (fields = logReader.readLine()) != null) {
				// Header lines start with '#'; the text after it is split on ':' into a name and
				// its value, so "#Fields:\ttime cs-uri" gives the name "Fields" and, after
				// trimming, the layout "time cs-uri".
				while (fields != null && fields.charAt(0) == '#') {
					String[] header = StringUtils.split(fields.substring(1),
							':');
					header[0] = header[0].trim();
					if ("Version".equals(header[0])) {
						if (!header[1].trim().startsWith("1.0")) {
							staticLog.error("HTTP log file does not use version 1.0 of Extended Log File format");
							return;
						}
					} else if ("Fields".equals(header[0])) {
						logFormat = new LogFormat(header[1]
								.trim());
						// Returning here leaves closing the reader to the finally block.
						return;
					}
					fields = logReader.readLine();
				}
				// Reached when a line not starting with '#' comes before any Fields header, or
				// when the file ends inside the header block.
				staticLog.error("HTTP log file is not in Extended Log File format");
				return;
			}
		} catch (IOException e) {
			staticLog.error("Exception reading headers of HTTP log file", e);
			return;
		} finally {
			// The reader is closed on every exit, including the early returns above; a failure
			// while closing is ignored.
			if (logReader != null) {
				try {
					logReader.close();
				} catch (IOException e) {
				}
			}
		}

		// the log file is missing or empty: write the default headers to it

		OutputStream out = getLogStream();
		// The header block goes through the append-mode log stream: Version 1.0, the default
		// Fields, Software, and a Start-Date made of the date as yyyy-mm-dd, a tab, and the time
		// as hh:mm:ss.
		FormatStringBuffer buf = new FormatStringBuffer(128);
		buf.append("#Version:\t1.0\n");
		buf.append("#Fields:\t" + DEFAULT_LOG_FIELDS);
		buf.append('\n');
		buf.append("#Software:\tWebLogic\n");
		buf.append("#Start-Date:\t");
		buf.appendDate();
		buf.append('\t');
		buf.appendTime();
		buf.append('\n');
		byte[] bytes = buf.getBytes();
		try {
			// A null stream or a failed write is ignored; the default layout is still selected
			// below.
			if (out != null)
				out.write(bytes, 0, bytes.length);
		} catch (java.io.IOException e) {
		}

		logFormat = new LogFormat(DEFAULT_LOG_FIELDS);
		return;
	}

	public final static ServletContextImpl getDefaultServletContext() {
		return defaultServletContext;
	}

	public final static ServletContextManager getServletContextManager() {
		return servletContextManager;
	}

	/**
	 * Servlets are destroyed before the log is closed; the stream is flushed before closing so
	 * buffered lines are written, then cleared so a later getLogStream would open the file again.
	 */
	public synchronized void shutdown() {
		destroyServlets();

		// Close the log file
		if (logStream != null) {
			try {
				logStream.flush();
				logStream.close();
			} catch (IOException e) {
				staticLog.error("Exception closing HTTP log file", e);
			}
			logStream = null;
		}

		if (verboseProp.getValue())
			staticLog.info("HttpServer shutdown");
	}

	/**
	 * Calls destroy on all servlets
	 */
	public synchronized static void destroyServlets() {
		// Only the default context's servlets are destroyed here, and initServletContexts must
		// have run first.
		staticLog.info("Destroying servlets in default servlet context.");
        defaultServletContext.destroyServlets();
	}

	/**
	 * Returns whether HTTP keep-alive is enabled.
	 *
	 * @return the keep-alive enable property
	 */
	public static final boolean shouldMaintainKeepAlive() {
		return keepAliveEnableProp.getValue();
	}

	/** Returns the number of requests */
	public int getRequestCount() {
		return reqCount;
	}

	/** Returns the number of errors */
	public int getErrorCount() {
		// The sum covers only 401, 403, 404 and 500 responses as counted by keepStats; any other
		// status adds to reqCount alone.
		return reqErrUnauthCount + reqErrForbidCount + reqErrNFoundCount
				+ reqErrServerCount;
	}

	/**
	 * Every logged request increments reqCount; a 403, for example, also increments
	 * reqErrForbidCount, while a 302 or a 503 increments nothing else.
	 */
	private final static void keepStats(int code) {
		synchronized (statsLock) {
			reqCount++;
			switch (code) {
			case HttpServletResponse.SC_UNAUTHORIZED:
				reqErrUnauthCount++;
				break;
			case HttpServletResponse.SC_FORBIDDEN:
				reqErrForbidCount++;
				break;
			case HttpServletResponse.SC_NOT_FOUND:
				reqErrNFoundCount++;
				break;
			case HttpServletResponse.SC_INTERNAL_SERVER_ERROR:
				reqErrServerCount++;
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Lazily opens the log with double-checked locking on logLock. Missing parent directories are
	 * created and the file is opened in append mode; a positive buffer setting wraps it in a
	 * DoubleBufferedOutputStream of that many KB times 1024 bytes (8 gives 8192), while 0 writes
	 * straight to the file. On an open failure the error is logged and null returned with
	 * logStream still null, so the next call tries again, and every caller checks for null.
	 */
	private static OutputStream getLogStream() {
		if (logStream == null) {
			synchronized (logLock) {
				if (logStream == null) {
					File f = null;
					try {
						f = logfileProp.getValue();
						String dirPart = f.getParent();
						if (dirPart != null) {
							File dir = new File(dirPart);

							if (!dir.exists())
								dir.mkdirs();
						}

						FileOutputStream fileOut = new FileOutputStream(f
								.getCanonicalPath(), true);

						int bufferSizeKBytes = logfileBufferProp.getValue();
						if (bufferSizeKBytes > 0) {
							logStream = new DoubleBufferedOutputStream(
									fileOut, bufferSizeKBytes * 1024);
						} else {
							logStream = fileOut;
						}
					} catch (IOException io) {
						staticLog.error(
								"Exception opening HTTP log file: " + f, io);
						return null;
					}
				}
			}
		}

		return logStream;
	}

	/**
	 * Opens the log file for reading under logLock, creating parent directories first; any
	 * IOException, including a file that does not exist yet, gives null, which initLogFormat
	 * treats like an empty file. The caller must close the reader.
	 */
	private static BufferedReader getLogReader() {
		synchronized (logLock) {
			File f = null;
			BufferedReader in = null;
			try {
				f = logfileProp.getValue();
				String dirPart = f.getParent();
				if (dirPart != null) {
					File dir = new File(dirPart);

					if (!dir.exists())
						dir.mkdirs();
				}

				FileReader fileIn = new FileReader(f);

				in = new BufferedReader(fileIn);
			} catch (IOException io) {
				return null;
			}
			return in;
		}
	}

	/**
	 * Fetched from HttpServerMO on first use with the same double-checked pattern as getLogStream.
	 */
	private static LogManagedObject getMOLog() {
		if (MOLog == null) {
			synchronized (MOLogLock) {
				if (MOLog == null) {
					MOLog = HttpServerMO.getHttpServerMO().getLog();
				}
			}
		}
		return MOLog;
	}

	/**
	 * Entry point for each completed request: statistics are kept whatever the logging settings,
	 * then the file logger picked by initLogFormat's flag runs if file logging is on, then the
	 * event log if events are enabled.
	 */
	public static void log(ServletRequestImpl req, ServletResponseImpl res) {
		HttpServer.keepStats(res.getStatus());
		if (logfileEnableProp.getValue()) {
			if (useExtendedLogFormat) {
				logToExtFile(req, res);
			} else {
				logToFile(req, res);
			}
		}

		if (eventlogEnableProp.getValue()) {
			logToEvent(req, res);
		}
	}

	/**
	 * Builds one line from logFormat's fields in order, tab-separated with no tab after the last
	 * and "-" for a null value, so the default four fields give three tabs. Write errors are
	 * ignored, and the same text also goes to the managed-object log.
	 */
	public static void logToExtFile(ServletRequestImpl req,
			ServletResponseImpl res) {
		FormatStringBuffer buf = new FormatStringBuffer(128);
		int count = logFormat.countFields();
		for (int i = 0; i < count; i++) {
			buf.appendValueOrDash(logFormat.getFieldAt(i).logField(req, res));
			if (i != count - 1)
				buf.append('\t');
		}
		buf.append('\n');
		byte[] bytes = buf.getBytes();
		OutputStream out = getLogStream();
		try {
			if (out != null)
				out.write(bytes, 0, bytes.length);
		} catch (java.io.IOException e) {
		}

		// propogate to MO
		getMOLog().updateContents(MOLogEventClass, buf.toString());
	}

	/**
	 * Builds a common-format line: remote host, or address when reverse DNS is off, then " - ",
	 * the remote user or "-", a bracketed local timestamp [dd/Mon/yyyy:hh:mm:ss +zzzz], the quoted
	 * request line, the status and the content length. As in logToExtFile, write errors are
	 * ignored and the text is copied to the managed-object log.
	 */
	private static void logToFile(ServletRequestImpl req, ServletResponseImpl res) {
		FormatStringBuffer buf = new FormatStringBuffer(128);

		if (T3Srvr.enableReverseDNSProp.getValue()) {
			buf.appendValueOrDash(req.getRemoteHost());
		} else {
			buf.appendValueOrDash(req.getRemoteAddr());
		}

		// ident, not supported
		buf.append(" - ");
		buf.appendValueOrDash(req.getRemoteUser());
		buf.append(' ');

		// The cast requires the caller to run on an ExecuteThread, otherwise ClassCastException;
		// that thread's Date is set to the current time before its fields are read.
		ExecuteThread et = (ExecuteThread) Thread.currentThread();
		Date date = et.getDate();
		date.setTime(System.currentTimeMillis());
		buf.append('[');
		buf.appendTwoDigits(date.getDate());
		buf.append('/');
		// getMonth is 0-based, matching the order of monthNames, and getYear counts from 1900,
		// which is what appendYear expects.
		buf.appendMonth(date.getMonth());
		buf.append('/');
		buf.appendYear(date.getYear());
		buf.append(':');
		buf.appendTwoDigits(date.getHours());
		buf.append(':');
		buf.appendTwoDigits(date.getMinutes());
		buf.append(':');
		buf.appendTwoDigits(date.getSeconds());
		// getTimezoneOffset gives the minutes to add to local time to reach UTC, positive west of
		// UTC, so the sign is inverted for the log: 300 gives " -0500" and -330 gives " +0530".
		int offset = date.getTimezoneOffset();
		if (offset > 0) {
			buf.append(" -");
		} else {
			buf.append(" +");
			offset = -offset;
		}
		// The offset is non-negative by now, so division and remainder give hours and minutes,
		// each written as two digits.
		int hours = offset / 60;
		int minutes = offset % 60;
		buf.appendTwoDigits(hours);
		buf.appendTwoDigits(minutes);
		buf.append("] ");

		buf.append('"').append(req.getFirstLine()).append("\" ");
		buf.appendStatusCode(res.getStatus()).append(' ');
		// The line ends with a space before the newline.
		buf.append(res.getContentLength()).append(' ').append('\n');

		byte[] bytes = buf.getBytes();
		OutputStream out = getLogStream();
		try {
			if (out != null)
				out.write(bytes, 0, bytes.length);
		} catch (java.io.IOException e) {
		}

		// propogate to MO
		getMOLog().updateContents(MOLogEventClass, buf.toString());
	}

	/**
	 * Repeats the enable check, so a direct call with events disabled does nothing. Request and
	 * response details go into a ParamSet that is submitted as an event message; a parameter or
	 * submission failure is logged and does not reach the caller.
	 */
	private static void logToEvent(ServletRequestImpl req, ServletResponseImpl res) {
		if (!eventlogEnableProp.getValue()) {
			return;
		}

		try {
			ParamSet set = new ParamSet();
			if (T3Srvr.enableReverseDNSProp.getValue()) {
				set.setParam("REMOTE_HOST", req.getRemoteHost());
			} else {
				set.setParam("REMOTE_ADDR", req.getRemoteAddr());
			}

			// ident not supported
			set.setParam("RFC931", (String) null);
			set.setParam("AUTH_USER", req.getRemoteUser());
			set.setParam("DATE", new java.util.Date());
			set.setParam("VIRTUAL_DOMAIN", req.getServerName());

			set.setParam("REQUEST", req.getFirstLine());
			set.setParam("STATUS", res.getStatus());
			set.setParam("BYTES", res.getContentLength());
			set.setParam("REFERER", req.getHeader("referer"));
			set.setParam("USER_AGENT", req.getHeader("user-agent"));

			T3Srvr.getT3Srvr().getT3Services().events().getEventMessage(
					"WEBLOGIC.LOG.HTTPD", set).submit();
		} catch (ParamSetException e) {
			staticLog.error("Event Parameter Exception: ", e);
		} catch (EventGenerationException e) {
			staticLog.error("Event Generation Exception: ", e);
		}
	}

	/**
	 * Periodically flushes the (possibly buffered) HTTP log stream.
	 */

	private static class LogStreamTrigger implements Triggerable {
		/**
		 * Runs on the period set up in start; getLogStream opens the file if it is not open yet,
		 * so a flush can also create the log.
		 */
		public void trigger(Schedulable sc) {
			try {
				OutputStream out = getLogStream();
				if (out != null)
					out.flush();
			} catch (java.io.IOException e) {
				staticLog.error("Exception flushing HTTP log file", e);
			}
		}
	}

	/**
	 * A growable, unsynchronized char buffer for log lines; each append returns the buffer so
	 * calls chain, and toString or getBytes gives the text so far.
	 */
	public static final class FormatStringBuffer {
		/**
		 * Indexed by the 0-based month that java.util.Date returns.
		 */
		private static final char[][] monthNames = { "Jan".toCharArray(),
				"Feb".toCharArray(), "Mar".toCharArray(), "Apr".toCharArray(),
				"May".toCharArray(), "Jun".toCharArray(), "Jul".toCharArray(),
				"Aug".toCharArray(), "Sep".toCharArray(), "Oct".toCharArray(),
				"Nov".toCharArray(), "Dec".toCharArray() };
		/**
		 * Index n holds n as two characters with a leading zero, for n from 0 to 99;
		 * appendTwoDigits and appendYear index it directly, so any value outside 0..99 throws
		 * ArrayIndexOutOfBoundsException.
		 */
		private static final char[][] twoDigits = { "00".toCharArray(),
				"01".toCharArray(), "02".toCharArray(), "03".toCharArray(),
				"04".toCharArray(), "05".toCharArray(), "06".toCharArray(),
				"07".toCharArray(), "08".toCharArray(), "09".toCharArray(),
				"10".toCharArray(), "11".toCharArray(), "12".toCharArray(),
				"13".toCharArray(), "14".toCharArray(), "15".toCharArray(),
				"16".toCharArray(), "17".toCharArray(), "18".toCharArray(),
				"19".toCharArray(), "20".toCharArray(), "21".toCharArray(),
				"22".toCharArray(), "23".toCharArray(), "24".toCharArray(),
				"25".toCharArray(), "26".toCharArray(), "27".toCharArray(),
				"28".toCharArray(), "29".toCharArray(), "30".toCharArray(),
				"31".toCharArray(), "32".toCharArray(), "33".toCharArray(),
				"34".toCharArray(), "35".toCharArray(), "36".toCharArray(),
				"37".toCharArray(), "38".toCharArray(), "39".toCharArray(),
				"40".toCharArray(), "41".toCharArray(), "42".toCharArray(),
				"43".toCharArray(), "44".toCharArray(), "45".toCharArray(),
				"46".toCharArray(), "47".toCharArray(), "48".toCharArray(),
				"49".toCharArray(), "50".toCharArray(), "51".toCharArray(),
				"52".toCharArray(), "53".toCharArray(), "54".toCharArray(),
				"55".toCharArray(), "56".toCharArray(), "57".toCharArray(),
				"58".toCharArray(), "59".toCharArray(), "60".toCharArray(),
				"61".toCharArray(), "62".toCharArray(), "63".toCharArray(),
				"64".toCharArray(), "65".toCharArray(), "66".toCharArray(),
				"67".toCharArray(), "68".toCharArray(), "69".toCharArray(),
				"70".toCharArray(), "71".toCharArray(), "72".toCharArray(),
				"73".toCharArray(), "74".toCharArray(), "75".toCharArray(),
				"76".toCharArray(), "77".toCharArray(), "78".toCharArray(),
				"79".toCharArray(), "80".toCharArray(), "81".toCharArray(),
				"82".toCharArray(), "83".toCharArray(), "84".toCharArray(),
				"85".toCharArray(), "86".toCharArray(), "87".toCharArray(),
				"88".toCharArray(), "89".toCharArray(), "90".toCharArray(),
				"91".toCharArray(), "92".toCharArray(), "93".toCharArray(),
				"94".toCharArray(), "95".toCharArray(), "96".toCharArray(),
				"97".toCharArray(), "98".toCharArray(), "99".toCharArray() };
		/**
		 * Prebuilt text for common status codes, used by appendStatusCode instead of converting
		 * the number.
		 */
		private static final char[] ERROR_CODE_200 = "200".toCharArray();
		private static final char[] ERROR_CODE_302 = "302".toCharArray();
		private static final char[] ERROR_CODE_304 = "304".toCharArray();
		private static final char[] ERROR_CODE_400 = "400".toCharArray();
		private static final char[] ERROR_CODE_401 = "401".toCharArray();
		private static final char[] ERROR_CODE_404 = "404".toCharArray();
		private static final char[] ERROR_CODE_500 = "500".toCharArray();
		/**
		 * value holds the characters, count how many are in use, and size the current array
		 * length.
		 */
		private char value[];
		private int count;
		private int size;

		public FormatStringBuffer() {
			this(128);
		}

		public FormatStringBuffer(int capacity) {
			value = new char[capacity];
			size = capacity;
		}

		/**
		 * Grows to double the size, or to minimum if that is larger: with size 128 and minimum 140
		 * the new size is 256, with minimum 420 it is 420. A buffer created with capacity 0 still
		 * grows, because the minimum covers the doubled size of 0.
		 */
		private void increaseCapacity(int minimum) {
			int newCapacity = size * 2;
			if (minimum > newCapacity) {
				newCapacity = minimum;
			}
			char buffer[] = new char[newCapacity];
			System.arraycopy(value, 0, buffer, 0, count);
			value = buffer;
			size = newCapacity;
		}

		public final FormatStringBuffer append(String str) {
			int l = str.length();
			int newCount = count + l;
			if (newCount > size)
				increaseCapacity(newCount);
			str.getChars(0, l, value, count);
			count = newCount;
			return this;
		}

		/**
		 * The parameter hides the field, hence this.value for the array.
		 */
		public final FormatStringBuffer append(char value) {
			int newCount = count + 1;
			if (newCount > size)
				increaseCapacity(newCount);
			this.value[count] = value;
			count = newCount;
			return this;
		}

		public final FormatStringBuffer append(char[] chars) {
			int l = chars.length;
			int newCount = count + l;
			if (newCount > size)
				increaseCapacity(newCount);
			System.arraycopy(chars, 0, value, count, l);
			count = newCount;
			return this;
		}

		/**
		 * The digits come from StringUtils.valueOf and are appended as a string.
		 */
		public final FormatStringBuffer append(int integer) {
			return append(StringUtils.valueOf(integer));
		}

		/**
		 * A null value adds nothing, unlike appendValueOrDash.
		 */
		public final FormatStringBuffer appendValueOrEmpty(String value) {
			if (value != null)
				return append(value);
			return this;
		}

		public final FormatStringBuffer appendTwoDigits(int value) {
			return append(twoDigits[value]);
		}

		/**
		 * A null value is written as a single "-" placeholder.
		 */
		public final FormatStringBuffer appendValueOrDash(String value) {
			if (value != null)
				return append(value);
			else
				return append('-');
		}

		public final FormatStringBuffer appendMonth(int month) {
			return append(monthNames[month]);
		}

		/**
		 * Takes a Date year counted from 1900: 105 gives twoDigits[20] then twoDigits[5], so
		 * "2005", and 99 gives "19" then "99".
		 */
		public final FormatStringBuffer appendYear(int year) {
			if (year >= 100)
				return append(twoDigits[20]).append(twoDigits[year % 100]);
			else
				return append(twoDigits[19]).append(twoDigits[year]);
		}

		/**
		 * Appends yyyy-mm-dd from a new current Date, adding 1 to the 0-based month; appendTime
		 * reads its own separate Date.
		 */
		public final FormatStringBuffer appendDate() {
			Date date = new Date();
			appendYear(date.getYear());
			append('-');
			appendTwoDigits(date.getMonth() + 1);
			append('-');
			appendTwoDigits(date.getDate());
			return this;
		}

		public final FormatStringBuffer appendTime() {
			Date date = new Date();
			appendTwoDigits(date.getHours());
			append(':');
			appendTwoDigits(date.getMinutes());
			append(':');
			appendTwoDigits(date.getSeconds());
			return this;
		}

		/**
		 * A non-null value is wrapped in double quotes as it is, without escaping; null gives "-".
		 */
		public final FormatStringBuffer appendQuotedValueOrDash(String value) {
			if (value != null)
				return append('"').append(value).append('"');
			else
				return append('-');
		}

		/**
		 * Known codes append a prebuilt array; any other code, 403 for example, goes through
		 * append(int) and gives the same digits.
		 */
		public final FormatStringBuffer appendStatusCode(int statusCode) {
			switch (statusCode) {
			case HttpServletResponse.SC_OK:
				return append(ERROR_CODE_200);

			case HttpServletResponse.SC_MOVED_TEMPORARILY:
				return append(ERROR_CODE_302);

			case HttpServletResponse.SC_NOT_MODIFIED:
				return append(ERROR_CODE_304);

			case HttpServletResponse.SC_BAD_REQUEST:
				return append(ERROR_CODE_400);

			case HttpServletResponse.SC_UNAUTHORIZED:
				return append(ERROR_CODE_401);

			case HttpServletResponse.SC_NOT_FOUND:
				return append(ERROR_CODE_404);

			case HttpServletResponse.SC_INTERNAL_SERVER_ERROR:
				return append(ERROR_CODE_500);

			default:
				return append(statusCode);
			}
		}

		public final byte[] getBytes() {
			// Encodes with the platform default charset.
			return this.toString().getBytes();
		}

		public final String toString() {
			// Copies only the first count characters, so unused capacity is left out.
			return new String(value, 0, count);
		}
	}
}
