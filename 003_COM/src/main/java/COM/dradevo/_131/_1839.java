/*
 * Wraps a _175 operation in the _1875 parent under format number 16544 and exposes its next start
 * column. The zero-arg constructor holds an empty _175; the other passes all eleven of its
 * arguments on in the same order.
 */
package COM.dradevo._131;

import COM.dradevo._10._904;
import COM.dradevo._13._928;
import COM.dradevo._24._606;
import COM.dradevo._24._872;
import COM.dradevo._4._719;
import COM.dradevo._51._175;
import COM.dradevo._73._324;
import COM.dradevo._84._661;

public class _1839 extends _1875
{
	//
	// Formatable overrides
	//

	public byte[] getFormatId() {
	  return formatId;
	}

	public static final int FORMAT_NUMBER = 16544;
	public static final String CLASS_NAME =
		"COM.dradevo._131._1839";

	private static final byte[] formatId =
		_904.getFormatId(FORMAT_NUMBER);
		
	//
	// constructor
	//

	/* 
		Zero arg constructor
    */
	public _1839() 
	{
		super(new _175());
	}


	/**
		Constructor
	*/
	public _1839(_661 xact, 
									   _928 toProc,
									   int topPosition,
									   int firstKeyField,
										 Object[] keyRow,
									   _606 sm,
									   int[] positions,
									   int pageGeneration,
									   _872 predecessor,
									   int rightChild,
									   _719 latch )
	   throws _324
	{
		super(new _175(xact, toProc, topPosition, firstKeyField,
			keyRow, sm, positions, pageGeneration,
			predecessor, rightChild, latch));
	}

	/**
	 * Delegates to the wrapped operation. The cast assumes getOp returns the _175 given to the
	 * parent constructor, which both constructors here supply.
	 */
	public int getNextStartColumn () {
		return ((_175) getOp()).getNextStartColumn();
	}

}
