/*
 * Scans every console message, after the base class has handled it, for a "Listening on port: "
 * phrase and records the port, any address and the protocol as a ValidConnection.
 * getValidConnections enumerates the entries collected so far, in arrival order.
 */
package weblogic.admin;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Vector;

class ServerStartOutputRedirector extends ConsoleOutputRedirector { 
    private static final boolean debug = false;

    // Maps the listen thread name found in a startup message to its protocol.
    private static final String[][] myProtocolMessages =
	{ {"AdminListenThread", "admin"},
	  {"SSLListenThread",   "ssl"},
	  {"ListenThread"  ,    "t3"} };

    private static final String LISTEN_PORT_PHRASE = "Listening on port: ";
    private static final String LISTEN_PORT_MSG_ADDRESS_PHRASE = "address: ";

    ServerStartOutputRedirector(InputStream sysoutStream,
				OutputStream syserrStream,
				ConsolePanel consolePanel,
				Object startedNotifier,
				String startedMsg) {
	super(sysoutStream, syserrStream, consolePanel, 
	      startedNotifier, startedMsg);

    }

    private Vector myValidConnections = new Vector();

    Enumeration getValidConnections() {
	return myValidConnections.elements();
    }

    protected void processMessage(String msg) {
	super.processMessage(msg);

	int i = msg.indexOf(LISTEN_PORT_PHRASE);
	if (i >= 0) {
	    String portNumberStr = null;
	    String postNumberAddress = null;
	    String protocol = null;
	    int j = 0;
	    String tempStr = msg.substring(i + LISTEN_PORT_PHRASE.length());
	    // Counts leading digits. For the tail "7001 address: host1 x" this gives port "7001" and
	    // then address "host1"; if digits run to the end, the whole tail is the port.
	    while (j < tempStr.length() && Character.isDigit(tempStr.charAt(j))) {
		j++;
	    }
	    if (j < tempStr.length() ) {
		portNumberStr = tempStr.substring(0, j);
		tempStr = tempStr.substring(j);
		int k = tempStr.indexOf(LISTEN_PORT_MSG_ADDRESS_PHRASE);
		if (k >= 0) {
		    tempStr = tempStr.substring(k + 
			      LISTEN_PORT_MSG_ADDRESS_PHRASE.length());
		    j = 0;
		    while( j < tempStr.length() &&
			   !Character.isWhitespace(tempStr.charAt(j))) {
			j++;
		    }
		    postNumberAddress = tempStr.substring(0, j);
		}
	    } else {
		portNumberStr = tempStr;
	    }
	    i = 0;
	    // "AdminListenThread" and "SSLListenThread" both contain "ListenThread", so the more
	    // specific names come first in the table; no match leaves protocol null.
	    while (i < myProtocolMessages.length) {
		if (msg.indexOf(myProtocolMessages[i][0]) >= 0) {
		    protocol = myProtocolMessages[i][1];
		    break;
		}
		i++;
	    }
	    // One entry is appended per matching message with no duplicate check, so a repeated
	    // message adds another entry.
	    myValidConnections.addElement(new ValidConnection(
		postNumberAddress, protocol, portNumberStr));
	}
    }
}
