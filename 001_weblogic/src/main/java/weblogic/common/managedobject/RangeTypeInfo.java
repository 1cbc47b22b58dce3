/*
 * Describes an integer range by its minimum and maximum, set only through a constructor or by
 * deserialization. Its WL stream form is two integers, minimum first, then maximum.
 */
package weblogic.common.managedobject;

import java.io.IOException;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.common.WLSerializable;

public class RangeTypeInfo
	implements RangeTypeInfoDef, WLSerializable {


	private int myMax;
	private int myMin;

	public int getMaximum() {
		return myMax;
	}

	public int getMinimum() {
		return myMin;
	}

	/**
	 * Used for deserialization; starts as the range 0 to 0 until readObject fills it.
	 */
	public RangeTypeInfo ( ) {
		this( 0, 0 );
	}

	/**
	 * Values are stored as given; nothing compares minimum with maximum.
	 */
	public RangeTypeInfo ( int minimum, int maximum ) {
		myMin = minimum;
		myMax = maximum;
	}

	//
	// Implemented for weblogic.common.WLSerializable interface
	//

	/**
	 * Externalize object
	 * @param stream
	 * @exception java.io.IOException
	 */
	public void writeObject ( WLObjectOutput stream )
		throws IOException {

		stream.writeInteger( myMin );
		stream.writeInteger( myMax );
	}

	/**
	 * Internalize object
	 * @param stream
	 * @exception java.io.IOException
	 * @exception java.lang.ClassNotFoundException
	 */
	public void readObject ( WLObjectInput stream )
		throws IOException, ClassNotFoundException {
		// Reads in the same order writeObject writes, minimum before maximum.
		myMin = stream.readInteger();
		myMax = stream.readInteger();
	}
}
