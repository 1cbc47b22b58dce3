package com.soldarex.Tobj;

import com.soldarex.TobjInternal.Debug;
import com.soldarex.TobjInternal.TgiopInfra;

/**
 * Security credentials for a remote principal. Each query first checks the owning current, and
 * validity also depends on the authenticator's logon state.
 */
public class RemoteCredentialsImpl extends org.omg.SecurityLevel2._CredentialsStub
{
    private RemoteSecurityLevel2CurrentImpl current;
    private RemotePrincipalAuthenticatorImpl auth;
    private org.omg.Security.SecAttribute [] attr;

    RemoteCredentialsImpl(RemoteSecurityLevel2CurrentImpl current, RemotePrincipalAuthenticatorImpl auth)
    {
        super(null);
        String methodName = "BEA::RemoteCredentialsImpl::RemoteCredentialsImpl";
        Debug.debug(20, ("> " + methodName + "(current " + current + ", auth " + auth + ")"));
        this.current = current;
        this.auth = auth;
        // Attributes are fetched once here, and every get_attributes call filters this same array
        // instead of asking the current again.
        attr = current.get_attributes(null);
        Debug.debug(20, ("< " + methodName + "(10) returns"));
    }

    // *************************************************************************
    /**
     * Returns the security attributes of these credentials that match the
     * requested attribute types.
     * @param attributes the attribute types requested
     * @exception BAD_INV_ORDER if the current is no longer valid
     *
     */
    // *************************************************************************
    public org.omg.Security.SecAttribute [] get_attributes(org.omg.Security.AttributeType [] attributes)
    {
        String methodName = "BEA::RemoteCredentialsImpl::get_attributes";
        Debug.debug(20, ("> " + methodName + "(attributes " + attributes + ")"));
        // The current is rechecked on every call, so these credentials stop answering once it is
        // invalid, even though attr is still held.
        if (!current.valid())
        {
            Debug.debug(20, ("< " + methodName + "(10) throws BAD_INV_ORDER"));
            // Each method has its own minor code (1081 here, 1082 in is_valid), so the failing
            // operation can be told apart.
            throw new org.omg.CORBA.BAD_INV_ORDER("", TgiopInfra.genVMCID(1081), org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        }
        org.omg.Security.SecAttribute[] value = current.get_attributes(attributes, attr);
        Debug.debug(20, ("< " + methodName + "(20) returns " + value));
        return value;
    }

    // *************************************************************************
    /**
     * Tests whether these credentials are valid, i.e. whether the principal
     * authenticator is logged on.
     * @param expiry_time set to the maximum time when the credentials are valid
     * @return true if logged on, false otherwise
     * @exception BAD_INV_ORDER if the current is no longer valid
     *
     */
    // *************************************************************************
    public boolean is_valid(org.omg.TimeBase.UtcTHolder expiry_time)
    {
        String methodName = "BEA::RemoteCredentialsImpl::is_valid";
        Debug.debug(20, ("> " + methodName + "(expiry_time " + expiry_time + ")"));
        if (!current.valid())
        {
            Debug.debug(20, ("< " + methodName + "(10) throws BAD_INV_ORDER"));
            throw new org.omg.CORBA.BAD_INV_ORDER("", TgiopInfra.genVMCID(1082), org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        }
        // When logged off, expiry_time is left untouched and keeps whatever value the caller put
        // in it.
        if (!auth.logged_on)
        {
            Debug.debug(20, ("< " + methodName + "(20) returns false"));
            return false;
        }
        // Expiry is set to the largest positive 64-bit time, 0x7fffffffffffffff.
        expiry_time.value = new org.omg.TimeBase.UtcT();
        expiry_time.value.time = 0x7fffffffffffffffL;
        Debug.debug(20, ("< " + methodName + "(30) returns true"));
        return true;
    }
    public String toString()
    {
	    return getClass().getName();
    }


} // class RemoteCredentialsImpl
