/*
 * Wraps one AuthType in a mutable Streamable so it can serve as an out or inout argument; _read,
 * _write and _type all delegate to AuthTypeHelper.
 */
package com.soldarex.Tobj;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class AuthTypeHolder
    implements Streamable
{
    public  AuthType value;

    public AuthTypeHolder()
    {
        // The no-argument form leaves value null until _read fills it.
        this(null);
    }

    public AuthTypeHolder(AuthType value)
    {
        this.value = value;
    }

    public void _write(OutputStream out)
    {
        AuthTypeHelper.write(out, value);
    }

    public void _read(InputStream in)
    {
        value = AuthTypeHelper.read(in);
    }

    public TypeCode _type()
    {
        return AuthTypeHelper.type();
    }

}
