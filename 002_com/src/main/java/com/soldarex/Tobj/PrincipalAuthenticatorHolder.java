/*
 * Wraps a PrincipalAuthenticator reference in a Streamable so it can be passed as a CORBA out or
 * inout parameter; _read goes through PrincipalAuthenticatorHelper.read, which narrows the
 * incoming reference, and the default value is null.
 */
package com.soldarex.Tobj;

import org.omg.CORBA.TypeCode;

public final class PrincipalAuthenticatorHolder implements org.omg.CORBA.portable.Streamable 
{
	public com.soldarex.Tobj.PrincipalAuthenticator value;
    
	public PrincipalAuthenticatorHolder ()
	{
		this(null);
	}

	public PrincipalAuthenticatorHolder (com.soldarex.Tobj.PrincipalAuthenticator initial)
	{
		value = initial;
	}

	public void _write (org.omg.CORBA.portable.OutputStream out)
		{
		com.soldarex.Tobj.PrincipalAuthenticatorHelper.write(out, value);
	}

	public void _read (org.omg.CORBA.portable.InputStream in)
		{
		value = com.soldarex.Tobj.PrincipalAuthenticatorHelper.read(in);
	}

	public TypeCode _type ()
		{
		return com.soldarex.Tobj.PrincipalAuthenticatorHelper.type();
	}
}
