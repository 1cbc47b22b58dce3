/*
 * Marshals FactoryFinder object references and narrows generic references to FactoryFinder. write
 * sends the reference with write_Object, and read takes it back with read_Object and passes it
 * through narrow, so callers get a typed reference. narrow returns null for null and returns an
 * object that already implements FactoryFinder unchanged. It rejects objects whose _is_a check
 * fails with BAD_PARAM and otherwise wraps the object's delegate in a _FactoryFinderStub. type()
 * caches one interface TypeCode in a static field.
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

//	File:		org/omg/CosLifeCycle/FactoryFinderHelper.java

public class FactoryFinderHelper {
    //	====================	Constructors	=======================


    private FactoryFinderHelper() {}


    //	====================	write			=======================


    public static void write(OutputStream _out,
                             FactoryFinder _s) {
        _out.write_Object(_s);
    }

    //	====================	read			=======================


    public static FactoryFinder read(InputStream _in) {

        return narrow(_in.read_Object());

    }

    //	====================	extract			=======================


    public static FactoryFinder extract(Any _a) {
        return read(_a.create_input_stream());
    }

    //	====================	insert			=======================


    public static void insert(Any _a,FactoryFinder _s) {
        OutputStream _out = _a.create_output_stream();
        write(_out,_s);
        _a.read_value(_out.create_input_stream(),type());
    }

    //	====================	type			=======================


    private static TypeCode _tc = null;

    synchronized public static TypeCode type() {

        if (_tc == null) {
            _tc = ORB.init().create_interface_tc(id(),"FactoryFinder");
        }
        return _tc;
    }

    //	====================	id				=======================


    public static String id() {
        return "IDL:omg.org/CosLifeCycle/FactoryFinder:1.0";
    }

    //	====================	narrow			=======================
    public static FactoryFinder narrow(org.omg.CORBA.Object _r) throws BAD_PARAM {

        if (_r == null) {
            return null;
        } else if (_r instanceof FactoryFinder) {
            return (FactoryFinder) _r;
        } else if (!_r._is_a(id())) {
            throw new BAD_PARAM();
        }


        // The cast throws ClassCastException for objects that are not ObjectImpl. The new stub
        // shares the original delegate, so its calls reach the same target.
        Delegate _d = ((ObjectImpl) _r)._get_delegate();
        org.omg.CORBA.Object _o = new _FactoryFinderStub(_d);
        return (FactoryFinder) _o;

    }

}
