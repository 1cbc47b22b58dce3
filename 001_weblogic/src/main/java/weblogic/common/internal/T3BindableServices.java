package weblogic.common.internal;

import java.io.InvalidObjectException;
import java.io.ObjectStreamException;
import java.io.Serializable;

import javax.naming.Context;
import javax.naming.NamingException;

import weblogic.common.T3Client;
import weblogic.common.T3User;
import weblogic.jndi.Environment;
import weblogic.t3.srvr.T3ServerServices;
import weblogic.t3.srvr.T3Srvr;

/**
 * The server's T3 services, bound in naming as weblogic.common.T3Services, where clients look
 * them up. In the server they are its services; sent to a client, they are read there as the
 * services of a T3Client connected to the server that the lookup went to, as the lookup's user
 * (guest without one), as T3Client.services gives them.
 */
public final class T3BindableServices extends T3ServerServices implements Serializable {
    public static final String JNDI_NAME = "weblogic.common.T3Services";

    public static void initialize() {
	try {
	    Environment env = new Environment();
	    env.setCreateIntermediateContexts(true);
	    env.getInitialContext().bind(JNDI_NAME, new T3BindableServices());
	} catch (NamingException e) {
	    T3Srvr.getT3Srvr().getLog().error("Unable to bind " + JNDI_NAME, e);
	}
    }

    /** Read in a client, during a naming call: its environment is on the reading thread. */
    private Object readResolve() throws ObjectStreamException {
	Environment env = ThreadStorage.current().getEnvironment();
	try {
	    Object principal = env.getProperty(Context.SECURITY_PRINCIPAL);
	    Object credentials = env.getProperty(Context.SECURITY_CREDENTIALS);
	    T3User user = (credentials instanceof T3User) ? (T3User) credentials
		: (principal == null) ? T3User.GUEST
		: new T3User(principal.toString(), (credentials == null) ? null : credentials.toString());
	    return new T3Client(env.getProviderUrl(), user).connect().services;
	} catch (Exception e) {
	    InvalidObjectException x = new InvalidObjectException("No T3 services of " + (env == null ? null : env.getProviderUrl()));
	    x.initCause(e);
	    throw x;
	}
    }
}
