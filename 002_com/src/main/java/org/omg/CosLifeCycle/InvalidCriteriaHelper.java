/*
 * Marshals the InvalidCriteria exception to and from CORBA streams and Any values, and builds its
 * TypeCode once. write puts the repository ID string first, then a long count, then each NVP
 * through NVPHelper. read consumes that layout in the same order and discards the ID. insert and
 * extract go through write and read, and type() caches the exception TypeCode in a static field
 * that later callers reuse.
 */
package org.omg.CosLifeCycle;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

//	File:		org/omg/CosLifeCycle/InvalidCriteriaHelper.java

public class InvalidCriteriaHelper {
    //	====================	Constructors	=======================


    private InvalidCriteriaHelper() {}


    //	====================	write			=======================


    public static void write(OutputStream _out,
                             InvalidCriteria _s) {

        _out.write_string(id());
        // The count goes ahead of the elements so read can size its array. A null exception or a
        // null invalid_criteria throws NullPointerException here.
        _out.write_long(_s.invalid_criteria.length);
        for (int i=0; i<_s.invalid_criteria.length; i++) {
            NVPHelper.write(_out, _s.invalid_criteria[i]);
        }
    }

    //	====================	read			=======================


    public static InvalidCriteria read(InputStream _in) {

        InvalidCriteria _s = new InvalidCriteria();


        // ...read past the repository ID

        _in.read_string();

        // The ID string above is skipped without being checked. A negative count makes this
        // allocation throw NegativeArraySizeException; for example, a count of 3 reads three NVPs
        // in order.
        _s.invalid_criteria = new NVP[_in.read_long()];
        for (int i=0; i<_s.invalid_criteria.length; i++) {
            _s.invalid_criteria[i] = NVPHelper.read(_in);
        }

        return(_s);

    }

    //	====================	extract			=======================


    public static InvalidCriteria extract(Any _a) {
        return read(_a.create_input_stream());
    }

    //	====================	insert			=======================


    public static void insert(Any _a,InvalidCriteria _s) {
        OutputStream _out = _a.create_output_stream();
        write(_out,_s);
        // read_value loads the encoded bytes back into the Any under the exception TypeCode.
        _a.read_value(_out.create_input_stream(),type());
    }

    //	====================	type			=======================


    private static TypeCode _tc = null;

    synchronized public static TypeCode type() {

        // The method is synchronized, so only the first caller builds the TypeCode and every later
        // call returns the cached instance.
        if (_tc == null) {
            TypeCode _atc = null;

            StructMember[] _members = new StructMember[1];

            // invalid_criteria
            TypeCode _anon0 = ORB.init().create_sequence_tc(0,NVPHelper.type());
            _members[0] = new StructMember("invalid_criteria",_anon0,null);

            _tc = ORB.init().create_exception_tc(id(),"InvalidCriteria",_members);
        }

        return _tc;
    }

    //	====================	id				=======================


    public static String id() {
        return "IDL:omg.org/CosLifeCycle/InvalidCriteria:1.0";
    }

}
