/*
 * Behaves like _1940 but has its own format number and reverses the ordering: nulls sort last, and
 * later instants come first.
 */
package COM.dradevo._157;

import COM.dradevo._10._904;
import COM.dradevo._39._149;

public class _1959
	extends _1940
{
	public static final int FORMAT_NUMBER = 16460;
	public static final String CLASS_NAME = "COM.dradevo._157._1959";

	private static final byte[] FORMAT_ID = _904.getFormatId(FORMAT_NUMBER);

//
// interface _905
//
	public byte[] getFormatId() { return FORMAT_ID; }

//
// interface _149
//
	// reverses the ordering of _1940
	public int compare(_149 st)
	{
		// If a comes before b, super gives -1 and this gives 1.
		return -super.compare(st);
	}
}
