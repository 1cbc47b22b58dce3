package COM.dradevo._39;

import COM.dradevo._24._606;
import COM.dradevo._73._324;

/**
 * Written from the calls made on it.
 */
public interface _136
{
	public int[] getFieldStates() throws _324;
	public Object[] getNextRowFromRowSource() throws _324;
	public _606 getValidColumns() throws _324;
	public boolean needsRowLocation() throws _324;
}
