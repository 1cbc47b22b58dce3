package com.soldarex.CORBA;

import java.net.InetAddress;

/**
 * A simple interface that represents an endpoint which is a location which can
 * be dialed into/connected to by clients.  Various node elements in the system
 * create these to represent the properties of a particular listning socket.
 */
public interface EndPoint{

    public final static int CLEAR_TEXT = 123;
    public final static int SSL = 124;

    int getType();
    int getPort();
    String getHostName();
    InetAddress getInetAddress();
}
