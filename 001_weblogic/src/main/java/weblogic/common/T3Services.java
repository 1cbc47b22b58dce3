package weblogic.common;

import weblogic.t3.srvr.T3Srvr;

/**
 * Gives code that runs in a T3 server, such as its startup classes and beans, the server's
 * services.
 */
public class T3Services {

    /** The services of the server this JVM runs; null where it runs none. */
    public static T3ServicesDef getT3Services() {
	T3Srvr srvr = T3Srvr.getT3Srvr();
	return srvr == null ? null : srvr.getT3Services();
    }
}
