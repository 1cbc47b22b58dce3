package weblogic.common.internal;

import javax.naming.NamingException;

import weblogic.jndi.Environment;
import weblogic.t3.srvr.T3ServerServices;
import weblogic.t3.srvr.T3Srvr;

/**
 * Binds the server's T3 services in naming as weblogic.common.T3Services, where clients look
 * them up.
 */
public final class T3BindableServices {
    public static final String JNDI_NAME = "weblogic.common.T3Services";

    public static void initialize() {
	try {
	    Environment env = new Environment();
	    env.setCreateIntermediateContexts(true);
	    env.getInitialContext().bind(JNDI_NAME, new T3ServerServices());
	} catch (NamingException e) {
	    T3Srvr.getT3Srvr().getLog().error("Unable to bind " + JNDI_NAME, e);
	}
    }
}
