/*
 * Keeps one InvalidDomain in a mutable Streamable for out and inout use, passing every stream and
 * TypeCode request to InvalidDomainHelper.
 */
package com.soldarex.Tobj;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class InvalidDomainHolder
    implements Streamable
{
    public  com.soldarex.Tobj.InvalidDomain value;

    public InvalidDomainHolder()
    {
        // The default holder keeps value null until _read assigns a fresh instance.
        this(null);
    }

    public InvalidDomainHolder(com.soldarex.Tobj.InvalidDomain value)
    {
        this.value = value;
    }

    public void _write(OutputStream out)
    {
        InvalidDomainHelper.write(out, value);
    }

    public void _read(InputStream in)
    {
        value = InvalidDomainHelper.read(in);
    }

    public TypeCode _type()
    {
        return InvalidDomainHelper.type();
    }

}
