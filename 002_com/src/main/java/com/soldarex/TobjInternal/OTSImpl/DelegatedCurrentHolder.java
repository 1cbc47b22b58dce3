/*
 * Carries a DelegatedCurrent reference as a mutable value for out and inout parameters; all
 * streaming and the TypeCode come from DelegatedCurrentHelper.
 */
package com.soldarex.TobjInternal.OTSImpl;

public final class DelegatedCurrentHolder implements org.omg.CORBA.portable.Streamable
{
	public com.soldarex.TobjInternal.OTSImpl.DelegatedCurrent value;
	public DelegatedCurrentHolder () { this(null); }
	public DelegatedCurrentHolder (com.soldarex.TobjInternal.OTSImpl.DelegatedCurrent _arg) { value= _arg; }
	public void _write (org.omg.CORBA.portable.OutputStream out) { com.soldarex.TobjInternal.OTSImpl.DelegatedCurrentHelper.write(out, value); }
	public void _read (org.omg.CORBA.portable.InputStream in) { value =com.soldarex.TobjInternal.OTSImpl.DelegatedCurrentHelper.read(in); }
	public org.omg.CORBA.TypeCode _type () { return com.soldarex.TobjInternal.OTSImpl.DelegatedCurrentHelper.type(); }
}
