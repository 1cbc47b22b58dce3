package weblogic.jdbc.common.internal;

import java.io.IOException;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.common.WLSerializable;

/**
 * Reply to T3FETCHBYTES holding numbytes bytes. A numbytes of -1 marks end of stream.
 */
public class T3StreamData implements Msg, WLSerializable
{
    public int numbytes;
    public byte[] streambytes;

    public String toString()
    {
	return "T3StreamData";
    }

    // default constructr (required for serialization)
    public T3StreamData()
    {
    }

    // Msg Interface Method
    public String executeClassName()
    {
	return "weblogic.jdbc.common.internal.ResultSetProxy";
    }

    // Msg Interface Method
    public void initialize()
    {
	numbytes = 0;
	streambytes = null;
    }

    // Msg Interface Method
    public void destroy()
    {
	numbytes = 0;
	streambytes = null;
    }

    // WLSerializable Interface Method
    public void readObject(WLObjectInput in)
	throws IOException, ClassNotFoundException
    {
	numbytes = in.readInt();

	// as a stream data msg is also used to represent end-of-stream, numbytes will be -1
	// in such cases.
	if (numbytes == -1)
	    return;

	// For 0 or -1 no bytes follow on the wire, so streambytes stays null.
	if (numbytes > 0)
	    streambytes = in.readBytes();
    }

    // WLSerializable Interface Method
    public void writeObject(WLObjectOutput out)
	throws IOException
    {
	out.writeInt(numbytes);
	// Only the first numbytes bytes are sent, e.g. a fetch of 100 that reads 40 sends 40 bytes.
	if (numbytes > 0)
	    out.writeBytes(streambytes, numbytes);
    }
}
