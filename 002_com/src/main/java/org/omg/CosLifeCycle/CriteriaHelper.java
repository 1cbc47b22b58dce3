/*
 * Marshals Criteria, an alias for a sequence of NVP, between CORBA streams, Any values and NVP
 * arrays. write emits a long element count followed by each NVP through NVPHelper, and read
 * rebuilds the array from that same layout. type() builds the alias TypeCode once by wrapping a
 * sequence TypeCode over NVPHelper.type(), then caches it for later callers.
 */
package org.omg.CosLifeCycle;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

//	File:		org/omg/CosLifeCycle/CriteriaHelper.java

public class CriteriaHelper {
    //	====================	Constructors	=======================


    private CriteriaHelper() {}


    //	====================	write			=======================


    public static void write(OutputStream _out,
                             NVP[] _s) {

        // No repository ID is written for an alias, so the stream holds only the count and then
        // the elements. A null array throws NullPointerException.
        _out.write_long(_s.length);
        for (int i=0; i<_s.length; i++) {
            NVPHelper.write(_out, _s[i]);
        }
    }

    //	====================	read			=======================


    public static NVP[] read(InputStream _in) {

        // A negative count from the stream throws NegativeArraySizeException, and zero yields an
        // empty array.
        NVP[] _s = new NVP[_in.read_long()];
        for (int i=0; i<_s.length; i++) {
            _s[i] = NVPHelper.read(_in);
        }

        return(_s);

    }

    //	====================	extract			=======================


    public static NVP[] extract(Any _a) {
        return read(_a.create_input_stream());
    }

    //	====================	insert			=======================


    public static void insert(Any _a,NVP[] _s) {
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

            // A bound of 0 makes the sequence unbounded.
            _atc = ORB.init().create_sequence_tc(0,NVPHelper.type());



            _tc = ORB.init().create_alias_tc(id(), "Criteria", _atc);
        }

        return _tc;
    }

    //	====================	id				=======================


    public static String id() {
        return "IDL:omg.org/CosLifeCycle/Criteria:1.0";
    }

}
