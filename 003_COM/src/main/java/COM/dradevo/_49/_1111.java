package COM.dradevo._49;

import COM.dradevo._23._499;
import COM.dradevo._39._150;
import COM.dradevo._73._324;

/**
 * Written from the calls made on it.
 */
public interface _1111
{
	public _1111 getIndexableRow(int a) throws _324;
	public Object getRowArray() throws _324;
	public Object nColumns() throws _324;
	public void setColumn(int a, _499 b) throws _324;
	public void setStorableColumn(int a, _150 b) throws _324;
}
