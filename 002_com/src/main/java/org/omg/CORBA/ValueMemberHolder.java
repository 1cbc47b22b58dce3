/*
 * Boxes a ValueMember as a Streamable for out and inout parameters, with each stream method
 * delegating to ValueMemberHelper.
 */
package org.omg.CORBA;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ValueMemberHolder
    implements Streamable
{

    public ValueMemberHolder()
    {
        // value starts null, so a record must be assigned before _write, which reads its fields.
        this(null);
    }

    public ValueMemberHolder(ValueMember valuemember)
    {
        value = valuemember;
    }

    public void _write(OutputStream outputstream)
    {
        ValueMemberHelper.write(outputstream, value);
    }

    public void _read(InputStream inputstream)
    {
        value = ValueMemberHelper.read(inputstream);
    }

    public TypeCode _type()
    {
        return ValueMemberHelper.type();
    }

    public ValueMember value;
}
