/*
 * Wraps one UnionMember in a mutable Streamable box for out and inout arguments, with each stream
 * method delegating to UnionMemberHelper.
 */
package org.omg.CORBA;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class UnionMemberHolder
    implements Streamable
{

    public UnionMemberHolder()
    {
        // value starts null, so a record must be assigned before _write, which reads its fields.
        this(null);
    }

    public UnionMemberHolder(UnionMember unionmember)
    {
        value = unionmember;
    }

    public void _write(OutputStream outputstream)
    {
        UnionMemberHelper.write(outputstream, value);
    }

    public void _read(InputStream inputstream)
    {
        value = UnionMemberHelper.read(inputstream);
    }

    public TypeCode _type()
    {
        return UnionMemberHelper.type();
    }

    public UnionMember value;
}
