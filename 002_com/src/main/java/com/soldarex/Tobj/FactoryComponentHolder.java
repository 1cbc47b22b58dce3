/*
 * Keeps one FactoryComponent in a mutable Streamable for out and inout parameters, with every call
 * forwarded to FactoryComponentHelper.
 */
package com.soldarex.Tobj;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class FactoryComponentHolder
    implements Streamable
{
    public  FactoryComponent value;

    public FactoryComponentHolder()
    {
        // Starts with a null value until a _read or an assignment sets it.
        this(null);
    }

    public FactoryComponentHolder(FactoryComponent value)
    {
        this.value = value;
    }

    public void _write(OutputStream out)
    {
        FactoryComponentHelper.write(out, value);
    }

    public void _read(InputStream in)
    {
        value = FactoryComponentHelper.read(in);
    }

    public TypeCode _type()
    {
        return FactoryComponentHelper.type();
    }

}
