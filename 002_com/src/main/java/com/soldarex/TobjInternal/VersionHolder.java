package com.soldarex.TobjInternal;

/**
 * Carries a Version as an out or inout parameter, as get_references uses it, with VersionHelper
 * doing the marshalling.
 */
public final class VersionHolder implements org.omg.CORBA.portable.Streamable
{
	public Version value;

	public VersionHolder() { this(null); }

	public VersionHolder(Version v) { value = v; }

	public void _write (org.omg.CORBA.portable.OutputStream out) { VersionHelper.write(out, value); }

	public void _read (org.omg.CORBA.portable.InputStream in) { value = VersionHelper.read(in); }

	public org.omg.CORBA.TypeCode _type () { return VersionHelper.type(); }
}
