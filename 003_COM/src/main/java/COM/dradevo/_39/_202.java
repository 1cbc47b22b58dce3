package COM.dradevo._39;

import COM.dradevo._24._606;
import COM.dradevo._73._324;

/**
 * Written from the classes that implement it and the calls made on it.
 */
public interface _202
{
	public void close();

	public boolean delete(_150 old_row_location) throws _324;

	public boolean fetch(_150 row_location, Object[] fetchRow, _606 validColumns, int[] outfield_status) throws _324;

	public int insert(Object[] row, _606 validColumns) throws _324;

	public void insertAndFetchLocation(Object[] row, _606 validColumns, _150 row_location) throws _324;

	public boolean replace(_150 row_location, Object[] row, _606 validColumns) throws _324;

	public _150 newRowLocationTemplate() throws _324;
}
