/*
 * Carries one FactoryFinder reference in a mutable Streamable for out and inout use; stream work
 * goes through FactoryFinderHelper.
 */
package com.soldarex.Tobj;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class FactoryFinderHolder
    implements Streamable
{
    public  FactoryFinder value;

    public FactoryFinderHolder()
    {
        // The value stays null until _read narrows a reference into it.
        this(null);
    }

    public FactoryFinderHolder(FactoryFinder value)
    {
        this.value = value;
    }

    public void _write(OutputStream out)
    {
        FactoryFinderHelper.write(out, value);
    }

    public void _read(InputStream in)
    {
        value = FactoryFinderHelper.read(in);
    }

    public TypeCode _type()
    {
        return FactoryFinderHelper.type();
    }

}
