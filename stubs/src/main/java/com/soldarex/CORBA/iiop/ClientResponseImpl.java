// Stand-in for the ORB runtime that the ORB classes of 002_com call (outside code that no
// registry serves): written from those callers, handing TypeCodes and Anys on to the served ORB.
package com.soldarex.CORBA.iiop;

import com.soldarex.CORBA.ClientResponse;
import com.soldarex.CORBA.IOR;
import com.soldarex.CORBA.ServiceContext;

import java.io.IOException;

/**
 * A reply read from a connection; the results follow its header.
 */
class ClientResponseImpl extends IIOPInputStream implements ClientResponse {
    private ReplyMessage reply;

    ClientResponseImpl(Connection conn, byte[] data, ReplyMessage reply) throws IOException {
        super(conn, data, reply);
        this.reply = reply;
    }

    public boolean isSystemException() { return reply.getReplyStatus() == ReplyMessage.SYSTEM_EXCEPTION; }
    public boolean isUserException() { return reply.getReplyStatus() == ReplyMessage.USER_EXCEPTION; }
    public boolean isLocationForward() { return reply.getReplyStatus() == ReplyMessage.LOCATION_FORWARD; }
    public IOR getForwardedIOR() { return reply.getIOR(); }
    public int getRequestId() { return reply.getRequestId(); }
    public ServiceContext[] getServiceContextList() { return reply.getServiceContextList(); }
    public org.omg.CORBA.SystemException getSystemException() { return reply.getSystemException(); }
}
