package weblogic.cluster;

import com.sun.java.util.collections.Collection;

import java.io.IOException;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.common.WLSerializable;

/**
 * All offers and the attributes of a member, sent when announcements a peer missed are no longer
 * logged; seqNo is the number of the member's next announcement.
 */
public class StateDump implements WLSerializable {
	private int seqNo;
	private Collection offers;
	private MemberAttributes attributes;

	public StateDump(int seqNo, Collection offers, MemberAttributes attributes) {
		this.seqNo = seqNo;
		this.offers = offers;
		this.attributes = attributes;
	}

	public StateDump() {
	}

	public String toString() {
		return "StateDump "+seqNo+" offers: "+offers;
	}

	public void writeObject(WLObjectOutput out) throws IOException {
		out.writeInteger(seqNo);
		out.writeObjectWL(offers);
		out.writeObjectWL(attributes);
	}

	public void readObject(WLObjectInput in) throws IOException, ClassNotFoundException {
		seqNo = in.readInteger();
		offers = (Collection) in.readObjectWL();
		attributes = (MemberAttributes) in.readObjectWL();
	}
}
