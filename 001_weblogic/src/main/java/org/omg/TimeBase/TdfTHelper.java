package org.omg.TimeBase;

import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/***
    class:   TdfTHelper
    purpose: the corba root helper class for the TdfT type
*/    
public class TdfTHelper {
    /**
     * Alias TypeCode, built on first call to type() and reused afterwards; only type() reads or
     * writes it, under the class lock.
     */
    private static TypeCode _tc; // storage for our tc
    
    /*** private constructor to prevent instantiation (class should use only static methods) */
    private TdfTHelper() {
    }
    /***
        function: write
        purpose : serializes the data type
        arguments:
            _out: the OutputStream to write to
            val : the short containing the data
        returns: N/A
    */    
    public static void write (OutputStream _out, short val) {
        _out.write_short(val);
    }
    /***
        function: read
        purpose : de-serializes the data type
        arguments:
            _in: the InputStream to read from
        returns: short with the reconstituted data
    */    
    public static short read(InputStream _in) {
        short tmpval=_in.read_short();
        return tmpval;
    }

    /***
        function: extract
        purpose : * pulls the data from an Any
        arguments:
            a: the Any to draw the data from
        returns: the short in the any
    */
    public static short extract(org.omg.CORBA.Any a) {
        return read(a.create_input_stream());
    }

    /***
        function: insert
        purpose : * inserts the data into an Any
        arguments:
            a: the Any to insert the data into
               t: the short to insert
        returns: void
    */    
    public static void insert(org.omg.CORBA.Any a, short t) {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        // Tags the Any as the TdfT alias rather than a plain short. read_value then loads the
        // written bytes under the same TypeCode.
        a.type (type ());
        write (out, t);
        a.read_value (out.create_input_stream (), type ());
    }

    /***
        function: type
        purpose : * retrieves a TypeCode object for this CORBA type
        arguments: none
        returns: TypeCode: a TypeCode object for this CORBA type
    */        
    public static synchronized TypeCode type () {
        // Built once; the synchronized method keeps concurrent first callers from creating two
        // instances.
        if (_tc == null)
            _tc=ORB.init().create_alias_tc(id(),"TdfT",ORB.init().get_primitive_tc(TCKind.tk_short));
        return _tc;
    }

    /***
        function: id
        purpose : retrieves the repository ID for this type
        arguments: none
        returns: String 
    */    
    public static String id() {
        // This repository ID is also passed into the TypeCode in type(), so changing it changes
        // both.
        return "IDL:omg.org/TimeBase/TdfT:1.0";
    }
}
