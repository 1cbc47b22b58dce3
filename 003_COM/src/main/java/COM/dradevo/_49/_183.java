package COM.dradevo._49;

import COM.dradevo._10._905;
import COM.dradevo._23._499;
import COM.dradevo._73._324;

/**
 * A row of column values. Columns are numbered from 1.
 */
public interface _183
{
	public int nColumns();

	public _499 getColumn(int position) throws _324;

	public void setColumn(int position, _499 value);

	public _905 getStorableColumn(int position);

	public void setStorableColumn(int position, _905 value);

	/** The columns as an array, column 1 at index 0. */
	public Object[] getRowArray();

	/** A copy of this row. */
	public _183 getClone();
}
