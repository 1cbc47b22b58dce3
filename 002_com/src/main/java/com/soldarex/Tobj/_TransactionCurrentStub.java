/*
 * Client-side proxy that sends TransactionCurrent calls as CORBA Dynamic Invocation requests. It
 * covers the CosTransactions Current operations: begin, commit, rollback, rollback_only, status,
 * name, timeout and control suspend and resume. It also covers open_xa_rm and close_xa_rm. Each
 * method builds a Request named after the operation, registers its possible user exceptions,
 * invokes synchronously and rethrows the extracted typed exception when an UnknownUserException
 * payload TypeCode matches one of them. Getters decode the return Any.
 */
package com.soldarex.Tobj;

public class _TransactionCurrentStub extends org.omg.CORBA.portable.ObjectImpl
    implements com.soldarex.Tobj.TransactionCurrent {

    public _TransactionCurrentStub(org.omg.CORBA.portable.Delegate d) {

        // Installs the delegate through which every request below reaches the remote Current.
        this._set_delegate(d);

    }

    /**
     * Repository IDs, most derived first: the Tobj interface, then the CosTransactions Current
     * base.
     */
    private static final String _type_ids[] = {
        "IDL:soldarex.com/Tobj/TransactionCurrent:1.0"
        ,"IDL:omg.org/CosTransactions/Current:1.0"
    };

    @Override
    public String[] _ids() {

        // Returns a copy so callers cannot modify the shared static array.
        return _type_ids.clone();

    }

    public void begin() throws org.omg.CosTransactions.SubtransactionsUnavailable {
        final org.omg.CORBA.Request _r = this._request("begin");
        // Only SubtransactionsUnavailable is registered, so it is the only user exception begin
        // can rethrow as its typed form.
        _r.exceptions().add(org.omg.CosTransactions.SubtransactionsUnavailableHelper.type());

        _r.invoke();

        java.lang.Exception _userEx = _r.env().exception();

        if(_userEx instanceof org.omg.CORBA.UnknownUserException) {
            org.omg.CORBA.UnknownUserException _userUEx = (org.omg.CORBA.UnknownUserException) _userEx;

            if(_userUEx.except.type().equals(org.omg.CosTransactions.SubtransactionsUnavailableHelper.type())) {
                throw org.omg.CosTransactions.SubtransactionsUnavailableHelper.extract(_userUEx.except);
            }
        }
    }

    public void commit(final boolean report_heuristics)
        throws org.omg.CosTransactions.NoTransaction, org.omg.CosTransactions.HeuristicMixed,
          org.omg.CosTransactions.HeuristicHazard {

        final org.omg.CORBA.Request _r = this._request("commit");
        // The flag is the sole in-argument and asks the server whether heuristic outcomes should
        // be reported.
        _r.add_in_arg().insert_boolean(report_heuristics);
        _r.exceptions().add(org.omg.CosTransactions.NoTransactionHelper.type());
        _r.exceptions().add(org.omg.CosTransactions.HeuristicMixedHelper.type());
        _r.exceptions().add(org.omg.CosTransactions.HeuristicHazardHelper.type());

        _r.invoke();
        java.lang.Exception _userEx = _r.env().exception();
        if(_userEx instanceof org.omg.CORBA.UnknownUserException) {
            org.omg.CORBA.UnknownUserException _userUEx = (org.omg.CORBA.UnknownUserException) _userEx;
            // The tests run in order, and the first matching TypeCode decides which exception is
            // thrown; the three registered TypeCodes are distinct.
            if(_userUEx.except.type().equals(org.omg.CosTransactions.NoTransactionHelper.type())) {
                throw org.omg.CosTransactions.NoTransactionHelper.extract(_userUEx.except);
            }
            if(_userUEx.except.type().equals(org.omg.CosTransactions.HeuristicMixedHelper.type())) {
                throw org.omg.CosTransactions.HeuristicMixedHelper.extract(_userUEx.except);
            }
            if(_userUEx.except.type().equals(org.omg.CosTransactions.HeuristicHazardHelper.type())) {
                throw org.omg.CosTransactions.HeuristicHazardHelper.extract(_userUEx.except);
            }
        }

    }

    public void rollback()
        throws org.omg.CosTransactions.NoTransaction {

        final org.omg.CORBA.Request _r = this._request("rollback");
        // NoTransaction is the only exception registered for rollback.
        _r.exceptions().add(org.omg.CosTransactions.NoTransactionHelper.type());

        _r.invoke();
        java.lang.Exception _userEx = _r.env().exception();
        if(_userEx instanceof org.omg.CORBA.UnknownUserException) {
            org.omg.CORBA.UnknownUserException _userUEx = (org.omg.CORBA.UnknownUserException) _userEx;
            if(_userUEx.except.type().equals(org.omg.CosTransactions.NoTransactionHelper.type())) {
                throw org.omg.CosTransactions.NoTransactionHelper.extract(_userUEx.except);
            }
        }

    }

    public void rollback_only()
        throws org.omg.CosTransactions.NoTransaction {

        final org.omg.CORBA.Request _r = this._request("rollback_only");
        // Same pattern as rollback, under the rollback_only operation name.
        _r.exceptions().add(org.omg.CosTransactions.NoTransactionHelper.type());

        _r.invoke();
        java.lang.Exception _userEx = _r.env().exception();
        if(_userEx instanceof org.omg.CORBA.UnknownUserException) {
            org.omg.CORBA.UnknownUserException _userUEx = (org.omg.CORBA.UnknownUserException) _userEx;
            if(_userUEx.except.type().equals(org.omg.CosTransactions.NoTransactionHelper.type())) {
                throw org.omg.CosTransactions.NoTransactionHelper.extract(_userUEx.except);
            }
        }

    }

    public org.omg.CosTransactions.Status get_status() {

        final org.omg.CORBA.Request _r = this._request("get_status");
        _r.set_return_type(org.omg.CosTransactions.StatusHelper.type());

        _r.invoke();

        org.omg.CosTransactions.Status _result;
        // StatusHelper decodes the reply into a CosTransactions Status enum instance.
        _result = org.omg.CosTransactions.StatusHelper.extract(_r.return_value());
        return(_result);

    }

    public java.lang.String get_transaction_name() {

        final org.omg.CORBA.Request _r = this._request("get_transaction_name");
        // The no-argument ORB.init() singleton supplies the primitive string TypeCode for the
        // reply.
        _r.set_return_type(org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));

        _r.invoke();

        java.lang.String _result;
        _result = _r.return_value().extract_string();
        return(_result);

    }

    public void set_timeout(final int seconds) {

        final org.omg.CORBA.Request _r = this._request("set_timeout");
        // The Java int is sent as an IDL unsigned long with its bits unchanged, so -1 arrives as
        // 4294967295.
        _r.add_in_arg().insert_ulong(seconds);


        _r.invoke();

    }

    public int get_timeout() {
        final org.omg.CORBA.Request _r = this._request("get_timeout");
        _r.set_return_type(org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_ulong));
        _r.invoke();
        // extract_ulong returns the bits as a Java int, so a timeout above 2147483647 comes back
        // negative.
        return _r.return_value().extract_ulong();
    }

    public org.omg.CosTransactions.Control get_control() {
        final org.omg.CORBA.Request _r = this._request("get_control");
        // Returns a Control reference for the transaction without changing the association.
        _r.set_return_type(org.omg.CosTransactions.ControlHelper.type());

        _r.invoke();
        org.omg.CosTransactions.Control _result;
        _result = org.omg.CosTransactions.ControlHelper.extract(_r.return_value());
        return(_result);
    }

    public org.omg.CosTransactions.Control suspend() {
        // The returned Control is the kind of value resume accepts later.
        final org.omg.CORBA.Request _r = this._request("suspend");
        _r.set_return_type(org.omg.CosTransactions.ControlHelper.type());

        _r.invoke();
        org.omg.CosTransactions.Control _result;
        _result = org.omg.CosTransactions.ControlHelper.extract(_r.return_value());
        return(_result);
    }

    public void resume(final org.omg.CosTransactions.Control which)
        throws org.omg.CosTransactions.InvalidControl {
        final org.omg.CORBA.Request _r = this._request("resume");
        // InvalidControl is the only exception resume registers for a Control the server rejects.
        org.omg.CosTransactions.ControlHelper.insert(_r.add_in_arg(), which);
        _r.exceptions().add(org.omg.CosTransactions.InvalidControlHelper.type());

        _r.invoke();
        java.lang.Exception _userEx = _r.env().exception();
        if(_userEx instanceof org.omg.CORBA.UnknownUserException) {
            org.omg.CORBA.UnknownUserException _userUEx = (org.omg.CORBA.UnknownUserException) _userEx;
            if(_userUEx.except.type().equals(org.omg.CosTransactions.InvalidControlHelper.type())) {
                throw org.omg.CosTransactions.InvalidControlHelper.extract(_userUEx.except);
            }
        }

    }

    public void open_xa_rm()
        throws com.soldarex.Tobj.RMfailed {

        final org.omg.CORBA.Request _r = this._request("open_xa_rm");
        // RMfailed is the only registered user exception for opening the XA resource manager.
        _r.exceptions().add(com.soldarex.Tobj.RMfailedHelper.type());

        _r.invoke();
        java.lang.Exception _userEx = _r.env().exception();
        if(_userEx instanceof org.omg.CORBA.UnknownUserException) {
            org.omg.CORBA.UnknownUserException _userUEx = (org.omg.CORBA.UnknownUserException) _userEx;
            if(_userUEx.except.type().equals(com.soldarex.Tobj.RMfailedHelper.type())) {
                throw com.soldarex.Tobj.RMfailedHelper.extract(_userUEx.except);
            }
        }

    }

  public void close_xa_rm()
        throws com.soldarex.Tobj.RMfailed {

        final org.omg.CORBA.Request _r = this._request("close_xa_rm");
        // Mirrors open_xa_rm under the close_xa_rm operation name, with the same RMfailed
        // handling.
        _r.exceptions().add(com.soldarex.Tobj.RMfailedHelper.type());

        _r.invoke();
        java.lang.Exception _userEx = _r.env().exception();
        if(_userEx instanceof org.omg.CORBA.UnknownUserException) {
            org.omg.CORBA.UnknownUserException _userUEx = (org.omg.CORBA.UnknownUserException) _userEx;
            if(_userUEx.except.type().equals(com.soldarex.Tobj.RMfailedHelper.type())) {
                throw com.soldarex.Tobj.RMfailedHelper.extract(_userUEx.except);
            }
        }

    }
}
