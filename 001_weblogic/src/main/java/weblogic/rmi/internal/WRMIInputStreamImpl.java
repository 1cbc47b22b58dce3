package weblogic.rmi.internal;

import java.io.IOException;

import weblogic.common.WLObjectInput;
import weblogic.rmi.extensions.AbstractInputStream2;

/**
 * The reply of a call dispatched in this JVM. Its objects come by Java serialization, as
 * OutboundServerResponse writes them.
 */
public class WRMIInputStreamImpl extends AbstractInputStream2 {
	private final WLObjectInput in;

	public WRMIInputStreamImpl(WLObjectInput in) {
		super(in);
		this.in = in;
	}

	public Object readObject(Class type) throws ClassNotFoundException, IOException {
		return in.readObject();
	}
}
