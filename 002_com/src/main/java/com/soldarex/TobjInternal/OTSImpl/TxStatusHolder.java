/*
 * Holds a TxStatus for out parameters such as get_status, where the stub overwrites value after
 * the call; streaming and the TypeCode are handed to TxStatusHelper.
 */
package com.soldarex.TobjInternal.OTSImpl;

public final class TxStatusHolder implements org.omg.CORBA.portable.Streamable
{
	public com.soldarex.TobjInternal.OTSImpl.TxStatus value;
	public TxStatusHolder () { this(null); }
	public TxStatusHolder (com.soldarex.TobjInternal.OTSImpl.TxStatus _arg) { value= _arg; }
	public void _write (org.omg.CORBA.portable.OutputStream out) { com.soldarex.TobjInternal.OTSImpl.TxStatusHelper.write(out, value); }
	public void _read (org.omg.CORBA.portable.InputStream in) { value =com.soldarex.TobjInternal.OTSImpl.TxStatusHelper.read(in); }
	public org.omg.CORBA.TypeCode _type () { return com.soldarex.TobjInternal.OTSImpl.TxStatusHelper.type(); }
}
