/*
 * Wraps a byte[] LogonData value in a Streamable for CORBA out and inout parameters; the
 * no-argument constructor leaves value null, and stream and type work goes to LogonDataHelper.
 */
package com.soldarex.Tobj;

import org.omg.CORBA.TypeCode;

public final class LogonDataHolder implements org.omg.CORBA.portable.Streamable {
	public byte[] value;

	public LogonDataHolder() {
		this(null);
	}

	public LogonDataHolder(byte[] initial) {
		value = initial;
	}

	public void _write(org.omg.CORBA.portable.OutputStream out) {
		com.soldarex.Tobj.LogonDataHelper.write(out, value);
	}

	public void _read(org.omg.CORBA.portable.InputStream in) {
		value = com.soldarex.Tobj.LogonDataHelper.read(in);
	}

	public TypeCode _type() {
		return com.soldarex.Tobj.LogonDataHelper.type();
	}
}
