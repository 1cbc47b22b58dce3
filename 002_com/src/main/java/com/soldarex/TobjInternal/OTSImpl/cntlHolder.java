/*
 * Holds a byte array control for out parameters such as suspend and get_control, which replace
 * value after the call; streaming goes through cntlHelper.
 */
package com.soldarex.TobjInternal.OTSImpl;

public final class cntlHolder implements org.omg.CORBA.portable.Streamable
{
	public byte[] value;
	public cntlHolder () { this(null); }
	public cntlHolder (byte[] _arg) { value= _arg; }
	public void _write (org.omg.CORBA.portable.OutputStream out) { com.soldarex.TobjInternal.OTSImpl.cntlHelper.write(out, value); }
	public void _read (org.omg.CORBA.portable.InputStream in) { value =com.soldarex.TobjInternal.OTSImpl.cntlHelper.read(in); }
	public org.omg.CORBA.TypeCode _type () { return com.soldarex.TobjInternal.OTSImpl.cntlHelper.type(); }
}
