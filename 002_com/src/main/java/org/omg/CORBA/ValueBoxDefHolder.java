/*
 * Boxes a ValueBoxDef reference as a Streamable for out and inout arguments; _read replaces value
 * with the narrowed reference from ValueBoxDefHelper, and _write sends the current one.
 */
package org.omg.CORBA;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ValueBoxDefHolder
    implements Streamable
{

    public ValueBoxDefHolder()
    {
        // value starts null until assigned or read.
        this(null);
    }

    public ValueBoxDefHolder(ValueBoxDef valueboxdef)
    {
        value = valueboxdef;
    }

    public void _write(OutputStream outputstream)
    {
        ValueBoxDefHelper.write(outputstream, value);
    }

    public void _read(InputStream inputstream)
    {
        value = ValueBoxDefHelper.read(inputstream);
    }

    public TypeCode _type()
    {
        return ValueBoxDefHelper.type();
    }

    public ValueBoxDef value;
}
