/*
 * Boxes a ValueDescription as a Streamable for out and inout parameters, with each stream method
 * delegating to ValueDescriptionHelper.
 */
package org.omg.CORBA;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ValueDescriptionHolder
    implements Streamable
{

    public ValueDescriptionHolder()
    {
        // value starts null, so a record must be assigned before _write, which reads its fields
        // and arrays.
        this(null);
    }

    public ValueDescriptionHolder(ValueDescription valuedescription)
    {
        value = valuedescription;
    }

    public void _write(OutputStream outputstream)
    {
        ValueDescriptionHelper.write(outputstream, value);
    }

    public void _read(InputStream inputstream)
    {
        value = ValueDescriptionHelper.read(inputstream);
    }

    public TypeCode _type()
    {
        return ValueDescriptionHelper.type();
    }

    public ValueDescription value;
}
