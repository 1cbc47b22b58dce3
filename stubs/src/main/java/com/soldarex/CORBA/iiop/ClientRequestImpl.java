// Stand-in for the ORB runtime that the ORB classes of 002_com call (outside code that no
// registry serves): written from those callers, handing TypeCodes and Anys on to the served ORB.
package com.soldarex.CORBA.iiop;

import com.soldarex.CORBA.ClientRequest;
import com.soldarex.CORBA.ClientResponse;
import com.soldarex.CORBA.IOR;
import com.soldarex.CORBA.ServiceContext;

/**
 * A request being written: the request header goes in first, the caller adds the arguments,
 * send() carries it over the connection and waits for the reply.
 */
class ClientRequestImpl extends IIOPOutputStream implements ClientRequest {
    private IIOPConnection conn;
    private RequestMessage request;
    private boolean oneWay;

    ClientRequestImpl(com.soldarex.CORBA.ORB orb, IIOPConnection conn, IOR ior, String operation,
                      boolean oneWay, ServiceContext[] ctx, int requestId) {
        super(orb, conn);
        this.conn = conn;
        this.oneWay = oneWay;
        request = new RequestMessage(ctx, requestId, !oneWay, ior.getProfile().getObjectKey(), operation, null);
        request.write(this);
        setMessage(request);
    }

    public int getRequestId() { return request.getRequestId(); }
    public boolean isOneWay() { return oneWay; }
    public ServiceContext[] getServiceContextList() { return request.getServiceContextList(); }
    public String getOperationName() { return request.getOperation(); }
    public byte[] getObjectKey() { return request.getObjectKey(); }

    public ClientResponse send() {
        return (ClientResponse) conn.send(this, oneWay);
    }
}
