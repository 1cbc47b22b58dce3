// Stand-in for the ORB runtime that the ORB classes of 002_com call (outside code that no
// registry serves): written from those callers, handing TypeCodes and Anys on to the served ORB.
package com.soldarex.CORBA.iiop;

import com.soldarex.CORBA.RequestHandler;

import java.io.IOException;
import java.util.Hashtable;

import org.omg.CORBA.COMM_FAILURE;
import org.omg.CORBA.CompletionStatus;

/**
 * The open client connections of an ORB, one per host and port.
 */
public class ConnectionTable {
    private Hashtable connections = new Hashtable();

    public static String createKey(String host, int port) {
        return host + ":" + port;
    }

    public synchronized IIOPConnection getConnection(com.soldarex.CORBA.ORB orb, RequestHandler handler,
                                                     String host, int port) {
        String key = createKey(host, port);
        IIOPConnection c = (IIOPConnection) connections.get(key);
        if (c == null) {
            c = new IIOPConnection(orb, this, handler, host, port);
            try {
                c.setConnection(Connection.newSocket(orb, host, port), null);
            } catch (IOException e) {
                throw new COMM_FAILURE(e.toString(), 1, CompletionStatus.COMPLETED_NO);
            }
            connections.put(key, c);
        }
        return c;
    }

    public synchronized void remove(IIOPConnection c) {
        String key = createKey(c.getHost(), c.getPort());
        if (connections.get(key) == c) {
            connections.remove(key);
        }
    }
}
