// Stand-in for the ORB runtime that the ORB classes of 002_com call (outside code that no
// registry serves): written from those callers, handing TypeCodes and Anys on to the served ORB.
package com.soldarex.CORBA.iiop;

import java.io.IOException;
import java.net.Socket;

/**
 * A transport connection of the ORB, counting the requests it is serving.
 */
public abstract class Connection {
    protected com.soldarex.CORBA.ORB orb;
    private int activeRequests;

    protected Connection(com.soldarex.CORBA.ORB orb) {
        this.orb = orb;
    }

    public com.soldarex.CORBA.ORB getORB() {
        return orb;
    }

    public static Socket newSocket(com.soldarex.CORBA.ORB orb, String host, int port) throws IOException {
        Socket s = new Socket(host, port);
        s.setTcpNoDelay(true);
        return s;
    }

    public synchronized void requestBegins() {
        activeRequests++;
    }

    public synchronized void requestEnds() {
        activeRequests--;
    }

    public synchronized int getActiveRequests() {
        return activeRequests;
    }

    public abstract void sendReply(IIOPOutputStream reply) throws IOException;
}
