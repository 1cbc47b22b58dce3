/*
 * Marshals Factories, an alias for an unbounded sequence of object references, between CORBA
 * streams, Any values and org.omg.CORBA.Object arrays. write sends a long count and then each
 * reference through write_Object. read allocates an array of that count and fills it with
 * read_Object in order. insert and extract go through write and read, and type() caches one alias
 * TypeCode built over the primitive object-reference TypeCode.
 */
package org.omg.CosLifeCycle;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

//	File:		org/omg/CosLifeCycle/FactoriesHelper.java

public class FactoriesHelper {
    //	====================	Constructors	=======================


    private FactoriesHelper() {}


    //	====================	write			=======================


    public static void write(OutputStream _out,
                             org.omg.CORBA.Object[] _s) {

        // A null array throws NullPointerException. Null elements are passed to write_Object as
        // they are.
        _out.write_long(_s.length);
        for (int i=0; i<_s.length; i++) {
            _out.write_Object(_s[i]);
        }
    }

    //	====================	read			=======================


    public static org.omg.CORBA.Object[] read(InputStream _in) {

        // Elements come back as plain references and are not narrowed. A negative count throws
        // NegativeArraySizeException.
        org.omg.CORBA.Object[] _s = new org.omg.CORBA.Object[_in.read_long()];
        for (int i=0; i<_s.length; i++) {
            _s[i] = _in.read_Object();
        }

        return(_s);

    }

    //	====================	extract			=======================


    public static org.omg.CORBA.Object[] extract(Any _a) {
        return read(_a.create_input_stream());
    }

    //	====================	insert			=======================


    public static void insert(Any _a,org.omg.CORBA.Object[] _s) {
        OutputStream _out = _a.create_output_stream();
        _a.type(type());
        write(_out,_s);
        _a.read_value(_out.create_input_stream(),type());
    }

    //	====================	type			=======================


    private static TypeCode _tc = null;

    synchronized public static TypeCode type() {

        if (_tc == null) {
            TypeCode _atc = null;

            _atc = ORB.init().create_sequence_tc(0,ORB.init().get_primitive_tc(TCKind.tk_objref));



            _tc = ORB.init().create_alias_tc(id(), "Factories", _atc);
        }

        return _tc;
    }

    //	====================	id				=======================


    public static String id() {
        return "IDL:omg.org/CosLifeCycle/Factories:1.0";
    }

}
