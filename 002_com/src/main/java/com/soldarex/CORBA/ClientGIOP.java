package com.soldarex.CORBA;

import com.soldarex.CORBA.pool.ConnectionPool;
import com.soldarex.CORBA.pool.PooledConnection;

/**
 * Top-level inter-process layer for WebLogic client-side GIOP.
 *
 * The WebLogic "GIOP" protocol is not the standard CORBA OMG version, although
 * it is quite similar.  It produces GIOP-ish messages with similar headers
 * and message formats.
 *
 * The GIOP protocol models the system-level communcations conversation between
 * two machines, host and client.  Within a given process, many CORBA objects
 * may be "bound" to a particular GIOP (or IIOP) connection.  Each of these 
 * "client" bound objects, or rather, the ORB local stubs that represent them,
 * will communicate with one or several "object" instances on the target machine.
 * The main client-level GIOP objects are:
 *
 * <dl>
 *  <dt>ClientGIOP
 *  <dd>ClientGIOP is the common interface for all client IIOP implementations
 *     (blocking/nonblocking/persistent connection/transient connection, etc).
 *     ClientGIOP is responsible for managing ObjectRequests (both client and server
 *     side) and allocating / managing RequestIds.
 *  <dt>ObjectRequest
 *  <dd>Once created by and managed through a ClientGIOP, the ObjectRequest controls
 *     the actual transmission of a message.  There are two types: ClientRequest
 *     and ServerRequest.  ServerRequests may be intercepted by Interceptor classes
 *     for Portable Interceptor processing.  For client-side requests, the "interceptable"
 *     version frequently extends the ClientRequest.
 *  <dt>ClientResponse
 *  <dd>Created as the result of receiving a response to a ClientRequest, the ClientResponse
 *     is always the responsibility of the client to close / delete once the response is
 *     processed (thereby mapping the requestId to a protocol-suitable deletion activity).
 * </dl>
 *
 * The methods in this class are intended for a facade-style "total client management" of
 * client requests.  They do (and should) not automatically delete ClientRequest and ClientResponse
 * objects - that is the responsibility of the requestor, once the response has been received.
 */
public interface ClientGIOP {

    /**
     * Allocates a new unique requestid, and creates an ObjectRequest as specified.  
     * IORs and request information is stored in the ObjectRequest.  No socket
     * communication occurs until send() is called by the ObjectRequest.
     */
    public ClientRequest createRequest
        (IOR ior, String operation, boolean isOneWay, ServiceContext[] context);

    /**
     * Allocates a new unique requestid, and creates an ObjectRequest as specified.  The connection
     * used by the request is pinned to the given handle, and will not be returned to the pool until the
     * handle is closed.
     */
    public ClientRequest createPinnedRequest
        (IOR ior, String operation, boolean isOneWay, ServiceContext[] context, PooledConnection pooledConnection);

    /**
     * Allocates a new unique requestid, and creates an ObjectRequest as specified.  No socket
     * communication occurs until send() is called by the ObjectRequest.
     */
    public ClientRequest createRequestforPool
        (IOR ior, String operation, boolean isOneWay, ServiceContext[] context, ConnectionPool connectionPool);
    /**
     * Allocates a new unique requestid, and creates an ObjectRequest as specified.  No socket
     * communication occurs until send() is called by the ObjectRequest.
     * 
     * The request will only use the given requestId as its request id, even if is not
     * unique.
     */
    public ClientRequest createRequest
        (IOR ior, String operation, boolean isOneWay, ServiceContext[] context, int explicitRequestId);

    /**
     * Allocates a new unique requestid.
     */
    public int allocateRequestId();

    /**
     * Creates and returns a Locate ClientRequest, then invokes sendRequest
     * on that request.  If no communication failures occur, the response is
     * interpreted and the resulting IOR, if any, is returned.
     *
     * In the event of system exceptions, the exception is automatically
     * thrown.
     */
    public IOR locate(IOR requestIOR);
}
