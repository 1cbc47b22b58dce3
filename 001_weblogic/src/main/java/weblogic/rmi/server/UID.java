package weblogic.rmi.server;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.Serializable;

/**
 * Holds no state, constructors ignore their arguments, and write and read always throw Error.
 */
public final class UID implements Serializable {

	/**
	 * shim constructor, doesn't do anything
	 */
	public UID() {
	}

	/**
	 * shim constructor, doesn't do anything
	 */
	public UID(short val) {
	}

	private UID(int num, long time, short count) {
	}

	/**
	 * shim write, throws a shim error
	 */
	public void write(DataOutput out)
		throws IOException
	{
		throw new Error("Not implemented in RmiT3");
	}

	/**
	 * shim read, throws a shim error
	 */
	public static UID read(DataInput in)
		throws IOException
	{
		throw new Error("Not implemented in RmiT3");
	}
}
