package com.soldarex.CORBA.iiop;

import com.soldarex.CORBA.IOR;
import com.soldarex.CORBA.ServerRequest;
import com.soldarex.CORBA.ServerResponse;
import com.soldarex.CORBA.ServiceContext;
import com.soldarex.CORBA.util.Utility;

import java.io.IOException;

import org.omg.CORBA.SystemException;

/**
 * Server side view of an incoming request message: reads the request body
 * and creates the matching responses.
 */
class ServerRequestImpl extends IIOPInputStream implements ServerRequest
{
    private RequestMessage request;

    /**
     * The request header has already been parsed into request. params holds the request bytes.
     */
    ServerRequestImpl (Connection c, byte[] params, RequestMessage request) throws IOException {
        super(c, params, request);
        this.request = request;
    }

    public int getRequestId () {
        return request.getRequestId ();
    }

    /**
     * Returns true if this request will not generate a response.
     * @return true if an oneway request, false otherwise
     */
    public boolean isOneWay () {
        // A request that expects no response is oneway.
        if (request.isResponseExpected ()) {
            return false;
        }
        return true;
    }

    /**
     * Returns the service contexts of the request message.
     */
    public ServiceContext[] getServiceContextList () {
        return request.getServiceContextList ();
    }

    /**
     * Returns the name of the operation requested.
     */
    public String getOperationName () {
        return request.getOperation ();
    }

    /**
     * Returns the object key for this request.
     */
    public byte[] getObjectKey () {
        return request.getObjectKey ();
    }

    /**
     * Create a normal response for this request.
     * @param ctx An array of ServiceContexts sent back to the client.
     * @return A ServerResponse object
     */
    public ServerResponse createResponse (ServiceContext[] ctx) {
        return new ServerResponseImpl (this, ctx);
    }

    /**
     * Create a user exception response for this request.
     * @param ctx An array of ServiceContexts sent back to the client.
     * @return A ServerResponse object
     */
    public ServerResponse createUserExceptionResponse (ServiceContext[] ctx) {
        // true selects a user-exception reply. The caller writes the exception body into the
        // returned response.
        return new ServerResponseImpl (this, ctx, true);
    }

    /**
     * Create a system exception response for this request.
     * @param ctx An array of ServiceContexts sent back to the client.
     * @return A ServerResponse object
     */
    public ServerResponse createSystemExceptionResponse (SystemException ex, 
                                                         ServiceContext[] ctx){
        // false selects a system-exception reply. The exception body is written into the response
        // here, before it is returned.
        ServerResponseImpl ret = new ServerResponseImpl (this, ctx, false);
        
        Utility.writeSystemException (ex, ret);
        return ret;
    }

    /**
     * Create a location forward response for this request.
     * @param ior IOR of the new location of the object.
     * @param ctx An array of ServiceContexts sent back to the client.
     * @return A ServerResponse object
     */
    public ServerResponse createLocationForward (IOR ior, ServiceContext[] ctx) {
        // The forward reply reuses this request's ID so the client can match it to the pending
        // call.
        ReplyMessage rply = new ReplyMessage (ctx, getRequestId (),
                                              ReplyMessage.LOCATION_FORWARD);
        
        return new ServerResponseImpl (this, rply, ior);
    }
}
