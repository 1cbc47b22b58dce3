package com.soldarex.TobjInternal;

/**
 * Carries an InitRef array as an out or inout parameter, with InitRefListHelper doing the
 * count-prefixed marshalling.
 */
public final class InitRefListHolder implements org.omg.CORBA.portable.Streamable
{
	public InitRef [] value;

	public InitRefListHolder() { this(null); }

	public InitRefListHolder(InitRef [] v) { value = v; }

	public void _write (org.omg.CORBA.portable.OutputStream out) { InitRefListHelper.write(out, value); }

	public void _read (org.omg.CORBA.portable.InputStream in) { value = InitRefListHelper.read(in); }

	public org.omg.CORBA.TypeCode _type () { return InitRefListHelper.type(); }
}
