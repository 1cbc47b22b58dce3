/*
 * Describes a connection tagged with a protocol number. It is opened by connect to an address and
 * port or by acceptConnect on a ResettableSocket, sends OutgoingMessage objects, and takes a
 * MessageDispatcher.
 */
package weblogic.socket;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

import weblogic.common.T3Exception;

public interface JVMSocket
{
	byte getProtocolNumber();
	void setProtocolNumber(byte p);
	String getProtocol();

	java.net.InetAddress getLocalAddress();
	int getLocalPort();

	public void connect(InetAddress addr,
		int port) throws IOException, UnknownHostException;
	public void acceptConnect(ResettableSocket asock)
		throws T3Exception, IOException;
	public void sendMsg(OutgoingMessage msg) throws IOException;
	public void setDispatcher(MessageDispatcher d);
	void close();
}
