package COM.dradevo._140;

import COM.dradevo._106._1169;
import COM.dradevo._49._183;
import COM.dradevo._7._989;
import COM.dradevo._73._324;

public interface _2031 extends _1867, _1169
{
	public int	getColumnCount();
	/**
	 * getColumnCount bounds the indexes passed to getColumnDescriptor and makeColumn.
	 */
	public _1767	getColumnDescriptor( int index );
	public _183	makeRow()	throws _324;
	public _989	makeColumn( int columnIndex )	throws _324;
}
