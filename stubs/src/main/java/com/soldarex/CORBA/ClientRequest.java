// Stand-in for the ORB runtime that the ORB classes of 002_com call (outside code that no
// registry serves): written from those callers, handing TypeCodes and Anys on to the served ORB.
package com.soldarex.CORBA;

/**
 * A request built by a ClientGIOP: the arguments are written into it, then send() carries it.
 */
public interface ClientRequest extends Request, MarshalOutputStream {
    ClientResponse send();
}
