package COM.dradevo._39;

import COM.dradevo._73._324;

/**
 * Written from the calls made on it.
 */
public interface _352
{
	public void close();
	public void delete() throws _324;
	public void fetch(Object a) throws _324;
	public void fetchLocation(_150 a) throws _324;
	public boolean fetchNext(Object[] a) throws _324;
	public int fetchNextGroup(Object[][] a, Object b) throws _324;
	public _150 newRowLocationTemplate() throws _324;
	public boolean next() throws _324;
	public Object reopenScan(Object[] a, int b, Object c, Object[] d, int e) throws _324;
}
