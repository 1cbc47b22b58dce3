// Stand-in for the ORB runtime that the ORB classes of 002_com call (outside code that no
// registry serves): written from those callers, handing TypeCodes and Anys on to the served ORB.
package com.soldarex.CORBA.iiop;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/** GIOP LocateRequest: the request id and the object key asked for. */
public final class LocateRequestMessage extends Message {
    private byte[] objectKey;

    public LocateRequestMessage() {}

    public LocateRequestMessage(int requestId, byte[] objectKey) {
        setType(GIOPLocateRequest);
        this.requestId = requestId;
        this.objectKey = objectKey;
    }

    public byte[] getObjectKey() {
        return objectKey;
    }

    void write(OutputStream os) {
        super.write(os);
        os.write_long(requestId);
        os.write_long(objectKey.length);
        os.write_octet_array(objectKey, 0, objectKey.length);
    }

    void read(InputStream is) {
        requestId = is.read_long();
        int len = is.read_long();
        if (len < 0 || len > getSize()) {
            throw new org.omg.CORBA.MARSHAL(0, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }
        objectKey = new byte[len];
        is.read_octet_array(objectKey, 0, len);
    }
}
