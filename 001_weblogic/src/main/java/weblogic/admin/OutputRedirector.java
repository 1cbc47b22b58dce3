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
/** Text of the current line read so far, carried over between reads. */
private String myPartialLine = "";
/** True when the carried text has already matched the notify phrase. */
private boolean myPartialMatched = false;
    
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
	    if (b[pix] == '\r' || b[pix] == '\n')
	    {	    	    
		int nbytes = pix - lastLineStart;
		String possible = myPartialLine + new String(b, lastLineStart, nbytes);
		if (possible.length() > 0 && !myPartialMatched)
		{
		    // Don't count this blank line before prompt unless
		    // it actually has some bytes in it.
		    checkNotifyPhrase(possible);
		}
		myPartialLine = "";
		myPartialMatched = false;
		lastLineStart = pix + 1;
	    }
	}
	// Text after the last CR or LF, such as a prompt with no newline, is checked too
	// and carried into the next read.
	int nbytes = pix - lastLineStart;
	if (nbytes > 0)
	{
	    myPartialLine = myPartialLine + new String(b, lastLineStart, nbytes);
	    if (!myPartialMatched && myPartialLine.indexOf(myNotifyPhrase) >= 0)
	    {
		myPartialMatched = true;
		checkNotifyPhrase(myPartialLine);
	    }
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
