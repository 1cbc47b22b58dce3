/*
 * Boxes a ValueMemberDef reference as a Streamable for out and inout parameters, reading the
 * narrowed reference and writing the current one through ValueMemberDefHelper.
 */
package org.omg.CORBA;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ValueMemberDefHolder
    implements Streamable
{

    public ValueMemberDefHolder()
    {
        // value starts null.
        this(null);
    }

    public ValueMemberDefHolder(ValueMemberDef valuememberdef)
    {
        value = valuememberdef;
    }

    public void _write(OutputStream outputstream)
    {
        ValueMemberDefHelper.write(outputstream, value);
    }

    public void _read(InputStream inputstream)
    {
        value = ValueMemberDefHelper.read(inputstream);
    }

    public TypeCode _type()
    {
        return ValueMemberDefHelper.type();
    }

    public ValueMemberDef value;
}
