package org.omg.Security;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;

//	File:		org/omg/Security/AuthenticationMethodHelper.java

public class AuthenticationMethodHelper {

    private AuthenticationMethodHelper() {}

    public static void insert(Any _a, int _s) {
        org.omg.CORBA.portable.OutputStream _out = _a.create_output_stream();
        _out.write_ulong(_s);
        _a.read_value(_out.create_input_stream(), type());
    }

    private static TypeCode _tc = null;

    synchronized public static TypeCode type() {
        if (_tc == null) {
            ORB orb = ORB.init();
            _tc = orb.create_alias_tc("IDL:omg.org/Security/AuthenticationMethod:1.0",
                "AuthenticationMethod", orb.get_primitive_tc(TCKind.tk_ulong));
        }
        return _tc;
    }
}
