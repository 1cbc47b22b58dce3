/*
 * Marshals the InitRef struct as its two strings, name followed by ref, and builds a struct
 * TypeCode that lists the same two members in the same order. InitRefListHelper uses write and
 * read for each element of a list.
 */
package com.soldarex.TobjInternal;

//	helper class for InitRef
public class InitRefHelper {
	private static org.omg.CORBA.TypeCode _tc;
	private InitRefHelper() {}
	public  static void write(org.omg.CORBA.portable.OutputStream _out, InitRef value) {
		// The field order here must match read and the StructMember order in type(), or the values
		// would decode into the wrong fields.
		_out.write_string(value.name);
		_out.write_string(value.ref);
	}
	public  static InitRef read(org.omg.CORBA.portable.InputStream _in) {
		// Each call builds a new InitRef and fills it in wire order.
		InitRef value = new InitRef();
		value.name = _in.read_string();
		value.ref = _in.read_string();
		return value;
	}
	public  static InitRef extract(org.omg.CORBA.Any it) {
		return read(it.create_input_stream());
	}
	public  static void insert(org.omg.CORBA.Any _a, InitRef value) {
		org.omg.CORBA.portable.OutputStream _out = _a.create_output_stream();
		write(_out, value);
		_a.read_value(_out.create_input_stream(), type());
	}
	synchronized public static org.omg.CORBA.TypeCode type() {
		if (_tc == null)
		{
			// Members are declared in marshalling order so that an Any holding this type decodes
			// name before ref.
			org.omg.CORBA.StructMember [] _local = new org.omg.CORBA.StructMember[2];
			_local[0] = new org.omg.CORBA.StructMember("name", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);
			_local[1] = new org.omg.CORBA.StructMember("ref", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);
			_tc = org.omg.CORBA.ORB.init().create_struct_tc(InitRefHelper.id(), "InitRef", _local);
		}
		return _tc;
	}
	public static String id() {
		return "IDL:soldarex.com/TobjInternal/InitRef:1.0";
	}
}
