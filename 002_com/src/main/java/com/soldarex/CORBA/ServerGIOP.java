package com.soldarex.CORBA;

import java.net.InetAddress;

/**
 * ServerGIOP represents the central manager and controller of CORBA server-side
 * for an ORB.  It couples tightly with the ObjectAdapter interface implementation
 * used by server-side code to handle the differential between application logic
 * and internalized request receipt/delegation.
 *
 * A ServerGIOP instance contains the following:
 *  <ul>
 *    <li>A main RequestHandler
 *    <li>One or more ServerTransports
 *   <li>An ObjectAdapter
 * </ul>
 */
public interface ServerGIOP {

    /**
        It is necessary to programmatically determine which host the IIOP server is should be listening
        on when acting as a client.  The server needs to be able to export objects using an interface
        that a client on another machine can actually access.
        */
    EndPoint getDefaultEndpoint();

    /** Sets up the endpoints for a newly initialized ORB and ServerIIOP. */
    void initEndpoints();
    /**
     *  Internal lookup method for the ORB and IIOP stack to get the EndPoint of the given
     *  type (CLEAR_TEXT or SSL) on the given port and host address.
     */    
    
    EndPoint getEndpoint(int type, int port, InetAddress hostName);
        
	/**
	*  Internal lookup method for the ORB and IIOP stack to get the bootstrap EndPoint
	*  on the given port.
	*/
        
	EndPoint getBootstrapEndpoint(int port);
        boolean isLocalHost(String hostname);

    void setRequestHandler(RequestHandler r);
    RequestHandler getRequestHandler();

}
