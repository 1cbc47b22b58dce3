// Stand-in for the ORB runtime that the ORB classes of 002_com call (outside code that no
// registry serves): written from those callers, handing TypeCodes and Anys on to the served ORB.
package com.soldarex.CORBA;

/**
 * The response a server subcontract hands back for a ServerRequest: the reply body is written
 * into it.
 */
public interface ServerResponse extends Response, MarshalOutputStream {
}
