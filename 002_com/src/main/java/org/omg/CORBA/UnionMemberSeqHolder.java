/*
 * Boxes a UnionMember array as a Streamable for out and inout parameters, reading and writing it
 * through UnionMemberSeqHelper.
 */
package org.omg.CORBA;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class UnionMemberSeqHolder
    implements Streamable
{

    public UnionMemberSeqHolder()
    {
        // value starts null; _write needs an array there because the helper reads its length.
        this(null);
    }

    public UnionMemberSeqHolder(UnionMember aunionmember[])
    {
        value = aunionmember;
    }

    public void _write(OutputStream outputstream)
    {
        UnionMemberSeqHelper.write(outputstream, value);
    }

    public void _read(InputStream inputstream)
    {
        value = UnionMemberSeqHelper.read(inputstream);
    }

    public TypeCode _type()
    {
        return UnionMemberSeqHelper.type();
    }

    public UnionMember value[];
}
