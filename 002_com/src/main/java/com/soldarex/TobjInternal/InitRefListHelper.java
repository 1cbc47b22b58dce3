/*
 * Marshals an InitRef array as a CORBA sequence: a long count, then each element through
 * InitRefHelper. type() gives this an alias TypeCode named InitRefList over an unbounded sequence
 * of the InitRef struct type.
 */
package com.soldarex.TobjInternal;

//	helper class for InitRefList
public class InitRefListHelper {
	private static org.omg.CORBA.TypeCode _tc;
	private InitRefListHelper() {}
	public  static void write(org.omg.CORBA.portable.OutputStream _out, InitRef [] value) {
		// The count is written first so read can size the array; an empty array writes only a 0.
		_out.write_long(value.length);
		for (int _i0 = 0; _i0 < value.length; _i0++)
			InitRefHelper.write(_out, value[_i0]);
	}
	public  static InitRef [] read(org.omg.CORBA.portable.InputStream _in) {
		InitRef [] value;
		// The array is sized from the count read off the stream, and exactly that many structs are
		// read after it.
		int _len0 = _in.read_long();
		value = new InitRef[_len0];
		for (int _o1 = 0;_o1 < value.length; ++_o1)
			value[_o1] = InitRefHelper.read(_in);
		return value;
	}
	public  static InitRef [] extract(org.omg.CORBA.Any it) {
		return read(it.create_input_stream());
	}
	public  static void insert(org.omg.CORBA.Any _a, InitRef [] value) {
		org.omg.CORBA.portable.OutputStream _out = _a.create_output_stream();
		// Unlike the struct helpers, insert sets the Any's type before writing, and read_value
		// then assigns the same TypeCode again.
		_a.type(type());
		write(_out, value);
		_a.read_value(_out.create_input_stream(), type());
	}
	synchronized public static org.omg.CORBA.TypeCode type() {
		if (_tc == null)
		{
			// A bound of 0 in create_sequence_tc marks the sequence as unbounded.
			_tc = org.omg.CORBA.ORB.init().create_alias_tc(InitRefListHelper.id(), "InitRefList", org.omg.CORBA.ORB.init().create_sequence_tc(0, InitRefHelper.type()));
		}
		return _tc;
	}
	public static String id() {
		return "IDL:soldarex.com/TobjInternal/InitRefList:1.0";
	}
}
