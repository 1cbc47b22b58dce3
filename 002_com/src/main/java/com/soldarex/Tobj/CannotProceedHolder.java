/*
 * Holds one CannotProceed in a mutable Streamable for out and inout use, sending every stream and
 * TypeCode call to CannotProceedHelper.
 */
package com.soldarex.Tobj;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class CannotProceedHolder
    implements Streamable
{
    public  com.soldarex.Tobj.CannotProceed value;

    public CannotProceedHolder()
    {
        // The default holder starts with a null value, which _read replaces.
        this(null);
    }

    public CannotProceedHolder(com.soldarex.Tobj.CannotProceed value)
    {
        this.value = value;
    }

    public void _write(OutputStream out)
    {
        CannotProceedHelper.write(out, value);
    }

    public void _read(InputStream in)
    {
        value = CannotProceedHelper.read(in);
    }

    public TypeCode _type()
    {
        return CannotProceedHelper.type();
    }

}
