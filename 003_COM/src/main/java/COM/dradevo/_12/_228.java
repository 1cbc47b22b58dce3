package COM.dradevo._12;

import COM.dradevo._39._1117;
import COM.dradevo._73._324;

/**
 * Written from the calls made on it.
 */
public interface _228
{
	public void deleteFromCatalog(_1117 a) throws _324;
	public long getTableID();
	public void stuffCatalog(_1117 a) throws _324;
}
