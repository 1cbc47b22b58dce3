package org.omg.SecurityLevel2;

import org.omg.Security.AuthenticationStatus;
import org.omg.Security.OpaqueHolder;
import org.omg.Security.SecAttribute;

//	File:		org/omg/SecurityLevel2/PrincipalAuthenticator.java

public interface PrincipalAuthenticator extends org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity {
    AuthenticationStatus authenticate(int method, String security_name, byte[] auth_data,
        SecAttribute[] privileges, CredentialsHolder creds, OpaqueHolder continuation_data,
        OpaqueHolder auth_specific_data);
    AuthenticationStatus continue_authentication(byte[] response_data, CredentialsHolder creds,
        OpaqueHolder continuation_data, OpaqueHolder auth_specific_data);
}
