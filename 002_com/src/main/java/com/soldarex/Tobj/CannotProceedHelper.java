/*
 * Converts the field-less CannotProceed exception to and from CDR streams and Anys, and supplies
 * its exception TypeCode. On the wire the exception is only its repository id string. write puts
 * id() on the stream, while read takes one string, discards it and returns a fresh instance.
 */
package com.soldarex.Tobj;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class CannotProceedHelper
{
    private CannotProceedHelper(){}
    
    // Write CannotProceed to a CDR stream
    public static void write(OutputStream out, com.soldarex.Tobj.CannotProceed that)
    {
        
        // empty body
        out.write_string(id());
    }
 
    // Read CannotProceed from a CDR stream
    public static com.soldarex.Tobj.CannotProceed read(InputStream in)
    {
        // The id string is read only to step past it and is not compared with id(), so whatever
        // string comes first is consumed.
        CannotProceed that = new CannotProceed();

        // empty body
        
        in.read_string();
        
        return that;
    }
    
    public static com.soldarex.Tobj.CannotProceed extract(Any a)
    {
        return read(a.create_input_stream());
    }
 
    public static void insert(Any a, com.soldarex.Tobj.CannotProceed that)
    {
        OutputStream out = a.create_output_stream();
        write(out, that);
        // read_value loads the bytes just written back into the Any under the exception TypeCode,
        // which sets both its value and its type.
        a.read_value(out.create_input_stream(), type());
    }
    public static synchronized TypeCode type()
    {
        // The outer check skips the class lock once the TypeCode exists, and the inner check stops
        // a second thread from building it again.
        if (_tc == null )
        {
            synchronized(CannotProceedHelper.class)
            {
                if (_tc == null)
                {
                   
                    StructMember[] members = new StructMember[0]; //zero-member exception body 
                    ORB orb = ORB.init();
                    _tc = orb.create_exception_tc(id(), "CannotProceed", members);
                }
        
        
            }
        }
        return _tc;
    }
    public static String id()
    {
        return "IDL:soldarex.com/Tobj/CannotProceed:1.0";
    }

    private static TypeCode _tc = null;
}
