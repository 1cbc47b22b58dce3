/*
 * Marshals the NVP struct, a name string paired with an Any value, between CORBA streams and Any
 * values. It is the element codec used by the Criteria, CannotMeetCriteria and InvalidCriteria
 * helpers. write sends the name and then the Any, and read must consume them in that same order.
 * type() builds a two-member struct TypeCode of string and any once and caches it in a static
 * field, which the sequence TypeCodes of those helpers also embed.
 */
package org.omg.CosLifeCycle;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

//	File:		org/omg/CosLifeCycle/NVPHelper.java

public class NVPHelper {
    //	====================	Constructors	=======================


    private NVPHelper() {}


    //	====================	write			=======================


    public static void write(OutputStream _out,
                             NVP _s) {

        // This order is the wire layout: name first, then value. A null NVP throws
        // NullPointerException.
        _out.write_string(_s.name);
        _out.write_any(_s.value);
    }

    //	====================	read			=======================


    public static NVP read(InputStream _in) {

        NVP _s = new NVP();


        _s.name = _in.read_string();
        _s.value = _in.read_any();

        return(_s);

    }

    //	====================	extract			=======================


    public static NVP extract(Any _a) {
        return read(_a.create_input_stream());
    }

    //	====================	insert			=======================


    public static void insert(Any _a,NVP _s) {
        OutputStream _out = _a.create_output_stream();
        write(_out,_s);
        _a.read_value(_out.create_input_stream(),type());
    }

    //	====================	type			=======================


    private static TypeCode _tc = null;

    synchronized public static TypeCode type() {

        if (_tc == null) {
            TypeCode _atc = null;

            // Member order in the TypeCode matches the field order on the wire.
            StructMember[] _members = new StructMember[2];

            // name
            TypeCode _anon0 = ORB.init().get_primitive_tc(TCKind.tk_string);
            _members[0] = new StructMember("name",_anon0,null);

            // value
            TypeCode _anon1 = ORB.init().get_primitive_tc(TCKind.tk_any);
            _members[1] = new StructMember("value",_anon1,null);

            _tc = ORB.init().create_struct_tc(id(),"NVP",_members);
        }

        return _tc;
    }

    //	====================	id				=======================


    public static String id() {
        return "IDL:omg.org/CosLifeCycle/NVP:1.0";
    }

}
