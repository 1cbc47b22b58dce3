package weblogic.rmi.extensions;

import java.io.IOException;

import javax.transaction.Transaction;

import weblogic.security.acl.internal.AuthenticatedUser;

/**
 * A descending interface of weblogic.rmi.extensions.WRMIInputStream through
 * which an incoming RMI call and its arguments are read.
 */
public interface IncomingRequest
	extends WRMIInputStream {

	/**
	 * Answer the ID of incoming call.
	 */
	public int getOperationID() throws IOException;

	/**
	 * Get the OutgoingResponse object associated with this request.
	 */
	public OutgoingResponse getResponseStream();

        public AuthenticatedUser getUser();

        /**
         * Declares I/O and class-loading failures, so reading the transaction context can fail
         * with either.
         */
        public Transaction getTxContext() throws IOException, ClassNotFoundException;

        public Object getOrigin();

}
