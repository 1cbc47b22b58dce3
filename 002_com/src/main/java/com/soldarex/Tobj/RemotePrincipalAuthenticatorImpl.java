/*
 * Logs a principal on and off a remote system through a DelegatedAuthenticator and publishes the
 * result on a shared security-current object. build_auth_data packs passwords and application data
 * into a byte blob and builds a matching list of identity attributes. authenticate unpacks that
 * blob, checks the attributes against the caller's user name, and hands everything to logon. logon
 * validates its input, fetches (and caches) the authentication type, logs on through the delegate,
 * and then stores the attributes and new credentials on the current. logoff clears them, and every
 * public operation except toString first requires the current to be valid.
 */
package com.soldarex.Tobj;

import com.soldarex.TobjInternal.ATMIerrors;
import com.soldarex.TobjInternal.Debug;
import com.soldarex.TobjInternal.SecImpl.DelegatedAuthenticator;
import com.soldarex.TobjInternal.TgiopInfra;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.omg.CORBA.BAD_INV_ORDER;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.COMM_FAILURE;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.INTERNAL;
import org.omg.CORBA.NO_MEMORY;
import org.omg.CORBA.SystemException;
import org.omg.Security.AttributeListHolder;
import org.omg.Security.AttributeType;
import org.omg.Security.AuthenticationStatus;
import org.omg.Security.CredentialType;
import org.omg.Security.ExtensibleFamily;
import org.omg.Security.OpaqueHolder;
import org.omg.Security.SecAttribute;
import org.omg.SecurityLevel2.CredentialsHolder;

/**
 * Only one logon can be active per instance: logged_on gates logon and logoff, and the shared
 * current receives the attributes and credentials between them.
 */
public class RemotePrincipalAuthenticatorImpl extends _PrincipalAuthenticatorStub {

    /**
     * Shared state object: checked for validity on entry, supplies the security uid for protected
     * logon data, and receives attributes and credentials.
     */
    private RemoteSecurityLevel2CurrentImpl current;
    /**
     * Performs the actual get-auth, logon and logoff calls; each returns a status compared against
     * the no-error code.
     */
    private DelegatedAuthenticator dauth;
    /**
     * Set once get_auth_type has fetched auth_type successfully; until then every call asks the
     * delegate again.
     */
    private boolean has_auth_type;
    /**
     * True between a successful logon and a successful logoff; a second logon while set returns
     * SecAuthFailure instead of throwing.
     */
    public boolean logged_on;
    /**
     * Cached result of the delegate's get_auth call, valid only while has_auth_type is true.
     */
    private AuthType auth_type;

    /**
     * logon compares the auth type only against the zero value; any other value takes the
     * protected-data path.
     */
    private static final int _TOBJ_NOAUTH    = 0;
    private static final int _TOBJ_SYSAUTH   = 1;
    private static final int _TOBJ_APPAUTH   = 2;

    /**
     * Upper bound on system_password length when authentication is required; for example, a
     * 9-character password makes logon throw BAD_PARAM.
     */
    private static final int _TMMAXPASSLEN   = 8;

    /**
     * Upper bound on the length of both user_name and client_name in logon; for example, a
     * 31-character name is rejected.
     */
    private static final int _MAXTIDENT      = 30;

    /**
     * Only stores the two collaborators; no remote call happens until one of the operations is
     * invoked.
     */
    public RemotePrincipalAuthenticatorImpl(DelegatedAuthenticator dauth_arg,
	RemoteSecurityLevel2CurrentImpl current_arg)
    {
    	super(null);
	String s = "BEA::RemotePrincipalAuthenticatorImpl::RemotePrincipalAuthenticatorImpl";
 
       	    Debug.debug(20,"> " + s + "(dauth " + dauth_arg + ", current " +
       		current_arg + ")");
	current = current_arg;
	dauth = dauth_arg;
	    Debug.debug(20,"< " + s + "(10) returns");
    }
    /**
     * Builds four attributes, all with family definer 0 and family 1, in this order: type 3
     * holding client_name, types 4 and 5 empty, and type 2 holding user_name. authenticate later
     * searches for types 2 and 3 by value, not by position. A null name becomes an empty value,
     * and names are encoded with the platform default charset.
     */
    private SecAttribute[] 
    build_sec_attr(String user_name, String client_name)
    {
	String s = "BEA::RemotePrincipalAuthenticatorImpl::build_sec_attr";

            Debug.debug(20,"> " + s + "(user_name " + user_name +
		", client_name " + client_name  + ")");
	SecAttribute rval[] =  new SecAttribute[4];
	if (rval == null)
	{
	    	Debug.debug(20,"< " + s + "(10) throws exception NO_MEMORY");
	    throw new NO_MEMORY();
	}
	int i;
	for (i = 0; i < 4; i++)
	{
	    rval[i] = new SecAttribute();
	    if (rval[i] == null)
	    {
	            Debug.debug(20,"< " + s + "(20) throws exception NO_MEMORY");
	        throw new NO_MEMORY();
	    }
	}

	rval[0].attribute_type = new AttributeType();
	rval[0].attribute_type.attribute_family = new ExtensibleFamily();
	rval[0].attribute_type.attribute_family.family_definer = (short)0;
	rval[0].attribute_type.attribute_family.family = (short)1;
	rval[0].attribute_type.attribute_type = 3;
	rval[0].defining_authority = new byte[0];
	if (client_name == null)
	    rval[0].value = new byte[0];
	else
	    rval[0].value = client_name.getBytes();
	
	rval[1].attribute_type = new AttributeType();
	if (rval[1].attribute_type == null)
	{
	        Debug.debug(20,"< " + s + "(30) throws exception NO_MEMORY");
	    throw new NO_MEMORY();
	}
	rval[1].attribute_type.attribute_family = new ExtensibleFamily();
	rval[1].attribute_type.attribute_family.family_definer = (short)0;
	rval[1].attribute_type.attribute_family.family = (short)1;
	rval[1].attribute_type.attribute_type = 4;
	rval[1].defining_authority = new byte[0];
	rval[1].value = new byte[0];

	rval[2].attribute_type = new AttributeType();
	if (rval[2].attribute_type == null)
	{
	        Debug.debug(20,"< " + s + "(40) throws exception NO_MEMORY");
	    throw new NO_MEMORY();
	}
	rval[2].attribute_type.attribute_family = new ExtensibleFamily();
	rval[2].attribute_type.attribute_family.family_definer = (short)0;
	rval[2].attribute_type.attribute_family.family = (short)1;
	rval[2].attribute_type.attribute_type = 5;
	rval[2].defining_authority = new byte[0];
	rval[2].value = new byte[0];

	rval[3].attribute_type = new AttributeType();
	if (rval[3].attribute_type == null)
	{
	        Debug.debug(20,"< " + s + "(50) throws exception NO_MEMORY");
	    throw new NO_MEMORY();
	}
	rval[3].attribute_type.attribute_family = new ExtensibleFamily();
	rval[3].attribute_type.attribute_family.family_definer = (short)0;
	rval[3].attribute_type.attribute_family.family = (short)1;
	rval[3].attribute_type.attribute_type = 2;
	rval[3].defining_authority = new byte[0];
	// A null user name yields an empty value rather than a missing attribute, so authenticate
	// still finds type 2 and compares its empty string against the caller's name.
	if (user_name == null)
	    rval[3].value = new byte[0];
	else
	    rval[3].value = user_name.getBytes();

            Debug.debug(20,"< " + s + "(60) returns " + rval);
	return rval;
    }
    public AuthType get_auth_type()
        throws SystemException
    {
    	String s = "BEA::RemotePrincipalAuthenticatorImpl::get_auth_type";

            Debug.debug(20,"> " + s + "()");
    	if (!current.valid())
    	{
            	Debug.debug(20,"< " + s + "(10) throws BAD_INV_ORDER");
    	    throw new BAD_INV_ORDER("",TgiopInfra.genVMCID(1083), CompletionStatus.COMPLETED_MAYBE);
    	}
	// The delegate is asked only on the first successful call. If it fails, COMM_FAILURE is thrown
	// and nothing is cached, so the next call retries.
	if (!has_auth_type)
	{
	    AuthTypeHolder type = new AuthTypeHolder();
	    if (type == null)
	    {
	            Debug.debug(20,"< " + s + "(20) throws exception NO_MEMORY");
                throw new NO_MEMORY();
	    }
            if (dauth.get_auth(type).value() != ATMIerrors._TPNOERROR)
            {
            	    Debug.debug(20,"< " + s + "(30) throws COMM_FAILURE");
		throw new COMM_FAILURE();
            }
            auth_type = type.value;
	    has_auth_type = true;
	}
            Debug.debug(20,"< " + s + "(40) returns " + auth_type);
	return auth_type;
    }
    /**
     * Takes the protected path when the auth type is nonzero. The credentials are encoded by
     * ProtectLogonData and passed as auth data with mechanism strings "none". With a zero auth
     * type, the names and user_data go straight to the delegate. Delegate failure returns
     * SecAuthFailure, while bad input throws BAD_PARAM.
     */
    public AuthenticationStatus logon(String user_name, String client_name,
    	String system_password, String user_password, byte[] user_data)
    	throws SystemException
    {
    	String s = "BEA::RemotePrincipalAuthenticatorImpl::logon";

            Debug.debug(20,"> " + s + "(user_name " + user_name +
		", client_name " + client_name + ", system_password " + 
		(system_password == null ? "null" : "********") +
		", user_password " +
		(user_password == null ? "null" : "********") + 
		", user_data " + user_data + ")");
	if (!current.valid())
	{
              Debug.debug(20,"< " + s + "(10) throws BAD_INV_ORDER");
            throw new BAD_INV_ORDER("",TgiopInfra.genVMCID(1084), CompletionStatus.COMPLETED_MAYBE);
        }
	if (logged_on)
	{
              Debug.debug(20,"< " + s + "(20) returns " +
	    	AuthenticationStatus.SecAuthFailure);
	    return AuthenticationStatus.SecAuthFailure;
	}
	// Both names must have 1 to 30 characters, so "" and null are rejected the same way as an
	// overlong name.
	if (user_name == null || user_name.length() == 0 ||
	    user_name.length() > _MAXTIDENT)
	{
              Debug.debug(20,"< " + s + "(25) throws BAD_PARAM");
            throw new BAD_PARAM("",TgiopInfra.genVMCID(1085), CompletionStatus.COMPLETED_MAYBE);
	}
	if (client_name == null || client_name.length() == 0 ||
	    client_name.length() > _MAXTIDENT)
	{
              Debug.debug(20,"< " + s + "(30) throws BAD_PARAM");
            throw new BAD_PARAM("",TgiopInfra.genVMCID(1086), CompletionStatus.COMPLETED_MAYBE);
	}
	// Normalising null to an empty array lets the next check and both delegate calls treat missing
	// user data as zero length.
	if (user_data == null)
	    user_data = new byte[0];
	// A user password and application data are mutually exclusive. Either one alone, or neither,
	// is accepted; a non-empty password together with one byte of data throws.
	if ((user_password != null && user_password.length() > 0) &&
	    user_data.length > 0)
	{
              Debug.debug(20,"< " + s + "(50) throws BAD_PARAM");
            throw new BAD_PARAM("",TgiopInfra.genVMCID(1087), CompletionStatus.COMPLETED_MAYBE);
	}
	// This may throw COMM_FAILURE or BAD_INV_ORDER from get_auth_type, which propagate unchanged
	// to the caller.
	AuthType auth_type = get_auth_type();
	byte auth_data[] = new byte[0];
	if (auth_type.value() != _TOBJ_NOAUTH)
	{
	    // When authentication is required, a null system password is rejected the same way as one
	    // longer than 8 characters.
	    if (system_password != null &&
		system_password.length() <= _TMMAXPASSLEN)
	    {
		ProtectLogonData plog = new ProtectLogonData();
		if (plog == null)
		{
			Debug.debug(20,"< " + s + "(60) throws exception NO_MEMORY");
		    throw new NO_MEMORY();
		}
		OpaqueHolder dauth_data = new OpaqueHolder();
		if (dauth_data == null)
		{
			Debug.debug(20,"< " + s + "(70) throws exception NO_MEMORY");
		    throw new NO_MEMORY(); 
		}
		// A nonzero return from build_authn_data is reported as BAD_PARAM, and on success only the
		// protected bytes reach the delegate.
		if (plog.build_authn_data(user_name, client_name, 
		    system_password, user_password, current._sec_uid, user_data,
		    dauth_data) == 0)
		{
	            auth_data = dauth_data.value;
	        }
		else
		{
            		Debug.debug(20,"< " + s + "(80) throws BAD_PARAM");
		    throw new BAD_PARAM("",TgiopInfra.genVMCID(1089), CompletionStatus.COMPLETED_MAYBE);
		}
		String mechanism_type = "none";
		byte auth_specific[] = new byte[0];
		if (dauth.logon(mechanism_type, mechanism_type, auth_specific,
		    auth_data).value() != ATMIerrors._TPNOERROR)
		{
		    	Debug.debug(20,"< " + s + "(90) returns " +
			    AuthenticationStatus.SecAuthFailure);
		    return AuthenticationStatus.SecAuthFailure;
		}
	    }
	    else
	    {
              Debug.debug(20,"< " + s + "(40) throws BAD_PARAM");
            throw new BAD_PARAM("",TgiopInfra.genVMCID(1088), CompletionStatus.COMPLETED_MAYBE);
	    }
	}
	else
	{
	    // On the unauthenticated path auth_data is still the empty array from above, so only names
	    // and user_data are sent.
	    if (dauth.logon(user_name, client_name, user_data, auth_data).value()
		!= 0)
	    {
		    Debug.debug(20,"< " + s + "(100) returns " + 
			AuthenticationStatus.SecAuthFailure);
		return AuthenticationStatus.SecAuthFailure;
	    }
	}
//
// Copy our new attributes, and the credentials, into the current
//
	SecAttribute attributes[] = build_sec_attr(user_name, client_name);
	// Attributes and credentials are published only after the delegate accepted the logon, so a
	// failed logon leaves the current untouched.
	current._set_attributes(attributes);
	RemoteCredentialsImpl creds = new RemoteCredentialsImpl(current, this);
	if (creds == null)
	{
            	Debug.debug(60,"< " + s + "(110) throws exception NO_MEMORY");
	    throw new NO_MEMORY();
	}
	current._set_creds(creds);
	// Set last, so any exception above leaves the instance logged off and logon can be retried.
	logged_on = true;
	    Debug.debug(20,"< " + s + "(120) returns " +
		AuthenticationStatus.SecAuthSuccess);
	return AuthenticationStatus.SecAuthSuccess;
    }
    /**
     * Requires a prior successful logon, otherwise it throws BAD_INV_ORDER.
     */
    public void logoff()
        throws SystemException
    {
    	String s = "BEA::RemotePrincipalAuthenticatorImpl::logoff";

            Debug.debug(20,"> " + s + "()");
	if (!current.valid())
	{
              Debug.debug(20,"< " + s + "(10) throws BAD_INV_ORDER");
            throw new BAD_INV_ORDER("",TgiopInfra.genVMCID(1090), CompletionStatus.COMPLETED_MAYBE);
        }
	if (!logged_on)
	{
              Debug.debug(20,"< " + s + "(20) throws BAD_INV_ORDER");
            throw new BAD_INV_ORDER("",TgiopInfra.genVMCID(1091), CompletionStatus.COMPLETED_MAYBE);
	}
	// The current is cleared before the delegate call. If the delegate then fails, INTERNAL is
	// thrown with logged_on still true, and the current already holds no attributes or
	// credentials.
	current._set_attributes(null);
	current._set_creds(null);
	if (dauth.logoff().value() != ATMIerrors._TPNOERROR)
	{
              Debug.debug(20,"< " + s + "(30) throws INTERNAL");
            throw new INTERNAL("",TgiopInfra.genVMCID(1092), CompletionStatus.COMPLETED_MAYBE);
	}
	logged_on = false;
            Debug.debug(20,"< " + s + "(40) returns");
    }
    /**
     * Produces the blob that authenticate parses and the attribute list from build_sec_attr.
     * auth_data and privileges must be non-null holders, because their value fields are assigned.
     */
    public void build_auth_data(String user_name, String client_name, 
    	String system_password, String user_password, byte[] appl_auth_data,
	OpaqueHolder auth_data, AttributeListHolder privileges)
    	throws SystemException
    {
    	String s = "BEA::RemotePrincipalAuthenticatorImpl::build_auth_data";

            Debug.debug(20,"> " + s + "(user_name " + user_name +
		", client_name " + client_name + ", system_password " +
		(system_password == null ? "null" : "********") +
		", user_password " +
		(user_password == null ? "null" : "********") +
		", auth_data " + auth_data + ", privileges " + privileges + 
		")");
	if (!current.valid())
	{
              Debug.debug(20,"< " + s + "(10) throws BAD_INV_ORDER");
            throw new BAD_INV_ORDER("",TgiopInfra.genVMCID(1093), CompletionStatus.COMPLETED_MAYBE);
        }
	ByteArrayOutputStream auth_stream = new ByteArrayOutputStream();
	if (auth_stream == null)
	{
            	Debug.debug(60,"< " + s + "(20) throws exception NO_MEMORY");
	    throw new NO_MEMORY();
	}
	DataOutputStream auth_out_stream = new DataOutputStream(auth_stream);
	if (auth_stream == null)
	{
            	Debug.debug(60,"< " + s + "(30) throws exception NO_MEMORY");
	    throw new NO_MEMORY();
	}
	try
	{
	    // Layout: three marker bytes, then for each of system password, user password and
	    // application data, a boolean presence flag followed by the value. Strings use modified
	    // UTF-8 with a 2-byte length prefix, and the data has a 4-byte length. With every field
	    // null the blob is 3+1+1+1 = 6 bytes, which is the minimum authenticate accepts. A system
	    // password "abc" plus 2 data bytes gives 3+1+5+1+1+4+2 = 17 bytes.
	    auth_out_stream.write('B');
	    auth_out_stream.write('E');
	    auth_out_stream.write('A');
	    if (system_password == null)
	        auth_out_stream.writeBoolean(false);
	    else
	    {
	        auth_out_stream.writeBoolean(true);
		auth_out_stream.writeUTF(system_password);
	    }
	    if (user_password == null)
	        auth_out_stream.writeBoolean(false);
	    else
	    {
	        auth_out_stream.writeBoolean(true);
		auth_out_stream.writeUTF(user_password);
	    }
	    if (appl_auth_data == null)
	        auth_out_stream.writeBoolean(false);
	    else
	    {
	        auth_out_stream.writeBoolean(true);
		auth_out_stream.writeInt(appl_auth_data.length);
		auth_out_stream.write(appl_auth_data, 0, appl_auth_data.length);
	    }
	    auth_data.value = auth_stream.toByteArray();
	}
	catch (IOException e)
	{
              Debug.debug(20,"< " + s + "(40) throws NO_MEMORY");
            throw new NO_MEMORY();
	}
	// Privileges carry the names, while auth_data carries only the secrets, so authenticate needs
	// both to rebuild the logon call.
	privileges.value = build_sec_attr(user_name, client_name);
            Debug.debug(20,"< " + s + "(50) returns");
    }

    /**
     * Reverses build_auth_data: it checks the method id, the blob marker and the attributes,
     * decodes the blob, and calls logon. On success it returns the current's invocation
     * credentials in creds, which must then be a non-null holder.
     */
    public AuthenticationStatus authenticate(int method, String user_name, 
    	byte[] auth_data, SecAttribute[] priv, CredentialsHolder creds, 
	OpaqueHolder continuation_data, OpaqueHolder auth_specific_data)
    	throws SystemException
    {
    	String s = "BEA::RemotePrincipalAuthenticatorImpl::authenticate";

            Debug.debug(20,"> " + s + "(method " + method + ", auth_data " +
		auth_data + ", privileges " + priv + ", creds " + creds +
		", continuation_data " + continuation_data + ", " +
		"auth_specific_data " + auth_specific_data + ")"); 
	if (!current.valid())
	{
              Debug.debug(20,"< " + s + "(10) throws BAD_INV_ORDER");
            throw new BAD_INV_ORDER("",TgiopInfra.genVMCID(1094), CompletionStatus.COMPLETED_MAYBE);
        }
	// the only accepted method id, the bytes 'T', 'U', 'X', 0
	if (method !=  1414879232)
	{
              Debug.debug(20,"< " + s + "(20) throws BAD_PARAM");
            throw new BAD_PARAM("",TgiopInfra.genVMCID(1095), CompletionStatus.COMPLETED_MAYBE);
	}
	// Six bytes is the size of a blob with all three presence flags false, so anything shorter
	// cannot be parsed.
	if (auth_data == null || auth_data.length < 6 ||
	    auth_data[0] != 'B' || auth_data[1] != 'E' || auth_data[2] != 'A')
	{
              Debug.debug(20,"< " + s + "(30) throws BAD_PARAM");
            throw new BAD_PARAM("",TgiopInfra.genVMCID(1096), CompletionStatus.COMPLETED_MAYBE);
	}
	// At least three attributes are required, even though only type 3 is mandatory below.
	if (priv == null || priv.length < 3)
	{
              Debug.debug(20,"< " + s + "(40) throws BAD_PARAM");
            throw new BAD_PARAM("",TgiopInfra.genVMCID(1097), CompletionStatus.COMPLETED_MAYBE);
	}
	int i;
	// The user-name attribute (type 2) is optional. If present, its value must equal the user_name
	// argument exactly, so a null argument with a present attribute is rejected.
	for (i = 0; i < priv.length; i++)
	    if (priv[i].attribute_type.attribute_family.family_definer == (short)0 &&
		priv[i].attribute_type.attribute_family.family == (short)1 &&
		priv[i].attribute_type.attribute_type == 2)
	        break;
	if (i != priv.length)
	{
	    String user_name2 = new String(priv[i].value);
	    if (user_name2 == null)
	    {
                    Debug.debug(60,"< " + s + "(50) throws exception NO_MEMORY");
	        throw new NO_MEMORY();
	    }
	    if (!user_name2.equals(user_name))
	    {
              Debug.debug(20,"< " + s + "(60) throws BAD_PARAM");
            throw new BAD_PARAM("",TgiopInfra.genVMCID(1098), CompletionStatus.COMPLETED_MAYBE);
	    }
	}
	// The client-name attribute (type 3) is mandatory. Its decoded value, not any caller argument,
	// becomes the client name passed to logon.
	for (i = 0; i < priv.length; i++)
	    if (priv[i].attribute_type.attribute_family.family_definer == (short)0 &&
		priv[i].attribute_type.attribute_family.family == (short)1 &&
		priv[i].attribute_type.attribute_type == 3)
	        break;
	if (i == priv.length)
	{
              Debug.debug(20,"< " + s + "(70) throws BAD_PARAM");
            throw new BAD_PARAM("",TgiopInfra.genVMCID(1099), CompletionStatus.COMPLETED_MAYBE);
	}
	String client_name2 = new String(priv[i].value);
	if (client_name2 == null)
	{
             	Debug.debug(60,"< " + s + "(80) throws exception NO_MEMORY");
	    throw new NO_MEMORY();
	}

        ByteArrayInputStream auth_data_stream = 
		new ByteArrayInputStream(auth_data);
        if (auth_data_stream == null)
        {
               Debug.debug(60,"< " + s + "(90) throws exception NO_MEMORY");
            throw new NO_MEMORY();
        }
        DataInputStream auth_data_data_stream =
		new DataInputStream(auth_data_stream);
	if (auth_data_data_stream == null)
	{
                Debug.debug(60,"< " + s + "(100) throws exception NO_MEMORY");
	    throw new NO_MEMORY();
	}
	String system_password;
	String user_password;
	byte[] user_data;
        try
        {
            // The marker was already verified above, so the three bytes are skipped unread.
            auth_data_data_stream.skipBytes(3); // skip over "BEA"
	    boolean use_system_password = auth_data_data_stream.readBoolean();
	    if (!use_system_password)
	        system_password = null;
	    else
		system_password = auth_data_data_stream.readUTF();
	    boolean use_user_password = auth_data_data_stream.readBoolean();
	    if (!use_user_password)
	        user_password = null;
	    else
		user_password = auth_data_data_stream.readUTF();
	    boolean use_user_data = auth_data_data_stream.readBoolean();
	    if (!use_user_data)
	        user_data = null;
	    else
	    {
		// A negative length, or one larger than the bytes left in the blob, is treated as
		// malformed input. This rejects, for example, a declared length of 1000 with only 4 bytes
		// remaining before any allocation.
		int user_data_len = auth_data_data_stream.readInt();
		if (user_data_len < 0 ||
		    user_data_len > auth_data_stream.available())
		    throw new IOException();
                user_data = new byte[user_data_len];
            	auth_data_data_stream.read(user_data);
	    }
        }
        catch (IOException e)
        {
              Debug.debug(20,"< " + s + "(110) throws BAD_PARAM");
            throw new BAD_PARAM("",TgiopInfra.genVMCID(1100), CompletionStatus.COMPLETED_MAYBE);
        }
	AuthenticationStatus status;
	try
	{
	    // A null user_data decoded here is normalised by logon, and all of logon's validation and
	    // already-logged-on handling apply unchanged.
	    status = logon(user_name, client_name2, system_password,
		user_password, user_data);
	}
	catch (SystemException e)
	{
              Debug.debug(20,"< " + s + "(120) throws " + e);
	    throw e;
	}
	if (status != AuthenticationStatus.SecAuthSuccess)
	{
              Debug.debug(20,"< " + s + "(130) returns " + status);
	    return status;
	}
	// logon has just stored the new credentials on the current, so this reads back what that call
	// created.
	creds.value = current.get_credentials(CredentialType.SecInvocationCredentials);

              Debug.debug(20,"< " + s + "(140) returns " + status);
	return status;
    }
    /**
     * Multi-step authentication is not carried on: after the validity check this always returns
     * SecAuthFailure and leaves every holder unchanged.
     */
    public AuthenticationStatus continue_authentication(byte[] response_data,
	CredentialsHolder creds, OpaqueHolder continuation_data,
	OpaqueHolder auth_specific_data)
    	throws SystemException
    {
    	String s = "BEA::RemotePrincipalAuthenticatorImpl::continue_authentication";

            Debug.debug(20,"> " + s + "(response_data " + response_data +
		", creds " + creds + ", continuation_data " +
		continuation_data + ", auth_specific_data " + 
		auth_specific_data + ")");
	if (!current.valid())
	{
              Debug.debug(20,"< " + s + "(10) throws BAD_INV_ORDER");
            throw new BAD_INV_ORDER("",TgiopInfra.genVMCID(1101), CompletionStatus.COMPLETED_MAYBE);
        }
        AuthenticationStatus status = AuthenticationStatus.SecAuthFailure;
            Debug.debug(20,"< " + s + "(20) returns " + status);
	return status;
    }
    /**
     * Returns only the class name, so debug output never includes field contents.
     */
    public String toString()
   {
    return this.getClass().getName();
  }
}
