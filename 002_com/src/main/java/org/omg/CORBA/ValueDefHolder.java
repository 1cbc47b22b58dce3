/*
 * Boxes a ValueDef reference as a Streamable for out and inout parameters, delegating each stream
 * method to ValueDefHelper.
 */
package org.omg.CORBA;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ValueDefHolder
    implements Streamable
{

    public ValueDefHolder()
    {
        // Starts with a null value.
        this(null);
    }

    public ValueDefHolder(ValueDef valuedef)
    {
        value = valuedef;
    }

    public void _write(OutputStream outputstream)
    {
        ValueDefHelper.write(outputstream, value);
    }

    public void _read(InputStream inputstream)
    {
        value = ValueDefHelper.read(inputstream);
    }

    public TypeCode _type()
    {
        return ValueDefHelper.type();
    }

    public ValueDef value;
}
