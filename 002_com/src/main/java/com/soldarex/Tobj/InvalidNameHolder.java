/*
 * Wraps an InvalidName in a Streamable so it can be passed as a CORBA out or inout parameter;
 * _read, _write and _type all delegate to InvalidNameHelper.
 */
package com.soldarex.Tobj;

import org.omg.CORBA.TypeCode;

public final class InvalidNameHolder implements org.omg.CORBA.portable.Streamable {
	public com.soldarex.Tobj.InvalidName value;

	public InvalidNameHolder() {
		this(null);
	}

	public InvalidNameHolder(com.soldarex.Tobj.InvalidName initial) {
		value = initial;
	}

	public void _write(org.omg.CORBA.portable.OutputStream out) {
		com.soldarex.Tobj.InvalidNameHelper.write(out, value);
	}

	public void _read(org.omg.CORBA.portable.InputStream in) {
		value = com.soldarex.Tobj.InvalidNameHelper.read(in);
	}

	public TypeCode _type() {
		return com.soldarex.Tobj.InvalidNameHelper.type();
	}
}
