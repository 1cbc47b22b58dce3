// Stand-in for the ORB runtime that the ORB classes of 002_com call (outside code that no
// registry serves): written from those callers, handing TypeCodes and Anys on to the served ORB.
package com.soldarex.CORBA.iiop;

/**
 * A thread the ORB starts for its own work; it does not keep the VM alive.
 */
public class ORBThread extends Thread {
    public ORBThread() {
        setDaemon(true);
    }
}
