/*
 * Wraps a _651 operation in the _1875 parent under format number 16547. The zero-arg constructor
 * holds an empty _651; the other builds one from the base page, the source and destination ids and
 * the drop id.
 */
package COM.dradevo._131;

import COM.dradevo._10._904;
import COM.dradevo._13._928;
import COM.dradevo._51._651;
import COM.dradevo._73._324;

/*
** RawStore - Container Operations
*/

public class _1841 extends _1875
{
	//
	// Formatable overrides
	//
	public static final int FORMAT_NUMBER = 16547;
	public static final String CLASS_NAME =
		"COM.dradevo._131._1841";

	public byte[] getFormatId() {
	  return formatId;
	}


	private static final byte[] formatId = _904.getFormatId(FORMAT_NUMBER);

	//
	// constructor
	//

	/* 
		Zero arg constructor
    */
	public _1841() 
	{
		super( new _651() );
	}


	/**
		Constructor
	*/
	public _1841(_928 basePage,
				 int srcContU,
				 int destContU,
				 long dropID)
		throws _324
	{
		super( new _651( basePage, srcContU, destContU, dropID ) );
	}
}
