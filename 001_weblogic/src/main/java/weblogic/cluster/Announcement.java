package weblogic.cluster;

import com.sun.java.util.collections.Collection;

import java.io.IOException;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.common.WLSerializable;

/**
 * The offers a member retracts and publishes at once, numbered in the order it sends them from 0.
 */
public class Announcement implements WLSerializable {
	private static int nextSeqNo = 0;

	private int seqNo;
	private Collection retracts;
	private Collection offers;
	private MemberAttributes attributes;

	public Announcement(Collection retracts, Collection offers) {
		synchronized (Announcement.class) { seqNo = nextSeqNo++; }
		this.retracts = retracts;
		this.offers = offers;
	}

	public Announcement() {
	}

	static synchronized int nextSeqNo() { return nextSeqNo; }

	int seqNo() { return seqNo; }

	void setAttributes(MemberAttributes attributes) { this.attributes = attributes; }

	public String toString() {
		return "Announcement "+seqNo+" retracts: "+retracts+" offers: "+offers;
	}

	public void writeObject(WLObjectOutput out) throws IOException {
		out.writeInteger(seqNo);
		out.writeObjectWL(retracts);
		out.writeObjectWL(offers);
		out.writeObjectWL(attributes);
	}

	public void readObject(WLObjectInput in) throws IOException, ClassNotFoundException {
		seqNo = in.readInteger();
		retracts = (Collection) in.readObjectWL();
		offers = (Collection) in.readObjectWL();
		attributes = (MemberAttributes) in.readObjectWL();
	}
}
