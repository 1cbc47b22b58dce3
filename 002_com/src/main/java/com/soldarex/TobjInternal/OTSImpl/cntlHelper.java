/*
 * Marshals the cntl type, a byte array sent as an octet sequence: a 32-bit length followed by the
 * bytes. For example {7, 8, 9} is written as length 3 and then three octets, and read allocates an
 * array of the length it reads before filling it.
 */
package com.soldarex.TobjInternal.OTSImpl;

public class cntlHelper
{
	private cntlHelper() { }

	public static void write (org.omg.CORBA.portable.OutputStream out, byte[] that)
	{
		out.write_long(that.length);
		out.write_octet_array(that, 0, that.length);
	}
	public static byte[] read (org.omg.CORBA.portable.InputStream in)
	{
		byte[] that;
		that= new byte[in.read_long()];
		in.read_octet_array(that, 0, that.length);
		return that;
	}
	public static byte[] extract (org.omg.CORBA.Any a)
	{
		return(read(a.create_input_stream()));
	}
	public static void insert (org.omg.CORBA.Any a, byte[] that)
	{
		org.omg.CORBA.portable.OutputStream out= a.create_output_stream();
		a.type(type());
		write(out, that);
		a.read_value(out.create_input_stream(), type());
	}
	private static org.omg.CORBA.TypeCode _tc;
	public static synchronized org.omg.CORBA.TypeCode type ()
	{
		// An unbounded (bound 0) sequence of octets, wrapped in an alias named cntl.
		if (_tc == null)
			_tc= org.omg.CORBA.ORB.init().create_alias_tc(id(), "cntl", org.omg.CORBA.ORB.init().create_sequence_tc(0, org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_octet)));
		return _tc;
	}
	public static String id ()
	{
		return "IDL:soldarex.com/TobjInternal/OTSImpl/cntl:1.0";
	}
}
