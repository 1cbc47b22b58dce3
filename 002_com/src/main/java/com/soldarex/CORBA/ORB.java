package com.soldarex.CORBA;

/**
* The WebLogic implementation of an Object Request Broker (ORB).
* This implmentation is provided to manage an ORB that conforms 
* to the org.omg.CORBA package specified by the Object Management 
* Group (OMG).
*
*/
public abstract class ORB extends org.omg.CORBA.ORB {

    abstract public ClientGIOP getClientGIOP();
    abstract public ServerGIOP getServerGIOP();

    abstract public SubcontractRegistry getSubcontractRegistry();

    abstract public MarshalInputStream newInputStream();
    abstract public MarshalInputStream newInputStream(byte[] data, int size);
    abstract public MarshalOutputStream newOutputStream();

    abstract public int getTransientServerId();

    abstract public int getORBInitialPort();

    abstract public String getORBInitialHost();

    abstract public String getORBServerHost();

    abstract public int getORBServerPort();

}
