/*
 * Wraps a _174 operation in the _1875 parent under format number 16541. The zero-arg constructor
 * holds an empty _174; the other builds one from the page, the row position, the split column, the
 * side flag and the _198 argument.
 */
package COM.dradevo._131;

import COM.dradevo._10._904;
import COM.dradevo._13._928;
import COM.dradevo._41._198;
import COM.dradevo._51._174;
import COM.dradevo._73._324;
import COM.dradevo._84._661;

public class _1838 extends _1875
{
	//
	// Formatable overrides
	//

	public byte[] getFormatId() {
	  return formatId;
	}

	public static final int FORMAT_NUMBER = 16541;
	public static final String CLASS_NAME =
		"COM.dradevo._131._1838";

	private static final byte[] formatId =
		_904.getFormatId(FORMAT_NUMBER);
		
	//
	// constructor
	//

	/* 
		Zero arg constructor
    */
	public _1838() 
	{
		super(new _174());
	}


	/**
		Constructor
	*/
	public _1838(_661 xact,
									   _928 toProc,
									   int topOfRow,
									   int splitColumn,
									   boolean targetLeft,
									   _198 sfi )
		throws _324
	{
		// Each of the six arguments is passed to _174 unchanged and in the same order.
		super(new _174(
			xact, toProc, topOfRow, splitColumn, targetLeft, sfi));
	}
}
