/*
 * Client stub that turns each DelegatedAuthenticator call into a dynamic CORBA request: it sets
 * the ATMIerrors return type, adds arguments as Any values, invokes the request and extracts the
 * result.
 */
package com.soldarex.TobjInternal.SecImpl;

import com.soldarex.Tobj.AuthTypeHelper;
import com.soldarex.Tobj.AuthTypeHolder;
import com.soldarex.Tobj.LogonDataHelper;
import com.soldarex.Tobj.UserAuthDataHelper;
import com.soldarex.TobjInternal.ATMIerrors;
import com.soldarex.TobjInternal.ATMIerrorsHelper;

import org.omg.CORBA.portable.Delegate;

public class _DelegatedAuthenticatorStub
	extends org.omg.CORBA.portable.ObjectImpl
	implements DelegatedAuthenticator
{

	public _DelegatedAuthenticatorStub (Delegate delegate)
	{
		_set_delegate (delegate);
	}

	private final static String[] ___ids = {
		"IDL:soldarex.com/TobjInternal/SecImpl/DelegatedAuthenticator:1.0"};

	public String[] _ids ()
	{
		// Returns a copy, so a caller that changes the array leaves the shared id list intact.
		return ___ids.clone ();
	}

	public ATMIerrors get_auth(AuthTypeHolder authType)
	{
			org.omg.CORBA.Request __r = _request ("get_auth");
			__r.set_return_type (ATMIerrorsHelper.type ());
			org.omg.CORBA.Any __an;
			__an = __r.add_out_arg ();
			// The out argument's type is set before invoke so that the reply can be decoded into
			// it; its value is copied into the holder afterward.
			__an.type(AuthTypeHelper.type());
			__r.invoke ();
			authType.value = AuthTypeHelper.extract(__an);
			return ATMIerrorsHelper.extract (__r.return_value ());
	} // get_auth

	public ATMIerrors logon(java.lang.String arg1, java.lang.String arg2, byte[] arg3, byte[] arg4)
	{
			org.omg.CORBA.Request __r = _request ("logon");
			__r.set_return_type (ATMIerrorsHelper.type ());
			org.omg.CORBA.Any __an;
			// The four in arguments are added in order, which must match the logon operation's
			// parameter order; the two byte arrays go through their own helpers.
			__an = __r.add_in_arg ();
			__an.insert_string(arg1);
			__an = __r.add_in_arg ();
			__an.insert_string(arg2);
			__an = __r.add_in_arg ();
			UserAuthDataHelper.insert(__an, arg3);
			__an = __r.add_in_arg ();
			LogonDataHelper.insert(__an, arg4);
			__r.invoke ();
			return ATMIerrorsHelper.extract (__r.return_value ());
	} // logon

	public ATMIerrors logoff()
	{
			org.omg.CORBA.Request __r = _request ("logoff");
			__r.set_return_type (ATMIerrorsHelper.type ());
			__r.invoke ();
			return ATMIerrorsHelper.extract (__r.return_value ());
	} // logoff

} // class _DelegatedAuthenticatorStub
