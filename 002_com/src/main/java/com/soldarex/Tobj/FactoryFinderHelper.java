/*
 * Converts FactoryFinder object references to and from CDR streams and Anys, builds the interface
 * TypeCode, and narrows generic CORBA objects to FactoryFinder. read takes any object reference
 * off the stream and passes it through narrow. The result is either the object itself, when it
 * already implements FactoryFinder, or a _FactoryFinderStub sharing its delegate.
 */
package com.soldarex.Tobj;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public class FactoryFinderHelper
{
    private FactoryFinderHelper(){}
    
    // Write FactoryFinder to a CDR stream
    public static void write(OutputStream out, FactoryFinder that)
    {
        
        // Only the reference is written, not any state of the object behind it.
        out.write_Object(that);
    }
 
    // Read FactoryFinder from a CDR stream
    public static FactoryFinder read(InputStream in)
    {
        return  (narrow(in.read_Object()));
    }
    
    // Extract 
    public static FactoryFinder extract(Any a)
    {
        return read(a.create_input_stream());
    }
 
    // Insert
    public static void insert(Any a, FactoryFinder that)
    {
        OutputStream out = a.create_output_stream();
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }
    // Return typecode
    public static synchronized TypeCode type()
    {
        if (_tc == null )
        {
            synchronized(FactoryFinderHelper.class)
            {
                if (_tc == null)
                {
                    ORB orb = ORB.init();
                    _tc = orb.create_interface_tc(id(), "FactoryFinder");
                }
        
            }
        }
        return _tc;
    }
 
    // Returns repository id string.
    public static String id()
    {
        return "IDL:soldarex.com/Tobj/FactoryFinder:1.0";
    }

    public static FactoryFinder narrow(org.omg.CORBA.Object that)
        throws BAD_PARAM
    {
        FactoryFinder result = null;
            
        // A null reference narrows to null rather than failing.
        if (that == null )
        {
            return result;
        }

        if (that instanceof FactoryFinder)
        {
            result = (FactoryFinder) that;
            return result;
        }        

        // _is_a asks the object whether it supports this repository id, which for a remote object
        // can involve a call to the server. A false answer makes narrow throw BAD_PARAM.
        if  (!(that._is_a(id())))
        {
            throw new BAD_PARAM();
        }
        
        // The cast expects the object to extend ObjectImpl, and the new stub reuses its delegate
        // so that calls on the stub reach the same target.
        Delegate delegate = 
        ((ObjectImpl) that)._get_delegate();
        return new _FactoryFinderStub(  delegate ); 
        
    }

    private static TypeCode _tc = null;
}
