package COM.dradevo._49;

import COM.dradevo._39._150;
import COM.dradevo._73._324;

/**
 * Written from the calls made on it.
 */
public interface _169
{
	public void close();
	public void deleteRow(_183 a, _150 b) throws _324;
	public Object finish() throws _324;
	public Object getHeapConglomerateController() throws _324;
	public void insertRowForUpdate(_183 a) throws _324;
	public void openForUpdate(boolean[] a, int b) throws _324;
	public void updateRow(_183 a, _183 b, _150 c) throws _324;
}
