package COM.dradevo._142;

import COM.dradevo._140._2031;
import COM.dradevo._49._183;
import COM.dradevo._73._324;

/**
 * Written from the calls made on it.
 */
public interface _2000
{
	public _183 project(_183 a, _2031 b) throws _324;
	public int[] project(int[] a, _2031 b) throws _324;
}
