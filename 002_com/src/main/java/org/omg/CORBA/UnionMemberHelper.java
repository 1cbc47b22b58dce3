/*
 * Marshals a UnionMember record to and from CORBA streams and Any values, and builds the struct
 * TypeCode and repository id that describe it. write and read handle name, label, type and
 * type_def in one fixed order, so the two must be changed together and must match the member order
 * built in type(). extract and insert are built on read and write.
 */
package org.omg.CORBA;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class UnionMemberHelper
{
    private UnionMemberHelper()
    {
    }

    public static void write(OutputStream outputstream, UnionMember unionmember)
    {
        outputstream.write_string(unionmember.name);
        outputstream.write_any(unionmember.label);
        outputstream.write_TypeCode(unionmember.type);
        // type_def is an object reference, so it goes through IDLTypeHelper instead of a primitive
        // stream call, and it must stay the last field on both sides.
        IDLTypeHelper.write(outputstream, unionmember.type_def);
    }

    public static UnionMember read(InputStream inputstream)
    {
        UnionMember unionmember = new UnionMember();
        unionmember.name = inputstream.read_string();
        unionmember.label = inputstream.read_any();
        unionmember.type = inputstream.read_TypeCode();
        unionmember.type_def = IDLTypeHelper.read(inputstream);
        return unionmember;
    }

    public static UnionMember extract(Any any)
    {
        return read(any.create_input_stream());
    }

    public static void insert(Any any, UnionMember unionmember)
    {
        OutputStream outputstream = any.create_output_stream();
        write(outputstream, unionmember);
        // Reading the freshly written bytes back into the Any stores the value and tags it with
        // the struct TypeCode, so a later extract sees a matching type.
        any.read_value(outputstream.create_input_stream(), type());
    }

    public static synchronized TypeCode type()
    {
        java.lang.Object obj = null;
        // The TypeCode is built once under the class lock and then reused; the four members here
        // mirror the write order.
        if (_tc == null)
        {
            StructMember astructmember[] = new StructMember[4];
            astructmember[0] = new StructMember("name", ORB.init().get_primitive_tc(TCKind.tk_string), null);
            astructmember[1] = new StructMember("label", ORB.init().get_primitive_tc(TCKind.tk_any), null);
            astructmember[2] = new StructMember("type", ORB.init().get_primitive_tc(TCKind.tk_TypeCode), null);
            astructmember[3] = new StructMember("type_def", IDLTypeHelper.type(), null);
            _tc = ORB.init().create_struct_tc(id(), "UnionMember", astructmember);
        }
        return _tc;
    }

    public static String id()
    {
        return "IDL:omg.org/CORBA/UnionMember:1.0";
    }

    private static TypeCode _tc = null;

}
