/*
 * Marshals Factory, an alias for a plain object reference, between CORBA streams and Any values.
 * write and read pass the reference straight through write_Object and read_Object without
 * narrowing, so callers receive org.omg.CORBA.Object. insert sets the Any's TypeCode, writes the
 * reference, then reloads the Any from the written bytes. type() builds an alias TypeCode over the
 * primitive object-reference TypeCode and caches it.
 */
package org.omg.CosLifeCycle;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

//	File:		org/omg/CosLifeCycle/FactoryHelper.java

public class FactoryHelper {
    //	====================	Constructors	=======================


    private FactoryHelper() {}


    //	====================	write			=======================


    public static void write(OutputStream _out,
                             org.omg.CORBA.Object _s) {
        _out.write_Object(_s);
    }

    //	====================	read			=======================


    public static org.omg.CORBA.Object read(InputStream _in) {

        return _in.read_Object();

    }

    //	====================	extract			=======================


    public static org.omg.CORBA.Object extract(Any _a) {
        return read(_a.create_input_stream());
    }

    //	====================	insert			=======================


    public static void insert(Any _a,org.omg.CORBA.Object _s) {
        OutputStream _out = _a.create_output_stream();
        // The alias TypeCode is set before writing and passed again to read_value, so the Any is
        // tagged as Factory rather than as a bare object reference.
        _a.type(type());
        write(_out,_s);
        _a.read_value(_out.create_input_stream(),type());
    }

    //	====================	type			=======================


    private static TypeCode _tc = null;

    synchronized public static TypeCode type() {
        TypeCode _atc = null;

        if (_tc == null) {
            _atc = ORB.init().get_primitive_tc(TCKind.tk_objref);
            _tc = ORB.init().create_alias_tc(id(), "Factory", _atc);
        }

        return _tc;
    }

    //	====================	id				=======================


    public static String id() {
        return "IDL:omg.org/CosLifeCycle/Factory:1.0";
    }

}
