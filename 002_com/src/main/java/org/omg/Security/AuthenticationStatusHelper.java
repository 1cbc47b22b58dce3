package org.omg.Security;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

//	File:		org/omg/Security/AuthenticationStatusHelper.java

public class AuthenticationStatusHelper {

    private AuthenticationStatusHelper() {}

    public static void write(OutputStream _out, AuthenticationStatus _s) {
        _out.write_long(_s.value());
    }

    public static AuthenticationStatus read(InputStream _in) {
        return AuthenticationStatus.from_int(_in.read_long());
    }

    public static AuthenticationStatus extract(Any _a) {
        return read(_a.create_input_stream());
    }

    public static void insert(Any _a, AuthenticationStatus _s) {
        OutputStream _out = _a.create_output_stream();
        write(_out, _s);
        _a.read_value(_out.create_input_stream(), type());
    }

    private static TypeCode _tc = null;

    synchronized public static TypeCode type() {
        if (_tc == null) {
            _tc = ORB.init().create_enum_tc(id(), "AuthenticationStatus", new String[] {
                "SecAuthSuccess", "SecAuthFailure", "SecAuthContinue", "SecAuthExpired" });
        }
        return _tc;
    }

    public static String id() {
        return "IDL:omg.org/Security/AuthenticationStatus:1.0";
    }
}
