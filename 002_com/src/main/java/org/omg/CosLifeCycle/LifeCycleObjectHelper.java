/*
 * Marshals LifeCycleObject references and narrows generic references to LifeCycleObject. write
 * sends the reference with write_Object, and read takes it back with read_Object and passes it
 * through narrow. narrow returns null for null and returns an object already implementing
 * LifeCycleObject as it is. It throws BAD_PARAM if _is_a rejects this repository ID, and otherwise
 * builds a _LifeCycleObjectStub over the object's delegate. type() creates an interface TypeCode
 * on first use and keeps it in a static field.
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

//	File:		org/omg/CosLifeCycle/LifeCycleObjectHelper.java

public class LifeCycleObjectHelper {
    //	====================	Constructors	=======================


    private LifeCycleObjectHelper() {}


    //	====================	write			=======================


    public static void write(OutputStream _out,
                             LifeCycleObject _s) {
        _out.write_Object(_s);
    }

    //	====================	read			=======================


    public static LifeCycleObject read(InputStream _in) {

        return narrow(_in.read_Object());

    }

    //	====================	extract			=======================


    public static LifeCycleObject extract(Any _a) {
        return read(_a.create_input_stream());
    }

    //	====================	insert			=======================


    public static void insert(Any _a,LifeCycleObject _s) {
        OutputStream _out = _a.create_output_stream();
        write(_out,_s);
        _a.read_value(_out.create_input_stream(),type());
    }

    //	====================	type			=======================


    private static TypeCode _tc = null;

    synchronized public static TypeCode type() {

        if (_tc == null) {
            _tc = ORB.init().create_interface_tc(id(),"LifeCycleObject");
        }
        return _tc;
    }

    //	====================	id				=======================


    public static String id() {
        return "IDL:omg.org/CosLifeCycle/LifeCycleObject:1.0";
    }

    //	====================	narrow			=======================
    public static LifeCycleObject narrow(org.omg.CORBA.Object _r) throws BAD_PARAM {

        if (_r == null) {
            return null;
        } else if (_r instanceof LifeCycleObject) {
            return (LifeCycleObject) _r;
        } else if (!_r._is_a(id())) {
            throw new BAD_PARAM();
        }


        // The cast throws ClassCastException for objects that are not ObjectImpl. The stub shares
        // the original delegate, so its calls reach the same target as _r.
        Delegate _d = ((ObjectImpl) _r)._get_delegate();
        org.omg.CORBA.Object _o = new _LifeCycleObjectStub(_d);
        return (LifeCycleObject) _o;

    }

}
