/*
 * Marshals FactoryListing, an alias for a sequence of FactoryComponent, as a plain
 * FactoryComponent array: a CORBA long count followed by each element written by
 * FactoryComponentHelper. Its TypeCode is an alias named FactoryListing that wraps an unbounded
 * sequence of the FactoryComponent TypeCode.
 */
package com.soldarex.Tobj;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class FactoryListingHelper
{
    private FactoryListingHelper(){}
    
    // Write FactoryListing to a CDR stream
    public static void write(OutputStream out, FactoryComponent[] that)
    {
        // For example, three components are sent as 3 followed by the three structs in array
        // order, and read rebuilds an array of exactly that length. A null array fails at .length.
        out.write_long(that.length);
        for (int __i0 = 0; __i0 < that.length; ++__i0)
        {
            FactoryComponentHelper.write(out, that[__i0]);
        }
    }
 
    // Read FactoryListing from a CDR stream
    public static FactoryComponent[] read(InputStream in)
    {
        FactoryComponent[] that;
        int __length0 = in.read_long();
        that = new FactoryComponent[__length0];
        for (int __i0 = 0; __i0 < __length0; ++__i0)
        {
            that[__i0] = FactoryComponentHelper.read(in);
        }
        return that;
    }
    
    // Extract 
    public static FactoryComponent[] extract(Any a)
    {
        return read(a.create_input_stream());
    }
 
    // Insert
    public static void insert(Any a, FactoryComponent[] that)
    {
        OutputStream out = a.create_output_stream();
        // This insert sets the Any's type before writing, and read_value then sets it again with
        // the same TypeCode.
        a.type(type());
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }
    // Return typecode
    public static synchronized TypeCode type()
    {
        if (_tc == null )
        {
            synchronized(FactoryListingHelper.class)
            {
                if (_tc == null)
                {
                    // FactoryComponentHelper.type() builds or returns its cached struct TypeCode,
                    // and this alias wraps it in a sequence.
                    TypeCode __member = ORB.init().create_sequence_tc(  0, FactoryComponentHelper.type());
                    
                    ORB orb = ORB.init();
                    _tc = orb.create_alias_tc(id(), "FactoryListing", __member);
                }
        
            }
        }
        return _tc;
    }
 
    // Returns repository id string.
    public static String id()
    {
        return "IDL:soldarex.com/Tobj/FactoryListing:1.0";
    }

    private static TypeCode _tc = null;
}
