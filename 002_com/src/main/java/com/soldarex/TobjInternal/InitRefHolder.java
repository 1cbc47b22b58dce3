package com.soldarex.TobjInternal;

/**
 * Carries an InitRef as an out or inout parameter, delegating marshalling and its TypeCode to
 * InitRefHelper.
 */
public final class InitRefHolder implements org.omg.CORBA.portable.Streamable
{
	public InitRef value;

	public InitRefHolder() { this(null); }

	public InitRefHolder(InitRef v) { value = v; }

	public void _write (org.omg.CORBA.portable.OutputStream out) { InitRefHelper.write(out, value); }

	public void _read (org.omg.CORBA.portable.InputStream in) { value = InitRefHelper.read(in); }

	public org.omg.CORBA.TypeCode _type () { return InitRefHelper.type(); }
}
