/*
 * Marshals the InvalidName exception for CORBA streams and Any values. The exception carries no
 * fields, so write sends only the repository id string, and read consumes one string and returns a
 * new InvalidName. The exception TypeCode has no members and is built on first use, then cached in
 * _tc under the class lock.
 */
package com.soldarex.Tobj;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class InvalidNameHelper {
	 private static TypeCode _tc = null;

	private InvalidNameHelper () {
	}

	public static void write(OutputStream out, InvalidName value) {
		out.write_string(id());
	}

	public static InvalidName read(InputStream in) {
		InvalidName _ret_value;
		_ret_value = new InvalidName();
		// The string is read only to move the stream past it; it is not compared with id().
		String s = in.read_string();

		return _ret_value;
	}

	public static InvalidName extract(Any any) {
		return read(any.create_input_stream());
	}

	public static void insert(Any any, InvalidName value) {
		OutputStream out = any.create_output_stream();
		write(out, value);
		any.read_value(out.create_input_stream(), type());
	}

	public static synchronized TypeCode type() {
		if (_tc == null) {
			StructMember[] _members = new StructMember[0];
			_tc = ORB.init().create_exception_tc(id(), "InvalidName", _members);
		}
		return _tc;
	}

	public static java.lang.String id() {
		return "IDL:soldarex.com/Tobj/InvalidName:1.0";
	}
}
