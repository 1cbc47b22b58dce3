package org.omg.CosLifeCycle;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

//	File:		org/omg/CosLifeCycle/NoFactoryHelper.java

public class NoFactoryHelper {

    private NoFactoryHelper() {}

    public static void write(OutputStream _out, NoFactory _s) {
        _out.write_string(id());
        KeyHelper.write(_out, _s.search_key);
    }

    public static NoFactory read(InputStream _in) {
        NoFactory _s = new NoFactory();
        _in.read_string();
        _s.search_key = KeyHelper.read(_in);
        return(_s);
    }

    public static NoFactory extract(Any _a) {
        return read(_a.create_input_stream());
    }

    public static void insert(Any _a,NoFactory _s) {
        OutputStream _out = _a.create_output_stream();
        write(_out,_s);
        _a.read_value(_out.create_input_stream(),type());
    }

    private static TypeCode _tc = null;

    synchronized public static TypeCode type() {
        if (_tc == null) {
            StructMember[] _members = new StructMember[1];
            _members[0] = new StructMember("search_key",KeyHelper.type(),null);
            _tc = ORB.init().create_exception_tc(id(),"NoFactory",_members);
        }
        return _tc;
    }

    public static String id() {
        return "IDL:omg.org/CosLifeCycle/NoFactory:1.0";
    }
}
