package org.omg.SecurityLevel2;

import org.omg.Security.CredentialType;

//	File:		org/omg/SecurityLevel2/Current.java

public interface Current extends org.omg.SecurityLevel1.Current {
    PrincipalAuthenticator principal_authenticator();
    Credentials get_credentials(CredentialType cred_type);
    void set_credentials(CredentialType cred_type, Credentials new_creds);
}
