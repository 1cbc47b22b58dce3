/*
 * Builds the reply to a ServerRequest. The write methods serialize values into an in-memory byte
 * buffer, in the order the reader will expect them. send hands the buffered bytes to the parent
 * request. sendThrowable instead passes an exception straight to the parent and does not use the
 * buffer. Nothing reaches the parent until one of these two methods is called.
 */
package weblogic.rmi.internal;

import java.io.IOException;

import weblogic.common.internal.ClassTable;
import weblogic.common.internal.WLObjectOutputStream;
import weblogic.rjvm.LocalRJVM;
import weblogic.rmi.RemoteException;
import weblogic.rmi.extensions.OutgoingResponse;
import weblogic.utils.io.UnsyncByteArrayOutputStream;

public class OutboundServerResponse implements OutgoingResponse {
    ServerRequest parent;
    UnsyncByteArrayOutputStream baos;
    WLObjectOutputStream sos;
    Throwable problem;

    public OutboundServerResponse(ServerRequest parent) throws IOException {
        this.parent = parent;
        this.baos = new UnsyncByteArrayOutputStream();
        // Each response gets its own class table, just as the matching inbound request does.
        this.sos = new WLObjectOutputStream(this.baos, false, ClassTable.makeClassTable(), null);
        // The local RJVM's replacer is installed before any write, so objects are swapped out the
        // same way the inbound side swaps them when reading.
        this.sos.setReplacer(LocalRJVM.getLocalRJVM().getReplacer());
    }

    public void send() throws RemoteException {
        // Only the bytes written before this call are handed over.
        this.parent.setResponseBytes(this.baos.toRawBytes());
    }

    public void sendThrowable(Throwable throwable) {
        // Any values already written to the buffer are not passed on by this path.
        this.parent.setThrowable(throwable);
    }

    public void writeString(String value) throws IOException {
        this.sos.writeString(value);
    }

    public void writeBoolean(boolean value) throws IOException {
        this.sos.writeBoolean(value);
    }

    public void writeInt(int value) throws IOException {
        this.sos.writeInt(value);
    }

    /**
     * Shorts are written as shorts here, while the inbound reader returns them widened to int.
     */
    public void writeShort(short value) throws IOException {
        this.sos.writeShort(value);
    }

    public void writeLong(long value) throws IOException {
        this.sos.writeLong(value);
    }

    public void writeDouble(double value) throws IOException {
        this.sos.writeDouble(value);
    }

    public void writeFloat(float value) throws IOException {
        this.sos.writeFloat(value);
    }

    public void writeChar(char value) throws IOException {
        this.sos.writeChar(value);
    }

    public void writeByte(byte value) throws IOException {
        this.sos.writeByte(value);
    }

    public void writeObject(Object value, Class declaredClass) throws IOException {
        this.sos.writeObject(value);
    }
}
