// Stand-in for the ORB runtime that the ORB classes of 002_com call (outside code that no
// registry serves): written from those callers, handing TypeCodes and Anys on to the served ORB.
package com.soldarex.CORBA.iiop;

import java.io.IOException;

/**
 * A GIOP message read from a connection: the header is parsed into its Message, and the stream
 * is left at the start of the body.
 */
public class IIOPInputStream extends CDRInputStream {
    private Connection conn;
    private Message message;

    public IIOPInputStream(Connection conn, byte[] data, Message message) throws IOException {
        super(conn.getORB(), data, data.length);
        this.conn = conn;
        this.message = message;
        setLittleEndian(message.isLittleEndian());
        setOffset(Message.GIOPMessageHeaderLength);
        message.read(this);
    }

    public Connection getConnection() {
        return conn;
    }

    public Message getMessage() {
        return message;
    }
}
