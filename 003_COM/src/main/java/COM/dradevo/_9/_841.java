package COM.dradevo._9;

import COM.dradevo._73._324;
import COM.dradevo._89._701;

/**
 * Written from the calls made on it.
 */
public interface _841
{
	public Object getFullTableName() throws _324;
	public String getTableName();
	public void setContextManager(_701 a);
}
