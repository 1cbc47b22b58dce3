/*
 * Wraps an ATMIerrors in a mutable field so it can travel as an out or inout parameter, with all
 * marshalling delegated to ATMIerrorsHelper.
 */
package com.soldarex.TobjInternal;

public final class ATMIerrorsHolder implements org.omg.CORBA.portable.Streamable
{
	public ATMIerrors value;

	/**
	 * The value starts as null, and it must be set before _write because the helper calls value()
	 * on it.
	 */
	public ATMIerrorsHolder() { this(null); }

	public ATMIerrorsHolder(ATMIerrors v) { value = v; }

	public void _write (org.omg.CORBA.portable.OutputStream out) { ATMIerrorsHelper.write(out, value); }

	public void _read (org.omg.CORBA.portable.InputStream in) { value = ATMIerrorsHelper.read(in); }

	public org.omg.CORBA.TypeCode _type () { return ATMIerrorsHelper.type(); }
}
