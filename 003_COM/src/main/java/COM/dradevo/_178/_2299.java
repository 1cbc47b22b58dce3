/*
 * Log record that keeps a staging position as two ints, the buffer number and the offset.
 * setPosition copies them out of a _2362, and writeExternal writes them in that order, which
 * readExternal must follow when reading. On redo the record rebuilds the _2362 and rolls the
 * staging transaction context back to it as a savepoint.
 */
package COM.dradevo._178;

import COM.dradevo._10._904;
import COM.dradevo._164._2362;
import COM.dradevo._164._2364;
import COM.dradevo._4._2165;
import COM.dradevo._73._324;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.StreamCorruptedException;

/**
	Log record carrying the staging position to roll back to.
 */
public class _2299 extends BaseLoggable {
	public static final String CLASS_NAME = "COM.dradevo._178._2299";

	private static final byte[] FORMAT_ID = _904.getFormatId(16678);

	 private int bufferNumber;
	 private int offset;

	 public void setPosition(_2362 position) {
		 bufferNumber = position.getBufferNumber();
		 offset = position.getOffset();
	 }

	 /**
	  * For example, a record set from position (2, 40) redoes as rollbackToSavepoint of a new
	  * _2362(2, 40).
	  */
	 void redo(_2364 stageTxnCtx, _2165 _hs) throws _324{
		 stageTxnCtx.rollbackToSavepoint( new _2362(bufferNumber, offset) );
	 }
		
	 public void writeExternal( ObjectOutput outputStream ) throws IOException {
		 outputStream.writeInt(bufferNumber);
		 outputStream.writeInt(offset);
	 }

	 public void readExternal( ObjectInput inputStream )
		  throws IOException, ClassNotFoundException {
		 try {
			 bufferNumber = inputStream.readInt();
			 offset = inputStream.readInt();
		 }
		 catch (ClassCastException e) {
			 throw new StreamCorruptedException(e.getMessage());
		 }
	 }

	 public byte[] getFormatId(){
		 return FORMAT_ID;
	 }
}
