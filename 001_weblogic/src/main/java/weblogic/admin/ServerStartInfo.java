/*
 * Waits for two incoming TCP connections, one on the system-out port and one on the system-error
 * port, and keeps the accepted sockets. accept hands acceptOne to a WorkDispatcher twice, once per
 * port, so the two listens can run side by side. Each call opens a listener and records it so
 * clear can close it while it blocks. It then takes one connection, closes the listener and stores
 * the socket. When both sockets are set, acceptOne calls notifyAll on this object, and isConnected
 * reports the same condition; clear closes and forgets them all.
 */
package weblogic.admin;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.net.Socket;

import weblogic.utils.WorkDispatcher;

public class ServerStartInfo {
    private static final boolean debug = true;

    /**
     * Shared by all instances and looked up by the first constructor that finds it null; it is the
     * Method handed to submitWork for each port.
     */
    private static Method myAcceptOneMethod = null;
    private int mySysOutPort;
    private int mySysErrPort;
    private Socket mySysOutSock;
    private Socket mySysErrSock;
    private ServerSocket mySysOutServerSock;
    private ServerSocket mySysErrServerSock;

    public ServerStartInfo(int sysOutPort, int sysErrPort) {
	// A failed lookup is only printed and leaves the field null, so the next constructor tries
	// again.
	if (myAcceptOneMethod == null) {
	    try {
		// look up acceptOne once so it can be submitted to a WorkDispatcher
		Class paramTypes[] = { (integerClass != null) ? integerClass:
			(integerClass = loadClass("java.lang.Integer")) };
		myAcceptOneMethod = (serverStartInfoClass != null ? serverStartInfoClass : (serverStartInfoClass =
			loadClass("weblogic.admin.ServerStartInfo"))).getMethod("acceptOne",
			paramTypes);
	    } catch (NoSuchMethodException e) {
		e.printStackTrace();
	    } catch (SecurityException e) {
		e.printStackTrace();
	    }
	}
	mySysOutPort = sysOutPort;
	mySysErrPort = sysErrPort;
	mySysErrSock = null;
	mySysOutSock = null;
	mySysErrServerSock = null;
	mySysOutServerSock = null;
    }

    public Socket getSystemOutSocket() {
	return mySysOutSock;
    }

    public Socket getSystemErrSocket() {
	return mySysErrSock;
    }

    public void accept(WorkDispatcher d) {
	System.err.println("ServerStartInfo.accept");
	// Both tasks run the same method; the Integer argument alone decides which port a task listens
	// on.
	d.submitWork(this, myAcceptOneMethod, new Integer(mySysOutPort));
	d.submitWork(this, myAcceptOneMethod, new Integer(mySysErrPort));
    }

    /**
     * The port is matched against the out port first, so if both ports are equal only the out
     * fields are filled; a port matching neither is still accepted and closed, but nothing is
     * stored.
     */
    public void acceptOne(Integer aPort) {
	int port = aPort.intValue();
	if (debug) System.err.println("ServerStartInfo.acceptOne");
	if (debug) System.err.println("  port=" + port);
	ServerSocket ssock = null;
	try {
	    ssock = new ServerSocket(port);
	    // The listener is published before the blocking accept, so clear on another thread can
	    // close it; accept then throws an IOException that the catch below prints.
	    synchronized (this) {
		if (port == mySysOutPort) {
		    mySysOutServerSock = ssock;
		} else if (port == mySysErrPort) {
		    mySysErrServerSock = ssock;
		}
	    }
	    Socket sock = ssock.accept();
	    if (debug) System.err.println("  accept on port " + port);
	    // Only one connection is taken per port, so the listener is closed right after accept and
	    // its field cleared below.
	    ssock.close();
	    synchronized (this) {
		if (port == mySysOutPort) {
		    mySysOutSock = sock;
		    mySysOutServerSock = null;
		} else if (port == mySysErrPort) {
		    mySysErrSock = sock;
		    mySysErrServerSock = null;
		}
		// Threads waiting on this object are woken only once both streams are connected, not after
		// the first.
		if (mySysOutSock != null && mySysErrSock != null) {
		    notifyAll();
		}
	    }
	} catch (IOException ex) {
	    // On failure the socket field stays null, so isConnected stays false for this port.
	    if (debug) System.err.println("  Error on socket on port " + port);
	    ex.printStackTrace();
	}
    }

    public void clear() {
	System.err.println("ServerStartInfo.clear");
	synchronized (this) {
	    try {
		// Each close has its own try so an IOException from one does not skip the rest, and every
		// finally clears its field either way.
		if (mySysOutSock != null) {
		    mySysOutSock.close();
		}
	    } catch (IOException ex) {
	    } finally {
		mySysOutSock = null;
	    }

	    try {
		if (mySysOutServerSock != null) {
		    mySysOutServerSock.close();
		}
	    } catch (IOException ex) {
	    } finally {
		mySysOutServerSock = null;
	    }

	    try {
		if (mySysErrSock != null) {
		    mySysErrSock.close();
		}
	    } catch (IOException ex) {
	    } finally {
		mySysErrSock = null;
	    }

	    try {
		if (mySysErrServerSock != null) {
		    mySysErrServerSock.close();
		}
	    } catch (IOException ex) {
	    } finally {
		mySysErrServerSock = null;
	    }
	}
    }

    public boolean isConnected() {
	synchronized (this) {
	    boolean result = (mySysOutSock != null && mySysErrSock != null);
	    return result;
	}
    }

    /**
     * Class objects cached on first use by the constructor.
     */
    static Class integerClass;
    static Class serverStartInfoClass;

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, which callers need not catch.
     */
    static Class 
    loadClass(String className) {
	try {
	    return Class.forName(className);
	} catch (ClassNotFoundException e) {
	    throw new NoClassDefFoundError(e.getMessage());
	}
    }

}
