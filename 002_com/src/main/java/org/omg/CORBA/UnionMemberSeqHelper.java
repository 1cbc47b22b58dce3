/*
 * Marshals UnionMember arrays as a count-prefixed sequence and describes them as an alias of an
 * unbounded sequence of the UnionMember struct. The layout of each element is set in
 * UnionMemberHelper.
 */
package org.omg.CORBA;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class UnionMemberSeqHelper
{

    private UnionMemberSeqHelper()
    {
    }

    public static void write(OutputStream outputstream, UnionMember aunionmember[])
    {
        // The count goes first as a 32-bit long and read sizes its array from it; two members are
        // written as 2 followed by two records.
        outputstream.write_long(aunionmember.length);
        for (int i = 0; i < aunionmember.length; i++)
            UnionMemberHelper.write(outputstream, aunionmember[i]);

    }

    public static UnionMember[] read(InputStream inputstream)
    {
        // A count of zero yields an empty array and reads nothing more, while a negative count
        // makes Java throw NegativeArraySizeException.
        UnionMember aunionmember[] = new UnionMember[inputstream.read_long()];
        for (int i = 0; i < aunionmember.length; i++)
            aunionmember[i] = UnionMemberHelper.read(inputstream);

        return aunionmember;
    }

    public static UnionMember[] extract(Any any)
    {
        return read(any.create_input_stream());
    }

    public static void insert(Any any, UnionMember aunionmember[])
    {
        OutputStream outputstream = any.create_output_stream();
        // The Any's type is set before writing, and read_value below sets it again with the same
        // TypeCode.
        any.type(type());
        write(outputstream, aunionmember);
        any.read_value(outputstream.create_input_stream(), type());
    }

    public static synchronized TypeCode type()
    {
        // A bound of 0 makes the sequence unbounded.
        if (_tc == null)
            _tc = ORB.init().create_alias_tc(id(), "UnionMemberSeq", ORB.init().create_sequence_tc(0, UnionMemberHelper.type()));
        return _tc;
    }

    public static String id()
    {
        return "IDL:omg.org/CORBA/UnionMemberSeq:1.0";
    }

    private static TypeCode _tc = null;

}
