/*
 * Moves ValueBoxDef object references to and from streams and Any values, supplies the interface
 * TypeCode and repository id, and narrows a generic CORBA object to this interface. read passes
 * each reference it reads through narrow, so callers get back either a local implementation or a
 * stub bound to the same remote object.
 */
package org.omg.CORBA;

import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public class ValueBoxDefHelper
{

    private ValueBoxDefHelper()
    {
    }

    public static void write(OutputStream outputstream, ValueBoxDef valueboxdef)
    {
        outputstream.write_Object(valueboxdef);
    }

    public static ValueBoxDef read(InputStream inputstream)
    {
        return narrow(inputstream.read_Object());
    }

    public static ValueBoxDef extract(Any any)
    {
        return read(any.create_input_stream());
    }

    public static void insert(Any any, ValueBoxDef valueboxdef)
    {
        OutputStream outputstream = any.create_output_stream();
        write(outputstream, valueboxdef);
        any.read_value(outputstream.create_input_stream(), type());
    }

    public static synchronized TypeCode type()
    {
        if (_tc == null)
            _tc = ORB.init().create_interface_tc(id(), "ValueBoxDef");
        return _tc;
    }

    public static String id()
    {
        return "IDL:omg.org/CORBA/ValueBoxDef:1.0";
    }

    public static ValueBoxDef narrow(Object obj)
        throws BAD_PARAM
    {
        // A null reference narrows to null with no type check.
        if (obj == null)
            return null;
        // An object that already implements the interface is returned as it is, with no remote
        // call.
        if (obj instanceof ValueBoxDef)
            return (ValueBoxDef)obj;
        // Otherwise the object is asked through _is_a whether it supports this repository id, and
        // a negative answer raises BAD_PARAM.
        if (!obj._is_a(id()))
            throw new BAD_PARAM();
        // The new stub shares the original reference's delegate, so its calls reach the same
        // remote object; the cast requires obj to be an ObjectImpl.
        Delegate delegate = ((ObjectImpl)obj)._get_delegate();
        _ValueBoxDefStub _valueboxdefstub = new _ValueBoxDefStub();
        _valueboxdefstub._set_delegate(delegate);
        return _valueboxdefstub;
    }

    private static TypeCode _tc = null;

}
