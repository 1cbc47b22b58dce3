package weblogic.jdbc.common.internal;

import java.io.OutputStream;
import java.io.PrintStream;

import weblogic.common.managedobject.internal.LogManagedObject;

/**
 * A PrintStream that, after each print or println has gone to the wrapped stream, also passes the
 * printed text to a LogManagedObject. The text is tagged with the MessageDefContentsEvent class.
 */
public class ObservablePrintStream extends PrintStream {


    /**
     * The log may be null; the stream then behaves as a plain PrintStream. The event class is
     * looked up once and shared by all instances.
     */
    public ObservablePrintStream( OutputStream out, LogManagedObject log ) {
	super(out);
	
	myLog = log;

    	// Racing constructors may both run the lookup; each assigns the same Class object.
    	if (messageDefContentsEventClass == null)
	{

	    try
	    {
		messageDefContentsEventClass = 
		    Class.forName("weblogic.common.managedobject.MessageDefContentsEvent");
	    }
	    catch (ClassNotFoundException e)
	    {
		// On failure the field stays null and the stream still works. Every later constructor
		// retries the lookup, and updateContents is passed a null class until one succeeds.
		e.printStackTrace();
	    }
	}
    }


    /**
     * Shared by all instances; null until the first successful lookup.
     */
    private static Class messageDefContentsEventClass = null;


    private LogManagedObject myLog;


    /**
     * Print a boolean value.  The string produced by <code>{@link
     * java.lang.String#valueOf(boolean)}</code> is translated into bytes
     * according to the platform's default character encoding, and these bytes
     * are written in exactly the manner of the <code>{@link
     * #write(int)}</code> method.
     *
     * @param      b   The <code>boolean</code> to be printed
     */
    public void 
    print(boolean b) 
    {
        // The stream is written before the log is told. PrintStream swallows IOExceptions and only
        // sets its error flag, so the log is updated even when the write failed.
        super.print(b);

        if (myLog != null)
	    myLog.updateContents(messageDefContentsEventClass, b?"true":"false");
    }

    /**
     * Print a character.  The character is translated into one or more bytes
     * according to the platform's default character encoding, and these bytes
     * are written in exactly the manner of the <code>{@link
     * #write(int)}</code> method.
     *
     * @param      c   The <code>char</code> to be printed
     */
    public void 
    print(char c)
    {
        super.print(c);

        if (myLog != null)
	    myLog.updateContents(messageDefContentsEventClass, String.valueOf(c));

    }

    /**
     * Print an integer.  The string produced by <code>{@link
     * java.lang.String#valueOf(int)}</code> is translated into bytes
     * according to the platform's default character encoding, and these bytes
     * are written in exactly the manner of the <code>{@link
     * #write(int)}</code> method.
     *
     * @param      i   The <code>int</code> to be printed
     * @see        java.lang.Integer#toString(int)
     */
    public void 
    print(int i)
    {
        super.print(i);

        if (myLog != null)
	    myLog.updateContents(messageDefContentsEventClass, String.valueOf(i));
    }

    /**
     * Print a long integer.  The string produced by <code>{@link
     * java.lang.String#valueOf(long)}</code> is translated into bytes
     * according to the platform's default character encoding, and these bytes
     * are written in exactly the manner of the <code>{@link
     * #write(int)}</code> method.
     *
     * @param      l   The <code>long</code> to be printed
     * @see        java.lang.Long#toString(long)
     */
    public void 
    print(long l)
    {
        super.print(l);

        if (myLog != null)
	    myLog.updateContents(messageDefContentsEventClass, String.valueOf(l));
    }

    /**
     * Print a floating-point number.  The string produced by <code>{@link
     * java.lang.String#valueOf(float)}</code> is translated into bytes
     * according to the platform's default character encoding, and these bytes
     * are written in exactly the manner of the <code>{@link
     * #write(int)}</code> method.
     *
     * @param      f   The <code>float</code> to be printed
     * @see        java.lang.Float#toString(float)
     */
    public void 
    print(float f) 
    {
        super.print(f);

        if (myLog != null)
	    myLog.updateContents(messageDefContentsEventClass, String.valueOf(f));

    }

    /**
     * Print a double-precision floating-point number.  The string produced by
     * <code>{@link java.lang.String#valueOf(double)}</code> is translated into
     * bytes according to the platform's default character encoding, and these
     * bytes are written in exactly the manner of the <code>{@link
     * #write(int)}</code> method.
     *
     * @param      d   The <code>double</code> to be printed
     * @see        java.lang.Double#toString(double)
     */
    public void 
    print(double d) 
    {
        super.print(d);

        if (myLog != null)
	    myLog.updateContents(messageDefContentsEventClass, String.valueOf(d));
    }

    /**
     * Print an array of characters.  The characters are converted into bytes
     * according to the platform's default character encoding, and these bytes
     * are written in exactly the manner of the <code>{@link
     * #write(int)}</code> method.
     *
     * @param      s   The array of chars to be printed
     */
    public void 
    print(char s[]) 
    {
        super.print(s);

        if (myLog != null) 
	    myLog.updateContents(messageDefContentsEventClass, s);

    }

    /**
     * Print a string.  If the argument is <code>null</code> then the string
     * <code>"null"</code> is printed.  Otherwise, the string's characters are
     * converted into bytes according to the platform's default character
     * encoding, and these bytes are written in exactly the manner of the
     * <code>{@link #write(int)}</code> method.
     *
     * @param      s   The <code>String</code> to be printed
     */
    public void 
    print(String s) 
    {
        super.print(s);

        // A null string prints "null" to the stream but is not forwarded to the log.
        // println(String) below does forward null.
        if (myLog != null && s != null)
	    myLog.updateContents(messageDefContentsEventClass, s);

    }

    /**
     * Print an object.  The string produced by the <code>{@link
     * java.lang.String#valueOf(Object)}</code> method is translated into bytes
     * according to the platform's default character encoding, and these bytes
     * are written in exactly the manner of the <code>{@link #write(int)}</code>
     * method.
     *
     * @param      obj   The <code>Object</code> to be printed
     * @see        java.lang.Object#toString()
     */
    public void 
    print(Object obj) 
    {
        super.print(obj);

        if (myLog != null)
	    myLog.updateContents(messageDefContentsEventClass, String.valueOf(obj));

    }

    /**
     * Terminate the current line by writing the line separator string.  The
     * line separator string is defined by the system property
     * <code>line.separator</code>, and is not necessarily a single newline
     * character (<code>'\n'</code>).
     */
    public void 
    println() 
    {
	super.println();

        if (myLog != null)
	    myLog.updateContents(messageDefContentsEventClass, "");

    }

    /**
     * Print a boolean value and then terminate the line.  This method behaves
     * as though it invokes <code>{@link #print(boolean)}</code> and then
     * <code>{@link #println()}</code>.
     */
    public void 
    println(boolean x) 
    {
        synchronized (this) { super.print(x); super.println(); }

        if (myLog != null)
	    myLog.updateContents(messageDefContentsEventClass, x?"true":"false");

    }

    /**
     * Print a character and then terminate the line.  This method behaves as
     * though it invokes <code>{@link #print(char)}</code> and then
     * <code>{@link #println()}</code>.
     */
    public void 
    println(char x)
    {
        synchronized (this) { super.print(x); super.println(); }

        if (myLog != null)
	    myLog.updateContents(messageDefContentsEventClass, String.valueOf(x));

    }

    /**
     * Print an integer and then terminate the line.  This method behaves as
     * though it invokes <code>{@link #print(int)}</code> and then
     * <code>{@link #println()}</code>.
     */
    public void 
    println(int x)
    {
        synchronized (this) { super.print(x); super.println(); }

        if (myLog != null)
	    myLog.updateContents(messageDefContentsEventClass, String.valueOf(x));
    }

    /**
     * Print a long integer and then terminate the line.  This method behaves
     * as though it invokes <code>{@link #print(long)}</code> and then
     * <code>{@link #println()}</code>.
     */
    public void 
    println(long x)
    {
        synchronized (this) { super.print(x); super.println(); }

        if (myLog != null)
	    myLog.updateContents(messageDefContentsEventClass, String.valueOf(x));
    }

    /**
     * Print a floating-point number and then terminate the line.  This method
     * behaves as though it invokes <code>{@link #print(float)}</code> and then
     * <code>{@link #println()}</code>.
     */
    public void 
    println(float x) 
    {
        synchronized (this) { super.print(x); super.println(); }

        if (myLog != null)
	    myLog.updateContents(messageDefContentsEventClass, String.valueOf(x));
    }

    /**
     * Print a double-precision floating-point number and then terminate the
     * line.  This method behaves as though it invokes <code>{@link
     * #print(double)}</code> and then <code>{@link #println()}</code>.
     */
    public void 
    println(double x) 
    {
        synchronized (this) { super.print(x); super.println(); }

        if (myLog != null)
	    myLog.updateContents(messageDefContentsEventClass, String.valueOf(x));
    }

    /**
     * Print an array of characters and then terminate the line.  This method
     * behaves as though it invokes <code>{@link #print(char[])}</code> and
     * then <code>{@link #println()}</code>.
     */
    public void 
    println(char x[])
    {
        synchronized (this) { super.print(x); super.println(); }

        if (myLog != null)
	    myLog.updateContents(messageDefContentsEventClass, x);
    }

    /**
     * Print a String and then terminate the line.  This method behaves as
     * though it invokes <code>{@link #print(String)}</code> and then
     * <code>{@link #println()}</code>.
     */
    public void 
    println(String x) 
    {
        synchronized (this) { super.print(x); super.println(); }

        if (myLog != null)
 	    myLog.updateContents(messageDefContentsEventClass, x);
    }

    /**
     * Print an Object and then terminate the line.  This method behaves as
     * though it invokes <code>{@link #print(Object)}</code> and then
     * <code>{@link #println()}</code>.
     */
    public void 
    println(Object x)
    {
        synchronized (this) { super.print(x); super.println(); }
        if (myLog != null)
	    myLog.updateContents(messageDefContentsEventClass, String.valueOf(x));
    }

}
