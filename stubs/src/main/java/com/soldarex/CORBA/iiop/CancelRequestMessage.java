// Stand-in for the ORB runtime that the ORB classes of 002_com call (outside code that no
// registry serves): written from those callers, handing TypeCodes and Anys on to the served ORB.
package com.soldarex.CORBA.iiop;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/** GIOP CancelRequest: the request id alone. */
public final class CancelRequestMessage extends Message {
    public CancelRequestMessage() {}

    public CancelRequestMessage(int requestId) {
        setType(GIOPCancelRequest);
        this.requestId = requestId;
    }

    void write(OutputStream os) {
        super.write(os);
        os.write_long(requestId);
    }

    void read(InputStream is) {
        requestId = is.read_long();
    }
}
