package com.soldarex.TobjInternal;

/**
 * Carries a String array as an out or inout parameter, delegating its count-prefixed marshalling
 * to ObjectIdListHelper.
 */
public final class ObjectIdListHolder implements org.omg.CORBA.portable.Streamable
{
	public String [] value;

	public ObjectIdListHolder() { this(null); }

	public ObjectIdListHolder(String [] v) { value = v; }

	public void _write (org.omg.CORBA.portable.OutputStream out) { ObjectIdListHelper.write(out, value); }

	public void _read (org.omg.CORBA.portable.InputStream in) { value = ObjectIdListHelper.read(in); }

	public org.omg.CORBA.TypeCode _type () { return ObjectIdListHelper.type(); }
}
