package weblogic.jdbc.common.internal;

import java.security.Principal;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.NameClassPair;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;

import weblogic.common.ResourceException;
import weblogic.common.T3ResourceDef;
import weblogic.common.internal.LogOutputStream;
import weblogic.common.internal.ResourceAllocator;
import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.common.managedobject.JavaRemoteManageable;
import weblogic.html.FontElement;
import weblogic.html.HtmlElement;
import weblogic.html.TableHeadingElement;
import weblogic.html.TableRowElement;
import weblogic.jdbc.common.JdbcServices;
import weblogic.jdbc.common.Pool;
import weblogic.jndi.Environment;
import weblogic.rmi.Remote;
import weblogic.security.acl.Security;
import weblogic.t3.srvr.T3Srvr;
import weblogic.utils.TypeConversionUtils;
import weblogic.workspace.server.Workspace;

/**
 * <p>
 * Manages the JDBC connection pools of the server. Pools are identified
 * by their pool name and kept in a workspace. Each pool is a
 * ResourceAllocator that creates and hands out the database connections.
 * The instance binds itself in the naming context under
 * 'weblogic.jdbc.JdbcServices'.
 * <p>
 */
public class ConnectionPool implements Remote, JdbcServices, JavaRemoteManageable
{

	/**
	 * <p>
	 * a label are used to set/check the value of 
	 * the maximum number of connections a connection pool can have.
	 * <p>
	 */
	static final String sizestr			= "maxCapacity";

	/**
	 * These keys must match the literal strings startup uses to test for presence. Otherwise a
	 * value that is given would still be treated as absent.
	 */
	static final String incstr			= "capacityIncrement";

	static final String initialstr		= "initialCapacity";

	static final String shrinkperiodstr	= "shrinkPeriodMins";

	static final String allowshrinkstr	= "allowShrinking";

	/**
	 * <p>
	 * a label used to set/check the value of 
	 * the name of the driver for a connection.
	 * <p>
	 */
	static final String driverstr		= "driver";

	/**
	 * <p>
	 * a label used to set/check the value of 
	 * the name of the URL for a connection.
	 * <p>
	 */
	static final String urlstr			= "url";

	static final String delaystr		= "loginDelaySecs";

	/**
	 * <p>
	 * a label used to set/check the value of 
	 * the wait value (in seconds) for database connection.
	 * <p>
	 */
	static final String waitstr			= "wait";

	/**
	 * One workspace, shared by all instances, maps pool name to its ResourceAllocator.
	 */
	private static Workspace ws = new Workspace("JDBC Connection Pool");

	static LogOutputStream log = new LogOutputStream("JDBC Pool");

	private Context ctx;
	static TableRowElement tableHeadings;

	private BaseManagedObjectDef myMO;

	Context getContext() {
		return ctx;
	}



	/**
	 * <p>
	 * Binds this object in the naming context under
	 * 'weblogic.jdbc.JdbcServices', unless something is
	 * already bound there.
	 * <p>
	 *
	 */
	public ConnectionPool() throws Exception {

		Environment env = new Environment();
		env.setCreateIntermediateContexts(true);
		env.setReplicateBindings(false);

		ctx = env.getInitialContext();

		boolean identifierBound = false ;
		// Any NamingException counts as "not bound". The first instance to get here owns the name,
		// and later ones do not rebind.
		try {
			ctx.lookup("weblogic.jdbc.JdbcServices");
			identifierBound = true; 
		} catch (NamingException e) {};

		if (!identifierBound) ctx.bind (
			"weblogic.jdbc.JdbcServices", this);

	}

	/**
	 * Returns a snapshot copy of the pools, so later additions or removals are not reflected.
	 * Element order is not key order.
	 */
	public static Enumeration getCPs() throws Exception
	{
		Hashtable cpHashtable = new Hashtable();

		Enumeration cps = ws.keys();
		String s;
		while (cps.hasMoreElements())
		{
			s = (String) cps.nextElement();
			cpHashtable.put(s, ws.fetch(s));
		}

		return cpHashtable.elements();
	}

	public static int getNumberCPs()
	{
		return ws.size();
	}

	/**
	 * <p>
	 * Returns an HTML row describing the meanings of 
	 * each of the fields in an HTML table describing 
	 * the status of ConnectionPool objects.
	 * </p>
	 * 
	 */
	public static HtmlElement getHeadingRow()
	{
		// Built once and cached. Every caller gets the same nine-column element.
		if (tableHeadings == null)
		{
			tableHeadings = new TableRowElement().addElement(
				new TableHeadingElement(
					new FontElement("Connection<br>pool name").setFontFace("Helvetica")).setBgColor("#EEEEEE"))

			.addElement(
					new TableHeadingElement(
					new FontElement("Current in use").setFontFace("Helvetica")).setBgColor("#FFF0C7"))

			.addElement(
					new TableHeadingElement(
					new FontElement("Current pool size").setFontFace("Helvetica")).setBgColor("#FFF0C7"))

			.addElement(
					new TableHeadingElement(
					new FontElement("Max capacity").setFontFace("Helvetica")).setBgColor("#FFB35A"))

			.addElement(
					new TableHeadingElement(
					new FontElement("Connection requests").setFontFace("Helvetica")).setBgColor("#EAD0CC"))

			.addElement(
					new TableHeadingElement(
					new FontElement("Connection releases").setFontFace("Helvetica")).setBgColor("#EAD0CC"))

			.addElement(
					new TableHeadingElement(
					new FontElement("Waiters").setFontFace("Helvetica")).setBgColor("#CCA5C6"))

			.addElement(
					new TableHeadingElement(
					new FontElement("Waiter high<br>watermark").setFontFace("Helvetica")).setBgColor("#CCA5C6"))

			.addElement(
					new TableHeadingElement(
					new FontElement("Longest wait<BR>(seconds)").setFontFace("Helvetica")).setBgColor("#CCA5C6"));
		}

		return tableHeadings;
	}

	/**
	 * <p>
	 * Returns a connection from the requested connection pool.
	 * If a free connection is not available, then wait
	 * until a connection is available.
	 * <p>
	 *
	 * @param poolName The name of the connection pool to access.
	 * @return The connection environment
	 *
	 * @exception Exception
	 */
	public static ConnectionEnv reserve(Principal p, String poolName)
		throws Exception
	{
		return reserve(p, poolName, true, 0);
	}

	public static ConnectionEnv reserveWaitSecs(Principal p, String poolName, int waitSecs)
		throws Exception
	{
		return reserve(p, poolName, true, waitSecs);
	}

	public static ConnectionEnv reserveNoWait(Principal p, String poolName)
		throws Exception
	{
		return reserve(p, poolName, false, 0);
	}

	/**
	 * An unknown pool name fails with SQLException. When waiting, waitSecs 0 selects ra.reserve(p)
	 * and any other value selects reserveWaitSecs.
	 */
	private static ConnectionEnv reserve(Principal p, String poolName, boolean 
										 wait, int waitSecs)
		throws Exception
	{
		ResourceAllocator ra = (ResourceAllocator) ws.fetch(poolName);

		if (ra == null)
		{
			throw new SQLException("Connection Pool " + poolName +
				" does not exist.");
		}

		ConnectionEnv conEnv = null;

		if (wait)
		{
			if (waitSecs == 0)
				conEnv = (ConnectionEnv) ra.reserve(p);
			else
				conEnv = (ConnectionEnv)ra.reserveWaitSecs(p, waitSecs);
		}
		else
			conEnv = (ConnectionEnv) ra.reserveNoWait(p);

		return conEnv;
	}
      
	/**
	 * <p>
	 * Release a connection back into its pool.
	 * </p>
	 *
	 * @param conn the connection environment which is released.
	 *
	 * @exception Exception
	 */
	public static void release(ConnectionEnv conn)
		throws Exception
	{
		// Cleanup runs before the pool lookup. A connection whose pool has been dropped is still
		// cleaned up, then quietly not returned to any pool.
		conn.cleanup();
		T3ResourceDef rd = (T3ResourceDef) ws.fetch(conn.getPoolName());
		if (rd == null) return;
		rd.release(conn);
		return;
	}

	public static Workspace ws()
	{
		return ws;
	}

	/**
	 * <p>
	 * Remove the pool name from the workspace if it's there.
	 * <p>
	 *
	 * @param poolName The name of the connection pool to remove.
	 *
	 */
	public static void dropPoolFromWorkspace(String poolName)
	{
		// Any failure is swallowed, so dropping an absent name is not an error.
		try {
			ws.remove(poolName);
		} catch (Exception e) {
		}
		return;
	}

	public Pool getPool(String name) throws Exception
	{
		Pool p = (Pool) ws.fetch(name);
		if (p == null) {
		    throw new ResourceException(
			  "There is no pool named '"+name+"'");
		}
		return p;
	}

   /**
	 * <P>Creates a new connection pool from the given startup properties.
	 * A pool name can be used only once.
	 *
	 * <P>'url' and 'driver' are required. 'maxCapacity', 'initialCapacity',
	 * 'capacityIncrement', 'allowShrinking', 'shrinkPeriodMins' and
	 * 'loginDelaySecs' are optional. 'props' holds the driver properties
	 * as a ';'-separated string.
	 *
	 * @return a message describing the created pool.
	 *
	 * @exception Exception Thrown when the pool exists or a value is invalid.
	 */
	public static String startup(Properties startupProps)
		throws Exception
	{
		String aclName	= (String) startupProps.get("aclName");

		// admin user is allowed through, otherwise check perm.
		if (!( weblogic.security.acl.Security.getCurrentUser().getName().equals(
			T3Srvr.getT3Srvr().getSystemUser())))
		{
			if (aclName != null) {
				Security.checkPermission("ConnectionPool", aclName,
					weblogic.security.acl.Security.getRealm().getPermission("admin"), '.');
			}
		}

		String poolName = (String) startupProps.get("poolName");
		String poolDescriptionString = (String) startupProps.get("props");

		Properties props = new Properties();
		// Driver properties arrive as one ';'-separated string in "props".
		if (poolDescriptionString != null) {
			TypeConversionUtils.stringToDictionary(poolDescriptionString, 
			                      props, ";");
		}

		// Checked before any value is parsed, so a duplicate name fails even when its values are
		// valid.
		if (ws.fetch(poolName) != null) {
			throw new Exception("Connection pool " + poolName +
													" already exists");
		}

		String url;
		String driver;
	
		int maxCapacity,
			initialCapacity,
			incCapacity;
	
		boolean allowShrinking;
	
		int shrinkPeriod;
		int loginDelay;

		/*
		 * required. The URL and the driver to use for the connection pool.
		 */
		url = getPoolValue(urlstr, poolName, startupProps);
		driver = getPoolValue(driverstr, poolName, startupProps);

		/*
		 * optional. The maximum number of connections in the pool.
		 */
		maxCapacity = 1;
		if (startupProps.get("maxCapacity") != null)
		{
			maxCapacity = Integer.parseInt(getPoolValue(sizestr, poolName, startupProps));
			if (maxCapacity < 1) {
					throw new Exception("Connection pool " + poolName + ": maximum size is less than 1");
			}
		}

		/*
		 * optional. The initial number of connections in the pool.
		 */
		initialCapacity = -1;
		if (startupProps.get("initialCapacity") != null)
		{
			initialCapacity =
				Integer.parseInt(getPoolValue(initialstr, poolName, startupProps));
			if (initialCapacity < 0) {
				throw new Exception("Connection pool " + poolName + ": initial size is less than 0");
			}
		}

		/*
		 * optional. The amount by which to grow the pool in number of connections.
		 */
		incCapacity = -1;
		if (startupProps.get("capacityIncrement") != null)
		{
			incCapacity =
				Integer.parseInt(getPoolValue(incstr, poolName, startupProps));
			if (incCapacity < 1) {
				throw new Exception("Connection pool " + poolName + ": increment is less than 1");
			}
		}

		/*
		 * optional. Whether the pool may shrink.
		 */
		allowShrinking = false;
		if (startupProps.get("allowShrinking") != null &&
			getPoolValue(allowshrinkstr, poolName, startupProps).equalsIgnoreCase("true"))
		{
			allowShrinking = true;
		}
		// The 15 default is stored unscaled. A given value in minutes is stored times 12, so 5
		// minutes becomes 60.
		shrinkPeriod = 15;
		/*
		 * optional. Setting a shrink period also enables shrinking.
		 */
		if (startupProps.get("shrinkPeriodMins") != null)
		{
			int val =
				Integer.parseInt(getPoolValue(shrinkperiodstr, poolName, startupProps));
			if (val < 1)
			{
				throw new Exception("Connection pool " + poolName +
													": shrink period is less than 1 minute");
			}
			allowShrinking = true;
			shrinkPeriod = val * 12;
		}

		// With no increment, no initial size and no shrinking, the pool is fixed: maxCapacity 4
		// gives 4 connections up front and no growth. Otherwise increment defaults to 1 and
		// initial size to 0.
		if (incCapacity == -1 && initialCapacity == -1 &&
			allowShrinking == false)
		{
			/*
			 * defaults
			 */
			incCapacity = 0;
			initialCapacity = maxCapacity;
		}
		else
		{
			if (incCapacity == -1) incCapacity = 1; // defaults
			if (initialCapacity == -1) initialCapacity = 0;
		}

		// This runs after the defaults are applied, so a fixed pool always passes, since there
		// initial equals max.
		if (initialCapacity > maxCapacity) {
			throw new Exception("Connection pool " + poolName + ": initial size (" + initialCapacity + ") is greater than maximum size (" + maxCapacity + ")");
		}

		loginDelay = 0;
		if (startupProps.get("loginDelaySecs") != null)
		{
			loginDelay =
				Integer.parseInt(getPoolValue(delaystr, poolName, startupProps));
			// Zero is accepted; only negative delays are rejected.
			if (loginDelay < 0) {
				throw new Exception("Connection pool " + poolName + ": loginDelaySecs must be positive");
			}
		}

		ConnectionEnvFactory cef =
			new ConnectionEnvFactory(poolName, driver, url, loginDelay, props);
		ResourceAllocator ra =
			new ResourceAllocator(maxCapacity, incCapacity, initialCapacity,
								  poolName, aclName, allowShrinking, shrinkPeriod,
								  startupProps, cef, url, driver);

		// Stored only after every check passes, so a failed startup leaves no entry behind.
		ws.store(poolName, ra);

		// For example, initial 2 and max 5 give "created with 2 initial connections". Initial
		// equal to max reports the max.
		if (initialCapacity == 0)
			return poolName+" created, initially empty.";
		else
			return initialCapacity < maxCapacity ?
				poolName+" created with " + initialCapacity + " initial connections." :
				poolName+" created with " + maxCapacity + " connections.";
	}

	private static String getPoolValue(String key, String poolName,
									   Hashtable ht)
		throws Exception
	{
		String value = (String) ht.get(key);
		if ( value == null ) {
			throw new Exception("Missing startup value \""+key+"\" in JDBC Connection Pool "+poolName);
		}
		return value;
	}

    public void createPool(Properties props) throws Exception {
	   createPool(props,weblogic.security.acl.Security.getCurrentUser());
    }

    /**
     * The permission check uses the current user. principal only appears in the log line.
     */
    public void createPool(Properties props, Principal principal) 
        throws Exception {

		if ( !( weblogic.security.acl.Security.getCurrentUser().getName().equals(
			T3Srvr.getT3Srvr().getSystemUser())))
		{
			Security.checkPermission(
				"ConnectionPool",
				weblogic.security.acl.Security.getCurrentUser(),
				"weblogic.jdbc.connectionPoolcreate",
				weblogic.security.acl.Security.getRealm().
				     getPermission("admin"),
				'.');
		}
		
		String poolName = (String)props.get("poolName");
		if ( poolName == null ) { 
			throw new ResourceException("Cannot create pool with a null name");
		}

		logInfo("Creating connection pool "+poolName+
				" requested by user "+principal);

		startup(props); // sets up the pool
    }

    public boolean poolExists(String poolName) throws Exception {
	   return poolExists(poolName,weblogic.security.acl.Security.getCurrentUser());
    }

    public boolean poolExists(String poolName, Principal principal) 
        throws Exception {

		if ( !( weblogic.security.acl.Security.getCurrentUser().getName().equals(
			T3Srvr.getT3Srvr().getSystemUser())))
		{
			Security.checkPermission(
				"ConnectionPool",
				weblogic.security.acl.Security.getCurrentUser(),
				"weblogic.jdbc.connectionPoolcreate",
				weblogic.security.acl.Security.getRealm().
				     getPermission("admin"),
				'.');
		}
		
		logInfo("checking existence of connection pool "+poolName+
				" requested by user "+principal);

		NamingEnumeration ne = null;
		try {
			// This consults the naming context, not the workspace startup fills. Any listing
			// failure yields false.
			ne	= ctx.list("weblogic.jdbc.connectionPool");
		} catch (Exception e) {}

		if (ne == null) return false;

		while (ne.hasMore()) {
		   if (poolName.equals(((NameClassPair)ne.
		   nextElement()).getName())) return true;
		}
		return false;
    }

    private static void logInfo(String s) {
       log.info(s);
    }

    public BaseManagedObjectDef getManagedObject() {
        // Created on first request, then reused.
        if (myMO==null) myMO= new ConnectionPoolMO(this);
        return myMO;
    }

}
