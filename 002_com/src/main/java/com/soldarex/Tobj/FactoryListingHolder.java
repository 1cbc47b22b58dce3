/*
 * Holds one FactoryComponent array in a mutable Streamable so it can be an out or inout argument,
 * delegating to FactoryListingHelper.
 */
package com.soldarex.Tobj;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class FactoryListingHolder
    implements Streamable
{
    public  FactoryComponent[] value;

    public FactoryListingHolder()
    {
        // The default holder has a null array until _read fills it.
        this(null);
    }

    public FactoryListingHolder(FactoryComponent[] value)
    {
        this.value = value;
    }

    public void _write(OutputStream out)
    {
        FactoryListingHelper.write(out, value);
    }

    public void _read(InputStream in)
    {
        value = FactoryListingHelper.read(in);
    }

    public TypeCode _type()
    {
        return FactoryListingHelper.type();
    }

}
