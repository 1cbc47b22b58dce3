// Stand-in for the ORB runtime that the ORB classes of 002_com call (outside code that no
// registry serves): written from those callers, handing TypeCodes and Anys on to the served ORB.
package com.soldarex.CORBA.iiop;

/**
 * A GIOP message being written for a connection: its header first, then its body.
 */
public class IIOPOutputStream extends CDROutputStream {
    private Connection conn;
    private Message message;

    public IIOPOutputStream(com.soldarex.CORBA.ORB orb, Connection conn) {
        super(orb);
        this.conn = conn;
    }

    public Connection getConnection() {
        return conn;
    }

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    /** The message as sent: its length word patched in. */
    public byte[] toMessageBytes() {
        byte[] b = toByteArray();
        message.setSize(b, b.length);
        return b;
    }
}
