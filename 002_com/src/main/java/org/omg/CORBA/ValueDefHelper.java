/*
 * Moves ValueDef object references to and from streams and Any values, supplies the interface
 * TypeCode and repository id, and narrows generic CORBA objects to ValueDef. read narrows every
 * reference it reads, so the result is either a local implementation or a stub.
 */
package org.omg.CORBA;

import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public class ValueDefHelper
{

    private ValueDefHelper()
    {
    }

    public static void write(OutputStream outputstream, ValueDef valuedef)
    {
        outputstream.write_Object(valuedef);
    }

    public static ValueDef read(InputStream inputstream)
    {
        return narrow(inputstream.read_Object());
    }

    public static ValueDef extract(Any any)
    {
        return read(any.create_input_stream());
    }

    public static void insert(Any any, ValueDef valuedef)
    {
        OutputStream outputstream = any.create_output_stream();
        write(outputstream, valuedef);
        any.read_value(outputstream.create_input_stream(), type());
    }

    public static synchronized TypeCode type()
    {
        if (_tc == null)
            _tc = ORB.init().create_interface_tc(id(), "ValueDef");
        return _tc;
    }

    public static String id()
    {
        return "IDL:omg.org/CORBA/ValueDef:1.0";
    }

    public static ValueDef narrow(Object obj)
        throws BAD_PARAM
    {
        // A null reference comes back as null.
        if (obj == null)
            return null;
        // A local object that already implements ValueDef is cast and returned with no remote
        // check.
        if (obj instanceof ValueDef)
            return (ValueDef)obj;
        // The object is asked through _is_a whether it supports this repository id, and BAD_PARAM
        // is thrown if it does not.
        if (!obj._is_a(id()))
            throw new BAD_PARAM();
        // The stub reuses the original delegate, so both references reach the same remote object;
        // obj must be an ObjectImpl for this cast.
        Delegate delegate = ((ObjectImpl)obj)._get_delegate();
        _ValueDefStub _valuedefstub = new _ValueDefStub();
        _valuedefstub._set_delegate(delegate);
        return _valuedefstub;
    }

    private static TypeCode _tc = null;

}
