/*
 * Wraps a WebLogic output sink so that both standard Java serialization and the WebLogic-specific
 * writes can use it. Standard writes pass through a ResetableOutputStream bound to the delegate,
 * and replaceObject is sent back to the delegate. Each WebLogic write first goes through
 * getDelegate, which drains the bytes that ObjectOutputStream has buffered, so the two kinds of
 * write reach the sink in the order they were called. No stream header is written. The protocol
 * version is set to 1 by reflection when that is possible. A static pool keeps at most five
 * released instances, and each instance is reset whenever it is handed out.
 */
package weblogic.common.internal;

import com.sun.java.util.collections.ArrayList;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.BitSet;
import java.util.Date;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import weblogic.common.ParamSet;
import weblogic.common.WLObjectOutput;

public class WLObjectOutputStream2
	extends ObjectOutputStream
	implements WLObjectOutput, ExtraOutput
{ 
	/**
	 * Besides WLObjectOutput, the delegate must be an OutputStream (the constructor and
	 * setDelegate cast it), an ObjectReplacer for replaceObject, and an ExtraOutput for the extra
	 * writes.
	 */
	private WLObjectOutput delegate;	// The one to write bytes to
	/**
	 * The same object is passed to the superclass constructor, so swapping its inner stream
	 * redirects every standard write.
	 */
	private ResetableOutputStream ros;
	/**
	 * Static, so the warning about a refused enableReplaceObject prints once for all instances.
	 */
	private static boolean alreadyWarned = false;

	// ==========================================================
	// ===  Methods for maintaining a pool of 
	// === WLObjectOutputStream2 objects
	// ==========================================================
	private static int      	MAX_POOL_SIZE	= 5;
	/**
	 * Shared by all threads; removals always happen under its lock.
	 */
	private static Vector 	pool         	= new Vector();

	/**
	 * Takes the last pooled instance or builds a new one. Either way it passes through
	 * reset(wloos), so even a new instance starts with a cleared handle table.
	 */
	public static WLObjectOutputStream2 
		getWLObjectOutputStream2(WLObjectOutput wloos) throws IOException {
		WLObjectOutputStream2 wloos2 = null;

		synchronized (pool) {
			int size = pool.size();

			if (size > 0) {
				// Pre-decrementing selects the last element; with size 5, element 4 is taken and
				// removed.
				wloos2 = (WLObjectOutputStream2) pool.elementAt(--size);
				pool.removeElementAt(size);
			} 
		}

		if (wloos2 == null) {
			wloos2 = new WLObjectOutputStream2(wloos);
		}

		// Clears the object handles left by the previous user, so back-references from an earlier
		// use are never written into the new delegate's stream.
		wloos2.reset(wloos);
		return wloos2;
	}

	/**
	 * The first size check skips the lock when the pool is full, and the second check under the
	 * lock stops a race. If the pool holds 4 and two threads both pass the outer check, the first
	 * adds the fifth entry and the second finds 5 inside the lock and drops its instance.
	 */
	public static void releaseWLObjectOutputStream2(WLObjectOutputStream2 wloos2) {
		wloos2.setDelegate(null);
		
		if (pool.size() < MAX_POOL_SIZE) {
			synchronized (pool) {
				if (pool.size() < MAX_POOL_SIZE) {
					pool.addElement(wloos2);
				}
			}
		} 
	}

	// ==========================================================
	// ===  Methods for actual work 
	// ==========================================================
	public WLObjectOutputStream2(WLObjectOutput wloos) throws IOException
	{
		// The delegate must be an OutputStream; if it is not, this cast throws ClassCastException.
		this(wloos, new ResetableOutputStream((OutputStream)wloos));
	}

	// The constructor that calls this back-end one must get passed in
	// a stream to pass to its superclass, since no WLObjectOutputStreams
	// are by default tied to any WLObjectOutput Objects.
	private WLObjectOutputStream2(WLObjectOutput wloos, ResetableOutputStream ros) throws IOException {
		// ObjectOutputStream's constructor calls writeStreamHeader, which does nothing here, so
		// nothing is written to the delegate during construction.
		super(ros);
		this.ros = ros;
		delegate = wloos;
		try {
			// Without this, replaceObject is never called, and objects are serialized as they are.
			enableReplaceObject(true);
		} catch (SecurityException e) {
			if (!alreadyWarned) {
				System.out.println("EnableReplaceObject failed.");
				System.out.println("RMI implementations hosted by this VM should not be buried in java.io.Serializable data.");
				alreadyWarned = true;
			}
		}
		// Invokes useProtocolVersion(1) by reflection. Any Exception, such as a missing method or
		// a failed invoke, leaves the default version in place. Nothing has been written yet, so
		// the call is not refused for coming too late.
		try {
			Class objectOutputStream = (objectOutputStreamClass != null)
				? objectOutputStreamClass 
				: (objectOutputStreamClass = classForName("java.io.ObjectOutputStream"));
			Method useProtocolVersion = objectOutputStream.getMethod(
				"useProtocolVersion", new Class[] { int.class });

			useProtocolVersion.invoke(this, new Object[] { new Integer(1) });
		} catch (Exception ex) {
			// protocol version stays at the default
		}
	}

	/**
	 * Updates the inner stream and the delegate together so that the drained bytes and the
	 * delegated writes go to the same sink.
	 */
	private void setDelegate(WLObjectOutput wloos) {
		ros.setOutputStream((OutputStream) wloos);
		delegate = wloos;
	}

	/**
	 * Drains the bytes that ObjectOutputStream has buffered into ros before the delegate writes
	 * directly. Without this, data from an earlier writeInt or writeObject could come out after
	 * the delegate's own bytes.
	 */
	private final WLObjectOutput getDelegate() throws IOException {
		drain();	// We have to drain the buffer every time we
					// write to wloos to maintain stream invariants.
		return delegate;
	}

	/**
	 * Along with rebinding, super.reset() clears the handle table and writes a serialization reset
	 * marker into the new stream. Replacement is enabled again here, and a SecurityException is
	 * ignored because the constructor already warned about it.
	 */
	public void reset(WLObjectOutput wloos) throws IOException {
		setDelegate(wloos);
		super.reset();
		try {
			enableReplaceObject(true);
		} catch (SecurityException e) {}
	}

	/**
	 * Matches WLObjectInputStream2.readStreamHeader, which reads no header.
	 */
	protected void writeStreamHeader() {
		// We don't write stream headers
	}

	/*
	 * This is called before serializing an object to the byte stream
	 * if enableReplaceObject is set.
	 */
	public Object replaceObject(Object obj) throws IOException {
		// The delegate must implement ObjectReplacer; otherwise every object written fails with
		// ClassCastException.
		return ((ObjectReplacer) delegate).replaceObject(obj);
	}


	// ==========================================================
	// ==  Stuff to delegate
	// ==========================================================

	public void writeObjectWL(Object o) throws IOException 
		{getDelegate().writeObjectWL(o);}

	/**
	 * This write and the others below must go through getDelegate, not the delegate field, so that
	 * buffered bytes are drained first.
	 */
	public void writeAscii(String s) throws IOException 
		{getDelegate().writeAscii(s);}
	public void writeString(String s) throws IOException 
		{getDelegate().writeString(s);}
	public void writeParamSet(ParamSet ps) throws IOException 
		{getDelegate().writeParamSet(ps);}
	public void writeException(java.lang.Exception ex) throws IOException 
		{getDelegate().writeException(ex);}
	public void writeDate(Date date) throws IOException 
		{getDelegate().writeDate(date);}

	public void writeVector(Vector v) throws IOException 
		{getDelegate().writeVector(v);}
	public void writeArrayList(ArrayList v) throws IOException 
		{getDelegate().writeArrayList(v);}
	public void writeBitSet(BitSet v) throws IOException 
		{getDelegate().writeBitSet(v);}
	public void writeHashtable(Hashtable v) throws IOException 
		{getDelegate().writeHashtable(v);}
	public void writeProperties(Properties p) throws IOException 
		{getDelegate().writeProperties(p);}

	public void writeTimestamp(Object ts) throws IOException 
		{getDelegate().writeTimestamp(ts);}
	public void writeBigDecimal(Object bd) throws IOException 
		{getDelegate().writeBigDecimal(bd);}


    //
    // DIRECT ARRAY WRITING
    //

    public void writeBytes(byte[] b) throws IOException 
		{getDelegate().writeBytes(b);}
    /**
     * flagsExtra is passed to the delegate unchanged.
     */
    public void writeBytes(byte[] b, int flagsExtra) throws IOException 
		{getDelegate().writeBytes(b, flagsExtra);}

	public void writeBooleanArray(boolean[] b) throws IOException 
		{getDelegate().writeBooleanArray(b);}
	public void writeCharArray(char[] c) throws IOException 
		{getDelegate().writeCharArray(c);}
	public void writeDoubleArray(double[] d) throws IOException 
		{getDelegate().writeDoubleArray(d);}
	public void writeFloatArray(float[] f) throws IOException 
		{getDelegate().writeFloatArray(f);}
	public void writeIntArray(int[] i) throws IOException 
		{getDelegate().writeIntArray(i);}
	public void writeShortArray(short[] s) throws IOException 
		{getDelegate().writeShortArray(s);}
	public void writeLongArray(long[] l) throws IOException 
		{getDelegate().writeLongArray(l);}

	public void writeArrayOfObjects(Object[] o) throws IOException 
		{getDelegate().writeArrayOfObjects(o);}
	public void writeArrayOfConsistentObjects(Object[] o) throws IOException 
		{getDelegate().writeArrayOfConsistentObjects(o);}

    //
    // UNABBREVIATED PRIMITIVES WRITING
    //
    // - these are the same values but ending in -er
    // - they are UNABBREVIATED
    //

	public void writeFloater (float f) throws IOException 
		{getDelegate().writeFloater(f);}
	public void writeInteger (int i) throws IOException 
		{getDelegate().writeInteger(i);}
	public void writeShorter (short ss) throws IOException 
		{getDelegate().writeShorter(ss);}
	public void writeDoubler (double d) throws IOException 
		{getDelegate().writeDoubler(d);}
	public void writeLonger (long l) throws IOException 
		{getDelegate().writeLonger(l);}

    //
    // ABBREVIATED WRITING
    //

    public void writeAbbrevString(String s) throws IOException 
		{getDelegate().writeAbbrevString(s);}

    // EXTRA STUFF
    public void writeLength(int len)							throws java.io.IOException { ((ExtraOutput) getDelegate()).writeLength(len); }
    public void writeEncodedString(String key)					throws java.io.IOException { ((ExtraOutput) getDelegate()).writeEncodedString(key); }
    /**
     * index, length, flag and protocols go to the ExtraOutput delegate unchanged.
     */
    public void writeRecords(Object records[][], int index, int length, boolean flag, short protocols[]) throws java.io.IOException { ((ExtraOutput) getDelegate()).writeRecords(records, index, length, flag, protocols); }

	/**
	 * Cached on first use by the constructor so that later instances skip the lookup by name.
	 */
	static Class objectOutputStreamClass = null;

	/**
	 * Turns ClassNotFoundException into NoClassDefFoundError and keeps the message. Because that
	 * is an Error, the constructor's catch (Exception) does not stop it.
	 */
	static Class classForName (String s) {
		try {
			return Class.forName(s);
		} catch (ClassNotFoundException ex) {
			NoClassDefFoundError noDef = new NoClassDefFoundError(ex.getMessage());

			throw noDef;
		}
	}

}
