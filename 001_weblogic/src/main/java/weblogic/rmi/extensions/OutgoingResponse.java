package weblogic.rmi.extensions;

import weblogic.rmi.RemoteException;

/**
 * A descending interface of weblogic.rmi.extensions.WRMIOutputStream that
 * RMI handles to application to temporarily hold return values to be
 * sent back through.
 */
public interface OutgoingResponse
	extends WRMIOutputStream {

        /**
         * Sends the response.
         */
        public void send()
                throws RemoteException;

        /**
         * Unlike send, declares no RemoteException, so callers need not handle one.
         */
        public void sendThrowable(Throwable ex);

}
