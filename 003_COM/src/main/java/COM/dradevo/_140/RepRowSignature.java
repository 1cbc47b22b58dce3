package COM.dradevo._140;

import COM.dradevo._106._1169;
import COM.dradevo._49._183;
import COM.dradevo._7._989;
import COM.dradevo._73._324;

/**
 * Symbol table token holding a snapshot of an ongoing table row
 * descriptor
 *	
 */
public interface RepRowSignature
	extends _1867, _1169
{
	/** 
	 * @return the number of columns in this _1903.
	 */
	public	int				getColumnCount();
	/** 
	 * @return	the nth column in this Row.
	 */
	public	RepColumnToken		getColumnDescriptor( int i );
	/** 
	 * @return	a Row with space for the columns in the table level.
	 * @exception _324 Thrown on error
	 */
	public	_183		makeRow() throws _324;
	/** 
	 * @return	a Column with space for the column.
	 * @exception _324 Thrown on error
	 */
	public	_989	makeColumn( int i ) throws _324;
}
