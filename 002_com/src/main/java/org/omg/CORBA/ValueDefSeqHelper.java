/*
 * Marshals ValueDef arrays as a count-prefixed sequence of object references and types them as an
 * alias of an unbounded sequence of the ValueDef interface type. Each element is written and
 * narrowed through ValueDefHelper.
 */
package org.omg.CORBA;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class ValueDefSeqHelper
{

    private ValueDefSeqHelper()
    {
    }

    public static void write(OutputStream outputstream, ValueDef avaluedef[])
    {
        // The count comes first; for three references the stream holds 3 followed by three object
        // references.
        outputstream.write_long(avaluedef.length);
        for (int i = 0; i < avaluedef.length; i++)
            ValueDefHelper.write(outputstream, avaluedef[i]);

    }

    public static ValueDef[] read(InputStream inputstream)
    {
        // The array is sized from the count just read, so a zero count gives an empty array and a
        // negative one makes Java throw NegativeArraySizeException.
        ValueDef avaluedef[] = new ValueDef[inputstream.read_long()];
        for (int i = 0; i < avaluedef.length; i++)
            avaluedef[i] = ValueDefHelper.read(inputstream);

        return avaluedef;
    }

    public static ValueDef[] extract(Any any)
    {
        return read(any.create_input_stream());
    }

    public static void insert(Any any, ValueDef avaluedef[])
    {
        OutputStream outputstream = any.create_output_stream();
        // The type is set before writing, and read_value then applies the same TypeCode again.
        any.type(type());
        write(outputstream, avaluedef);
        any.read_value(outputstream.create_input_stream(), type());
    }

    public static synchronized TypeCode type()
    {
        if (_tc == null)
            _tc = ORB.init().create_alias_tc(id(), "ValueDefSeq", ORB.init().create_sequence_tc(0, ValueDefHelper.type()));
        return _tc;
    }

    public static String id()
    {
        return "IDL:omg.org/CORBA/ValueDefSeq:1.0";
    }

    private static TypeCode _tc = null;

}
