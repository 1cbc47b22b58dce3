/*
 * Client-side proxy that sends PrincipalAuthenticator calls as CORBA Dynamic Invocation requests.
 * Each method appends in-arguments in IDL parameter order, creates out and inout arguments as Anys
 * whose TypeCode is set before invoke, and copies the decoded values into the caller's holders
 * once invoke returns. No user exceptions are registered, so results come back only through return
 * values and holders. logon, logoff, get_auth_type and build_auth_data follow the same pattern
 * with fewer or no holders.
 */
package com.soldarex.Tobj;

public class _PrincipalAuthenticatorStub extends org.omg.CORBA.portable.ObjectImpl
    implements com.soldarex.Tobj.PrincipalAuthenticator {

    public _PrincipalAuthenticatorStub(org.omg.CORBA.portable.Delegate d) {

        // Installs the delegate through which every _request below reaches the remote
        // authenticator.
        this._set_delegate(d);

    }

    /**
     * Repository IDs, most derived first: the Tobj interface, then the SecurityLevel2 base.
     */
    private static final String _type_ids[] = {
        "IDL:soldarex.com/Tobj/PrincipalAuthenticator:1.0"
        ,"IDL:omg.org/SecurityLevel2/PrincipalAuthenticator:1.0"
    };

    @Override
    public String[] _ids() {

        // Returns a copy so the shared static array cannot be changed by callers.
        return _type_ids.clone();

    }

    public org.omg.Security.AuthenticationStatus authenticate(final int method,
                                                              final java.lang.String creds_type,
                                                              final byte[] auth_data,
                                                              final org.omg.Security.SecAttribute[] requested_privileges,
                                                              final org.omg.SecurityLevel2.CredentialsHolder returned_credentials,
                                                              final org.omg.Security.OpaqueHolder continuation_data,
                                                              final org.omg.Security.OpaqueHolder auth_specific_data) {

        final org.omg.CORBA.Request _r = this._request("authenticate");
        _r.set_return_type(org.omg.Security.AuthenticationStatusHelper.type());
        // DII arguments are positional, so these add_in_arg and add_out_arg calls must follow the
        // IDL parameter order exactly.
        org.omg.Security.AuthenticationMethodHelper.insert(_r.add_in_arg(), method);
        _r.add_in_arg().insert_string(creds_type);
        org.omg.Security.OpaqueHelper.insert(_r.add_in_arg(), auth_data);
        org.omg.Security.AttributeListHelper.insert(_r.add_in_arg(), requested_privileges);
        // Setting the TypeCode on each out Any tells the ORB how to decode that slot of the reply.
        final org.omg.CORBA.Any _outCredentialsReturn = _r.add_out_arg();
        _outCredentialsReturn.type(org.omg.SecurityLevel2.CredentialsHelper.type());
        final org.omg.CORBA.Any _outContinuationDataReturn = _r.add_out_arg();
        _outContinuationDataReturn.type(org.omg.Security.OpaqueHelper.type());
        final org.omg.CORBA.Any _outAuthSpecificDataReturn = _r.add_out_arg();
        _outAuthSpecificDataReturn.type(org.omg.Security.OpaqueHelper.type());

        _r.invoke();

        org.omg.Security.AuthenticationStatus _result;
        // Each holder is written after invoke and must be non-null, because its value field is
        // assigned directly; any earlier contents are replaced.
        returned_credentials.value = org.omg.SecurityLevel2.CredentialsHelper.extract(_outCredentialsReturn);
        continuation_data.value = org.omg.Security.OpaqueHelper.extract(_outContinuationDataReturn);
        auth_specific_data.value = org.omg.Security.OpaqueHelper.extract(_outAuthSpecificDataReturn);
        _result = org.omg.Security.AuthenticationStatusHelper.extract(_r.return_value());
        return(_result);
    }

    public org.omg.Security.AuthenticationStatus continue_authentication(final byte[] response_data,
                                                                         final org.omg.SecurityLevel2.CredentialsHolder returned_credentials,
                                                                         final org.omg.Security.OpaqueHolder continuation_data,
                                                                         final org.omg.Security.OpaqueHolder auth_specific_data) {

        final org.omg.CORBA.Request _r = this._request("continue_authentication");
        _r.set_return_type(org.omg.Security.AuthenticationStatusHelper.type());
        org.omg.Security.OpaqueHelper.insert(_r.add_in_arg(), response_data);
        // An inout slot sends the holder's current credentials and receives the replacement into
        // the same Any.
        final org.omg.CORBA.Any _inoutCredentialsReturn = _r.add_inout_arg();
        org.omg.SecurityLevel2.CredentialsHelper.insert(_inoutCredentialsReturn, returned_credentials.value);
        final org.omg.CORBA.Any _outContinuationDataReturn = _r.add_out_arg();
        _outContinuationDataReturn.type(org.omg.Security.OpaqueHelper.type());
        final org.omg.CORBA.Any _outAuthSpecificDataReturn = _r.add_out_arg();
        _outAuthSpecificDataReturn.type(org.omg.Security.OpaqueHelper.type());

        _r.invoke();

        org.omg.Security.AuthenticationStatus _result;
        // The credentials are read back from the inout Any, so the holder ends up with the
        // server's value, not the one sent.
        returned_credentials.value = org.omg.SecurityLevel2.CredentialsHelper.extract(_inoutCredentialsReturn);
        continuation_data.value = org.omg.Security.OpaqueHelper.extract(_outContinuationDataReturn);
        auth_specific_data.value = org.omg.Security.OpaqueHelper.extract(_outAuthSpecificDataReturn);
        _result = org.omg.Security.AuthenticationStatusHelper.extract(_r.return_value());
        return(_result);
    }

    public com.soldarex.Tobj.AuthType get_auth_type() {

        final org.omg.CORBA.Request _r = this._request("get_auth_type");
        // No arguments are sent; the reply carries only the AuthType value.
        _r.set_return_type(com.soldarex.Tobj.AuthTypeHelper.type());

        _r.invoke();

        com.soldarex.Tobj.AuthType _result;
        _result = com.soldarex.Tobj.AuthTypeHelper.extract(_r.return_value());
        return(_result);
    }

    public org.omg.Security.AuthenticationStatus logon(final java.lang.String creds_type,
                                                       final java.lang.String principal,
                                                       final java.lang.String password,
                                                       final java.lang.String target_security_name,
                                                       final byte[] user_auth_data) {

        final org.omg.CORBA.Request _r = this._request("logon");
        _r.set_return_type(org.omg.Security.AuthenticationStatusHelper.type());
        _r.add_in_arg().insert_string(creds_type);
        _r.add_in_arg().insert_string(principal);
        _r.add_in_arg().insert_string(password);
        _r.add_in_arg().insert_string(target_security_name);
        // user_auth_data is encoded with UserAuthDataHelper, not with the OpaqueHelper used for
        // auth_data in authenticate.
        com.soldarex.Tobj.UserAuthDataHelper.insert(_r.add_in_arg(), user_auth_data);

        _r.invoke();

        org.omg.Security.AuthenticationStatus _result;
        _result = org.omg.Security.AuthenticationStatusHelper.extract(_r.return_value());
        return(_result);

    }

    public void logoff() {

        // No arguments, return type or exceptions are declared, yet invoke still blocks until the
        // reply arrives.
        final org.omg.CORBA.Request _r = this._request("logoff");


        _r.invoke();

    }

    public void build_auth_data(final java.lang.String creds_type,
                                final java.lang.String principal,
                                final java.lang.String password,
                                final java.lang.String target_security_name,
                                final byte[] user_auth_data,
                                final org.omg.Security.OpaqueHolder auth_data,
                                final org.omg.Security.AttributeListHolder privileges) {

        // No return type is set, so the results come back only through the two out arguments
        // filled in below.
        final org.omg.CORBA.Request _r = this._request("build_auth_data");
        _r.add_in_arg().insert_string(creds_type);
        _r.add_in_arg().insert_string(principal);
        _r.add_in_arg().insert_string(password);
        _r.add_in_arg().insert_string(target_security_name);
        com.soldarex.Tobj.UserAuthDataHelper.insert(_r.add_in_arg(), user_auth_data);
        final org.omg.CORBA.Any _outAuthDataReturn = _r.add_out_arg();
        _outAuthDataReturn.type(org.omg.Security.OpaqueHelper.type());
        final org.omg.CORBA.Any _outPrivilegesReturn = _r.add_out_arg();
        _outPrivilegesReturn.type(org.omg.Security.AttributeListHelper.type());

        _r.invoke();

        // Both holders must be non-null; each is overwritten with its decoded out value.
        auth_data.value = org.omg.Security.OpaqueHelper.extract(_outAuthDataReturn);
        privileges.value = org.omg.Security.AttributeListHelper.extract(_outPrivilegesReturn);
    }

}
