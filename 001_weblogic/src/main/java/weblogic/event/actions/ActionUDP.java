/*
 * Event action that sends event text as one UDP datagram to a host and port set in registerInit.
 * registerInit resolves the address and creates a socket shared by all instances. action then
 * sends either the full message dump or the event's Entry parameter. Configuration and send errors
 * are printed or dropped, never thrown.
 */
package weblogic.event.actions;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;

import weblogic.common.ParamSet;
import weblogic.common.T3ServicesDef;
import weblogic.event.common.EventMessageDef;

public class ActionUDP implements ActionDef {

    String udpHost = "";
    String udpPort = "";
    /**
     * Stays -1 when UDPport does not parse as an integer.
     */
    int    udpPortno = -1;
    InetAddress udpAddr;
    boolean sendFullMessage = false;

    /**
     * Shared by every instance and created by the first registerInit that finds it null.
     */
    static DatagramSocket socket = null;

	T3ServicesDef services;
	public void setServices(T3ServicesDef theServices) 
	{
		services = theServices;
	}
    public ActionUDP() {
    }

    public void registerInit(weblogic.common.ParamSet params) {
    	udpHost = params.getValue("UDPhost").toString();
    	udpPort = params.getValue("UDPport").toString();
    	// A bad port or unknown host returns early, leaving udpAddr null and SendFullMessage
    	// unread, so action will refuse to send.
    	try {
    		udpPortno = Integer.parseInt(udpPort);
    	} catch (NumberFormatException n) {
    		return;
    	}

    	try {
    		udpAddr = InetAddress.getByName(udpHost);
    	} catch (UnknownHostException h) {
    		return;
    	}
    	Object sendFullValue = params.getValue("SendFullMessage");
    	String sendFull = sendFullValue != null ? sendFullValue.toString() : null;
    	if (sendFull != null) {
    		// Only the value yes, in any letter case, turns on full dumps; any other or missing
    		// value keeps false.
    		if(sendFull.equalsIgnoreCase("yes")) {
    			sendFullMessage = true;
    		}
    	}
    	if(socket == null) {
    		try {
    			socket = new DatagramSocket();
    		} catch (SocketException x) {
				(x).printStackTrace();
			}
    	}
    }
	
    public void action(EventMessageDef msg) {
    	// A null address means registerInit failed or has not run.
    	if (udpAddr == null) {
    		System.out.println("Failed to send:[UDPhost or UDPport not usable]");
    		return;
    	}
    	ParamSet msgParameters = msg.getParameters();
    	String sendMsg = null;
    	if (sendFullMessage) {
    		sendMsg = msg.dump(); 
    	} else {
      		// Without full dumps, an event that lacks an Entry parameter is skipped without any
      		// message.
      		if(msgParameters != null && msgParameters.getValue("Entry")!= null) {
    			sendMsg = msgParameters.getValue("Entry").toString(); 
      		} else {
      			return;
      		} 
    	}
    	byte buf[] = stringBytes(sendMsg);
    	try {
			DatagramPacket pack 
				= new DatagramPacket(buf, buf.length,
                       				udpAddr, udpPortno);
    			socket.send(pack);
    	} catch (IOException a) {
				System.out.println("Failed to send:[" + a + "]");
    	}
    }

   /**
    * Narrows each char to its low 8 bits, giving one byte per char; for example, "Hi" becomes
    * bytes 72 and 105.
    */
   static  byte []stringBytes(String in) {
        int len = in.length();
        byte o[] = new byte[len];
        for(int i = 0; i < len; i ++) {
            char c = in.charAt(i);
            o[i] = (byte)c;
        }
        return o;
    }
}
