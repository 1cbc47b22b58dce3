package weblogic.utils.enumerations;

import java.io.IOException;

/**
 * Enumerate over lines from a given InputStream.  Lines can currently
 * be dileniated by \n, \r or \r\n.
 */
public class LineEnumerator extends PeekingEnumerator {

    private java.io.DataInputStream dis;

    public LineEnumerator(java.io.InputStream is) {
	dis = new java.io.DataInputStream(is);
    }

    public String nextLine() throws IOException {
	try {
	    return (String)nextElement();
	} catch (EnumerationException e) {
	    // We only use IOException
	    throw (IOException)e.getRealException();
	}
    }

    /**
     * readLine treats \n, \r and \r\n as line ends, and null at end of stream becomes END.
     * IOException is wrapped because Enumeration methods cannot throw it.
     */
    public Object nextObject() {
	try {
	    String next = dis.readLine();
	    return (next != null ? (Object)next : END);
	} catch (IOException ioe) {
	    throw new EnumerationException(ioe);
	}
    }
}
