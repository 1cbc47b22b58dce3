package weblogic.jdbc.common.internal;

import java.io.IOException;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.common.WLSerializable;

/**
 * Reply to READER_FETCHCHARS holding numchars chars. A numchars of -1 marks end of stream.
 */
public class T3ReaderData implements Msg, WLSerializable
{
    public int numchars;
    public char[] streamchars;

    public String toString()
    {
	return "T3ReaderData";
    }

    // default constructr (required for serialization)
    public T3ReaderData()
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
	numchars = 0;
	streamchars = null;
    }

    // Msg Interface Method
    public void destroy()
    {
	numchars = 0;
	streamchars = null;
    }

    // WLSerializable Interface Method
    public void readObject(WLObjectInput in)
	throws IOException, ClassNotFoundException
    {
	numchars = in.readInt();

	// as a Reader data msg is also used to represent end-of-stream, numchars will be -1
	// in such cases.
	if (numchars == -1)
	    return;

	// For 0 or -1 no array follows on the wire, so streamchars stays null.
	if (numchars > 0)
	    streamchars = in.readCharArray();
    }

    // WLSerializable Interface Method
    public void writeObject(WLObjectOutput out)
	throws IOException
    {
	out.writeInt(numchars);
	// The whole array is sent. A fetch of 100 that reads 40 chars sends 100 chars, so readers must
	// use numchars.
	if (numchars > 0)
	    out.writeCharArray(streamchars);
    }
}
