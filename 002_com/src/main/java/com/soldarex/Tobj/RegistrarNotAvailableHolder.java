/*
 * Wraps a RegistrarNotAvailable in a mutable Streamable holder so it can be passed as an out or
 * inout value. Marshalling and the type code are delegated to RegistrarNotAvailableHelper.
 */
package com.soldarex.Tobj;

import org.omg.CORBA.TypeCode;

public final class RegistrarNotAvailableHolder implements org.omg.CORBA.portable.Streamable
{
	public RegistrarNotAvailable value;

	public RegistrarNotAvailableHolder()
	{

	} // RegistrarNotAvailableHolder()

	public RegistrarNotAvailableHolder(RegistrarNotAvailable initialValue)
	{
		value = initialValue;
	} // RegistrarNotAvailableHolder()


	public void _write(org.omg.CORBA.portable.OutputStream out)
	{
        RegistrarNotAvailableHelper.write(out,value);
    } // _write()

	/**
	 * Replaces value with a new instance on each read.
	 */
	public void _read(org.omg.CORBA.portable.InputStream in)
	{
        value = RegistrarNotAvailableHelper.read(in);
    } // _read()
	public TypeCode _type()
	{
		return RegistrarNotAvailableHelper.type();
	} // _type()

} // class RegistrarNotAvailableHolder
