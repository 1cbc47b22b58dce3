package COM.dradevo._49;

import COM.dradevo._39._150;
import COM.dradevo._73._324;

/**
 * Written from the calls made on it.
 */
public interface _2303
{
	public void changedRow(_183 a, _150 b) throws _324;
	public _183 preprocessSourceRow(_183 a) throws _324;
}
