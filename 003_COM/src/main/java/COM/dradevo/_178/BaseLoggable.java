/*
 * Gives the _140 records in this package shared defaults: doing one changes nothing, it never
 * needs redo, has no prepared log, releases nothing and serializes no state of its own. A subclass
 * therefore supplies only its format id and the package-private redo that replays it into a
 * staging context.
 */
package COM.dradevo._178;

import COM.dradevo._164._2364;
import COM.dradevo._24._568;
import COM.dradevo._4._129;
import COM.dradevo._4._140;
import COM.dradevo._4._2165;
import COM.dradevo._60._219;
import COM.dradevo._73._324;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
	These are base implementations of routines in _140.
 */
public abstract class BaseLoggable implements _140 {
	public void doMe( _129 xact, _219 log, InputStream data){}

	public _568 getPreparedLog(){
		return null;
	}

	public  boolean needsRedo(_129 xact ){
		return false;
	}

	public  void releaseResource(_129 xact){
		
	}

	/**
	 * The default group is 512, while _2319 returns 0.
	 */
	public int group(){
		return 512;
	}


	/**
	 * Subclasses that carry fields, such as _2285, _2299 and _2322, override both externalization
	 * methods as a pair.
	 */
	public void writeExternal( ObjectOutput out ) throws IOException {}

	public void readExternal( ObjectInput in )
		throws IOException, ClassNotFoundException{}

	public abstract byte[] getFormatId();

	/**
		Replays this record into the given staging transaction.
	 */
	abstract void redo(_2364 stageTxnCtx, _2165 scanHandle) throws _324;
}
