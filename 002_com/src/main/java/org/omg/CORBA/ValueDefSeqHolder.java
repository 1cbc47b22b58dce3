/*
 * Boxes a ValueDef array as a Streamable for out and inout parameters, reading and writing it
 * through ValueDefSeqHelper.
 */
package org.omg.CORBA;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ValueDefSeqHolder
    implements Streamable
{

    public ValueDefSeqHolder()
    {
        // value starts null and must hold an array before _write, which reads its length.
        this(null);
    }

    public ValueDefSeqHolder(ValueDef avaluedef[])
    {
        value = avaluedef;
    }

    public void _write(OutputStream outputstream)
    {
        ValueDefSeqHelper.write(outputstream, value);
    }

    public void _read(InputStream inputstream)
    {
        value = ValueDefSeqHelper.read(inputstream);
    }

    public TypeCode _type()
    {
        return ValueDefSeqHelper.type();
    }

    public ValueDef value[];
}
