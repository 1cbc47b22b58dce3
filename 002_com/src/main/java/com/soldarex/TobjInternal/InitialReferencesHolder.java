package com.soldarex.TobjInternal;

/**
 * Carries an InitialReferences reference as an out or inout parameter; reading goes through
 * InitialReferencesHelper.read, so the result has already been narrowed to this interface.
 */
public final class InitialReferencesHolder implements org.omg.CORBA.portable.Streamable
{
	public InitialReferences value;

	public InitialReferencesHolder() { this(null); }

	public InitialReferencesHolder(InitialReferences v) { value = v; }

	public void _write (org.omg.CORBA.portable.OutputStream out) { InitialReferencesHelper.write(out, value); }

	public void _read (org.omg.CORBA.portable.InputStream in) { value = InitialReferencesHelper.read(in); }

	public org.omg.CORBA.TypeCode _type () { return InitialReferencesHelper.type(); }
}
