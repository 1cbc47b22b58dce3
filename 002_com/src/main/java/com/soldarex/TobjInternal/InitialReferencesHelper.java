/*
 * Marshals InitialReferences as CORBA object references and narrows generic references to this
 * interface. read sends every object taken from the stream through narrow, so a reference of the
 * wrong type raises BAD_PARAM.
 */
package com.soldarex.TobjInternal;

//	helper class for InitialReferences
public class InitialReferencesHelper {
	private static org.omg.CORBA.TypeCode _tc;
	private InitialReferencesHelper() {}
	public  static void write(org.omg.CORBA.portable.OutputStream _out, InitialReferences value) {
		_out.write_Object(value);
	}
	public  static InitialReferences read(org.omg.CORBA.portable.InputStream _in) {
		return narrow(_in.read_Object());
	}
	public  static InitialReferences extract(org.omg.CORBA.Any it) {
		return read(it.create_input_stream());
	}
	public  static void insert(org.omg.CORBA.Any _a, InitialReferences value) {
		org.omg.CORBA.portable.OutputStream _out = _a.create_output_stream();
		write(_out, value);
		_a.read_value(_out.create_input_stream(), type());
	}
	synchronized public static org.omg.CORBA.TypeCode type() {
		if (_tc == null)
			_tc = org.omg.CORBA.ORB.init().create_interface_tc(id(), "InitialReferences" );
		return _tc;
	}
	public static String id() {
		return "IDL:soldarex.com/TobjInternal/InitialReferences:1.0";
	}
	/**
	 * A null reference gives null, and an object that already implements the interface is simply
	 * cast. A reference whose _is_a(id()) is false raises BAD_PARAM. Any other reference has its
	 * delegate wrapped in a new _InitialReferencesStub, so calls go through the same ORB delegate.
	 */
	public static InitialReferences narrow(org.omg.CORBA.Object obj) throws org.omg.CORBA.BAD_PARAM {
		if (obj == null) {
			return null;
		} else if (obj instanceof InitialReferences ) {
			return (InitialReferences)obj;
		} else if (!obj._is_a(id())) {
			throw new org.omg.CORBA.BAD_PARAM();
		} else {
			// The cast to ObjectImpl expects the reference to be an ORB-created object, which is
			// where the delegate lives.
			org.omg.CORBA.portable.Delegate _d = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
			_InitialReferencesStub _st = new _InitialReferencesStub(_d);
			return (InitialReferences)_st;
		}
	}
}
