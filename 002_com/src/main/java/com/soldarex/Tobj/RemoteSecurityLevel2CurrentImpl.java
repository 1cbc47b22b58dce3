package com.soldarex.Tobj;

import com.soldarex.TobjInternal.Debug;
import com.soldarex.TobjInternal.SecImpl.DelegatedAuthenticator;
import com.soldarex.TobjInternal.TgiopInfra;

import org.omg.Security.CredentialType;
import org.omg.SecurityLevel2.Credentials;

/** RemoteSecurityLevel2CurrentImpl implements the SecurityLevel2::Current
 interface. It holds a delegated authenticator, a principal authenticator
 that is created on first use, and the invocation credentials of the
 current principal.
 */
public class RemoteSecurityLevel2CurrentImpl
        extends RemoteSecurityLevel1CurrentImpl
        implements org.omg.SecurityLevel2.Current {
    //Delegated authenticator used to create the principal authenticator
    private DelegatedAuthenticator _dauth;

    //Principal authenticator, created on first use; logged off on invalidate
    private RemotePrincipalAuthenticatorImpl _auth;

    //Invocation credentials
    private com.soldarex.Tobj.RemoteCredentialsImpl _creds;

    //Whether this object is still valid; cleared by invalidate()
    private boolean _is_valid;
    public String _sec_uid;

    /** Creates a new RemoteSecurityLevel2CurrentImpl.
        @param dauth Delegated authenticator used by this object.

        @param sec_uid The SEC_UID value associated with this object.
     */
    public RemoteSecurityLevel2CurrentImpl(DelegatedAuthenticator dauth,
                                           String sec_uid) {
        String methodName =
                "Securitylevel2::RemoteSecurityLevel2CurrentImpl::" +
                "RemoteSecurityLevel2CurrentImpl";
        Debug.debug(20, "> " + methodName + "(dauth " + dauth + ")");
        // _auth stays null until principal_authenticator is first called, and _is_valid stays true
        // until invalidate.
        _dauth = dauth;
        _is_valid = true;
        _sec_uid = sec_uid;
        Debug.debug(20, "< " + methodName + "(10) returns");
    }

    /**
     * Once invalidate has run this returns false for good; only the constructor sets _is_valid to
     * true.
     */
    public boolean valid() {
        return _is_valid;
    }

    /** invalidate invalidates the current object. This is what calls
        PrincipalAuthenticator logoff. */
    public synchronized void invalidate() {
        String methodName =
                "SecurityLevel2::RemoteSecurityLevel2CurrentImpl::invalidate";
        Debug.debug(20, "> " + methodName + "()");

        // Logs off only when an authenticator was created and is logged on. Any Throwable from
        // logoff is dropped so that the object is still marked invalid and its references are
        // released.
        if (_auth != null && _auth.logged_on) {
            try {
                _auth.logoff();
            } catch (Throwable t) {
            }
        }
        // From here on, principal_authenticator, get_credentials and set_credentials all throw
        // BAD_INV_ORDER.
        _is_valid = false;
        _auth = null;
        _dauth = null;
        Debug.debug(20, "< " + methodName + "(10) returns");
    }

    /** Returns the principal authenticator, creating it on first use.
        Throws BAD_INV_ORDER once this object has been invalidated.

        @return A RemotePrincipalAuthenticatorImpl
     */
    public synchronized org.omg.SecurityLevel2.PrincipalAuthenticator principal_authenticator()
            throws org.omg.CORBA.SystemException {
        String methodName =
                "SecurityLevel2::RemoteSecurityLevel2CurrentImpl::" +
                "principal_authenticator";
        Debug.debug(20, "> " + methodName + "()");
        // Validity is checked before _dauth is used, since invalidate sets _dauth to null.
        if (!_is_valid) {
            Debug.debug(20, "< " + methodName + "(10) throws BAD_INV_ORDER");
            throw new org.omg.CORBA.BAD_INV_ORDER
		("", TgiopInfra.genVMCID(1121),
		 org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        } else {
            // The authenticator is created lazily. The null check is repeated while holding the
            // lock on _dauth, so two callers that both saw null do not each build one. Any other
            // object locking the same _dauth waits here too.
            if (_auth == null) {
                synchronized (_dauth) {
                    if (_auth == null) {
                        _auth = new RemotePrincipalAuthenticatorImpl(_dauth, this);
                    }
                }
                if (_auth == null) {
                    Debug.debug(20, "< " + methodName + "(20) throws exception " +
                    "NO_MEMORY");
                    throw new org.omg.CORBA.NO_MEMORY();
                }
            }
        }
        Debug.debug(20, "< " + methodName + "(30) returns " + _auth);
        return _auth;
    }

    /** _set_creds sets the invocation credentials held by this object.
        @param creds com.soldarex.Tobj.RemoteCredentialsImpl object holding
        the credentials.
     */
    public void _set_creds(RemoteCredentialsImpl creds) {
        String methodName =
                "SecurityLevel2::RemoteSecurityLevel2CurrentImpl::_set_creds";
        Debug.debug(20, "> " + methodName + "(creds " + creds + ")");
        // Stored as given; get_credentials and set_credentials compare against and hand back this
        // same object.
        _creds = creds;
        Debug.debug(20, "< " + methodName + "(10) returns");
    }

    /** Returns the invocation credentials held by this object.

        @param cred_type <CODE>org.omg.Security.CredentialType</CODE>
        type; this can only be <CODE>SecInvocationCredentials</CODE>.
     */
    public Credentials get_credentials
            (org.omg.Security.CredentialType cred_type)
            throws org.omg.CORBA.SystemException {
        String methodName =
                "SecurityLevel2::RemoteSecurityLevel2CurrentImpl::get_credentials";
        Debug.debug(20, "> " + methodName + "(cred_type " + cred_type + ")");
        // Checks run in a fixed order: validity, then credential type, then whether credentials
        // have been set. Each failure carries its own minor code, 1122 to 1124, so callers can
        // tell them apart.
        if (!_is_valid) {
            Debug.debug(20, "< " + methodName + "(5) throws BAD_INV_ORDER");
            throw new org.omg.CORBA.BAD_INV_ORDER
		("", TgiopInfra.genVMCID(1122),
		 org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        } else if (cred_type != CredentialType.SecInvocationCredentials) {
            Debug.debug(20, "< " + methodName + "(10) throws BAD_PARAM");
            throw new org.omg.CORBA.BAD_PARAM
		("", TgiopInfra.genVMCID(1123),
		 org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        } else if (_creds == null) {
            // Calling this before _set_creds throws instead of returning null.
            Debug.debug(20, "< " + methodName + "(20) throws BAD_INV_ORDER");
            throw new org.omg.CORBA.BAD_INV_ORDER
		("", TgiopInfra.genVMCID(1124),
		 org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        }
        Debug.debug(20, "< " + methodName + "(30) returns " + _creds);
        return _creds;
    }

    /** set_credentials checks the credentials for the cred_type specified.
        Only <CODE>SecInvocationCredentials</CODE> and the credentials
        already held by this object are accepted; the held credentials are
        not replaced.

        @param cred_type org.omg.Security.CredentialType
        credentials type, must be <CODE>SecInvocationCredentials</CODE>

        @param new_creds org.omg.SecurityLevel2.Credentials object. Anything
        other than the held RemoteCredentialsImpl causes an
        <CODE>org.omg.CORBA.BAD_PARAM</CODE>.
     */
    public void set_credentials
            (org.omg.Security.CredentialType cred_type,
            org.omg.SecurityLevel2.Credentials new_creds) {
        String methodName =
                "SecurityLevel2::RemoteSecurityLevel2CurrentImpl::set_credentials";
        Debug.debug(20, "> " + methodName + "(cred_type " + cred_type +
                ", new_creds " + new_creds + ")");
        // Nothing is ever replaced here. The call succeeds only when new_creds is the very object
        // already held, because the last check compares references, so an equal but distinct
        // credentials object is rejected. A null new_creds fails the instanceof test and gets
        // BAD_PARAM with minor code 1127. Each failure has its own minor code, 1125 to 1129.
        if (!_is_valid) {
            Debug.debug(20, "< " + methodName + "(5) throws BAD_INV_ORDER");
            throw new org.omg.CORBA.BAD_INV_ORDER
		("", TgiopInfra.genVMCID(1125),
		 org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        } else if (cred_type != CredentialType.SecInvocationCredentials) {
            Debug.debug(20, "< " + methodName + "(10) throws BAD_PARAM");
            throw new org.omg.CORBA.BAD_PARAM
		("", TgiopInfra.genVMCID(1126),
		 org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        } else if (!(new_creds instanceof RemoteCredentialsImpl)) {
            Debug.debug(20, "< " + methodName + "(20) throws BAD_PARAM");
            throw new org.omg.CORBA.BAD_PARAM
		("", TgiopInfra.genVMCID(1127),
		 org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        } else if (_creds == null) {
            Debug.debug(20, "< " + methodName + "(30) throws BAD_INV_ORDER");
            throw new org.omg.CORBA.BAD_INV_ORDER
		("", TgiopInfra.genVMCID(1128),
		 org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        } else if (((RemoteCredentialsImpl) new_creds) != _creds) {
            Debug.debug(20, "< " + methodName + "(40) throws BAD_PARAM");
            throw new org.omg.CORBA.BAD_PARAM
		("", TgiopInfra.genVMCID(1129),
		 org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        } else {
            Debug.debug(20, "< " + methodName + "(50) returns");
        }
    }

    public String toString() {
        return getClass().getName();
    }

}
