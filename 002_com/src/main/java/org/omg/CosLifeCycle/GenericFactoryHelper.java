/*
 * Marshals GenericFactory object references and narrows generic references to GenericFactory.
 * write sends the reference with write_Object, and read takes it back with read_Object and then
 * applies narrow. narrow returns null for null and returns an existing GenericFactory unchanged.
 * It throws BAD_PARAM when the object fails the _is_a check on this repository ID, and otherwise
 * builds a _GenericFactoryStub over the object's delegate. type() builds an interface TypeCode
 * once and caches it in a static field.
 */
package org.omg.CosLifeCycle;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

//	File:		org/omg/CosLifeCycle/GenericFactoryHelper.java

public class GenericFactoryHelper {
    //	====================	Constructors	=======================


    private GenericFactoryHelper() {}


    //	====================	write			=======================


    public static void write(OutputStream _out,
                             GenericFactory _s) {
        _out.write_Object(_s);
    }

    //	====================	read			=======================


    public static GenericFactory read(InputStream _in) {

        return narrow(_in.read_Object());

    }

    //	====================	extract			=======================


    public static GenericFactory extract(Any _a) {
        return read(_a.create_input_stream());
    }

    //	====================	insert			=======================


    public static void insert(Any _a,GenericFactory _s) {
        OutputStream _out = _a.create_output_stream();
        write(_out,_s);
        _a.read_value(_out.create_input_stream(),type());
    }

    //	====================	type			=======================


    private static TypeCode _tc = null;

    synchronized public static TypeCode type() {

        if (_tc == null) {
            _tc = ORB.init().create_interface_tc(id(),"GenericFactory");
        }
        return _tc;
    }

    //	====================	id				=======================


    public static String id() {
        return "IDL:omg.org/CosLifeCycle/GenericFactory:1.0";
    }

    //	====================	narrow			=======================
    public static GenericFactory narrow(org.omg.CORBA.Object _r) throws BAD_PARAM {



        // Null passes through as null rather than raising BAD_PARAM.
        if (_r == null) {
            return null;
        } else if (_r instanceof GenericFactory) {
            return (GenericFactory) _r;
        } else if (!_r._is_a(id())) {
            throw new BAD_PARAM();
        }


        // The cast throws ClassCastException for objects that are not ObjectImpl. The new stub
        // reuses the same delegate, so calls through it reach the object that _r refers to.
        Delegate _d = ((ObjectImpl) _r)._get_delegate();
        org.omg.CORBA.Object _o = new _GenericFactoryStub(_d);
        return (GenericFactory) _o;

    }

}
