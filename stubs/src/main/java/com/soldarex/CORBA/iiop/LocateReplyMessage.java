// Stand-in for the ORB runtime that the ORB classes of 002_com call (outside code that no
// registry serves): written from those callers, handing TypeCodes and Anys on to the served ORB.
package com.soldarex.CORBA.iiop;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * GIOP LocateReply: the request id and a locate status (GIOPLocateReply...); a forward is
 * followed by the IOR.
 */
public final class LocateReplyMessage extends Message {
    private int status;

    public LocateReplyMessage() {}

    public LocateReplyMessage(int requestId, int status) {
        setType(GIOPLocateReply);
        this.requestId = requestId;
        this.status = status;
    }

    public int getLocateStatus() {
        return status;
    }

    void write(OutputStream os) {
        super.write(os);
        os.write_long(requestId);
        os.write_long(status);
    }

    void read(InputStream is) {
        requestId = is.read_long();
        status = is.read_long();
    }
}
