package COM.dradevo._49;

import COM.dradevo._169._2205;
import COM.dradevo._169._2226;
import COM.dradevo._169._2227;
import COM.dradevo._23._501;
import COM.dradevo._34._113;
import COM.dradevo._73._324;

/**
 * Written from the calls made on it.
 */
public interface _529
{
	public Object getKeyToBaseRowResultSet(_405 a, _402 b) throws _324;
	public _501 getRefreshDDLResultSet(_2205 a, _402 b) throws _324;
	public _501 getRefreshDeleteResultSet(Object a, _402 b, _2227 c) throws _324;
	public _501 getRefreshInsertResultSet(_405 a, _113 b, _402 c, _2226 d) throws _324;
}
