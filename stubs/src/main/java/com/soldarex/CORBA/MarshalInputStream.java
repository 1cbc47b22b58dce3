// Stand-in for the ORB runtime that the ORB classes of 002_com call (outside code that no
// registry serves): written from those callers, handing TypeCodes and Anys on to the served ORB.
package com.soldarex.CORBA;

/**
 * A CDR input stream of this ORB, as its callers read it.
 */
public interface MarshalInputStream {
    void consumeEndian();
    boolean read_boolean();
    byte read_octet();
    short read_short();
    int read_long();
    int read_ulong();
    String read_string();
    void read_octet_array(byte[] value, int offset, int length);
}
