// Stand-in for the ORB runtime that the ORB classes of 002_com call (outside code that no
// registry serves): written from those callers, handing TypeCodes and Anys on to the served ORB.
package com.soldarex.CORBA.iiop;

/**
 * Thrown by a connection whose peer closed it or sent a message error: its calls are purged.
 */
public class DeleteConn extends Exception {
    public int minorCode;

    public DeleteConn(int minorCode) {
        this.minorCode = minorCode;
    }
}
