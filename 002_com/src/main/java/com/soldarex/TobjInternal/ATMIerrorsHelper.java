/*
 * Marshals ATMIerrors as a CORBA long holding its code, wraps it in Any values, and builds the
 * enum TypeCode once on first request. read decodes through ATMIerrors.from_int, so an unknown
 * code on the stream surfaces as BAD_PARAM.
 */
package com.soldarex.TobjInternal;

//	helper class for ATMIerrors
public class ATMIerrorsHelper {
	/**
	 * Cached TypeCode, filled lazily by type() while holding the class lock.
	 */
	private static org.omg.CORBA.TypeCode _tc;
	private ATMIerrorsHelper() {}
	public  static void write(org.omg.CORBA.portable.OutputStream _out, ATMIerrors value) {
		_out.write_long(value.value());
	}
	public  static ATMIerrors read(org.omg.CORBA.portable.InputStream _in) {
		return ATMIerrors.from_int(_in.read_long());
	}
	public  static ATMIerrors extract(org.omg.CORBA.Any it) {
		return read(it.create_input_stream());
	}
	public  static void insert(org.omg.CORBA.Any _a, ATMIerrors value) {
		org.omg.CORBA.portable.OutputStream _out = _a.create_output_stream();
		write(_out, value);
		// The value is written to a scratch stream, and the Any then reads it back together with
		// the TypeCode, so it ends up holding both.
		_a.read_value(_out.create_input_stream(), type());
	}
	private static final int _memberCount = 26;
	/**
	 * An enum TypeCode maps index n to the name at position n, so this order must match the
	 * ATMIerrors codes 0 through 25.
	 */
	private static String[] _members = new String[] {"TPNOERROR","TPEABORT","TPEBADDESC","TPEBLOCK","TPEINVAL","TPELIMIT","TPENOENT","TPEOS","TPEPERM","TPEPROTO","TPESVCERR","TPESVCFAIL","TPESYSTEM","TPETIME","TPETRAN","TPGOTSIG","TPERMERR","TPEITYPE","TPEOTYPE","TPERELEASE","TPEHAZARD","TPEHEURISTIC","TPEEVENT","TPEMATCH","TPEDIAGNOSTIC","TPEMIB"};
	/**
	 * Synchronized so that concurrent first callers build only one TypeCode; the no-argument
	 * ORB.init() returns the singleton ORB.
	 */
	synchronized public static org.omg.CORBA.TypeCode type() {
		if (_tc == null)
			_tc = org.omg.CORBA.ORB.init().create_enum_tc(ATMIerrorsHelper.id(), "ATMIerrors" , _members);
		return _tc;
	}
	public static String id() {
		return "IDL:soldarex.com/TobjInternal/ATMIerrors:1.0";
	}
}
