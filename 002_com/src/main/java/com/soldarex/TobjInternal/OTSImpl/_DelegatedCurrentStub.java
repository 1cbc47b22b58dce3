/*
 * Client-side proxy for DelegatedCurrent that sends each call through the CORBA dynamic invocation
 * interface. Every method builds a Request named after the operation, sets the ATMIerrors return
 * TypeCode, adds arguments, invokes, and decodes the result. Out arguments get their TypeCode
 * before invoke so the ORB can decode the reply, and are copied into the caller's holder
 * afterwards. The remote object is reached only through the delegate set in the constructor.
 */
package com.soldarex.TobjInternal.OTSImpl;

public class _DelegatedCurrentStub
	extends org.omg.CORBA.portable.ObjectImpl
	implements com.soldarex.TobjInternal.OTSImpl.DelegatedCurrent
{

	// Constructors

	public _DelegatedCurrentStub(org.omg.CORBA.portable.Delegate d) {
		this._set_delegate(d);
	}

	private static final String[] _type_ids =
	{
		"IDL:soldarex.com/TobjInternal/OTSImpl/DelegatedCurrent:1.0" };

	/**
	 * A copy is returned so callers cannot change the shared id array.
	 */
	public String[] _ids() {
		try {
			return _type_ids.clone();
		} catch (Throwable e) {
			throw wrap(e);
		}
	}

	// Methods

	public com.soldarex.TobjInternal.ATMIerrors begin (int timeout) {
		org.omg.CORBA.Request r = this._request("begin");
		r.set_return_type(com.soldarex.TobjInternal.ATMIerrorsHelper.type());
		// The Java int travels as an IDL unsigned long with its bits unchanged, so a negative
		// timeout such as -1 arrives as 4294967295.
		r.add_in_arg().insert_ulong(timeout);
		r.invoke();
		return com.soldarex.TobjInternal.ATMIerrorsHelper.extract(r.return_value());
	}

	public com.soldarex.TobjInternal.ATMIerrors commit (boolean reporthuristics) {
		org.omg.CORBA.Request r = this._request("commit");
		r.set_return_type(com.soldarex.TobjInternal.ATMIerrorsHelper.type());
		r.add_in_arg().insert_boolean(reporthuristics);
		r.invoke();
		return com.soldarex.TobjInternal.ATMIerrorsHelper.extract(r.return_value());
	}

	public com.soldarex.TobjInternal.ATMIerrors rollback () {
		org.omg.CORBA.Request r = this._request("rollback");
		r.set_return_type(com.soldarex.TobjInternal.ATMIerrorsHelper.type());
		r.invoke();
		return com.soldarex.TobjInternal.ATMIerrorsHelper.extract(r.return_value());
	}

	public com.soldarex.TobjInternal.ATMIerrors rollback_only () {
		org.omg.CORBA.Request r = this._request("rollback_only");
		r.set_return_type(com.soldarex.TobjInternal.ATMIerrorsHelper.type());
		r.invoke();
		return com.soldarex.TobjInternal.ATMIerrorsHelper.extract(r.return_value());
	}

	public com.soldarex.TobjInternal.ATMIerrors get_status (TxStatusHolder tx_status) {
		org.omg.CORBA.Request r = this._request("get_status");
		r.set_return_type(com.soldarex.TobjInternal.ATMIerrorsHelper.type());
		org.omg.CORBA.Any a;
		a = r.add_out_arg();
		a.type(com.soldarex.TobjInternal.OTSImpl.TxStatusHelper.type());
		r.invoke();
		// The holder must not be null: it is written only after invoke, so a null holder fails
		// after the remote call has already run.
		tx_status.value = com.soldarex.TobjInternal.OTSImpl.TxStatusHelper.extract(a);
		return com.soldarex.TobjInternal.ATMIerrorsHelper.extract(r.return_value());
	}

	public com.soldarex.TobjInternal.ATMIerrors get_transaction_name (org.omg.CORBA.StringHolder transaction_name) {
		org.omg.CORBA.Request r = this._request("get_transaction_name");
		r.set_return_type(com.soldarex.TobjInternal.ATMIerrorsHelper.type());
		org.omg.CORBA.Any a;
		a = r.add_out_arg();
		// The out string needs a string TypeCode set before invoke; its value is read back from
		// the same Any afterwards.
		a.type(org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		r.invoke();
		transaction_name.value = a.extract_string();
		return com.soldarex.TobjInternal.ATMIerrorsHelper.extract(r.return_value());
	}

	public com.soldarex.TobjInternal.ATMIerrors suspend (cntlHolder hCntl) {
		org.omg.CORBA.Request r = this._request("suspend");
		r.set_return_type(com.soldarex.TobjInternal.ATMIerrorsHelper.type());
		org.omg.CORBA.Any a;
		a = r.add_out_arg();
		a.type(com.soldarex.TobjInternal.OTSImpl.cntlHelper.type());
		r.invoke();
		hCntl.value = com.soldarex.TobjInternal.OTSImpl.cntlHelper.extract(a);
		return com.soldarex.TobjInternal.ATMIerrorsHelper.extract(r.return_value());
	}

	public com.soldarex.TobjInternal.ATMIerrors resume (byte[] hCntl) {
		org.omg.CORBA.Request r = this._request("resume");
		r.set_return_type(com.soldarex.TobjInternal.ATMIerrorsHelper.type());
		// The control bytes go out as a length-prefixed octet sequence through cntlHelper, the
		// same form that suspend and get_control decode.
		com.soldarex.TobjInternal.OTSImpl.cntlHelper.insert(r.add_in_arg(), hCntl);
		r.invoke();
		return com.soldarex.TobjInternal.ATMIerrorsHelper.extract(r.return_value());
	}

	public com.soldarex.TobjInternal.ATMIerrors get_control (cntlHolder hCntl) {
		org.omg.CORBA.Request r = this._request("get_control");
		r.set_return_type(com.soldarex.TobjInternal.ATMIerrorsHelper.type());
		org.omg.CORBA.Any a;
		a = r.add_out_arg();
		a.type(com.soldarex.TobjInternal.OTSImpl.cntlHelper.type());
		r.invoke();
		hCntl.value = com.soldarex.TobjInternal.OTSImpl.cntlHelper.extract(a);
		return com.soldarex.TobjInternal.ATMIerrorsHelper.extract(r.return_value());
	}

	/**
	 * Rethrows e unchanged; the unchecked cast to T lets any Throwable, checked or not, leave
	 * without a throws clause, and the RuntimeException return type lets callers write throw
	 * wrap(e).
	 */
	private static < T extends Throwable> RuntimeException wrap(Throwable e) throws T {
		throw (T) e;
	}

}
