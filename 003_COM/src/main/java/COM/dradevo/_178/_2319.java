/*
 * Implements _140 with every operation empty: doing it changes nothing, it never needs redo, has
 * no prepared log, serializes no data and reports group 0. Its format id still comes from _904, so
 * the record can be written and identified.
 */
package COM.dradevo._178;

import COM.dradevo._10._904;
import COM.dradevo._24._568;
import COM.dradevo._4._129;
import COM.dradevo._4._140;
import COM.dradevo._60._219;

import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
	Loggable that does nothing.
 */
public class _2319 implements _140 {
	public static final String CLASS_NAME="COM.dradevo._178._2319";

	private static final byte[] FORMAT_ID = _904.getFormatId(-2147483628);

	public void doMe( _129 xact, _219 log, InputStream data){}

	public _568 getPreparedLog(){
		return null;
	}

	public  boolean needsRedo(_129 xact ){
		return false;
	}

	public  void releaseResource(_129 xact){
		
	}

	public int group(){
		return 0;
	}

	public void writeExternal( ObjectOutput out ) {}

	public void readExternal( ObjectInput in ) {}

	public byte[] getFormatId(){
		return FORMAT_ID;
	}
}
