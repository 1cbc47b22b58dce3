/*
 * Wraps a _207 operation in the _1875 parent under format number 16542 and exposes its next start
 * column. The zero-arg constructor holds an empty _207; the other builds one from the page, key
 * row, positions, page state, generation and stop arguments.
 */
package COM.dradevo._131;

import COM.dradevo._10._904;
import COM.dradevo._13._928;
import COM.dradevo._24._606;
import COM.dradevo._24._872;
import COM.dradevo._41._198;
import COM.dradevo._51._207;
import COM.dradevo._73._324;
import COM.dradevo._84._661;

public class _1840 extends _1875
{
	//
	// Formatable overrides
	//

	public byte[] getFormatId() {
	  return formatId;
	}

	public static final int FORMAT_NUMBER = 16542;
	public static final String CLASS_NAME =
		"COM.dradevo._131._1840";

	private static final byte[] formatId =
		_904.getFormatId(FORMAT_NUMBER);
		
	//
	// constructor
	//

	/* 
		Zero arg constructor
    */
	public _1840() 
	{
		super(new _207());
	}


	/**
		Constructor
	*/
	public _1840(_661 xact,
									   _928 toProc,
									   int topPosition,
									   int firstKeyField,
									   Object[] keyRow,
									   _606 sm,
									   int[] positions,
									   _198 sfi,
									   byte pageState,
									   int pageGeneration,
									   boolean needToCheckOnPage,
									   int maxPX,
									   _872 predecessor,
									   int stopAt )
		throws _324
	{
		super(new _207(
			xact, toProc, topPosition, firstKeyField,
									   keyRow, sm, positions, null, pageState,
									   pageGeneration, needToCheckOnPage, maxPX, predecessor, stopAt));

	}
	/**
	 * Delegates to the wrapped operation. The cast assumes getOp returns the _207 handed to the
	 * parent constructor, as each constructor here does.
	 */
	public int getNextStartColumn() {
	    return ((_207) getOp()).getNextStartColumn();
	}


}
