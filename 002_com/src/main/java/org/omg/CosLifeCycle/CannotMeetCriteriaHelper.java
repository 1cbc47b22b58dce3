/*
 * Marshals the CannotMeetCriteria exception to and from CORBA streams and Any values, and builds
 * its TypeCode once. write puts the repository ID string first, then a long count, then each NVP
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

//	File:		org/omg/CosLifeCycle/CannotMeetCriteriaHelper.java

public class CannotMeetCriteriaHelper {
    //	====================	Constructors	=======================


    private CannotMeetCriteriaHelper() {}


    //	====================	write			=======================


    public static void write(OutputStream _out,
                             CannotMeetCriteria _s) {

        _out.write_string(id());
        // The count goes ahead of the elements so read can size its array. A null exception or a
        // null unmet_criteria throws NullPointerException here.
        _out.write_long(_s.unmet_criteria.length);
        for (int i=0; i<_s.unmet_criteria.length; i++) {
            NVPHelper.write(_out, _s.unmet_criteria[i]);
        }
    }

    //	====================	read			=======================


    public static CannotMeetCriteria read(InputStream _in) {

        CannotMeetCriteria _s = new CannotMeetCriteria();


        // ...read past the repository ID

        _in.read_string();

        // The ID string above is skipped without being checked. A negative count makes this
        // allocation throw NegativeArraySizeException; for example, a count of 2 reads two NVPs in
        // turn.
        _s.unmet_criteria = new NVP[_in.read_long()];
        for (int i=0; i<_s.unmet_criteria.length; i++) {
            _s.unmet_criteria[i] = NVPHelper.read(_in);
        }

        return(_s);

    }

    //	====================	extract			=======================


    public static CannotMeetCriteria extract(Any _a) {
        return read(_a.create_input_stream());
    }

    //	====================	insert			=======================


    public static void insert(Any _a,CannotMeetCriteria _s) {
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

            // unmet_criteria
            TypeCode _anon0 = ORB.init().create_sequence_tc(0,NVPHelper.type());
            _members[0] = new StructMember("unmet_criteria",_anon0,null);

            _tc = ORB.init().create_exception_tc(id(),"CannotMeetCriteria",_members);
        }

        return _tc;
    }

    //	====================	id				=======================


    public static String id() {
        return "IDL:omg.org/CosLifeCycle/CannotMeetCriteria:1.0";
    }

}
