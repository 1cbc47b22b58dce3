package com.soldarex.CORBA;

/**
 * The RequestHandler is the main "receiver-side" implementation of a CORBA
 * subcontract, and is responsible for receiving communication instructions 
 * from the communications stack and delegating those requests off to appropriate
 * ServerSubcontract.dispatch() calls, via the ORB's SubcontractRegistry.
 *
 * The implementation couples tightly with a ServerGIOP instance, which in turn
 * couples tightly with a series of ServerTransport instances (representing
 * actual serversockets or threads, or some other application-provided
 * communications connections.
 */
public interface RequestHandler 
{

    /**
     * Process a request from a CORBA client.  This invocation process may
     * block for an arbitrary period of time on the client side.
     * 
     * A minimum amount of information, presented in the ServerRequest, must
     * be made available to an implementation processing a request with this
     * method.  The operation name, the objectkey, and the input stream for
     * arguments are all available via this interface.
     * 
     * The exact mechanism for dispatching to the actual Skeleton method 
     * invocation (or DSI handling, for example) is left up to a specific
     * implementation of this interface and its associated ServerSubcontract
     * instance.
     */
    public ServerResponse process(ServerRequest req)
        throws Throwable;


    /**
     * Create and return the marshalled version of the ObjectReference
     * that this request handler represents.  If the request handler
     * represents thread-local per-instance data, a new version of the
     * IOR may be generated for so-called transient ior support.  Depending
     * on the type of preference specified, that IOR may be appropriate
     * for sending back to a requestor via this api (for a locate() method
     * that is fielding a LocateRequest) or creation of a LOCATION_FORWARD
     * in a ServerResponse for a particular req.
     */
    public IOR locate(byte[] objectKey);

}
