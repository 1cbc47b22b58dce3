/*
 * Mutable box for a DelegatedAuthenticator reference, used where CORBA needs an out or inout
 * parameter. Reading, writing and type lookup all go through DelegatedAuthenticatorHelper.
 */
package com.soldarex.TobjInternal.SecImpl;

public final class DelegatedAuthenticatorHolder implements org.omg.CORBA.portable.Streamable
{
	public DelegatedAuthenticator value;

	public DelegatedAuthenticatorHolder ()
	{
	}

	public DelegatedAuthenticatorHolder (DelegatedAuthenticator initialValue)
	{
		value = initialValue;
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		value = DelegatedAuthenticatorHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		DelegatedAuthenticatorHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return DelegatedAuthenticatorHelper.type ();
	}

}
