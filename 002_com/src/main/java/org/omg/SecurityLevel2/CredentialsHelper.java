package org.omg.SecurityLevel2;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

//	File:		org/omg/SecurityLevel2/CredentialsHelper.java

public class CredentialsHelper {

    private CredentialsHelper() {}

    public static void write(OutputStream _out, Credentials _s) {
        _out.write_Object(_s);
    }

    public static Credentials read(InputStream _in) {
        return narrow(_in.read_Object());
    }

    public static Credentials extract(Any _a) {
        return read(_a.create_input_stream());
    }

    public static void insert(Any _a, Credentials _s) {
        OutputStream _out = _a.create_output_stream();
        write(_out, _s);
        _a.read_value(_out.create_input_stream(), type());
    }

    private static TypeCode _tc = null;

    synchronized public static TypeCode type() {
        if (_tc == null) {
            _tc = ORB.init().create_interface_tc(id(), "Credentials");
        }
        return _tc;
    }

    public static String id() {
        return "IDL:omg.org/SecurityLevel2/Credentials:1.0";
    }

    public static Credentials narrow(org.omg.CORBA.Object _r) throws BAD_PARAM {
        if (_r == null) {
            return null;
        } else if (_r instanceof Credentials) {
            return (Credentials) _r;
        } else if (!_r._is_a(id())) {
            throw new BAD_PARAM();
        }
        return new _CredentialsStub(((ObjectImpl) _r)._get_delegate());
    }
}
