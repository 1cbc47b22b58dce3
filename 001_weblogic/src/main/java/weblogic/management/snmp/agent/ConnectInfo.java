package weblogic.management.snmp.agent;

import java.io.Serializable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import weblogic.jndi.Environment;
import weblogic.rmi.RemoteException;

/**
 * ConnectInfo stores the information required to establish a
 * connection to a remote WebLogic Server. 
 */
public class ConnectInfo implements Serializable {
    private static final boolean debug = false;
    private static final String DEFAULT_JNDI_FACTORY = 
      "weblogic.jndi.WLInitialContextFactory";

    /**
     * Built lazily and cached until setContext or resetConnection clears it.
     */
    private transient Context myJNDIContext = null;
    private Environment myEnv = null;
    private String    myTarget = null;
    private String    myProtocol = null;
    private String    myHost = null;
    private String    myPort = null;

    /**
     * Creates a new ConnectInfo object.  Parameters for the connection
     * must be set by calling the setContext() method.
     */
    public ConnectInfo(){
	// the jndi context is created lazily by getJNDIContext()
	myHost = null;
	myProtocol = null;
    }
        
    /**
     * Gets the JNDI context for the server. If the JNDI context has
     * not already been established, it will be initialized using the
     * information provided with the last call to setContext().
     *
     * @return A JNDI context for the server.
     * @exception weblogic.rmi.RemoteException if the JNDI context
     * cannot be established.
     */
    public Context getJNDIContext() throws RemoteException {
	// setContext must have been called first, because myEnv stays null until then.
	if (myJNDIContext == null){
	    try{
		myJNDIContext = new InitialContext(myEnv.getProperties());
	    } catch (NamingException ne){
		// The NamingException is not passed on; only this message reaches the caller.
		throw new RemoteException("Cannot establish JNDI context");
	    }
	}
	return myJNDIContext;
    }

    /**
     * Gets the ObjectName of the target.
     *
     * @return target
     */
    public String getTarget(){
	return myTarget;
    }

    /**
     * Gets the RMI protocol to be used when establishing the connection
     * to the server.
     *
     * @return protocol
     */
    public String getProtocol(){
	return myProtocol;
    }

    /**
     * Gets the host name where the WebLogic Server resides.
     *
     * @return host
     */
    public String getHost(){
	return myHost;
    }

    /**
     * Gets the port number on the host that will be used to establish
     * the JNDI context.
     *
     * @return port
     */
    public String getPort(){
	return myPort;
    }

    /** 
     * Sets the target, protocol, host, port and credentials to be used
     * when establishing the JNDI context. If setContext() is called more
     * than once, the most recent contextual information will be used.
     *
     * @param target          The ObjectName of the target.
     * @param protocol	      The RMI protocol used to communicate
     *                        with the server
     * @param host	      The host to be used when establishing 
     *                        the JNDI context.
     * @param port	      The port to be used when establishing the 
     *                        JNDI context.
     * @param securityPrincipal User principal used to establish the 
     *			      JNDI context.
     * @param securityCredentials User credential used to establish the 
     *			      JNDI context.
     *
     * @see ConnectInfo#getJNDIContext
     */
    public void setContext(String target, 
    			   String protocol,
    			   String host, 
    			   String port,
    			   String securityPrincipal,
    			   String securityCredentials){
	myTarget   = target;
	myProtocol = protocol;
	myHost     = host;
	myPort     = port;
	myEnv = new Environment();
	myEnv.setInitialContextFactory(DEFAULT_JNDI_FACTORY);
	String providerUrl = myProtocol + "://" + 
			     myHost + ":" + 
			     myPort;
	myEnv.setProviderUrl(providerUrl);
	myEnv.setSecurityPrincipal(securityPrincipal);
	myEnv.setSecurityCredentials(securityCredentials);
	// Drops any cached context so the next getJNDIContext builds one from the new environment.
	myJNDIContext = null;
    }

    /**
     * Gets a string representation of this ConnectInfo object.
     *
     * @return summary of this ConnectInfo object.
     */
    public String toString(){
	// Credentials are left out of this summary.
	String rval = "[jndiContext=";

	if (myJNDIContext != null){
	    rval += myJNDIContext.toString();
	} else {
	    rval += "<null>";
	}

	rval += ", protocol=" + myProtocol;
	rval += ", host=" + myHost;
	rval += ", port=" + myPort;
	rval += ", objectName=" + myTarget;
	rval += "]";

	return rval;
    }

    void resetConnection(){
	// break the existing connection to the remote server.
	myJNDIContext = null;
    }

    /**
     * Compares target, protocol, host and port only, never credentials. The result is false
     * whenever any of this object's four fields is null, even when comparing an object with
     * itself.
     */
    public boolean equals(Object other){
	boolean rval = false;
	if (other instanceof ConnectInfo){
	    ConnectInfo ci = (ConnectInfo)other;

	    // this info has been set ok?
	    if ((myTarget != null) && (myProtocol != null) && (myHost != null) &&
		(myPort != null)){
		
		// the other info matches? 
		if (myTarget.equals(ci.myTarget) && 
		    myProtocol.equals(ci.myProtocol) &&
 		    myHost.equals(ci.myHost) && 
		    myPort.equals(ci.myPort)){
		    rval = true;
		} // info is equal

	    } // all of our info is set ok

	} // it's the same class type
    
	return rval;
    }

    /**
     * Hashes target, protocol, host and port, consistent with equals.
     */
    public int hashCode(){
	int h = 17;
	h = 31 * h + ((myTarget == null) ? 0 : myTarget.hashCode());
	h = 31 * h + ((myProtocol == null) ? 0 : myProtocol.hashCode());
	h = 31 * h + ((myHost == null) ? 0 : myHost.hashCode());
	h = 31 * h + ((myPort == null) ? 0 : myPort.hashCode());
	return h;
    }
}
