/*
 * Builds the server's GIOP reply as an output stream whose body starts with the marshaled reply
 * header, followed by the forwarded IOR when one is given. The two short constructors set the
 * reply status from the request (0 normal, 1 user exception, 2 system exception) and delegate to
 * the full constructor. The query methods read status, request id, service contexts and system
 * exception back from the stored ReplyMessage, and fall back to false, -1 or null when no reply is
 * held.
 */
package com.soldarex.CORBA.iiop;

import com.soldarex.CORBA.IOR;
import com.soldarex.CORBA.ServerResponse;
import com.soldarex.CORBA.ServiceContext;

import org.omg.CORBA.SystemException;

// reply status values: 0 = no exception, 1 = user exception,
// 2 = system exception
class ServerResponseImpl extends IIOPOutputStream implements ServerResponse {

    private ReplyMessage        reply;
    private IOR                 ior;

    // used on server side to create normal response
    ServerResponseImpl(ServerRequestImpl request, ServiceContext sc[])
    {
        // A normal reply has status 0 and copies the request id, so the client can match the reply
        // to its call.
        this(request, new ReplyMessage(sc, request.getRequestId(),
                                       0), null);
    }

    // used on server side to create exception response
    ServerResponseImpl(ServerRequestImpl request, ServiceContext sc[],
                       boolean isUser)
    {
        // isUser true gives status 1 (user exception); false gives status 2 (system exception).
        this(request, new ReplyMessage(sc, request.getRequestId(),
                                       isUser? 1 : 2), null);
    }

    ServerResponseImpl(ServerRequestImpl request, ReplyMessage reply,
                       IOR forwardedIOR)
    {
        // The stream is bound to the same ORB and connection the request came in on, so the reply
        // goes back over that connection.
        super(request.getConnection().getORB(), request.getConnection());

        // The header is marshaled before anything else, so a forwarded IOR written below follows
        // it in the body.
        reply.write(this);
        setMessage(reply);
        if (forwardedIOR != null) {
            forwardedIOR.write(this);
        }
        this.reply = reply;

        // A non-null IOR is what marks this response as a location forward in isLocationForward.
        ior = forwardedIOR;
    }

    public boolean isSystemException()
    {
        if (reply != null) {
            if (reply.getReplyStatus() != ReplyMessage.SYSTEM_EXCEPTION) {
                return(false);
            }  else {
                return(true);
            }
        } else {
            return(false);
        }
    }

    public boolean isUserException()
    {
        if (reply != null) {
            if (reply.getReplyStatus() != ReplyMessage.USER_EXCEPTION) {
                return(false);
            } else {
                return(true);
            }
        } else {
            return(false);
        }
    }

    public boolean isLocationForward()
    {
        if (ior != null) {
            return(true);
        } else {
            return(false);
        }
    }

    public IOR getForwardedIOR()
    {
        return(ior);
    }

    /**
     * Returns -1 when no reply message is held.
     */
    public int getRequestId()
    {
        if (reply != null) {
            return(reply.getRequestId());
        } else {
            return(-1);
        }
    }

    public ServiceContext[] getServiceContextList()
    {
        if (reply != null) {
            return(reply.getServiceContextList());
        } else {
            return(null);
        }
    }

    public SystemException getSystemException()
    {
        if (reply != null) {
            return(reply.getSystemException());
        } else {
            return(null);
        }
    }

}
