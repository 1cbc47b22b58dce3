/*
 * Wraps a WebLogic input source so that both standard Java deserialization and the
 * WebLogic-specific reads can use it. Standard reads pass through a ResetableInputStream bound to
 * the delegate. Classes are loaded through Server.loadClass, and every resolveObject call goes
 * back to the delegate. The WebLogic reads skip the ObjectInputStream machinery and go straight to
 * the delegate. A static pool keeps released instances; getWLObjectInputStream2 rebinds one to a
 * new delegate, and releaseWLObjectInputStream2 unbinds it and puts it back. The delegate must
 * also be an InputStream, an ObjectResolver and, for the extra reads, an ExtraInput.
 */
package weblogic.common.internal;

import com.sun.java.util.collections.ArrayList;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.BitSet;
import java.util.Date;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import weblogic.Server;
import weblogic.common.ParamSet;
import weblogic.common.WLObjectInput;

/*
 * ObjectInputStream that reads through a ResetableInputStream and hands
 * the WebLogic-specific reads on to a WLObjectInput delegate. Instances
 * are pooled and rebound to a new delegate on reuse.
 */
public class WLObjectInputStream2
	extends ObjectInputStream
	implements WLObjectInput, ExtraInput
{ 
	/**
	 * Always kept in step with the stream inside ris by setDelegate, so the standard reads and the
	 * delegated reads use the same source.
	 */
	private WLObjectInput delegate;	// The one to read bytes from
	/**
	 * The same object is passed to the superclass constructor, so swapping its inner stream moves
	 * all standard reads to a new source without building a new ObjectInputStream.
	 */
	private ResetableInputStream ris;
	/**
	 * Static, so the warning about a refused enableResolveObject prints once for all instances
	 * rather than once per stream.
	 */
	private static boolean alreadyWarned = false;

	// ==========================================================
	// ===  Methods for maintaining a pool of 
	// === WLObjectInputStream2 objects
	// ==========================================================
	private static Vector pool = new Vector();

	/**
	 * Pops the most recently released instance, so the pool is used last-in first-out. The removal
	 * happens under the lock, so two callers can never receive the same instance. Building a new
	 * stream or rebinding a pooled one is done outside the lock.
	 */
	public static WLObjectInputStream2 
		getWLObjectInputStream2(WLObjectInput wlois) throws IOException {
		WLObjectInputStream2 wloin2 = null;

		synchronized (pool) {
			int size = pool.size();

			if (size > 0) {
				// Pre-decrementing gives the index of the last element; with three pooled streams,
				// size becomes 2 and element 2 is taken and removed.
				wloin2 = (WLObjectInputStream2) pool.elementAt(--size);
				pool.removeElementAt(size);
			} 
		}

		if (wloin2 == null) {
			return new WLObjectInputStream2(wlois);
		} else {
			// A pooled instance still carries its old ris, so rebinding replaces both the delegate
			// and the stream that ris reads from.
			wloin2.setDelegate(wlois);
			return wloin2;
		}
	}

	/**
	 * The caller must stop using the stream after this call, because a later get can hand the same
	 * instance to another delegate.
	 */
	public static void releaseWLObjectInputStream2(WLObjectInputStream2 wlois2) 
		throws IOException {
		wlois2.setDelegate(null);
		pool.addElement(wlois2);
	}

	// ==========================================================
	// ===  Methods for actual work 
	// ==========================================================
	public WLObjectInputStream2(WLObjectInput wlois) throws IOException
	{
		// The delegate must be an InputStream; if it is not, this cast throws ClassCastException
		// before any stream is built.
		this(wlois, new ResetableInputStream((InputStream)wlois));
	}

	private WLObjectInputStream2() throws Exception {
		super(new ByteArrayInputStream(new byte[0]));
	}

	private WLObjectInputStream2(WLObjectInput wlois, ResetableInputStream ris) 
		throws IOException 
	{
		// ObjectInputStream's constructor calls readStreamHeader, which is overridden here to do
		// nothing, so building the stream consumes no bytes from the delegate.
		super(ris);
		this.ris = ris;
		delegate = wlois;
		try {
			// This must succeed for resolveObject to be called at all. If a security manager
			// refuses it, objects are returned unresolved, and the warning is printed only once.
			enableResolveObject(true);
		} catch (SecurityException e) {
			if (!alreadyWarned) {
				System.out.println("EnableReplaceObject failed.");
				System.out.println("RMI implementations hosted by this VM should not be buried in java.io.Serializable data.");
				alreadyWarned = true;
			}
		}
	}

	/**
	 * This matches WLObjectOutputStream2.writeStreamHeader, which writes no header. Reading one
	 * here would consume the first bytes of real data.
	 */
	protected void readStreamHeader() {
		// We don't write stream headers, so we don't read them either
	}

	/*
	 * This is called after deserializing an object from the byte stream
	 * if enableResolveObject is set.
	 */
	public Object resolveObject(Object o) throws IOException {
		// The delegate must implement ObjectResolver, or every resolved object fails with
		// ClassCastException.
		return ((ObjectResolver) delegate).resolveObject(o);
	}

	protected Class resolveClass(ObjectStreamClass desc) 
		throws IOException, ClassNotFoundException 
	{
		// The class is looked up by name only, through Server.loadClass, instead of the default
		// lookup in ObjectInputStream.
		return Server.loadClass(desc.getName());
	}

	/**
	 * Changes the delegate and the stream together so that the delegated reads and the standard
	 * reads never point at different sources.
	 */
	private void setDelegate(WLObjectInput wlois) {
		delegate = wlois;
		ris.setInputStream((InputStream) wlois);
	}

	// ==========================================================
	// ==  Stuff to delegate
	// ==========================================================

	public Object readObjectWL() throws IOException, ClassNotFoundException {
		// This read and those below go straight to the delegate, not through ris or the
		// ObjectInputStream layer.
		return (delegate.readObjectWL());
	}

	public String readAscii() throws IOException 
		{return delegate.readAscii();}
	public String readString() throws IOException 
		{return delegate.readString();}
	public ParamSet readParamSet() throws IOException 
		{return delegate.readParamSet();}
	public java.lang.Exception readException() 
		throws IOException, ClassNotFoundException 
		{return delegate.readException();}

	public Date readDate() throws IOException 
		{return delegate.readDate();}
	public java.sql.Date readSqlDate()  throws IOException
        {return delegate.readSqlDate();}

	public Vector readVector() throws IOException, ClassNotFoundException 
		{return delegate.readVector();}
	public ArrayList readArrayList() throws IOException, ClassNotFoundException 
		{return delegate.readArrayList();}
	public BitSet readBitSet() throws IOException 
		{return delegate.readBitSet();}
	public Hashtable readHashtable() 
		throws IOException, ClassNotFoundException 
		{return delegate.readHashtable();}
	public Properties readProperties() throws IOException 
		{return delegate.readProperties();}

	public Object readTimestamp() 
		throws IOException
		{return delegate.readTimestamp();}
	public Object readBigDecimal() 
		throws IOException
		{return delegate.readBigDecimal();}


    //
    // DIRECT ARRAY READING
    //

    public byte[] readBytes() throws IOException
        {return delegate.readBytes();}

	public boolean[] readBooleanArray() throws IOException 
		{return delegate.readBooleanArray();}
	public char[] readCharArray() throws IOException 
		{return delegate.readCharArray();}
	public double[] readDoubleArray() throws IOException 
		{return delegate.readDoubleArray();}
	public float[] readFloatArray() throws IOException 
		{return delegate.readFloatArray();}
	public int[] readIntArray() throws IOException 
		{return delegate.readIntArray();}
	public short[] readShortArray() throws IOException 
		{return delegate.readShortArray();}
	public long[] readLongArray() throws IOException 
		{return delegate.readLongArray();}
	public Object[] readArrayOfObjects()
		throws IOException, ClassNotFoundException 
		{return delegate.readArrayOfObjects();}
	public Object[] readArrayOfConsistentObjects()
		throws IOException, ClassNotFoundException 
		{return delegate.readArrayOfConsistentObjects();}

    //
    // UNABBREVIATED PRIMITIVES READING
    //
	public float readFloater() throws IOException 
		{return delegate.readFloater();}
	public int readInteger() throws IOException 
		{return delegate.readInteger();}
	public short readShorter() throws IOException 
		{return delegate.readShorter();}
	public double readDoubler() throws IOException 
		{return delegate.readDoubler();}
	public long readLonger() throws IOException 
		{return delegate.readLonger();}

    //
    // ABBREVIATED READING
    //

    public String readAbbrevString() throws IOException 
		{return delegate.readAbbrevString();}

    //
    // EXTRA STUFF
    //

    public int readLength()								throws java.io.IOException { return ((ExtraInput) delegate).readLength(); };
    /**
     * This method and the other extra reads need a delegate that also implements ExtraInput;
     * otherwise the cast fails.
     */
    public String readEncodedString()					throws java.io.IOException { return ((ExtraInput) delegate).readEncodedString(); };
    /**
     * The protocols array goes to the delegate unchanged.
     */
    public Object[][] readRecords(short protocols[])	throws java.io.IOException, ClassNotFoundException { return ((ExtraInput) delegate).readRecords(protocols); };
}
