package weblogic.cluster;

import java.io.IOException;

import weblogic.common.WLSerializable;

/**
 * The socket a member sends its announcements to the other members on. The cluster has this
 * server as its only member, so what is sent reaches no other member.
 */
class TMSocket {
	void send(WLSerializable msg) throws IOException {
	}
}
