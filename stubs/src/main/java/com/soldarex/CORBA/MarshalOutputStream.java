// Stand-in for the ORB runtime that the ORB classes of 002_com call (outside code that no
// registry serves): written from those callers, handing TypeCodes and Anys on to the served ORB.
package com.soldarex.CORBA;

/**
 * A CDR output stream of this ORB, as its callers write it.
 */
public interface MarshalOutputStream {
    void putEndian();
    byte[] toByteArray();
    void write_boolean(boolean value);
    void write_octet(byte value);
    void write_short(short value);
    void write_long(int value);
    void write_ulong(int value);
    void write_string(String value);
    void write_octet_array(byte[] value, int offset, int length);
}
