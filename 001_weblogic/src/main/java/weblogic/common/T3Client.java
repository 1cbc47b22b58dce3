package weblogic.common;

import java.io.IOException;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Hashtable;

import weblogic.rjvm.LocalRJVM;
import weblogic.rjvm.PeerGoneEvent;
import weblogic.rjvm.PeerGoneListener;
import weblogic.rjvm.RJVM;
import weblogic.rjvm.RemoteInvokable;
import weblogic.rjvm.RemoteRequest;
import weblogic.rjvm.RequestStream;
import weblogic.rjvm.Response;
import weblogic.rmi.RemoteException;
import weblogic.rmi.extensions.InitialReferenceConstants;
import weblogic.security.acl.internal.AuthenticatedUser;
import weblogic.t3.srvr.ClientContext;

/**
 * A client of a T3 server. Connected, it has a client context on the server, with a workspace
 * of its own (or the named one that it joins); sendRecv runs a server-side T3Executable, named
 * by its class, on a message in that context and returns its result; services gives the
 * server's services (a T3ClientServices where the server runs in another JVM).
 * <p>
 * Each request goes over the server JVM's request stream to its boot services
 * (InitialReferenceConstants.BOOT_SERVICES_ID): the object ID and an operation (one of the
 * OP_ codes below), with writeInt, then the arguments, each with writeObjectWL. CONNECT sends the user and
 * the workspace name (null for a workspace of the client's own) and gets the workspace ID back;
 * the other operations send that ID first. EXECUTE and EXECUTE_ONE_WAY send the class name and
 * the message, and EXECUTE gets the result back; SET_TIMEOUT sends the timeout kind (0 hard, 1
 * soft, 2 idle) and the minutes. What the server sends a client unasked goes one way to
 * CLIENT_CALLBACK_ID in the client's JVM: the workspace ID, the callback ID (writeInt), the object.
 */
public class T3Client implements PeerGoneListener {

    public static final int OP_CONNECT             = 1;
    public static final int OP_DISCONNECT          = 2;
    public static final int OP_EXECUTE             = 3;
    public static final int OP_EXECUTE_ONE_WAY     = 4;
    public static final int OP_SET_TIMEOUT         = 5;

    /** The services of the server that this client is connected to; null while it is not. */
    public T3ServicesDef services;

    private T3Connection conn;
    private String workspaceName;
    private String workspaceID;
    private int hardTimeoutMins = -1, softTimeoutMins = -1, idleTimeoutMins = -1;
    private Hashtable callbacks = new Hashtable();
    private int nextCallbackID = 0;
    private Hashtable disconnectListeners = new Hashtable();
    private PrintStream timeTrace;
    private static Hashtable connected = new Hashtable();  // server JVMID + "/" + workspace ID -> T3Client

    public T3Client(String url) throws IOException {
	this(new T3Connection(url), null);
    }

    public T3Client(String url, T3User user) throws IOException {
	this(new T3Connection(url, user), null);
    }

    /** A client as a user that this JVM has already authenticated. */
    public T3Client(String url, AuthenticatedUser user) throws IOException {
	this(new T3Connection(url, new T3User(user.getName(), null)), null);
    }

    public T3Client(String url, String workspaceName) throws IOException {
	this(new T3Connection(url), workspaceName);
    }

    public T3Client(String url, String workspaceName, T3User user) throws IOException {
	this(new T3Connection(url, user), workspaceName);
    }

    public T3Client(T3Connection conn) {
	this(conn, null);
    }

    /** A client over a shared connection, in the named workspace (null: one of its own). */
    public T3Client(T3Connection conn, String workspaceName) {
	this.conn = conn;
	this.workspaceName = workspaceName;
    }

    /**
     * Connects to the server, logs in and opens the client context there.
     */
    public synchronized T3Client connect() throws IOException, T3ExecuteException {
	if (isConnected()) return this;
	conn.connect();
	RJVM rjvm = conn.getRJVM();
	workspaceID = (String) call(OP_CONNECT, new Object[] { conn.user, workspaceName });
	services = (T3ServicesDef) rjvm.getColocatedServices();
	if (services == null) services = new T3ClientServices(this);
	rjvm.addPeerGoneListener(this);
	LocalRJVM.getLocalRJVM().getFinder().put(InitialReferenceConstants.CLIENT_CALLBACK_ID, CALLBACKS);
	connected.put(rjvm.getID() + "/" + workspaceID, this);
	return this;
    }

    private static final RemoteInvokable CALLBACKS = new RemoteInvokable() {
	public void invoke(RemoteRequest r) throws RemoteException {
	    try {
		T3Client c = (T3Client) connected.get(((RJVM) r.getOrigin()).getID() + "/" + r.readObjectWL());
		int id = r.readInt();
		Object o = r.readObjectWL();
		if (c != null) c.dispatchCallback(id, null, o);
	    } catch (Exception e) {
		throw new RemoteException("Cannot read a callback", e);
	    }
	}
    };

    /** On the server: a peer that sends what the client context id is sent to the client's JVM. */
    public static ClientContext.Peer callbackPeer(final RJVM client, final String id) {
	return new ClientContext.Peer() {
	    public void receive(int channel, Object msg) throws IOException {
		RequestStream rs = client.getRequestStream();
		rs.writeInt(InitialReferenceConstants.CLIENT_CALLBACK_ID);
		rs.writeObjectWL(id);
		rs.writeInt(channel);
		rs.writeObjectWL(msg);
		rs.sendOneWay(0);
	    }
	};
    }

    /**
     * Closes the client context on the server; the connection stays for other clients.
     */
    public synchronized void disconnect() throws T3Exception {
	if (!isConnected()) return;
	try {
	    call(OP_DISCONNECT, new Object[0]);
	} catch (T3ExecuteException e) {
	    throw new T3Exception("Disconnect from " + conn.url + " failed", e);
	} finally {
	    RJVM rjvm = conn.getRJVM();
	    rjvm.removePeerGoneListener(this);
	    connected.remove(rjvm.getID() + "/" + workspaceID);
	    workspaceID = null;
	    services = null;
	}
    }

    public synchronized boolean isConnected() {
	return workspaceID != null && conn.isConnected();
    }

    public T3Connection getT3Connection() {
	return conn;
    }

    public T3ServicesDef getT3Services() {
	return services;
    }

    /** The ID of this client's workspace on the server; null while not connected. */
    public String getWorkspaceID() {
	return workspaceID;
    }

    /** The name of this client's workspace: the one asked for, or once connected the one the server gave it. */
    public String getWorkspaceName() {
	if (workspaceName == null && workspaceID != null)
	    return workspaceID.substring(workspaceID.lastIndexOf('|') + 1);
	return workspaceName;
    }

    /**
     * Runs the server-side T3Executable className on msg in this client's context; what it
     * threw is the nested exception of the RemoteException.
     */
    public Object sendRecv(String className, Object msg) throws RemoteException {
	try {
	    return execute(className, msg);
	} catch (RemoteException e) {
	    throw e;
	} catch (T3Exception e) {
	    throw new RemoteException("Execution of " + className + " failed", e);
	} catch (T3ExecuteException e) {
	    throw new RemoteException("Execution of " + className + " failed", e.getNestedException());
	}
    }

    /** As sendRecv, but what the executable threw comes nested in a T3ExecuteException. */
    Object execute(String className, Object msg) throws T3Exception, T3ExecuteException {
	long start = System.currentTimeMillis();
	try {
	    return call(OP_EXECUTE, new Object[] { className, msg });
	} finally {
	    if (timeTrace != null)
		timeTrace.println("sendRecv " + className + ": " + (System.currentTimeMillis() - start) + " ms");
	}
    }

    /** As sendRecv, but the answer is left in the Response, for the caller to read when it wants it. */
    public Response sendRecvAsync(String className, Object msg) throws RemoteException {
	try {
	    return request(OP_EXECUTE, new Object[] { className, msg }).sendRecv(0);
	} catch (RemoteException e) {
	    throw e;
	} catch (T3Exception e) {
	    throw new RemoteException(e.getMessage(), e);
	}
    }

    /** Runs the server-side T3ExecutableLazy className on msg; nothing comes back. */
    public void sendOneWay(String className, Object msg) throws T3Exception {
	request(OP_EXECUTE_ONE_WAY, new Object[] { className, msg }).sendOneWay(0);
    }

    /**
     * Registers a callback for what the server sends to this client, and returns its ID, which
     * the messages that ask the server for such sends carry and unregisterCallback takes.
     * ownThread: the callback is run in a thread of its own rather than in the receiving one.
     */
    public synchronized int registerCallback(ClientCallback cb, boolean ownThread) {
	int id = ++nextCallbackID;
	callbacks.put(new Integer(id), new Object[] { cb, new Boolean(ownThread) });
	return id;
    }

    public synchronized void unregisterCallback(int id) {
	callbacks.remove(new Integer(id));
    }

    /** Runs the callback of that ID, if it is still registered, on what the server sent to it. */
    public void dispatchCallback(int id, final Throwable t, final Object o) {
	Object[] reg = (Object[]) callbacks.get(new Integer(id));
	if (reg == null) return;
	final ClientCallback cb = (ClientCallback) reg[0];
	if (((Boolean) reg[1]).booleanValue())
	    new Thread("T3Client callback " + id) {
		public void run() { cb.dispatch(t, o); }
	    }.start();
	else
	    cb.dispatch(t, o);
    }

    public void addDisconnectListener(DisconnectListener l) {
	disconnectListeners.put(l, l);
    }

    /** From the server's JVM when it is gone: every disconnect listener is told. */
    public void peerGone(PeerGoneEvent e) {
	synchronized (this) {
	    connected.remove(e.getID() + "/" + workspaceID);
	    workspaceID = null;
	    services = null;
	}
	DisconnectEvent de = new DisconnectEvent(this);
	for (Enumeration en = disconnectListeners.elements(); en.hasMoreElements(); )
	    ((DisconnectListener) en.nextElement()).disconnectOccurred(de);
    }

    /** Prints the time each sendRecv takes on ps; null stops it. */
    public void timeTraceEnable(PrintStream ps) {
	timeTrace = ps;
    }

    public int getHardDisconnectTimeoutMins() { return hardTimeoutMins; }
    public int getSoftDisconnectTimeoutMins() { return softTimeoutMins; }
    public int getIdleDisconnectTimeoutMins() { return idleTimeoutMins; }

    public void setHardDisconnectTimeoutMins(int mins) throws T3Exception {
	setTimeout(0, mins);
	hardTimeoutMins = mins;
    }

    public void setSoftDisconnectTimeoutMins(int mins) throws T3Exception {
	setTimeout(1, mins);
	softTimeoutMins = mins;
    }

    public void setIdleDisconnectTimeoutMins(int mins) throws T3Exception {
	setTimeout(2, mins);
	idleTimeoutMins = mins;
    }

    private void setTimeout(int kind, int mins) throws T3Exception {
	try {
	    call(OP_SET_TIMEOUT, new Object[] { new Integer(kind), new Integer(mins) });
	} catch (T3ExecuteException e) {
	    throw new T3Exception("Setting the timeout failed", e);
	}
    }

    /** A request to the server's boot services: the operation, the workspace ID and the arguments. */
    private RequestStream request(int op, Object[] args) throws T3Exception {
	RequestStream rs = conn.getRJVM().getRequestStream();
	try {
	    rs.writeInt(InitialReferenceConstants.BOOT_SERVICES_ID);
	    rs.writeInt(op);
	    if (op != OP_CONNECT) {
		if (workspaceID == null) throw new T3Exception("Not connected to " + conn.url);
		rs.writeObjectWL(workspaceID);
	    }
	    for (int i = 0; i < args.length; i++) rs.writeObjectWL(args[i]);
	} catch (T3Exception e) {
	    throw e;
	} catch (IOException e) {
	    throw new T3Exception("Cannot write the request to " + conn.url, e);
	}
	return rs;
    }

    /** Sends a request and waits for its answer; what failed on the server is nested. */
    private Object call(int op, Object[] args) throws T3Exception, T3ExecuteException {
	Response r = request(op, args).sendRecv(0);
	if (r.getThrowable() != null)
	    throw new T3ExecuteException("" + r.getThrowable(), r.getThrowable());
	try {
	    return r.getMsg().readObjectWL();
	} catch (ClassNotFoundException e) {
	    throw new T3Exception("Cannot read the answer from " + conn.url, e);
	} catch (T3Exception e) {
	    throw e;
	} catch (IOException e) {
	    throw new T3Exception("Cannot read the answer from " + conn.url, e);
	}
    }

    public String toString() {
	return "T3Client " + (workspaceName != null ? workspaceName : "") +
	    (isConnected() ? "[" + workspaceID + "] on " + conn.url : " (not connected to " + conn.url + ")");
    }
}
