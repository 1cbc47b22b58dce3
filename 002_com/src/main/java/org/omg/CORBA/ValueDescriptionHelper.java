/*
 * Marshals a ValueDescription record to and from CORBA streams and Any values, and builds its
 * struct TypeCode and repository id. write and read walk the eleven fields in the same fixed
 * order, and the two string arrays each travel as a count followed by that many strings. The
 * member list in type() follows that order, so any change to one of the three must be made to all
 * of them. extract and insert are built on read and write.
 */
package org.omg.CORBA;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class ValueDescriptionHelper
{

    private ValueDescriptionHelper()
    {
    }

    public static void write(OutputStream outputstream, ValueDescription valuedescription)
    {
        // The order of the writes below is the wire layout; read must consume the fields in
        // exactly this order or every later field would be misread.
        outputstream.write_string(valuedescription.name);
        outputstream.write_string(valuedescription.id);
        outputstream.write_boolean(valuedescription.is_abstract);
        outputstream.write_boolean(valuedescription.is_custom);
        // flags travels as a single octet, so every one of the eight bits is carried unchanged.
        outputstream.write_octet(valuedescription.flags);
        outputstream.write_string(valuedescription.defined_in);
        outputstream.write_string(valuedescription.version);
        // The array length is written before its strings; two supported interface ids go out as 2
        // followed by two strings. A null array makes Java throw NullPointerException when its
        // length is read.
        outputstream.write_long(valuedescription.supported_interfaces.length);
        for (int i = 0; i < valuedescription.supported_interfaces.length; i++)
            outputstream.write_string(valuedescription.supported_interfaces[i]);

        // The second array uses the same layout, with its own count directly after the last
        // supported interface string.
        outputstream.write_long(valuedescription.abstract_base_values.length);
        for (int j = 0; j < valuedescription.abstract_base_values.length; j++)
            outputstream.write_string(valuedescription.abstract_base_values[j]);

        // has_safe_base and base_value follow both arrays, so they can only be read after both
        // counts have been consumed.
        outputstream.write_boolean(valuedescription.has_safe_base);
        outputstream.write_string(valuedescription.base_value);
    }

    public static ValueDescription read(InputStream inputstream)
    {
        ValueDescription valuedescription = new ValueDescription();
        valuedescription.name = inputstream.read_string();
        valuedescription.id = inputstream.read_string();
        valuedescription.is_abstract = inputstream.read_boolean();
        valuedescription.is_custom = inputstream.read_boolean();
        valuedescription.flags = inputstream.read_octet();
        valuedescription.defined_in = inputstream.read_string();
        valuedescription.version = inputstream.read_string();
        // The array is sized from the count just read; zero gives an empty array, and a negative
        // count makes Java throw NegativeArraySizeException.
        valuedescription.supported_interfaces = new String[inputstream.read_long()];
        for (int i = 0; i < valuedescription.supported_interfaces.length; i++)
            valuedescription.supported_interfaces[i] = inputstream.read_string();

        // The second count is read only after the first array has been filled, matching the write
        // order.
        valuedescription.abstract_base_values = new String[inputstream.read_long()];
        for (int j = 0; j < valuedescription.abstract_base_values.length; j++)
            valuedescription.abstract_base_values[j] = inputstream.read_string();

        valuedescription.has_safe_base = inputstream.read_boolean();
        valuedescription.base_value = inputstream.read_string();
        return valuedescription;
    }

    public static ValueDescription extract(Any any)
    {
        return read(any.create_input_stream());
    }

    public static void insert(Any any, ValueDescription valuedescription)
    {
        OutputStream outputstream = any.create_output_stream();
        write(outputstream, valuedescription);
        any.read_value(outputstream.create_input_stream(), type());
    }

    public static synchronized TypeCode type()
    {
        // The TypeCode is built once under the class lock and cached in _tc for later calls.
        java.lang.Object obj = null;
        if (_tc == null)
        {
            StructMember astructmember[] = new StructMember[11];
            astructmember[0] = new StructMember("name", ORB.init().get_primitive_tc(TCKind.tk_string), null);
            astructmember[1] = new StructMember("id", ORB.init().get_primitive_tc(TCKind.tk_string), null);
            astructmember[2] = new StructMember("is_abstract", ORB.init().get_primitive_tc(TCKind.tk_boolean), null);
            astructmember[3] = new StructMember("is_custom", ORB.init().get_primitive_tc(TCKind.tk_boolean), null);
            astructmember[4] = new StructMember("flags", ORB.init().get_primitive_tc(TCKind.tk_octet), null);
            astructmember[5] = new StructMember("defined_in", ORB.init().get_primitive_tc(TCKind.tk_string), null);
            astructmember[6] = new StructMember("version", ORB.init().get_primitive_tc(TCKind.tk_string), null);
            // Both string arrays are described as unbounded sequences of string, since the bound
            // passed is 0.
            astructmember[7] = new StructMember("supported_interfaces", ORB.init().create_sequence_tc(0, ORB.init().get_primitive_tc(TCKind.tk_string)), null);
            astructmember[8] = new StructMember("abstract_base_values", ORB.init().create_sequence_tc(0, ORB.init().get_primitive_tc(TCKind.tk_string)), null);
            astructmember[9] = new StructMember("has_safe_base", ORB.init().get_primitive_tc(TCKind.tk_boolean), null);
            astructmember[10] = new StructMember("base_value", ORB.init().get_primitive_tc(TCKind.tk_string), null);
            // Eleven members are registered at indices 0 to 10, in the order write emits them.
            _tc = ORB.init().create_struct_tc(id(), "ValueDescription", astructmember);
        }
        return _tc;
    }

    public static String id()
    {
        return "IDL:omg.org/CORBA/ValueDescription:1.0";
    }

    private static TypeCode _tc = null;

}
