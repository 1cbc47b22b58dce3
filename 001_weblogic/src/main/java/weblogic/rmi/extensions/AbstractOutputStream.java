/*
 * Adapts a BasicOutgoingRequest to WRMIOutputStream, forwarding each write with its argument
 * unchanged, including the declared type for writeObject. The package-private constructor means
 * subclasses must be in this package to supply the request.
 */
package weblogic.rmi.extensions;

import java.io.IOException;

import weblogic.rmi.internal.BasicOutgoingRequest;

public abstract class AbstractOutputStream implements WRMIOutputStream {

    private BasicOutgoingRequest delegateOutputStream;
    
    AbstractOutputStream(final BasicOutgoingRequest delegateOutputStream) {
    	this.delegateOutputStream = delegateOutputStream;
    }

    public void writeString(String value) throws IOException {
        delegateOutputStream.writeString(value);
    }
    
    public void writeBoolean(boolean value) throws IOException {
        delegateOutputStream.writeBoolean(value);
    }

    public void writeInt(int value) throws IOException {
        delegateOutputStream.writeInt(value);
    }

    public void writeShort(short value) throws IOException {
        delegateOutputStream.writeShort(value);
    }

    public void writeLong(long value) throws IOException {
        delegateOutputStream.writeLong(value);
    }

    public void writeDouble(double value) throws IOException {
        delegateOutputStream.writeDouble(value);
    }

    public void writeFloat(float value) throws IOException {
        delegateOutputStream.writeFloat(value);
    }

    public void writeChar(char value) throws IOException {
        delegateOutputStream.writeChar(value);
    }

    public void writeByte(byte value) throws IOException {
        delegateOutputStream.writeByte(value);
    }

    public void writeObject(Object value, Class type) throws IOException {
        delegateOutputStream.writeObject(value, type);
    }

}
