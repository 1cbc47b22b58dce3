/*
 * CORBA object interface for delegated authentication: it reads the auth type through a holder,
 * logs on with two strings and two byte arrays, and logs off, and each call returns an ATMIerrors
 * result.
 */
package com.soldarex.TobjInternal.SecImpl;

import com.soldarex.Tobj.AuthTypeHolder;
import com.soldarex.TobjInternal.ATMIerrors;

import org.omg.CORBA.portable.IDLEntity;

public interface DelegatedAuthenticator extends org.omg.CORBA.Object, IDLEntity
{
	public ATMIerrors get_auth(AuthTypeHolder authType);
	public ATMIerrors logon(java.lang.String arg1, java.lang.String arg2, byte[] arg3, byte[] arg4);
	public ATMIerrors logoff();
}
