/*
 * Carries a member's latest announcement sequence number as a heartbeat item, serialized as a
 * single integer; LocalMemberInfo swaps in a new one after each announcement it sends.
 */
package weblogic.cluster;

import java.io.IOException;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;

public class LastSeqNoHBI implements HeartbeatItem {
	private int lastSeqNo;
	
	public int	lastSeqNo() { return lastSeqNo; }
	
	public LastSeqNoHBI(int seq) {
		lastSeqNo = seq;
	}
	
	public String toString() { 
		return "LastSeqNoHBI: "+lastSeqNo;
	}
	
	/**
	 * Type-only match, so items holding different sequence numbers still match each other.
	 */
	public boolean matches(HeartbeatItem hbi) {
		return hbi instanceof LastSeqNoHBI;
	}
	
	public void writeObject(WLObjectOutput out) throws IOException {
		out.writeInteger(lastSeqNo);
	}
	
	public void readObject(WLObjectInput in) throws IOException, ClassNotFoundException {
		lastSeqNo = in.readInteger();
	}

	public LastSeqNoHBI() {
	}
}
