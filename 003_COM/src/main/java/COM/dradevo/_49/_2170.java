package COM.dradevo._49;

import COM.dradevo._7._1069;
import COM.dradevo._73._324;

/**
 * A step run against one row at a time; both init and execute take that row and report failure by
 * throwing _324.
 */
public
interface _2170
{
	public	static	final	String	CLASS_NAME = "COM.dradevo._49._2170";

	/**
		@param row		(see comments on similar argument to execute())
		
		@exception _324		Thrown if the operation fails
	*/
	public void init(_183 row)
		throws _324;

	/**
		Run this step for the given row.

		@param row		The current row.

		@exception _324		Thrown if the operation fails
	*/
	public _1069 execute(_183 row)
		throws _324;
}
