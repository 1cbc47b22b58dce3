package COM.dradevo._12;

import COM.dradevo._39._1117;
import COM.dradevo._39._202;
import COM.dradevo._49._1111;
import COM.dradevo._49._183;
import COM.dradevo._73._324;

/**
 * Written from the calls made on it.
 */
public interface _240
{
	public Object deleteRow(_1117 a, _1111 b, int c) throws _324;
	public _535 getCatalogRowFactory() throws _324;
	public _202 getHeapConglomerate() throws _324;
	public Object getIndexConglomerate(int a) throws _324;
	public Object getIndexRowGenerator(int a) throws _324;
	public boolean getTableName();
	public void insertRow(_183 a, _1117 b) throws _324;
	public Object updateRow(_1111 a, _183 b, int c, boolean[] d, Object e, _1117 f) throws _324;
}
