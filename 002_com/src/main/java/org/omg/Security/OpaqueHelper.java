package org.omg.Security;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

//	File:		org/omg/Security/OpaqueHelper.java

public class OpaqueHelper {

    private OpaqueHelper() {}

    public static void write(OutputStream _out, byte[] _s) {
        _out.write_long(_s.length);
        _out.write_octet_array(_s, 0, _s.length);
    }

    public static byte[] read(InputStream _in) {
        byte[] _s = new byte[_in.read_long()];
        _in.read_octet_array(_s, 0, _s.length);
        return _s;
    }

    public static byte[] extract(Any _a) {
        return read(_a.create_input_stream());
    }

    public static void insert(Any _a, byte[] _s) {
        OutputStream _out = _a.create_output_stream();
        write(_out, _s);
        _a.read_value(_out.create_input_stream(), type());
    }

    private static TypeCode _tc = null;

    synchronized public static TypeCode type() {
        if (_tc == null) {
            ORB orb = ORB.init();
            _tc = orb.create_alias_tc(id(), "Opaque",
                orb.create_sequence_tc(0, orb.get_primitive_tc(TCKind.tk_octet)));
        }
        return _tc;
    }

    public static String id() {
        return "IDL:omg.org/Security/Opaque:1.0";
    }
}
