package weblogic.cluster;

import java.io.IOException;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.common.WLSerializable;

/**
 * Withdraws the offer with the same id from the sending member.
 */
public class ServiceRetract implements WLSerializable {
	private int id;

	public ServiceRetract(ServiceOffer so) {
		id = so.id();
	}

	public ServiceRetract() {
	}

	public int id() { return id; }

	public String toString() {
		return "ServiceRetract "+id;
	}

	public void writeObject(WLObjectOutput out) throws IOException {
		out.writeInteger(id);
	}

	public void readObject(WLObjectInput in) throws IOException, ClassNotFoundException {
		id = in.readInteger();
	}
}
