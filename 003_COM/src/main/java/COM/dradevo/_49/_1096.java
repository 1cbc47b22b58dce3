package COM.dradevo._49;

import COM.dradevo._73._2280;
import COM.dradevo._23._350;
import COM.dradevo._23._495;
import COM.dradevo._65._709;
import COM.dradevo._73._324;

/**
 * Written from the calls made on it.
 */
public interface _1096 extends _495
{
	public void addWarning(_2280 a) throws _324;
	public void clearCurrentRow(int a);
	public Object getCursorName() throws _324;
	public _709 getLanguageConnectionContext() throws _324;
	public _981 getPreparedStatement() throws _324;
	public _173 getRowFactory();
	public void setCurrentRow(_183 a, int b) throws _324;
}
