/*
 * Adapts a WLObjectInput to WRMIInputStream by forwarding each read to the delegate. readShort
 * widens the short to int. readObject ignores the requested type and returns whatever readObjectWL
 * yields.
 */
package weblogic.rmi.extensions;

import java.io.IOException;

import weblogic.common.WLObjectInput;

public abstract class AbstractInputStream2 implements WRMIInputStream {

	WLObjectInput delegate;

	public AbstractInputStream2(WLObjectInput delegate) {
		this.delegate = delegate;
	}

    public String readString() throws IOException {
    	return delegate.readString();
    }
    
    public boolean readBoolean() throws IOException {
	    return delegate.readBoolean();
    }

    public int readInt() throws IOException {
	    return delegate.readInt();
    }

    public int readShort() throws IOException {
	    return delegate.readShort();
    }

    public long readLong() throws IOException {
	    return delegate.readLong();
    }

    public double readDouble() throws IOException {
	    return delegate.readDouble();
    }

    public float readFloat() throws IOException {
	    return delegate.readFloat();
    }

    public char readChar() throws IOException {
	    return delegate.readChar();
    }

    public byte readByte() throws IOException {
	    return delegate.readByte();
    }

    public Object readObject(Class type) throws ClassNotFoundException, IOException {
    	return delegate.readObjectWL();
    }
}
