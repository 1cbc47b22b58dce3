/*
 * Marshals Key, an alias for a sequence of CosNaming NameComponent values, between CORBA streams,
 * Any values and NameComponent arrays. write sends a long count and then each component through
 * NameComponentHelper, and read rebuilds the array in the same order. type() builds an alias
 * TypeCode over an unbounded sequence of the NameComponent TypeCode once and caches it.
 * GenericFactory operations take this same array type as their key.
 */
package org.omg.CosLifeCycle;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NameComponentHelper;

//	File:		org/omg/CosLifeCycle/KeyHelper.java

public class KeyHelper {
    //	====================	Constructors	=======================


    private KeyHelper() {}


    //	====================	write			=======================


    public static void write(OutputStream _out,
                             NameComponent[] _s) {

        // The count comes first, then the elements, and a null array throws NullPointerException.
        // For example, a two-part key writes 2 and then two NameComponent records.
        _out.write_long(_s.length);
        for (int i=0; i<_s.length; i++) {
            NameComponentHelper.write(_out, _s[i]);
        }
    }

    //	====================	read			=======================


    public static NameComponent[] read(InputStream _in) {

        // A negative count throws NegativeArraySizeException, and zero gives an empty key.
        NameComponent[] _s = new NameComponent[_in.read_long()];
        for (int i=0; i<_s.length; i++) {
            _s[i] = NameComponentHelper.read(_in);
        }

        return(_s);

    }

    //	====================	extract			=======================


    public static NameComponent[] extract(Any _a) {
        return read(_a.create_input_stream());
    }

    //	====================	insert			=======================


    public static void insert(Any _a,NameComponent[] _s) {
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

            _atc = ORB.init().create_sequence_tc(0,NameComponentHelper.type());



            _tc = ORB.init().create_alias_tc(id(), "Key", _atc);
        }

        return _tc;
    }

    //	====================	id				=======================


    public static String id() {
        return "IDL:omg.org/CosLifeCycle/Key:1.0";
    }

}
