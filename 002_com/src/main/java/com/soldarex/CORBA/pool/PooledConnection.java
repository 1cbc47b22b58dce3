/*
 * Builds and manages one pooled connection to a remote domain. init parses the address,
 * hand-encodes a stringified IOR for the remote InitialReferences object, opens the IIOP socket
 * with retries and fetches the named initial references. It then checks that the factory finder's
 * domain matches the pool's domain. logon must follow init, because it narrows the fetched
 * security current to a DelegatedAuthenticator. It stores that authenticator in dauth, which
 * get_auth_type and shutdown later use. The pool's auth type is shared state: the first connection
 * to need it asks the server, and later connections reuse the cached value.
 */
package com.soldarex.CORBA.pool;

import com.soldarex.CORBA.idl.GenericCORBAClientSC;
import com.soldarex.CORBA.iiop.Connection;
import com.soldarex.CORBA.iiop.IIOPConnection;
import com.soldarex.Tobj.AuthType;
import com.soldarex.Tobj.AuthTypeHolder;
import com.soldarex.Tobj.InvalidDomain;
import com.soldarex.Tobj.ProtectLogonData;
import com.soldarex.TobjInternal.ATMIerrors;
import com.soldarex.TobjInternal.InitRefListHolder;
import com.soldarex.TobjInternal.InitialReferences;
import com.soldarex.TobjInternal.InitialReferencesHelper;
import com.soldarex.TobjInternal.SecImpl.DelegatedAuthenticator;
import com.soldarex.TobjInternal.SecImpl.DelegatedAuthenticatorHelper;
import com.soldarex.TobjInternal.TgiopInfra;
import com.soldarex.TobjInternal.Version;
import com.soldarex.TobjInternal.VersionHolder;

import java.net.BindException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.Socket;
import java.net.SocketException;
import java.util.Date;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.COMM_FAILURE;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.NO_MEMORY;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.Security.AuthenticationStatus;
import org.omg.Security.OpaqueHolder;

public class PooledConnection extends LinkedListElement {

    /**
     * Counts successful logon calls, since logon increments it only on its success path.
     */
    public int getRestartCount() {
        return restartCount;
    }

    /**
    *  associate an IIOP connection with this connection
    */
    public void setIIOPConnection(IIOPConnection newConn) {
        connection = newConn;
    }

    /*
    * return the IIOP connection
    */
    public IIOPConnection getIIOPConnection() {
        return connection;
    }

    /*
    * return the ConnectionPool for this server connection
    */
    public ConnectionPool getPool() {
        return pool;
    }

    /**
    * return the factory finder object for this connection
    */
    protected org.omg.CORBA.Object getFF() {
        return factory_finder;
    }

    /**
    * return the interface repository object for this connection
    */
    protected org.omg.CORBA.Object getIR() {
        return interface_repository;
    }

    /**
    * return the address string for this connection
    */
    public String getAddr() {
        return address;
    }

    /**
    * return the number of errors recorded on this connection
    */
    public int getErrorCount() {
        return errorCount;
    }

    /**
    * indicate that an error has occurred on this connection
    */
    public void incrErrorCount() {
        errorCount ++;
    }

    /**
    * return true if this connection has an active transaction
    */
    public boolean inTransaction() {
        return inTran;
    }

    void setInTransaction(boolean inTran) {
        this.inTran = inTran;
    }

    /**
    * return true if this connection has been started
    */    
    protected boolean isStarted() {
        return started;
    }

    protected void setStarted(boolean state) {
        started = state;
    }

    // return the last used time
    public Date getAccessTime() {
        return new Date(connection.getLastused());
    }

    public boolean isAlive() {
        return alive;
    }

    void setAlive(boolean status) {
        alive = status;
    }

    // return number of outstanding requests
    public int getRequestsOutstanding() {
        // Zero until init has created the IIOP connection.
        if (connection == null) {
            return 0;
        }
        return connection.getRequestsOutstanding();
    }

    // return number of requests completed
    public int getRequestsDone() {
        if (connection == null) {
            return 0;
        }

        /* if there was some kind of authentication, one of
        ** the requests done does not count
        */
        if (didAuthLevel) {
            return connection.getRequestsDone() -1;
        }
        else {
            return connection.getRequestsDone() ;
        }
    }

    void zeroRefCount() {
        refCount = 0;
    }

    int getRefCount() {
        return refCount;
    }

    public void decrRefCount() {
        refCount --;
    }

    void incrRefCount() {
        refCount++;
    }

    org.omg.CORBA.Object getTransactionCurrent() {
        return transaction_current;
    }




    /**
     * Integer.toString with radix 16 gives a single hex digit for the 0 to 15 values add_byte
     * passes in, so each byte becomes exactly two characters.
     */
    private static void add_nibble(StringBuffer buf, byte b) {
        buf.append(Integer.toString((int)b,16));
    }

    private static void add_byte(StringBuffer buf, byte b) {
        add_nibble(buf, (byte) ((b>>>4)&0xf));
        add_nibble(buf, (byte) (b & 0xf));
    }

    /**
     * The buffer holds two hex characters per byte, so length()/2 is the byte offset; for example
     * 5 bytes with align 4 gives delta 1 and three zero bytes are added.
     */
    private static void add_padding(StringBuffer buf, int align) {
        int align_delta = (buf.length() / 2) % align;
        if (align_delta == 0) return;
        for (int i = 0; i < align-align_delta; i++) {
            add_byte(buf, (byte) 0);
        }
    }

    /**
     * Aligns to 4 bytes, then writes most significant byte first, so 0x00000102 appends
     * "00000102".
     */
    private static void add_ulong(StringBuffer buf, int l) {
        add_padding(buf, 4);
        byte byte3 = (byte)((l>>24)&0xff);
        byte byte2 = (byte)((l>>16)&0xff);
        byte byte1 = (byte)((l>>8)&0xff);
        byte byte0 = (byte)(l&0xff);
        add_byte(buf, byte3);
        add_byte(buf, byte2);
        add_byte(buf, byte1);
        add_byte(buf, byte0);
    }

    private static void add_short(StringBuffer buf, int b) {
        add_padding(buf, 2);
        byte byte1 = (byte)((b>>8)&0xff);
        byte byte0 = (byte)(b&0xff);
        add_byte(buf, byte1);
        add_byte(buf, byte0);
    }

    /**
     * Each char is cut to its low 8 bits; "ab" gives ulong 3, then 61 62 00, while null gives a
     * zero length and no characters.
     */
    private static void add_string(StringBuffer buf, String s) {
        // ulong len includes the terminating NUL
        if (s == null) {
            add_ulong(buf, 0);
            return;
        }
        add_ulong(buf, s.length()+1);
        for (int i = 0; i<s.length(); i++) {
            add_byte(buf, (byte) s.charAt(i));
        }
        add_byte(buf, (byte) 0);
    }


    /**
     * Encodes, as hex text, a big-endian CDR IOR with one profile pointing at host and port with a
     * four-byte object key.
     */
    private StringBuffer buildIOR(String host, int port)
    {
	    StringBuffer buf = new StringBuffer();
	    add_byte(buf, (byte) 0);
	    add_string(buf, "IDL:soldarex.com/TobjInternal/InitialReferences:1.0");
	    // One tagged profile follows, with tag 0, the standard IIOP profile tag.
	    add_ulong(buf, 1);
	    add_ulong(buf, 0);

	    // internal profile
	    StringBuffer prof = new StringBuffer();
	    add_byte(prof, (byte) 0);  // big endian
  	    add_byte(prof, (byte) 1);  // profile version
	    add_byte(prof, (byte) 0);  // profile version
	    add_string(prof, host);
	    add_short(prof, port);
	    add_ulong(prof, 4);
	    add_byte(prof, (byte) 'I');  // dummy object key
	    add_byte(prof, (byte) 'N');
	    add_byte(prof, (byte) 'I');
	    add_byte(prof, (byte) 'T');

	    // Profile length in bytes is half the hex character count.
	    add_ulong(buf, prof.length()/2);
	    buf.append(prof);
	    // The prefix is added last so it does not shift the length()/2 offsets used for padding
	    // above.
	    buf.insert(0, "IOR:");
	    return buf;
    }


    /**
     * Creates a pooled connection for the given ORB and pool.
     */

    PooledConnection(ORB o, ConnectionPool p)
    {
	orb = o;
	pool = p;
    }

    /**
     * Connects to the address in ref_str and loads the remote initial references; it throws
     * InvalidDomain if they cannot be fetched and BAD_PARAM if the domain id differs.
     */
    void init(String ref_str) throws SystemException, InvalidDomain
    {

	Version version = new Version ((byte)1, (byte)0);
	InitRefListHolder refs = new InitRefListHolder();
	VersionHolder vers = new VersionHolder(version);
	StringHolder uidh = new StringHolder();
	address = ref_str;
	didAuthLevel = false;
	ORB o = orb;

	int ind = ref_str.indexOf(':');
	// The host runs from the third character up to the first colon, and the port is everything
	// after that colon.
	String host = ref_str.substring(2,ind);
	int port;

	try
	{
	    port = Integer.parseInt(ref_str.substring(ind+1));
	}
	catch (NumberFormatException n)
	{
	    return;
	}

	ref = InitialReferencesHelper.narrow(
		o.string_to_object(buildIOR(host, port).toString()));

	establishIIOPConnection(host, port);
        ((GenericCORBAClientSC)((ObjectImpl)ref)._get_delegate()).setPooledConnection(this);

	try 
	{
	    ref.get_references(vers, refs, uidh);
	}
	catch (SystemException sysex)
	{
	    // Any CORBA system failure while fetching references is reported as an invalid domain.
	    throw new InvalidDomain();
	}

	secUid = uidh.value;

	// Names not listed below are ignored, and if a name repeats, the last reference wins.
	for(int i=0; i < refs.value.length; i++)
	{
	    if (refs.value[i].name.equals("FactoryFinder"))
	    {
	        factory_finder = o.string_to_object(refs.value[i].ref);
	    }
	    else
	    if (refs.value[i].name.equals("InterfaceRepository"))
	    {
		    interface_repository = o.string_to_object(refs.value[i].ref);
	    }
	    else
	    if (refs.value[i].name.equals("TransactionCurrent"))
	    {
	        transaction_current = o.string_to_object(refs.value[i].ref);
	    }
	    else
	    if (refs.value[i].name.equals("SecurityCurrent"))
	    {
	        security_current = o.string_to_object(refs.value[i].ref);
	    }
	}
	// The factory finder reference carries the remote domain id, which must equal the pool's
	// configured one.
	if (!((com.soldarex.CORBA.iiop.ORB)orb).checkDomainInReference(
		((ObjectImpl)factory_finder), pool.getDomainId()))
	{
	    ConnectionPoolManager.mgr.log_error("Domain id of remote domain does not match pool configuration.");
	    throw new org.omg.CORBA.BAD_PARAM();
	}
    }

    /**
     * Returns the pool's cached auth type, or asks the server through dauth once and caches it on
     * the pool; dauth must already be set, as logon does before calling this.
     */
    AuthType get_auth_type() throws SystemException
    {
	AuthType at = pool.getAuthType();
	if (at == null)
	{
	    didAuthLevel = true;
	    AuthTypeHolder atholder = new AuthTypeHolder();
	    if (atholder == null) throw new NO_MEMORY();
	    if (dauth.get_auth(atholder).value() != ATMIerrors._TPNOERROR)
		throw new COMM_FAILURE();

	    at = atholder.value;
	    pool.setAuthType(at);
	}
	return at;
    }
 
    /**
     * Opens the socket for a new IIOP connection, retrying only on SocketExceptions other than
     * bind, connect and no-route errors.
     */
    void establishIIOPConnection(String host, int port) {
        connection = new IIOPConnection ((com.soldarex.CORBA.iiop.ORB)orb,
                                                              null, null,
                                                              host, port);
        connection.setPooledConnection(this);
        int retry = 0;
        while(true) {
            try {
                Socket socket = com.soldarex.CORBA.iiop.Connection.newSocket(
                             (com.soldarex.CORBA.iiop.ORB)orb, host, port);
                connection.setConnection(socket, null);
                break;
            } catch (SocketException se) {
                // With MAX_SOCKET_RETRIES at 5, retry climbs from 0 to 5 over five failures, and
                // the sixth failure aborts, so there are at most six attempts.
                if ((se instanceof java.net.BindException) ||
                        (se instanceof java.net.ConnectException) ||
                        (se instanceof java.net.NoRouteToHostException) ||
                        (retry == MAX_SOCKET_RETRIES)) {
                            connection.abortConnection();
                            throw new COMM_FAILURE(1,
                                        CompletionStatus.COMPLETED_NO);
                        } else {
                            retry++;
                        }
            } catch (Exception e) {
                connection.abortConnection();
                throw new COMM_FAILURE(1, CompletionStatus.COMPLETED_NO);
            }
        }
    }

    /**
     * Logs on through the delegated authenticator found via the security current, and returns
     * SecAuthFailure if the server logon reports an error.
     */
    AuthenticationStatus logon() throws SystemException {
        byte[]  ring_priority = new byte[0];
        byte[]  hostAddrs = new byte[0];
        dauth = DelegatedAuthenticatorHelper.narrow(security_current);
        ((GenericCORBAClientSC)((ObjectImpl)dauth)._get_delegate()).setPooledConnection(this);
        AuthType authType = get_auth_type();
        if (authType.value() != _TOBJ_NOAUTH) {
	    String u_appwd = pool.getUser().u_appwd;
	    byte[] v_authn_data = new byte[0];
	    // With authentication on, an application password of at most _TMMAXPASSLEN characters is
	    // required.
	    if ((u_appwd == null) || (u_appwd.length() > _TMMAXPASSLEN))
		throw new BAD_PARAM("", TgiopInfra.genVMCID(1088), CompletionStatus.COMPLETED_MAYBE);

	    ProtectLogonData helper = new ProtectLogonData();
	    if (helper == null) throw (new NO_MEMORY());
	    OpaqueHolder eobuf = new OpaqueHolder();
	    if (eobuf == null) throw new NO_MEMORY();
	    int rc = helper.build_authn_data(pool.getUser().u_username, pool.getUser().u_userrole,
		    u_appwd, pool.getUser().u_userpwd, secUid, v_authn_data, eobuf);
	    if (rc != 0) throw new BAD_PARAM("", TgiopInfra.genVMCID(1089), CompletionStatus.COMPLETED_MAYBE);

	    // The protected data built by the helper replaces the empty buffer and is sent as the
	    // authentication data.
	    v_authn_data = eobuf.value;
	    String ap_name = "none";
	    byte[] authdata = new byte[0];

	    if (dauth.logon(ap_name, ap_name, authdata, v_authn_data).value() != ATMIerrors._TPNOERROR)
		return(AuthenticationStatus.SecAuthFailure);
        } else {
	    // try logon with no application password
            if (dauth.logon(pool.getUser().u_username, pool.getUser().u_userrole, ring_priority,
		    hostAddrs).value() != ATMIerrors._TPNOERROR)
	    {
		return(AuthenticationStatus.SecAuthFailure);
	    }
        }
        // Reached only after a successful server logon.
        restartCount++;
        return(AuthenticationStatus.SecAuthSuccess);
    }

    /**
     * Logs off only for a live connection that has logged on; any error from logoff is swallowed
     * so shutdown never throws.
     */
    void shutdown()
    {
	if ((dauth == null) || !alive) return;

	try
	{
	    dauth.logoff();
	} catch (Throwable t)
	{
	}
    }


    private org.omg.CORBA.Object factory_finder;
    private org.omg.CORBA.Object interface_repository;
    private org.omg.CORBA.Object transaction_current;
    private org.omg.CORBA.Object security_current;

    private String address;
    private com.soldarex.TobjInternal.InitialReferences ref;
    private DelegatedAuthenticator dauth;
    private ORB orb;
    private String secUid;
    private ConnectionPool pool;
    private IIOPConnection connection;
    private int errorCount;
    private boolean alive;
    private boolean inTran;
    private boolean didAuthLevel;
    private boolean started;
    private int restartCount;
    private int refCount;

    /**
     * Extra connect attempts allowed after the first failure.
     */
    private final int MAX_SOCKET_RETRIES = 5;

    private static final int _TOBJ_NOAUTH			= 0;
    private static final int	_TOBJ_SYSAUTH			= 1;
    private static final int	_TOBJ_APPAUTH			= 2;
    /**
     * Longest application password logon accepts.
     */
    private static final int	_TMMAXPASSLEN			= 8;

}
