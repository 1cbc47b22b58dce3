package weblogic.zac.internal;

import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;

/**
   A URLStreamHandlerFactory that supplies no handlers, so the default ones are used.
   @internal
**/
class NullURLFactory implements URLStreamHandlerFactory {
    /**
     * Returning null makes java.net.URL use its built-in handler for every protocol.
     */
    public URLStreamHandler createURLStreamHandler(String s) {
	return null;
    }

}
