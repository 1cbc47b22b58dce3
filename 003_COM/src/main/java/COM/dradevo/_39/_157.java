package COM.dradevo._39;

import COM.dradevo._173.SyncCleaner;
import COM.dradevo._73._324;
import COM.dradevo._77._340;

/**
 * Written from the calls made on it.
 */
public interface _157
{
	public void addPropertySetNotification(SyncCleaner a);
	public void addPropertySetNotification(_340 a);
	public void createFinished() throws _324;
	public _1117 getTransaction() throws _324;
	public boolean isReadOnly();
}
