/*
 * Handles the InvalidDomain exception, which has no fields, for CDR streams and Anys, and provides
 * its exception TypeCode. Its whole wire form is the repository id string. write sends id(), and
 * read consumes a single string and returns a new, empty instance.
 */
package com.soldarex.Tobj;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class InvalidDomainHelper
{
    private InvalidDomainHelper(){}
    
    // Write InvalidDomain to a CDR stream
    public static void write(OutputStream out, com.soldarex.Tobj.InvalidDomain that)
    {
        
        // empty body
        out.write_string(id());
    }
 
    // Read InvalidDomain from a CDR stream
    public static com.soldarex.Tobj.InvalidDomain read(InputStream in)
    {
        // The string read below is discarded unchecked, so the returned exception is the same
        // whatever id arrived.
        InvalidDomain that = new InvalidDomain();

        // empty body
        
        in.read_string();
        
        return that;
    }
    
    public static com.soldarex.Tobj.InvalidDomain extract(Any a)
    {
        return read(a.create_input_stream());
    }
 
    public static void insert(Any a, com.soldarex.Tobj.InvalidDomain that)
    {
        OutputStream out = a.create_output_stream();
        write(out, that);
        // The bytes just written are loaded back into the Any together with the exception
        // TypeCode.
        a.read_value(out.create_input_stream(), type());
    }
    public static synchronized TypeCode type()
    {
        // The outer check avoids the class lock after the first build, and the inner check keeps
        // the TypeCode from being built twice.
        if (_tc == null )
        {
            synchronized(InvalidDomainHelper.class)
            {
                if (_tc == null)
                {
                   
                    StructMember[] members = new StructMember[0]; //zero-member exception body 
                    ORB orb = ORB.init();
                    _tc = orb.create_exception_tc(id(), "InvalidDomain", members);
                }
        
        
            }
        }
        return _tc;
    }
    public static String id()
    {
        return "IDL:soldarex.com/Tobj/InvalidDomain:1.0";
    }

    private static TypeCode _tc = null;
}
