package weblogic.admin;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies an input stream to an optional output until end of stream. Wakes one waiter when a line
 * contains the notify phrase.
 */
public class OutputRedirector
    implements Runnable
{
private static final boolean debug = false;
private static final int BUF_SIZE = 1024;
InputStream myInput;
OutputStream myOutput;
/**
 * Waiters wait on this object. When it is a String array, slot 0 receives the matching line.
 */
Object myLock;
String myNotifyPhrase;
    
    OutputRedirector(InputStream i, OutputStream o, Object l, String p)
    {
	myInput = i;
	myOutput = o;
	myLock = l;
	myNotifyPhrase = p;
    }

    /**
     *  During the reading of the input stream in run, subclasses 
     *  may do something with each buffer's worth of the stream.  
     */
    protected void
    processBytes(byte[] b, int count)
    {
    }

    public void
    run()
    {
	byte[] b = new byte[BUF_SIZE];
	try
	{
	    int count;
	    while ((count = myInput.read(b)) >= 0)
	    {
		// A read of 0 bytes is skipped, not treated as end of stream.
		if (count > 0)
		{
		    if (myOutput != null)
			myOutput.write(b, 0, count);
		    processBytes(b, count);
		    checkNotifyPhrase(b, count);
		}
	    }
	}
	catch (IOException e)
	{
	    e.printStackTrace();
	}
    }

    /**
     * Splits the buffer at CR and LF and checks each non-empty line
     * for the notify phrase.
     */
    private void
    checkNotifyPhrase(byte[] b, int count)
    {
	if (myLock == null || myNotifyPhrase == null)
	    return;
	int lastLineStart = 0;
	int pix = 0;
	for (pix = 0; pix < count; pix++)
	{
	    if (b[pix] == 13 || b[pix] == 10)
	    {	    	    
		int nbytes = pix - lastLineStart;
		if (nbytes > 0)
		{
		    // Don't count this blank line before prompt unless
		    // it actually has some bytes in it.
		    String possible = new String(b, lastLineStart, nbytes);
		    checkNotifyPhrase(possible);
		}
		lastLineStart = pix + 1;
	    }
	}
	// Text after the last CR or LF, such as a prompt with no newline, is checked too.
	int nbytes = pix - lastLineStart;
	if (nbytes > 0)
	{
	    String possible = new String(b, lastLineStart, nbytes);
	    checkNotifyPhrase(possible);
	}
    }

    private void
    checkNotifyPhrase(String possible)
    {
	if (possible.indexOf(myNotifyPhrase) >= 0)
	{
	    synchronized (myLock) 
	    {
		if (myLock instanceof String[])
		    ((String[])myLock)[0] = possible;
		// notify wakes at most one thread waiting on the lock.
		myLock.notify();
	    }
	}
    }

}
