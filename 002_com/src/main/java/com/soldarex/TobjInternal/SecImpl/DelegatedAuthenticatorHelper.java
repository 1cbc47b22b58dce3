/*
 * Static helper for the DelegatedAuthenticator interface. It converts references to and from CORBA
 * Any values and streams, supplies the interface's TypeCode and repository id, and narrows generic
 * object references.
 */
package com.soldarex.TobjInternal.SecImpl;

public class DelegatedAuthenticatorHelper
{
	private static String  _id = "IDL:soldarex.com/TobjInternal/SecImpl/DelegatedAuthenticator:1.0";

	private DelegatedAuthenticatorHelper ()
	{
	}

	public static void insert (org.omg.CORBA.Any a, DelegatedAuthenticator that)
	{
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		write (out, that);
		// The reference is written to a temporary stream and then read back into the Any, tagged
		// with this interface's type.
		a.read_value (out.create_input_stream (), type ());
	}

	public static DelegatedAuthenticator extract (org.omg.CORBA.Any a)
	{
		return read (a.create_input_stream ());
	}

	private static org.omg.CORBA.TypeCode __typeCode = null;
	synchronized public static org.omg.CORBA.TypeCode type ()
	{
		// Created once under the method's lock and reused by every later call.
		if (__typeCode == null)
		{
			__typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (DelegatedAuthenticatorHelper.id (), "DelegatedAuthenticator");
		}
		return __typeCode;
	}

	public static String id ()
	{
		return _id;
	}

	public static DelegatedAuthenticator read (org.omg.CORBA.portable.InputStream istream)
	{
		return narrow (istream.read_Object ());
	}

	public static void write (org.omg.CORBA.portable.OutputStream ostream, DelegatedAuthenticator value)
	{
		ostream.write_Object ((org.omg.CORBA.Object) value);
	}

	public static DelegatedAuthenticator narrow (org.omg.CORBA.Object obj) throws org.omg.CORBA.BAD_PARAM
	{
		// A null reference narrows to null. An object that fails the _is_a check raises BAD_PARAM.
		// Otherwise its delegate is wrapped in a new stub.
		if (obj == null)
			return null;
		else if (obj instanceof DelegatedAuthenticator)
			return (DelegatedAuthenticator)obj;
		else if (!obj._is_a (id ()))
			throw new org.omg.CORBA.BAD_PARAM ();
		else
		{
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
			return new _DelegatedAuthenticatorStub (delegate);
		}
	}

}
