/*
 * Declares a CORBA object interface that extends the SecurityLevel2 PrincipalAuthenticator with
 * operations to log on, log off and build authentication data.
 */
package com.soldarex.Tobj;

import org.omg.Security.AttributeListHolder;
import org.omg.Security.AuthenticationStatus;
import org.omg.Security.OpaqueHolder;

public interface PrincipalAuthenticator
  extends org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity,
	  org.omg.SecurityLevel2.PrincipalAuthenticator
{

  AuthType get_auth_type () ;
  AuthenticationStatus logon (String principal,
			      String password,
			      String realm,
			      String client_name,
			      byte[] logon_data) ;
  void logoff () ;
  /**
   * authn_data and client_attributes are out parameters that are filled through their holders.
   */
  void build_auth_data (String principal,
			String password,
			String realm,
			String client_name,
			byte[] logon_data,
			OpaqueHolder authn_data,
			AttributeListHolder client_attributes) ;
}
