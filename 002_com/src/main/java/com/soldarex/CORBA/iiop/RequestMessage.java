package com.soldarex.CORBA.iiop;

import com.soldarex.CORBA.ServiceContext;

import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.Principal;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * A GIOP request message, which invokes an operation on a remote object.
 */
public final class RequestMessage
    extends Message {
    private ServiceContext[] ctx;
    private boolean responseExpected;
    private byte[] objectKey;
    private String operation;
    private Principal principal;

    // service context id of the alignment padding context
    private final static int JAVAIDL_ALIGN_SERVICE_ID = -1106033203;

    public RequestMessage() {}

    public RequestMessage(ServiceContext[] ctx, int requestId, boolean responseExpected,
                          byte[] objectKey, String operation, Principal principal) {

        this.setType(GIOPRequest);
        this.ctx = ctx;
        this.requestId = requestId;
        this.responseExpected = responseExpected;
        this.objectKey = objectKey;
        this.operation = operation;
        this.principal = principal;
    }

    /**
     * No contexts and no principal. write then sends a context count of 0 and a zero-length
     * principal.
     */
    public RequestMessage(int requestId, boolean responseExpected,
                          byte[] objectKey, String operation) {

        this(null, requestId, responseExpected, objectKey, operation, null);
    }

    public byte[] getObjectKey() {
        return objectKey;
    }

    /**
     * Returns the service contexts of the request message.
     */
    public ServiceContext[] getServiceContextList() {
        return ctx;
    }

    /**
     * Returns the name of the operation requested.
     */
    public String getOperation() {
        return operation;
    }

    /**
     * If true, the client is expecting a response, otherwise there will be no
     * further activity for this request.
     */
    public boolean isResponseExpected() {
        return responseExpected;
    }

    /**
     * The field order must match read. objectKey must be non-null.
     */
    public void write(OutputStream os) throws org.omg.CORBA.SystemException {
        super.write(os);

        if (this.ctx != null) {
            os.write_long(this.ctx.length);
            for (int i = 0; i < this.ctx.length; i++)
                this.ctx[i].write(os);
        } else
            // write the context list
            os.write_long(0);

        // write the requestId
        os.write_long(this.requestId);
        // write the response expected
        os.write_boolean(this.responseExpected);
        // write the object key
        os.write_long(this.objectKey.length);
        os.write_octet_array(this.objectKey, 0, this.objectKey.length);
        // write the operation
        os.write_string(this.operation);
        // write the principal
        if (this.principal != null)
            os.write_Principal(this.principal);
        else
            os.write_long(0);
    }

    public void read(InputStream is) throws SystemException {
        int i = 0;
        int sz = 0;

        // checkLength bounds each count before allocation. A negative count or one larger than the
        // message throws MARSHAL.
        this.ctx = new ServiceContext[checkLength(is.read_long())];
        for (i = 0; i < this.ctx.length; i++) {
            this.ctx[i] = new ServiceContext();
            this.ctx[i].read(is);
        }
        this.requestId = is.read_long();
        this.responseExpected = is.read_boolean();
        sz = checkLength(is.read_long());
        this.objectKey = new byte[sz];
        is.read_octet_array(this.objectKey, 0, sz);
        this.operation = is.read_string();
        this.principal = is.read_Principal();
    }

    private int checkLength(int len) {
        // The bound is the total message size in bytes, which no valid count or key length can
        // exceed.
        if (len < 0 || len > getSize())
            throw new MARSHAL(0, CompletionStatus.COMPLETED_NO);
        return len;
    }

    /**
     * Replaces the object key and writes the message. If the new key has a
     * different length whose alignment differs from the old key's, a service
     * context with four pad bytes is appended first.
     */
    public void realignAndWrite(OutputStream os, byte[] newObjectKey, boolean supports11above) {

        // Example: an old key of 20 bytes gives (19 % 8) = 3, so 1. A new key of 24 bytes gives 7,
        // so 0. The alignments differ, so a pad context is added. With equal lengths, or when
        // supports11above is false, only the key is swapped.
        if (newObjectKey.length != this.objectKey.length && supports11above) {
            // 1 if the original object key ends in the first half of
            // an 8 byte block, 0 otherwise
            int oldAlign = ((this.objectKey.length - 1) % 8 < 4) ? 1 : 0;

            // the same for the new object key
            int newAlign = ((newObjectKey.length - 1) % 8 < 4) ? 1 : 0;

            // if the two objects keys have different alignment, then a
            // service context for alignment padding must be added to the
            // request message ...
            if (oldAlign != newAlign) {
                // In GIOP encoding a context with four data bytes takes twelve: id, length and
                // data. That shifts every later field by 4 modulo 8 and keeps the body after the
                // key aligned as it was with the old key.
                ServiceContext[] sc;

                if (this.ctx != null) {
                    sc = new ServiceContext[this.ctx.length + 1];

                    for (int i = 0; i < this.ctx.length; i++)
                        sc[i] = this.ctx[i];
                }
                else
                    sc = new ServiceContext[1];

                // context data field contains four pad bytes
                byte[] padBytes = new byte[4];
                // The pad context goes last and keeps any existing contexts in their order.
                sc[sc.length - 1] = new ServiceContext(JAVAIDL_ALIGN_SERVICE_ID,
                                                       padBytes);

                this.ctx = sc;
            }

            this.objectKey = newObjectKey;
            this.write(os);
        } else {
            this.objectKey = newObjectKey;
            this.write(os);
        }
    }
}
