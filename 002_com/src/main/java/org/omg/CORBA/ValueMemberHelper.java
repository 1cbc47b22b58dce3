/*
 * Marshals a ValueMember record to and from CORBA streams and Any values, and builds the struct
 * TypeCode and repository id that describe it. write and read walk seven fields in one order: four
 * strings, a TypeCode, an IDLType reference and a short. The member list in type() follows the
 * same order, so a change to any one of the three must be mirrored in the others. extract and
 * insert are built on read and write.
 */
package org.omg.CORBA;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class ValueMemberHelper
{

    private ValueMemberHelper()
    {
    }

    public static void write(OutputStream outputstream, ValueMember valuemember)
    {
        // The four strings must stay in this order; read takes the first string as name, the
        // second as id, and so on.
        outputstream.write_string(valuemember.name);
        outputstream.write_string(valuemember.id);
        outputstream.write_string(valuemember.defined_in);
        outputstream.write_string(valuemember.version);
        outputstream.write_TypeCode(valuemember.type);
        // type_def is an object reference and goes through IDLTypeHelper, so on reading it comes
        // back narrowed to IDLType.
        IDLTypeHelper.write(outputstream, valuemember.type_def);
        // access is written last as a 16-bit short.
        outputstream.write_short(valuemember.access);
    }

    /**
     * The steps here mirror write one for one, so a field added on one side only would shift every
     * field after it.
     */
    public static ValueMember read(InputStream inputstream)
    {
        ValueMember valuemember = new ValueMember();
        valuemember.name = inputstream.read_string();
        valuemember.id = inputstream.read_string();
        valuemember.defined_in = inputstream.read_string();
        valuemember.version = inputstream.read_string();
        valuemember.type = inputstream.read_TypeCode();
        valuemember.type_def = IDLTypeHelper.read(inputstream);
        valuemember.access = inputstream.read_short();
        return valuemember;
    }

    public static ValueMember extract(Any any)
    {
        return read(any.create_input_stream());
    }

    public static void insert(Any any, ValueMember valuemember)
    {
        OutputStream outputstream = any.create_output_stream();
        write(outputstream, valuemember);
        // Reading the written bytes back into the Any stores the value and sets its TypeCode to
        // the ValueMember struct.
        any.read_value(outputstream.create_input_stream(), type());
    }

    public static synchronized TypeCode type()
    {
        java.lang.Object obj = null;
        // The struct TypeCode is built once under the class lock and then served from _tc.
        if (_tc == null)
        {
            StructMember astructmember[] = new StructMember[7];
            astructmember[0] = new StructMember("name", ORB.init().get_primitive_tc(TCKind.tk_string), null);
            astructmember[1] = new StructMember("id", ORB.init().get_primitive_tc(TCKind.tk_string), null);
            astructmember[2] = new StructMember("defined_in", ORB.init().get_primitive_tc(TCKind.tk_string), null);
            astructmember[3] = new StructMember("version", ORB.init().get_primitive_tc(TCKind.tk_string), null);
            astructmember[4] = new StructMember("type", ORB.init().get_primitive_tc(TCKind.tk_TypeCode), null);
            astructmember[5] = new StructMember("type_def", IDLTypeHelper.type(), null);
            astructmember[6] = new StructMember("access", ORB.init().get_primitive_tc(TCKind.tk_short), null);
            // Seven members are registered at indices 0 to 6, in the order write emits them.
            _tc = ORB.init().create_struct_tc(id(), "ValueMember", astructmember);
        }
        return _tc;
    }

    public static String id()
    {
        return "IDL:omg.org/CORBA/ValueMember:1.0";
    }

    private static TypeCode _tc = null;

}
