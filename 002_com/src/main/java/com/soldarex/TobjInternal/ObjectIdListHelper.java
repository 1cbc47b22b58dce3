/*
 * Marshals a String array as a CORBA sequence of strings, a long count followed by each string,
 * and describes it as ObjectIdList, an alias of an unbounded string sequence.
 */
package com.soldarex.TobjInternal;

//	helper class for ObjectIdList
public class ObjectIdListHelper {
	private static org.omg.CORBA.TypeCode _tc;
	private ObjectIdListHelper() {}
	public  static void write(org.omg.CORBA.portable.OutputStream _out, String [] value) {
		// For example, {"a","b"} writes 2 followed by the two strings, and an empty array writes
		// only 0.
		_out.write_long(value.length);
		for (int _i0 = 0; _i0 < value.length; _i0++)
			_out.write_string(value[_i0]);
	}
	public  static String [] read(org.omg.CORBA.portable.InputStream _in) {
		String [] value;
		// The count read here fixes the array length, and that many strings are read after it.
		int _len0 = _in.read_long();
		value = new String[_len0];
		for (int _o1 = 0;_o1 < value.length; ++_o1)
			value[_o1] = _in.read_string();
		return value;
	}
	public  static String [] extract(org.omg.CORBA.Any it) {
		return read(it.create_input_stream());
	}
	public  static void insert(org.omg.CORBA.Any _a, String [] value) {
		org.omg.CORBA.portable.OutputStream _out = _a.create_output_stream();
		_a.type(type());
		write(_out, value);
		_a.read_value(_out.create_input_stream(), type());
	}
	synchronized public static org.omg.CORBA.TypeCode type() {
		if (_tc == null)
		{
			// The element type is the plain string TypeCode rather than ObjectIdHelper's alias.
			_tc = org.omg.CORBA.ORB.init().create_alias_tc(ObjectIdListHelper.id(), "ObjectIdList", org.omg.CORBA.ORB.init().create_sequence_tc(0, org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_string)));
		}
		return _tc;
	}
	public static String id() {
		return "IDL:soldarex.com/TobjInternal/ObjectIdList:1.0";
	}
}
