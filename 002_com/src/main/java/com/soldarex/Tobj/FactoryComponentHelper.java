/*
 * Marshals FactoryComponent, a struct holding a NameComponent sequence factory_key and an object
 * reference factory_ior, to and from CDR streams and Anys, and builds its struct TypeCode. write
 * and read visit the fields in the same order: the length, then each name, then the reference. The
 * TypeCode members follow that same order, which insert relies on when it reads the written bytes
 * back into the Any.
 */
package com.soldarex.Tobj;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NameComponentHelper;

public class FactoryComponentHelper
{
    private FactoryComponentHelper(){}
    
    // Write FactoryComponent to a CDR stream
    public static void write(OutputStream out, FactoryComponent that)
    {
        // The sequence is sent as its element count followed by each NameComponent. A key of two
        // names gives the long 2 and then both names. A null factory_key fails at .length.
        out.write_long(that.factory_key.length);
        for (int __i0 = 0; __i0 < that.factory_key.length; ++__i0)
        {
            NameComponentHelper.write(out, that.factory_key[__i0]);
        }
        out.write_Object(that.factory_ior);
    }
 
    // Read FactoryComponent from a CDR stream
    public static FactoryComponent read(InputStream in)
    {
        FactoryComponent that = new FactoryComponent();
        // The count read here sizes the array directly, so a count of 0 gives an empty key and the
        // object reference is read next.
        int __length0 = in.read_long();
        that.factory_key = new NameComponent[__length0];
        for (int __i0 = 0; __i0 < __length0; ++__i0)
        {
            that.factory_key[__i0] = NameComponentHelper.read(in);
        }
        // read_Object returns a generic reference, and it is stored without narrowing to any
        // interface.
        that.factory_ior = in.read_Object();
        return that;
    }
    
    // Extract 
    public static FactoryComponent extract(Any a)
    {
        return read(a.create_input_stream());
    }
 
    // Insert
    public static void insert(Any a, FactoryComponent that)
    {
        OutputStream out = a.create_output_stream();
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }
    // Return typecode
    public static synchronized TypeCode type()
    {
        // The TypeCode is built once under the class lock and cached in _tc for later calls.
        if (_tc == null )
        {
            synchronized(FactoryComponentHelper.class)
            {
                if (_tc == null)
                {
                    StructMember[] members = new StructMember[2];
                    java.lang.String __name;
        
                    // member: factory_key
                    __name = "factory_key";
                    // A bound of 0 makes this an unbounded sequence TypeCode.
                    TypeCode __member__factory_key = ORB.init().create_sequence_tc(  0, NameComponentHelper.type());
                    members[0] = new StructMember(__name,  __member__factory_key, null);
                    // member: factory_ior
                    __name = "factory_ior";
                    // factory_ior is typed as a plain object reference, tk_objref, not as a
                    // specific interface.
                    TypeCode __member__factory_ior = ORB.init().get_primitive_tc( TCKind.tk_objref);
                    members[1] = new StructMember(__name,  __member__factory_ior, null);
                    ORB orb = ORB.init();
                    _tc = orb.create_struct_tc(id(), "FactoryComponent", members);
                }
        
            }
        }
        
        return _tc;
    }
    public static String id()
    {
        return "IDL:soldarex.com/Tobj/FactoryComponent:1.0";
    }

    private static TypeCode _tc = null;
}
