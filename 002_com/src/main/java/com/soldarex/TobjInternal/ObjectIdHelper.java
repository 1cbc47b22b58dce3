/*
 * ObjectId is an alias of string: it is marshalled as a plain CORBA string, and type() wraps the
 * primitive string TypeCode in an alias under its own repository id.
 */
package com.soldarex.TobjInternal;

//	helper class for ObjectId
public class ObjectIdHelper {
	private static org.omg.CORBA.TypeCode _tc;
	private ObjectIdHelper() {}
	public  static void write(org.omg.CORBA.portable.OutputStream _out, String value) {
		_out.write_string(value);
	}
	public  static String read(org.omg.CORBA.portable.InputStream _in) {
		String value;
		value = _in.read_string();
		return value;
	}
	public  static String extract(org.omg.CORBA.Any it) {
		return read(it.create_input_stream());
	}
	public  static void insert(org.omg.CORBA.Any _a, String value) {
		org.omg.CORBA.portable.OutputStream _out = _a.create_output_stream();
		// The type is set before writing, and read_value then pairs the written string with that
		// same alias TypeCode.
		_a.type(type());
		write(_out, value);
		_a.read_value(_out.create_input_stream(), type());
	}
	synchronized public static org.omg.CORBA.TypeCode type() {
		if (_tc == null)
		{
			// The alias keeps the ObjectId name and id in the TypeCode while the wire form stays
			// an ordinary string.
			_tc = org.omg.CORBA.ORB.init().create_alias_tc(ObjectIdHelper.id(), "ObjectId", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		}
		return _tc;
	}
	public static String id() {
		return "IDL:soldarex.com/TobjInternal/ObjectId:1.0";
	}
}
