/*
 * Wraps the SQL bean so that one bound instance, the implementation, does the JDBC work while
 * other instances bound under the same name forward their calls to it as messages over a bean
 * transport. Every method except the constructor and main needs a bind or startup to have run
 * first, because they use the transport it creates. bindComplete then registers the message topics
 * for this instance's role and attaches a listener that relays row events. Setters on the
 * implementation change local state and broadcast it; calls on a non-implementation send an invoke
 * message and block for the matching result. Incoming messages enter through post and are
 * dispatched by topic in t3BeanServicesEventOccurred.
 */
package weblogic.beans.jdbc;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

import weblogic.beans.common.AlreadyImplementedException;
import weblogic.beans.common.NotImplementedException;
import weblogic.beans.common.T3BeanMsg;
import weblogic.beans.common.T3BeanTransportDef;
import weblogic.common.T3Client;
import weblogic.common.T3Exception;
import weblogic.common.T3ServicesDef;
import weblogic.t3.srvr.Address;

public class T3SQL extends SQL
    implements weblogic.beans.common.T3Bean, 
	       weblogic.common.T3StartupDef, 
	       weblogic.beans.common.RegistrationDef,
	       java.io.Serializable {

    /**
     * Binds a new instance as the implementation under name args[1], connecting to the URL in
     * args[0], and then waits forever so the process stays up; the finally unbinds once the wait
     * ends with an exception.
     */
    public static void main(String args[]) {
	try {
	    T3SQL i = new T3SQL();
	    i.bind(args[0], args[1], 
		   true);
	    try {
		for(;;) {
		    // wait() needs the monitor of args; a wakeup only goes round the loop again, so the
		    // loop ends only through an exception such as an interrupt.
		    synchronized(args) {
			args.wait();
		    }
		}
	    } finally { i.unbind(); }
	} catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Set only by the bind that takes a client connection, and used in the warnings the setters
     * print.
     */
    private String name;

    /**
     * Added to the superclass's listeners by bindComplete; for each local row event it broadcasts
     * a rowsReturned message and also passes the event to this class's own listeners.
     */
    class  T3SQLListener implements SQLListener {

	private T3BeanTransportDef t3t;
	private T3SQL jtb;
    
	T3SQLListener(T3SQL jtb, T3BeanTransportDef t3t) { this.jtb=jtb; this.t3t=t3t;}

	/**
	 * One message object is reused for every event, so its sqlEvent is overwritten on each call.
	 */
	private transient T3SQLMsg rowsReturnedMsg = 
	    new T3SQLMsg(j_rowsReturned);
	public void rowsReturned(SQLEvent e) {
	    rowsReturnedMsg.sqlEvent=e;
	    t3t.sendEvent(rowsReturnedMsg);
	    jtb.sendrowsReturnedevent(e);
	}
    }

    public T3SQL() { super(); }

    private transient T3BeanTransportDef t3t;
    /**
     * True when this instance runs the JDBC calls itself; it picks the topic set and the branch
     * taken in each forwarded method.
     */
    private transient boolean implementation = false;
    /**
     * True when this object opened or owns its connection, so unbind must disconnect it; startup
     * sets it without a client, leaving t3 null.
     */
    private transient boolean selfbound      = false;
    private transient T3Client                  t3;
    private transient T3ServicesDef         services;

    /**
     * Server-start hook: binds as the implementation through a local transport under the "name"
     * argument and returns a status line.
     */
    public String startup(String id, Hashtable args) throws Exception {
	String name = (String) args.get("name");
	t3t = new weblogic.beans.server.T3BeanLocal(name, this);
	t3t.bind(true);
	selfbound      = true;
	implementation = true;
	bindComplete();
	return id + " bound to " + name;
    }

    public void setServices(T3ServicesDef services) {
	this.services = services;
    }

    public void post(T3BeanMsg msg) {
	t3BeanServicesEventOccurred(msg);
    }

    public boolean bind(String url) 
	throws weblogic.beans.common.AlreadyImplementedException, 
	weblogic.beans.common.NotImplementedException, 
	java.net.MalformedURLException {
	if (url == null) throw new java.net.MalformedURLException("Null url passed to bind");
	try {
	    StringTokenizer st = new StringTokenizer(url, ":", false);
	    // protocol

	    String protocol = st.nextToken();
	    // separator
	    st.nextToken("/");
	    // the host and port portion of the URL
	    String hap      = st.nextToken("/");
	    // the bean name
	    String name=st.nextToken("?").substring(1);
	    // key
	    String key  = st.nextToken("=").substring(1);
	    // value
	    String v       = st.nextToken();

	    boolean actualImplementation = false;
	    boolean maybe  = false;

	    // "try" asks for the implementation role and falls back to a non-implementation bind when
	    // one already exists; any other value goes through Boolean.valueOf, so only "true" in any
	    // case selects the implementation.
	    if (v.equalsIgnoreCase("try"))
		maybe = true;
	    else {
		Boolean b = Boolean.valueOf(v);
		actualImplementation = b.booleanValue();
	    }
	    if (protocol.equalsIgnoreCase("bean"))
		protocol = "t3";
	    if (key.equalsIgnoreCase("impl")){
		String t3Url = protocol+"://"+hap+"?usexjava=false";
		if (maybe) {
		    try {
			bind(t3Url, name, true);
			return true;
		    } catch (weblogic.beans.common.AlreadyImplementedException ex) {
			bind(t3Url, name, false); 
			return false;
		    }
		} else {
		    bind(t3Url, name, actualImplementation);
		    return actualImplementation;
		}
	    } else
		throw new java.net.MalformedURLException(url);
	} catch (NoSuchElementException e) {
	    // Raised when the URL has too few parts, for example no "?" section.
	    throw new java.net.MalformedURLException(url);
	} catch(T3Exception exc) {
	    throw new java.net.MalformedURLException("Could not bind "+url+": "+exc.getMessage());
	}
    }

    /**
     * Binds through a local transport without a client connection, so unbind has no connection to
     * close.
     */
    public void bind(String name, boolean implementation) 
	throws weblogic.beans.common.AlreadyImplementedException, 
	weblogic.beans.common.NotImplementedException, 
	T3Exception {
	t3t = new weblogic.beans.server.T3BeanLocal(name, this);
	t3t.bind(implementation);
	this.implementation=implementation;
	bindComplete();
    }

    /**
     * Checks the bean services first: a second implementation is refused, and a
     * NotImplementedException (no implementation yet) is fatal only for a non-implementation bind,
     * which would have nothing to forward to.
     */
    public void bind(T3Client t3, String name, boolean implementation) 
	throws weblogic.beans.common.AlreadyImplementedException, 
	weblogic.beans.common.NotImplementedException, 
	T3Exception {
	this.t3              = t3;
	this.name            = name;
	try {
	    Address addressCheck = t3.services.beans().findImplementation(name);
	    if (implementation && addressCheck != null)
		throw new AlreadyImplementedException("There is already an implementation for "+name);
	} catch (NotImplementedException ex) {
	    if (!implementation) throw ex;
	}
	t3t = new weblogic.beans.t3client.T3BeanTransport(name, t3, this);
	t3t.bind(implementation);
	this.implementation = implementation;
	bindComplete();
    }

    /**
     * Must follow the setting of t3t and implementation, since both steps use them; the listener
     * goes on the superclass so it hears the row events the SQL code itself produces.
     */
    public void bindComplete() {
	registerT3Bean();
	super.addSQLListener(new T3SQLListener(this, t3t));
    }

    /**
     * Opens its own client connection; if the following bind fails for any reason, the finally
     * disconnects it and clears selfbound so the connection is not left open.
     */
    public void bind(String url, String name, boolean implementation) 
	throws weblogic.beans.common.AlreadyImplementedException, 
	weblogic.beans.common.NotImplementedException, 
	T3Exception {

		try {
		    t3 = new T3Client(url);
		    t3.connect();
		    selfbound = true;
	    } catch (Exception e) {
		e.printStackTrace();
		throw new T3Exception("Could not connect to "+url+": "+e.getMessage());
	    }
	boolean bound = false;
	try {
	    bind(t3, name, implementation);
	    bound = true;
	} finally {
	    if (!bound) {
		try { t3.disconnect(); } catch (Exception e) { e.printStackTrace(); }
		selfbound = false;
	    }
	}
    }

    /**
     * Topics are unregistered before the transport unbinds; the connection is closed only when
     * this object opened it.
     */
    public void unbind() 
	throws weblogic.beans.common.UnbindException {
	unregisterT3Bean();
	t3t.unbind(implementation);
	try {
	    if (!selfbound || t3 == null) return;
	    t3.disconnect();
	} catch (T3Exception e0) {
	    throw new weblogic.beans.common.UnbindException("Internal error: "+e0.getMessage());
	} catch (IOException e) {
	    throw new weblogic.beans.common.UnbindException("Internal error: "+e.getMessage());
	}
    }

    /**
     * Setter topics are registered in both roles; the implementation takes the invoke topics it
     * serves, while a non-implementation takes the result topics it waits on plus row events and
     * migration requests.
     */
    public void registerT3Bean() {
	t3t.register(j_setURL);
	t3t.register(j_setDriver);
	t3t.register(j_setPassword);
	t3t.register(j_setCacheRows);
	t3t.register(j_setUser);
	if (implementation)  t3t.register(j_executeSQL);
	if (!implementation) t3t.register(k_executeSQL);
	if (implementation) t3t.register(j_connect);
	if (!implementation) t3t.register(k_connect);
	if (implementation) t3t.register(j_disconnect);
	if (!implementation) t3t.register(k_disconnect);
	if (implementation) t3t.register(j_debug);
	if (!implementation) t3t.register(k_debug);
	if (!implementation) t3t.register(j_rowsReturned);
	if (!implementation) t3t.register(k_migrate);
    }

    /**
     * Must mirror registerT3Bean using the current flag, which is why setImplementation
     * unregisters before changing it.
     */
    public void unregisterT3Bean() {
	t3t.unregister(j_setURL);
	t3t.unregister(j_setDriver);
	t3t.unregister(j_setPassword);
	t3t.unregister(j_setCacheRows);
	t3t.unregister(j_setUser);
	if (implementation)  t3t.unregister(j_executeSQL);
	if (!implementation) t3t.unregister(k_executeSQL);
	if (implementation) t3t.unregister(j_connect);
	if (!implementation) t3t.unregister(k_connect);
	if (implementation) t3t.unregister(j_disconnect);
	if (!implementation) t3t.unregister(k_disconnect);
	if (implementation) t3t.unregister(j_debug);
	if (!implementation) t3t.unregister(k_debug);
	if (!implementation) t3t.unregister(j_rowsReturned);
	if (!implementation) t3t.unregister(k_migrate);
    }

    /**
     * Reached through a migration message; swaps the topic set only when the role changes, but
     * always reports migration complete to the transport.
     */
    public void setImplementation(boolean b) {
	if (implementation != b) {
	    unregisterT3Bean();
	    implementation = b;
	    registerT3Bean();
	}
	t3t.migrationComplete();
    }

    private transient T3SQLMsg urlMsg = new T3SQLMsg(j_setURL);

    /**
     * Only the implementation may change a property: it applies the value locally, then broadcasts
     * it so other instances update their copies. Send errors are printed, so the local value stays
     * set.
     */
    public void setURL(String URL) { 

	if (!implementation) {
	    System.out.println("Warning: Only the implementation of "+name+" can set properties.");
	    return;
	}
	urlMsg.URL = URL; 
	super.setURL(URL); 
	try {
	    t3t.sendParameterEvent(urlMsg); 
	} catch (Throwable thr) {
	    thr.printStackTrace();
	}
    }

    private transient T3SQLMsg driverMsg = new T3SQLMsg(j_setDriver);

    /**
     * Same pattern as setURL, for the driver.
     */
    public void setDriver(String driver) { 

	if (!implementation) {
	    System.out.println("Warning: Only the implementation of "+name+" can set properties.");
	    return;
	}
	driverMsg.driver = driver; 
	super.setDriver(driver); 
	try {
	    t3t.sendParameterEvent(driverMsg); 
	} catch (Throwable thr) {
	    thr.printStackTrace();
	}
    }

    private transient T3SQLMsg passwordMsg = new T3SQLMsg(j_setPassword);

    /**
     * Same pattern as setURL, for the password.
     */
    public void setPassword(String password) { 

	if (!implementation) {
	    System.out.println("Warning: Only the implementation of "+name+" can set properties.");
	    return;
	}
	passwordMsg.password = password; 
	super.setPassword(password); 
	try {
	    t3t.sendParameterEvent(passwordMsg); 
	} catch (Throwable thr) {
	    thr.printStackTrace();
	}
    }

    private transient T3SQLMsg cacheRowsMsg = new T3SQLMsg(j_setCacheRows);

    /**
     * Same pattern as setURL, for the row cache size.
     */
    public void setCacheRows(int cacheRows) { 

	if (!implementation) {
	    System.out.println("Warning: Only the implementation of "+name+" can set properties.");
	    return;
	}
	cacheRowsMsg.cacheRows = cacheRows; 
	super.setCacheRows(cacheRows); 
	try {
	    t3t.sendParameterEvent(cacheRowsMsg); 
	} catch (Throwable thr) {
	    thr.printStackTrace();
	}
    }

    private transient T3SQLMsg userMsg = new T3SQLMsg(j_setUser);

    /**
     * Same pattern as setURL, for the user.
     */
    public void setUser(String user) { 

	if (!implementation) {
	    System.out.println("Warning: Only the implementation of "+name+" can set properties.");
	    return;
	}
	userMsg.user = user; 
	super.setUser(user); 
	try {
	    t3t.sendParameterEvent(userMsg); 
	} catch (Throwable thr) {
	    thr.printStackTrace();
	}
    }

    private transient T3SQLMsg executeSQLResultMsg = new T3SQLMsg(k_executeSQL);

    /**
     * A non-implementation sends the SQL in an invoke message and blocks until the result with the
     * returned ID arrives. Runtime exceptions are rethrown as they are, SQLExceptions are
     * rethrown, and other failures are wrapped in a new SQLException holding their text.
     */
    public Integer executeSQL(String executeSQL) throws SQLException {
	Integer result = null;
	if (implementation) {
	    return super.executeSQL(executeSQL);
	}
	Exception e = null;
	// A fresh message for each call, since its params carry this call's SQL.
	T3SQLMsg executeSQLInvokeMsg = new T3SQLMsg(j_executeSQL);
	executeSQLInvokeMsg.params[0]=executeSQL;
	int ID = t3t.sendMethodInvokeEvent(executeSQLInvokeMsg);

	try {
	    result = (Integer) t3t.getMethodResult(ID);
	} catch (Exception ex) {
	    e = ex;
	    if ((ex instanceof RuntimeException)) {
		// fillInStackTrace resets the trace to this point, so it shows the local caller.
		ex.fillInStackTrace();
		throw (RuntimeException) ex;
	    }
	}
	if (e != null) {
	    e.fillInStackTrace();
	    if (e instanceof SQLException)
		throw (SQLException) e;
	    else
		throw new SQLException(e.toString());
	}
	return result;
    }


    private transient T3SQLMsg connectInvokeMsg = new T3SQLMsg(j_connect);
    private transient T3SQLMsg connectResultMsg = new T3SQLMsg(k_connect);

    /**
     * Forwards like executeSQL; a remote failure of a type not declared here is printed and the
     * call returns normally.
     */
    public void connect() throws SQLException, ClassNotFoundException, InstantiationException, IllegalAccessException {
	if (implementation) {
	    super.connect();
	    return;
	}
	Exception e = null;

	int ID = t3t.sendMethodInvokeEvent(connectInvokeMsg);

	try {
	    t3t.getMethodResult(ID);
	} catch (Exception ex) {
	    e = ex;
	    if ((ex instanceof RuntimeException)) {
		ex.fillInStackTrace();
		throw (RuntimeException) ex;
	    }
	}
	if (e != null) {
	    e.fillInStackTrace();
	    if (e instanceof SQLException)
		throw (SQLException) e;
	    else if (e instanceof ClassNotFoundException)
		throw (ClassNotFoundException) e;
	    else if (e instanceof InstantiationException)
		throw (InstantiationException) e;
	    else if (e instanceof IllegalAccessException)
		throw (IllegalAccessException) e;
	    else
		e.printStackTrace();
	}
    }


    private transient T3SQLMsg disconnectInvokeMsg = new T3SQLMsg(j_disconnect);
    private transient T3SQLMsg disconnectResultMsg = new T3SQLMsg(k_disconnect);

    /**
     * Forwards like connect; failures other than runtime exceptions and SQLException are printed,
     * not thrown.
     */
    public void disconnect() throws SQLException {
	if (implementation) {
	    super.disconnect();
	    return;
	}
	Exception e = null;

	int ID = t3t.sendMethodInvokeEvent(disconnectInvokeMsg);

	try {
	    t3t.getMethodResult(ID);
	} catch (Exception ex) {
	    e = ex;
	    if ((ex instanceof RuntimeException)) {
		ex.fillInStackTrace();
		throw (RuntimeException) ex;
	    }
	}
	if (e != null) {
	    e.fillInStackTrace();
	    if (e instanceof SQLException)
		throw (SQLException) e;
	    else
		e.printStackTrace();
	}
    }


    private transient T3SQLMsg debugInvokeMsg = new T3SQLMsg(j_debug);
    private transient T3SQLMsg debugResultMsg = new T3SQLMsg(k_debug);

    /**
     * Forwards like connect; any failure except a runtime exception is only printed.
     */
    public void debug() 
     {
	if (implementation) {
	    super.debug();
	    return;
	}
	Exception e = null;

	int ID = t3t.sendMethodInvokeEvent(debugInvokeMsg);

	try {
	    t3t.getMethodResult(ID);
	} catch (Exception ex) {
	    e = ex;
	    if ((ex instanceof RuntimeException)) {
		ex.fillInStackTrace();
		throw (RuntimeException) ex;
	    }
	}
	if (e != null) {
	    e.fillInStackTrace();
	    e.printStackTrace();
	}
    }

    /**
     * This class's own listeners, separate from the superclass's; fed both by local row events and
     * by rowsReturned messages from the implementation.
     */
    private transient Vector SQLListeners = new Vector();

    public void addSQLListener(SQLListener l) { 
	SQLListeners.addElement(l);
    }

    public void removeSQLListener(SQLListener l) { 
	SQLListeners.removeElement(l);
    }

    protected void sendrowsReturnedevent(SQLEvent e) {
	Enumeration elements = SQLListeners.elements();
	while(elements.hasMoreElements()) {
	    SQLListener l=(SQLListener) elements.nextElement();
	    l.rowsReturned(e);
	}
    }

    // message topics, shared with T3SQLMsg
    static final int  j_setURL =  0;
    /**
     * j_ topics carry invocations, property values and row events; k_ topics carry results back or
     * ask the implementation to rebroadcast its properties. T3SQLMsg switches on the same values.
     */
    static final int   j_setDriver =  1;
    static final int   j_setPassword =  2;
    static final int   j_setCacheRows =  3;
    static final int   j_setUser =  4;
    static final int   j_executeSQL =  5;
    static final int   k_executeSQL =  6;
    static final int   j_connect =  7;
    static final int   k_connect =  8;
    static final int   j_disconnect =  9;
    static final int   k_disconnect =  10;
    static final int   j_debug =  11;
    static final int   k_debug =  12;
    static final int   j_rowsReturned =  13;
    static final int   k_migrate =  14;
    static final int   j_migrate =  1000;

    private transient T3SQLMsg newMsg = new T3SQLMsg(k_migrate);
    /**
     * Per topic: property messages apply the value through the superclass setters, so nothing is
     * rebroadcast; the implementation runs invoke topics; result topics go to the transport.
     */
    public void t3BeanServicesEventOccurred(weblogic.beans.common.T3BeanMsg msg) 
    {
		try{
			// Checked before the cast, because this message carries the new role as a Boolean in
			// result.
			if (msg.topic == j_migrate){
			    setImplementation(((Boolean) msg.result).booleanValue());
			    return;
			}
		    T3SQLMsg releaseMsg = (T3SQLMsg) msg;
		    switch(releaseMsg.topic) {
			case j_setURL: super.setURL(releaseMsg.URL); return;
			case j_setDriver: super.setDriver(releaseMsg.driver); return;
			case j_setPassword: super.setPassword(releaseMsg.password); return;
			case j_setCacheRows: super.setCacheRows(releaseMsg.cacheRows); return;
			case j_setUser: super.setUser(releaseMsg.user); return;
			// The reply carries the result or the caught exception and is addressed to the sender
			// with the same invokeID, which getMethodResult matches; a non-implementation breaks
			// out and ignores the call.
			case j_executeSQL:
						if (implementation) {
							Integer result = null;
							T3BeanMsg invokeMsg = new T3SQLMsg(k_executeSQL);
							try{
							result = super.executeSQL((String) releaseMsg.params[0]);
							invokeMsg.exception = null;
							} catch(Exception e) { invokeMsg.exception=e; }
							invokeMsg.invokeID = releaseMsg.invokeID;
							invokeMsg.invoker = releaseMsg.source;
							invokeMsg.result = result;
							t3t.sendMethodResultEvent(invokeMsg);
							return;
						}
						break;
			// Hands the result to the transport, which releases the caller blocked in executeSQL.
			case k_executeSQL:
						t3t.putMethodResult(releaseMsg); 
						return;
			case j_connect:
						if (implementation) {
							T3BeanMsg invokeMsg = new T3SQLMsg(k_connect);
							try{
							super.connect();
							invokeMsg.exception = null;
							} catch(Exception e) { invokeMsg.exception=e; }
							invokeMsg.invokeID = releaseMsg.invokeID;
							invokeMsg.invoker = releaseMsg.source;
							t3t.sendMethodResultEvent(invokeMsg);
							return;
						}
						break;
			case k_connect:
						t3t.putMethodResult(releaseMsg); 
						return;
			case j_disconnect:
						if (implementation) {
							T3BeanMsg invokeMsg = new T3SQLMsg(k_disconnect);
							try{
							super.disconnect();
							invokeMsg.exception = null;
							} catch(Exception e) { invokeMsg.exception=e; }
							invokeMsg.invokeID = releaseMsg.invokeID;
							invokeMsg.invoker = releaseMsg.source;
							t3t.sendMethodResultEvent(invokeMsg);
							return;
						}
						break;
			case k_disconnect:
						t3t.putMethodResult(releaseMsg); 
						return;
			case j_debug:
						if (implementation) {
							T3BeanMsg invokeMsg = new T3SQLMsg(k_debug);
							try{
							super.debug();
							invokeMsg.exception = null;
							} catch(Exception e) { invokeMsg.exception=e; }
							invokeMsg.invokeID = releaseMsg.invokeID;
							invokeMsg.invoker = releaseMsg.source;
							t3t.sendMethodResultEvent(invokeMsg);
							return;
						}
						break;
			case k_debug:
						t3t.putMethodResult(releaseMsg); 
						return;
			// Row events from the implementation reach the local listeners here.
			case j_rowsReturned: sendrowsReturnedevent(releaseMsg.sqlEvent); return;
			case k_migrate:
							// The implementation re-sends each current property through its own
							// setters, which broadcast it to the other instances.
							if (implementation) {
								setURL(getURL());
								setDriver(getDriver());
								setPassword(getPassword());
								setCacheRows(getCacheRows());
								setUser(getUser());
							}return;
		    }
		}catch(Throwable th) { th.printStackTrace(); }
    }

}
