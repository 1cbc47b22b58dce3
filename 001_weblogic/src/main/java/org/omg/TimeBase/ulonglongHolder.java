/*
 * Boxes one ulonglong as a Streamable, forwarding _read, _write and _type to ulonglongHelper.
 */
package org.omg.TimeBase;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ulonglongHolder implements Streamable{
    public ulonglong value;

    public ulonglongHolder()
    {
        this (null);
    }

    public ulonglongHolder(ulonglong initialValue)
    {
        value = initialValue;
    }

    /**
     * Throws NullPointerException if value is still null, as it is after the no-argument
     * constructor, because the helper reads value.low directly.
     */
    public void _write(OutputStream o)
    {
        ulonglongHelper.write(o,value);
    }

    public void _read(InputStream i)
    {
        value=ulonglongHelper.read(i);
    }

    public TypeCode _type()
    {
        return ulonglongHelper.type();
    }
}
