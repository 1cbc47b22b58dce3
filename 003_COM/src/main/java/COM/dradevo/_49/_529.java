package COM.dradevo._49;

import COM.dradevo._23._495;
import COM.dradevo._23._501;
import COM.dradevo._34._113;
import COM.dradevo._73._324;

/**
 * Written from the calls made on it.
 */
public interface _529
{
	public _405 getKeyToBaseRowResultSet(_405 a, _402 b) throws _324;
	public _501 getRefreshDDLResultSet(_495 a, _402 b) throws _324;
	public _501 getRefreshDeleteResultSet(_405 a, _402 b, _495 c) throws _324;
	public _501 getRefreshInsertResultSet(_405 a, _113 b, _402 c, _495 d) throws _324;
}
