/*
 * Moves AuthType values between CDR streams, Anys and the enum TypeCode. write sends the int code
 * as a CORBA long, and read turns it back into an instance through AuthType.from_int. extract and
 * insert route an Any through those two methods.
 */
package com.soldarex.Tobj;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class AuthTypeHelper
{
    private AuthTypeHelper(){}
    
    // Write AuthType to a CDR stream
    public static void write(OutputStream out, AuthType that)
    {
        // A null value fails here because value() is called on it.
        out.write_long(that.value());
    }
 
    // Read AuthType from a CDR stream
    public static AuthType read(InputStream in)
    {
        // If the stream holds an unknown code, from_int throws BAD_PARAM here.
        return (AuthType.from_int(in.read_long()));
    }
    
    // Extract 
    public static AuthType extract(Any a)
    {
        return read(a.create_input_stream());
    }
 
    // Insert
    public static void insert(Any a, AuthType that)
    {
        OutputStream out = a.create_output_stream();
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }
    // Return typecode
    public static synchronized TypeCode type()
    {
        // The TypeCode is built on the first call and then cached, and the method lock keeps two
        // threads from building it at once.
        if (_tc == null)
        {
            ORB orb = ORB.init();
            _tc = orb.create_enum_tc(id(), "AuthType", _members);
        }
        return _tc;
    }
 
    // Returns repository id string.
    public static String id()
    {
        return "IDL:soldarex.com/Tobj/AuthType:1.0";
    }

    private static TypeCode _tc = null;
    private static final int _memberCount = 3;

    /**
     * Names are listed in code order, so indexes 0, 1 and 2 line up with the int codes carried on
     * the stream.
     */
    private static String[] _members = {
        "TOBJ_NOAUTH",
        "TOBJ_SYSAUTH",
        "TOBJ_APPAUTH"
    };

}
