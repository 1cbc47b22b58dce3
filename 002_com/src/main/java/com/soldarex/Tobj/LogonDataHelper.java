/*
 * Marshals LogonData, an alias for an unbounded sequence of octets mapped to byte[]. write sends
 * the array length as a CORBA long followed by the bytes, and read reverses this, sizing the array
 * from the length it reads. The alias TypeCode is built once and cached in _tc.
 */
package com.soldarex.Tobj;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class LogonDataHelper {
	private static TypeCode _tc = null;

	private LogonDataHelper () {
	}

	/**
	 * A null value throws NullPointerException when value.length is read.
	 */
	public static void write(OutputStream out, byte[] value) {
		{
			// arbitrary length array
			out.write_long(value.length);
			out.write_octet_array(value, 0, value.length);
		}
	}

	public static byte[] read(InputStream in) {
		byte[] value = null;
		{
			int _len0 = in.read_long();
			value = new byte[ _len0];
			in.read_octet_array(value, 0, value.length);
		}
		return value;
	}

	public static byte[] extract(Any any) {
		return read(any.create_input_stream());
	}

	public static void insert(Any any, byte [] value) {
		OutputStream out = any.create_output_stream();
		any.type(type());
		write(out, value);
		any.read_value(out.create_input_stream(), type());
	}

	public static synchronized TypeCode type() {
		if (_tc == null) {
			_tc = ORB.init().create_alias_tc(id(), "LogonData", ORB.init().create_sequence_tc(0, ORB.init().get_primitive_tc(TCKind.tk_octet)));
		}
		return _tc;
	}

	public static java.lang.String id() {
		return "IDL:soldarex.com/Tobj/LogonData:1.0";
	}
}
