/*
 * Request message for server-side operations on a blob held in a connection environment. The
 * caller names the connection context and blob ids, sets an operation code with verb, and fills
 * start, length, streamid or input as that operation needs. The message is serialized, and
 * executeClassName routes it to BlobProxy. writeObject and readObject must keep the same field
 * order. destroy and initialize both reset every field to -1 or null.
 */
package weblogic.jdbc20.common.internal;

import java.io.IOException;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.common.WLSerializable;
import weblogic.jdbc.common.internal.Msg;

public class BlobMsg implements Msg, WLSerializable {

    public String conncontextid = null;
	public String blobid = null;
    
    public int length     = -1;
	public long start 	  = -1;
    
    /**
     * Extra argument; the byte-pattern position search expects a byte array here.
     */
    public Object input   = null;
	/**
	 * For the blob-pattern position search, this carries the id of the pattern blob.
	 */
	public String streamid = null;
    short method   = -1;	
    
    public BlobMsg () {}

	public void destroy () {
        this.method = -1;
	    this.start = -1;
	    this.length = -1;
        this.conncontextid = null;
	    this.blobid = null;
        this.streamid = null;
        this.input = null;
	}

	public void initialize () {
        this.method = -1;
	    this.start = -1;
	    this.length = -1;
        this.conncontextid = null;
	    this.blobid = null;
        this.streamid = null;
        this.input = null;
	}

    public BlobMsg (String conncontextid, String blobid) {
        this.conncontextid = conncontextid;
        this.blobid = blobid;
    }

    /**
     * Keeps both ids for reuse but clears every per-call argument, so an earlier operation's
     * start, length, stream id or input is not sent again.
     */
    public void verb (short method) {
        this.method = method;
	    this.start = -1;
	    this.length = -1;
        this.streamid = null;
        this.input = null;
    }

    /**
     * The write order is the wire format, and readObject reads the fields back in this same order.
     */
    public void writeObject (WLObjectOutput stream) throws IOException {
        stream.writeShorter(this.method);
	    stream.writeLonger(this.start);
	    stream.writeInteger(this.length);
        stream.writeAbbrevString(this.conncontextid);
	    stream.writeAbbrevString(this.blobid);
        stream.writeAbbrevString(this.streamid);
        stream.writeObjectWL(this.input);
    }

    public void readObject (WLObjectInput stream) throws IOException, ClassNotFoundException {
        this.method = stream.readShorter();
	    this.start = stream.readLonger();
	    this.length = stream.readInteger();
        this.conncontextid = stream.readAbbrevString();
	    this.blobid = stream.readAbbrevString();
        this.streamid = stream.readAbbrevString();
        this.input = stream.readObjectWL();
    }

    public String executeClassName() {
        return "weblogic.jdbc20.common.internal.BlobProxy";
    }

    // toString() support
    public String toString () {
        return "BlobMsg "+BlobMsg.getMethodVerb(this.method);
    }

   	/**
   	 * Gives names to operation codes for messages; unnamed codes print as their number.
   	 */
   	static String getMethodVerb(short method) {
   		switch (method) {
            case 10700 :
			    return "BLOB_GETBINARYSTREAM";
            case 10701 :
			    return "BLOB_GETBYTES";
            case 10702 :
			    return "BLOB_LENGTH";
            case 10703 :
			    return "BLOB_POSITION_BLOB";
            case 10704 :
			    return "BLOB_POSITION_BYTE";
			default:
				return Integer.toString(method);
		}
	}
}
