/*
 * Moves ValueMemberDef object references to and from streams and Any values, supplies the
 * interface TypeCode and repository id, and narrows a generic CORBA object to this interface. read
 * narrows each reference it reads, so callers receive a local implementation or a stub tied to the
 * same remote object.
 */
package org.omg.CORBA;

import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public class ValueMemberDefHelper
{

    private ValueMemberDefHelper()
    {
    }

    public static void write(OutputStream outputstream, ValueMemberDef valuememberdef)
    {
        outputstream.write_Object(valuememberdef);
    }

    public static ValueMemberDef read(InputStream inputstream)
    {
        return narrow(inputstream.read_Object());
    }

    public static ValueMemberDef extract(Any any)
    {
        return read(any.create_input_stream());
    }

    public static void insert(Any any, ValueMemberDef valuememberdef)
    {
        OutputStream outputstream = any.create_output_stream();
        write(outputstream, valuememberdef);
        any.read_value(outputstream.create_input_stream(), type());
    }

    public static synchronized TypeCode type()
    {
        if (_tc == null)
            _tc = ORB.init().create_interface_tc(id(), "ValueMemberDef");
        return _tc;
    }

    public static String id()
    {
        return "IDL:omg.org/CORBA/ValueMemberDef:1.0";
    }

    public static ValueMemberDef narrow(Object obj)
        throws BAD_PARAM
    {
        // A null reference is returned as null.
        if (obj == null)
            return null;
        // An object that already implements the interface is cast and returned with no remote
        // round trip.
        if (obj instanceof ValueMemberDef)
            return (ValueMemberDef)obj;
        // The object is asked through _is_a whether it supports this repository id, and a refusal
        // raises BAD_PARAM.
        if (!obj._is_a(id()))
            throw new BAD_PARAM();
        // The stub takes over the original delegate, so calls through it reach the same remote
        // object; the cast requires obj to be an ObjectImpl.
        Delegate delegate = ((ObjectImpl)obj)._get_delegate();
        _ValueMemberDefStub _valuememberdefstub = new _ValueMemberDefStub();
        _valuememberdefstub._set_delegate(delegate);
        return _valuememberdefstub;
    }

    private static TypeCode _tc = null;

}
