/*
 * Boxes a single UtcT as a Streamable whose _read, _write and _type all forward to UtcTHelper.
 */
package org.omg.TimeBase;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class UtcTHolder implements Streamable
{

    public UtcT value;

    public UtcTHolder()
    {
        this (null);
    }

    public UtcTHolder(UtcT initialValue)
    {
        value = initialValue;
    }

    /**
     * value must be set first: the no-argument constructor leaves it null, and UtcTHelper.write
     * then fails when it reads its fields.
     */
    public void _write(OutputStream o)
    {
        UtcTHelper.write(o,value);
    }

    public void _read(InputStream i)
    {
        value=UtcTHelper.read(i);
    }

    public TypeCode _type()
    {
        return UtcTHelper.type();
    }

}
