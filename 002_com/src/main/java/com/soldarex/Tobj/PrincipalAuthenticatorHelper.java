/*
 * Marshals PrincipalAuthenticator object references and converts generic CORBA objects to this
 * interface. read takes a reference from the stream and passes it through narrow, while write and
 * insert send the reference unchanged. The interface TypeCode is created once and cached in _tc.
 */
package com.soldarex.Tobj;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public class PrincipalAuthenticatorHelper
{
	private static TypeCode _tc = null;

	private PrincipalAuthenticatorHelper ()
	{
	}

	public static void write (OutputStream out, com.soldarex.Tobj.PrincipalAuthenticator value)
		{
		out.write_Object(value);
	}

	public static com.soldarex.Tobj.PrincipalAuthenticator read (InputStream in)
		{
		com.soldarex.Tobj.PrincipalAuthenticator _ret_value;
		_ret_value = narrow(in.read_Object());

		return _ret_value;
	}

	public static com.soldarex.Tobj.PrincipalAuthenticator extract (Any any)
		{
		return read(any.create_input_stream());
	}

	public static void insert (Any any, com.soldarex.Tobj.PrincipalAuthenticator value)
		{
		OutputStream out = any.create_output_stream();
		write(out, value);
		any.read_value(out.create_input_stream(), type());
	}

	public static synchronized TypeCode type ()
		{
		if (_tc == null) {
			_tc = ORB.init().create_interface_tc(id(), "PrincipalAuthenticator");
		}
		return _tc;
	}

	public static java.lang.String id () 
		{
		return "IDL:soldarex.com/Tobj/PrincipalAuthenticator:1.0";
	}

	public static com.soldarex.Tobj.PrincipalAuthenticator narrow (org.omg.CORBA.Object value)
		throws BAD_PARAM
		{
		if (value == null) return null;
		if (value instanceof com.soldarex.Tobj.PrincipalAuthenticator) return (com.soldarex.Tobj.PrincipalAuthenticator) value;
		// A local object that already implements the interface is returned directly; otherwise
		// _is_a checks the repository id and may contact the object, and a mismatch throws
		// BAD_PARAM.
		if (!value._is_a(id())) throw new BAD_PARAM();
		// The existing delegate is reused, so the new stub refers to the same object; the cast
		// requires value to be an ObjectImpl.
		Delegate delegate = ((ObjectImpl) value)._get_delegate();
		org.omg.CORBA.Object stub = new com.soldarex.Tobj._PrincipalAuthenticatorStub(delegate);
		return (com.soldarex.Tobj.PrincipalAuthenticator) stub;
	}
}
