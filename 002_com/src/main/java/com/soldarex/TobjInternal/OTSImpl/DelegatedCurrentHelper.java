/*
 * Converts DelegatedCurrent references to and from CORBA streams and Any values, and narrows
 * generic object references to the interface. write and read move the value as a plain object
 * reference; extract and insert go through read and write. read always passes through narrow, so
 * every reference it returns is either null, an existing implementation, or a new stub.
 */
package com.soldarex.TobjInternal.OTSImpl;

public class DelegatedCurrentHelper
{
	private DelegatedCurrentHelper() { }

	public static void write (org.omg.CORBA.portable.OutputStream out, com.soldarex.TobjInternal.OTSImpl.DelegatedCurrent that)
	{
		out.write_Object(that);
	}
	public static com.soldarex.TobjInternal.OTSImpl.DelegatedCurrent read (org.omg.CORBA.portable.InputStream in)
	{
		return(narrow(in.read_Object()));
	}
	public static com.soldarex.TobjInternal.OTSImpl.DelegatedCurrent extract (org.omg.CORBA.Any a)
	{
		return(read(a.create_input_stream()));
	}
	public static void insert (org.omg.CORBA.Any a, com.soldarex.TobjInternal.OTSImpl.DelegatedCurrent that)
	{
		org.omg.CORBA.portable.OutputStream out= a.create_output_stream();
		write(out, that);
		// Reading the written bytes back into the Any sets both its value and its interface
		// TypeCode in one step.
		a.read_value(out.create_input_stream(), type());
	}
	private static org.omg.CORBA.TypeCode _tc;
	public static synchronized org.omg.CORBA.TypeCode type ()
	{
		if (_tc == null)
			_tc= org.omg.CORBA.ORB.init().create_interface_tc(id(), "DelegatedCurrent");
		return _tc;
	}
	public static String id ()
	{
		return "IDL:soldarex.com/TobjInternal/OTSImpl/DelegatedCurrent:1.0";
	}
	public static com.soldarex.TobjInternal.OTSImpl.DelegatedCurrent narrow (org.omg.CORBA.Object obj)
		throws org.omg.CORBA.BAD_PARAM
	{
		// A reference that is neither a local implementation nor confirmed by _is_a for the
		// repository id gives BAD_PARAM; otherwise its delegate is reused by a fresh
		// _DelegatedCurrentStub.
		if (obj == null)
			return null;
		else if (obj instanceof com.soldarex.TobjInternal.OTSImpl.DelegatedCurrent)
			return(com.soldarex.TobjInternal.OTSImpl.DelegatedCurrent)obj;
		else if (!obj._is_a(id()))
			throw new org.omg.CORBA.BAD_PARAM();
		else
		{
			org.omg.CORBA.portable.Delegate delegate= ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
			com.soldarex.TobjInternal.OTSImpl._DelegatedCurrentStub stub= new com.soldarex.TobjInternal.OTSImpl._DelegatedCurrentStub(delegate);
			return stub;
		}
	}
}
