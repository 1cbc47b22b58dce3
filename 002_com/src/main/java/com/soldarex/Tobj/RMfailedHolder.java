/*
 * Wraps an RMfailed in a Streamable for CORBA out and inout parameters; the no-argument
 * constructor leaves value null, and _read, _write and _type delegate to RMfailedHelper.
 */
package com.soldarex.Tobj;

import org.omg.CORBA.TypeCode;

public final class RMfailedHolder
  implements org.omg.CORBA.portable.Streamable
{
    public RMfailed value;

    public RMfailedHolder ()
    {
    }

    public RMfailedHolder (RMfailed initial)
    {
        value = initial;
    }

    public void _write (org.omg.CORBA.portable.OutputStream out)
    {
        RMfailedHelper.write (out, value);
    }

    public void _read (org.omg.CORBA.portable.InputStream in)
    {
        value = RMfailedHelper.read (in);
    }

    public TypeCode _type ()
    {
        return RMfailedHelper.type ();
    }
}
