/*
 * Handles one incoming GIOP message on its own thread and, when an answer is needed, sends it back
 * over the connection the message came from. conn.requestBegins is called first, and every path
 * calls requestEnds once, except a rethrown ThreadDeath. A locate request is answered from the
 * handler's locate result. An ordinary request goes to handler.process, and any exception it
 * throws is turned into a system-exception reply. Cancel messages and unknown message types are
 * dropped without a reply.
 */
package com.soldarex.CORBA.iiop;

import com.soldarex.CORBA.IOR;
import com.soldarex.CORBA.RequestHandler;
import com.soldarex.CORBA.ServerRequest;

import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.UNKNOWN;

public class WorkerThread extends ORBThread {

    private Connection                 conn;
    private IIOPInputStream            request;
    /**
     * Holds the reply built by whichever case runs; the shared send step after the switch sends
     * it.
     */
    private IIOPOutputStream           response;
    private int                        msgType;
    private RequestHandler             handler;


    public WorkerThread(RequestHandler handler, Connection conn, IIOPInputStream request)
    {
        this.conn = conn;
        this.request = request;
        this.handler = handler;
    }

    public void run()
    {
        ServerRequest               request;
        Message                     message = this.request.getMessage();
        SystemException             ex;
        IOR                         ior = null;
        LocateReplyMessage          reply;

        // Marks a request as in progress on the connection; each return below and the final send
        // step end it with requestEnds.
        conn.requestBegins();

        switch (message.getType()) {
        case Message.GIOPLocateRequest:
            {
                LocateRequestMessage        locate_request =
                    (LocateRequestMessage) message;

                int request_id = message.getRequestId();

                try {
                    // A null IOR means the object lives here and a non-null one is its forwarding
                    // address. Any exception from the lookup is answered as an unknown object.
                    ior = handler.locate(locate_request.getObjectKey());

                    if (ior == null) {
                        // object here
                        reply = new LocateReplyMessage(request_id, Message.GIOPLocateReplyObjectHere);
                    } else {
                        // object forward
                        reply = new LocateReplyMessage(request_id, Message.GIOPLocateReplyObjectForward);
                    }
                } catch (Exception p) {
                    // unknown object
                    reply = new LocateReplyMessage(request_id, Message.GIOPLocateReplyUnknownObject);
                }

                // The reply is built on the arriving connection; for a forward, the IOR is
                // appended after the header.
                response = new IIOPOutputStream(this.request.getConnection().getORB(), this.request.getConnection());

                reply.write(response);

                response.setMessage(reply);

                if (ior != null) {
                    ior.write(response);
                }
            }
            break;
            
        case Message.GIOPRequest:
            // For a GIOPRequest the input stream is itself the server request, so it is cast
            // rather than decoded.
            request = (ServerRequest) this.request;

            try {
                response = (IIOPOutputStream)handler.process(request);
                // A oneway request gets no reply. The request is ended and run returns here,
                // so sendReply is never reached.
                if (request.isOneWay()) {
                    conn.requestEnds();
                    // no need to return to the connection
                    return;
                }
            } catch (SystemException sex) {
                
                try {
                    // If even the exception reply cannot be built, the request is ended and the
                    // client gets no reply.
                    response = (IIOPOutputStream)request.createSystemExceptionResponse(sex,
                                                                                       null);
                } catch (Exception p) {
                    conn.requestEnds();
                    return;
                }
            } catch (ThreadDeath ex1) {
                // let ThreadDeath propagate without sending a reply
                throw ex1;
            } catch (Throwable ex1) {
                // we leave it to the client to decide whether to resend the request or not
                ex = new UNKNOWN(4,
                                 CompletionStatus.COMPLETED_MAYBE);
                // A failure to build this UNKNOWN reply likewise ends the request without sending
                // anything.
                try {
                    response = (IIOPOutputStream)request.createSystemExceptionResponse(ex, null);
                } catch (Exception p1) {
                    conn.requestEnds();
                    return;
                }
            }
            break;
            
        case Message.GIOPCancelRequest:
            // nothing can be done here for a cancelled request
            conn.requestEnds();
            
            return;

        default:
            conn.requestEnds();
            // ignore the message
            return;
        }

        try {
            // requestEnds runs whether or not the send succeeds, and a send failure is swallowed.
            conn.sendReply(response);
            conn.requestEnds();
        } catch (Exception ppp) {
            conn.requestEnds();
        };
    }

}
