/*
 * Marshals the Version struct as two octets, major followed by minor, and describes it to the ORB
 * as a struct whose two octet members come in that same order.
 */
package com.soldarex.TobjInternal;

//	helper class for Version
public class VersionHelper {
	private static org.omg.CORBA.TypeCode _tc;
	private VersionHelper() {}
	public  static void write(org.omg.CORBA.portable.OutputStream _out, Version value) {
		// The write order must match read and the StructMember order in type().
		_out.write_octet(value.major);
		_out.write_octet(value.minor);
	}
	public  static Version read(org.omg.CORBA.portable.InputStream _in) {
		// Each call builds a new Version and reads its two octets in wire order.
		Version value = new Version();
		value.major = _in.read_octet();
		value.minor = _in.read_octet();
		return value;
	}
	public  static Version extract(org.omg.CORBA.Any it) {
		return read(it.create_input_stream());
	}
	public  static void insert(org.omg.CORBA.Any _a, Version value) {
		org.omg.CORBA.portable.OutputStream _out = _a.create_output_stream();
		write(_out, value);
		_a.read_value(_out.create_input_stream(), type());
	}
	synchronized public static org.omg.CORBA.TypeCode type() {
		if (_tc == null)
		{
			org.omg.CORBA.StructMember [] _local = new org.omg.CORBA.StructMember[2];
			// Both members use the primitive octet TypeCode, matching write_octet and read_octet
			// above.
			_local[0] = new org.omg.CORBA.StructMember("major", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_octet), null);
			_local[1] = new org.omg.CORBA.StructMember("minor", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_octet), null);
			_tc = org.omg.CORBA.ORB.init().create_struct_tc(VersionHelper.id(), "Version", _local);
		}
		return _tc;
	}
	public static String id() {
		return "IDL:soldarex.com/TobjInternal/Version:1.0";
	}
}
