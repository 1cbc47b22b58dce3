package COM.dradevo._157;

import COM.dradevo._10._905;
import COM.dradevo._39._143;

/**
 * Row with exactly one column, which holds a _1895 at index 0.
 */
public class _1893
	implements _143
{
	protected static final int nCols = 1;
	protected static final int data = 0;

	protected _905[] column = new _905[nCols];

	public _905 getStorableColumn(int i) { return column[i]; }

	public int nColumns() { return column.length; }

	public void setStorableColumn(int idx, _905 in) { column[idx] = in; }

	public _1893() { column[data] = new _1895(); }

	/**
	 * Throws ClassCastException if setStorableColumn put another type at index 0.
	 */
	public _1895 getData() { return (_1895)column[data]; }

//
// interface _143
//
	public Object[] getRowArray() { return column; }

//
// Object methods
//
	public String toString()
	{
		String s = "{ ";
		for (int i = 0; i < column.length; i++)
		{
			s = new StringBuffer(s).append(column[i].toString()).toString();
			if (i < column.length-1) { s = new StringBuffer(s).append(", ").toString(); }
		}
		return new StringBuffer(s).append(" }").toString();
	}
}
