/*
 * Adapts a WLObjectOutput to WRMIOutputStream by forwarding each primitive and string write to the
 * delegate. writeObject drops the declared type and calls writeObjectWL with the value alone.
 */
package weblogic.rmi.extensions;

import java.io.IOException;

import weblogic.common.WLObjectOutput;

public class AbstractOutputStream2 implements WRMIOutputStream {

	private WLObjectOutput delegate;
	
	public AbstractOutputStream2(WLObjectOutput delegate) {
		this.delegate = delegate;
	}
	
    public void writeString(String value) throws IOException {
        delegate.writeString(value);
    }

    public void writeBoolean(boolean value) throws IOException {
        delegate.writeBoolean(value);
    }

    public void writeInt(int value) throws IOException {
        delegate.writeInt(value);
    }

    public void writeShort(short value) throws IOException {
        delegate.writeShort(value);
    }

    public void writeLong(long value) throws IOException {
    	delegate.writeLong(value);
    }

    public void writeDouble(double value) throws IOException {
        delegate.writeDouble(value);
    }

    public void writeFloat(float value) throws IOException {
        delegate.writeFloat(value);
    }

    public void writeChar(char value) throws IOException {
        delegate.writeChar(value);
    }

    public void writeByte(byte value) throws IOException {
        delegate.writeByte(value);
    }

    public void writeObject(Object value, Class type) throws IOException {
        delegate.writeObjectWL(value);
    }
}
