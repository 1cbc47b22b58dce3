// Stand-in for the ORB runtime that the ORB classes of 002_com call (outside code that no
// registry serves): written from those callers, handing TypeCodes and Anys on to the served ORB.
package com.soldarex.CORBA;

/**
 * The reply to a ClientRequest: the results are read from it.
 */
public interface ClientResponse extends Response, MarshalInputStream {
}
