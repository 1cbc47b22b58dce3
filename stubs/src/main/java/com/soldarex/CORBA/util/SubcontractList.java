// Stand-in for the ORB runtime that the ORB classes of 002_com call (outside code that no
// registry serves): written from those callers, handing TypeCodes and Anys on to the served ORB.
package com.soldarex.CORBA.util;

/**
 * The subcontracts an ORB registers at start: the id each serves under, its server class and
 * the client class that talks to it.
 */
public final class SubcontractList {

    public final Class serverSC;
    public final Class clientSC;
    public final int id;

    SubcontractList(Class serverSC, Class clientSC, int id) {
        this.serverSC = serverSC;
        this.clientSC = clientSC;
        this.id = id;
    }

    public static final SubcontractList[] subcontracts = {
        new SubcontractList(com.soldarex.CORBA.idl.GenericCORBAServerSC.class,
                            com.soldarex.CORBA.idl.GenericCORBAClientSC.class, 2),
    };
}
