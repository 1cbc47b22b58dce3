// Stand-in for the ORB runtime that the ORB classes of 002_com call (outside code that no
// registry serves): written from those callers, handing TypeCodes and Anys on to the served ORB.
package com.soldarex.CORBA.util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.OutputStream;

public final class Utility {

    private Utility() {}

    /** Stores v big-endian in b[off..off+3]. */
    public static void intToBytes(int v, byte[] b, int off) {
        b[off] = (byte) (v >>> 24);
        b[off + 1] = (byte) (v >>> 16);
        b[off + 2] = (byte) (v >>> 8);
        b[off + 3] = (byte) v;
    }

    /** "IDL:omg.org/CORBA/OBJ_ADAPTER:1.0" gives "org.omg.CORBA.OBJ_ADAPTER". */
    public static String classNameOf(String repositoryId) {
        String s = repositoryId;
        if (s.startsWith("IDL:")) {
            s = s.substring(4, s.lastIndexOf(':'));
            if (s.startsWith("omg.org/")) {
                s = "org.omg." + s.substring(8);
            }
        }
        return s.replace('/', '.');
    }

    /** "org.omg.CORBA.OBJ_ADAPTER" gives "IDL:omg.org/CORBA/OBJ_ADAPTER:1.0". */
    public static String repositoryIdOf(String className) {
        String s = className;
        if (s.startsWith("org.omg.")) {
            s = "omg.org/" + s.substring(8);
        }
        return "IDL:" + s.replace('.', '/') + ":1.0";
    }

    /** The body of a system exception reply: repository id, minor code, completion status. */
    public static void writeSystemException(SystemException ex, OutputStream os) {
        os.write_string(repositoryIdOf(ex.getClass().getName()));
        os.write_long(ex.minor);
        os.write_long(ex.completed.value());
    }
}
