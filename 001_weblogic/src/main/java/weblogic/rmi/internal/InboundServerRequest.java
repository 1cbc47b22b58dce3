/*
 * Exposes the serialized arguments of an incoming RMI call through typed read methods. The
 * constructor wraps the byte array in a deserializing stream. Each read call then takes the next
 * value from that stream, so arguments must be read in the order they were written. The operation
 * ID, user and transaction are fixed at construction. getResponseStream opens a new
 * OutboundServerResponse bound to the same parent ServerRequest, which is how the reply reaches
 * that request.
 */
package weblogic.rmi.internal;

import java.io.IOException;

import javax.transaction.Transaction;

import weblogic.common.internal.ClassTable;
import weblogic.common.internal.WLObjectInputStream;
import weblogic.rjvm.LocalRJVM;
import weblogic.rmi.extensions.IncomingRequest;
import weblogic.rmi.extensions.OperationConstants;
import weblogic.rmi.extensions.OutgoingResponse;
import weblogic.security.acl.internal.AuthenticatedUser;
import weblogic.utils.io.UnsyncByteArrayInputStream;

public class InboundServerRequest implements IncomingRequest, OperationConstants {
    ServerRequest parent;
    int operationID;
    AuthenticatedUser user;
    Transaction txContext;
    UnsyncByteArrayInputStream bais;
    WLObjectInputStream sis;

    public InboundServerRequest(ServerRequest parent, int operationID, AuthenticatedUser user, Transaction txContext,
            byte[] data) throws IOException {
        this.parent = parent;
        this.operationID = operationID;
        this.user = user;
        this.txContext = txContext;
        this.bais = new UnsyncByteArrayInputStream(data);
        // A fresh class table is made for each request, so class entries from earlier requests do
        // not carry over.
        this.sis = new WLObjectInputStream(this.bais, false, ClassTable.makeClassTable(), null, null);
        // The local RJVM's replacer is installed before any read happens, so every object read
        // from this stream goes through it.
        this.sis.setReplacer(LocalRJVM.getLocalRJVM().getReplacer());
    }

    public Object getOrigin() {
        return LocalRJVM.getLocalRJVM();
    }

    public AuthenticatedUser getUser() {
        return this.user;
    }

    public int getOperationID() throws IOException {
        return this.operationID;
    }

    public Transaction getTxContext() throws IOException, ClassNotFoundException {
        return this.txContext;
    }

    /**
     * Each call builds a separate response object with its own buffer, and all of them report to
     * the same parent.
     */
    public OutgoingResponse getResponseStream() {
        try {
            return new OutboundServerResponse(this.parent);
        } catch (IOException e) {
            // This method declares no checked exceptions, so a failure while building the output
            // stream is rethrown as an unchecked error.
            throw new weblogic.common.AssertionError(e);
        }
    }

    public String readString() throws IOException {
        return this.sis.readString();
    }

    public boolean readBoolean() throws IOException {
        return this.sis.readBoolean();
    }

    public int readInt() throws IOException {
        return this.sis.readInt();
    }

    /**
     * The value read is a short, and the return type widens it to int.
     */
    public int readShort() throws IOException {
        return this.sis.readShort();
    }

    public long readLong() throws IOException {
        return this.sis.readLong();
    }

    public double readDouble() throws IOException {
        return this.sis.readDouble();
    }

    public float readFloat() throws IOException {
        return this.sis.readFloat();
    }

    public char readChar() throws IOException {
        return this.sis.readChar();
    }

    public byte readByte() throws IOException {
        return this.sis.readByte();
    }

    public Object readObject(Class expectedClass) throws ClassNotFoundException, IOException {
        return this.sis.readObject();
    }
}
