/*
 * Wraps a _629 operation in the _1875 parent under format number 16546. The zero-arg constructor
 * holds an empty _629; the other builds one from the transaction, the dummy and base pages, the
 * source and destination ids, the page count and the page list.
 */
package COM.dradevo._131;

import COM.dradevo._10._904;
import COM.dradevo._13._928;
import COM.dradevo._51._629;
import COM.dradevo._73._324;
import COM.dradevo._84._661;

/*
** RawStore - Container Operations
*/

public class _1828 extends _1875
{
	//
	// Formatable overrides
	//
	public static final int FORMAT_NUMBER = 16546;
	public static final String CLASS_NAME =
		"COM.dradevo._131._1828";

	public byte[] getFormatId() {
	  return formatId;
	}

	/**
	 * Computed once for the class from FORMAT_NUMBER, so every getFormatId call returns the same
	 * array.
	 */
	private static final byte[] formatId = _904.getFormatId(FORMAT_NUMBER);

	//
	// constructor
	//

	/* 
		Zero arg constructor
    */
	public _1828() 
	{
		super( new _629() );
	}


	/**
		Constructor
	*/
	public _1828(_661 xact,
							_928 dummyPage,
							_928 basePage,
							int srcContU,
							int destContU,
							int pageCount,
							int[] pageList) 
		throws _324
	{
		super ( new _629( xact, dummyPage, basePage, srcContU, 
									  destContU, pageCount, pageList ) );
	}
}
