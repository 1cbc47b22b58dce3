package COM.dradevo._4;

import COM.dradevo._73._324;
import java.util.Properties;

/**
 * Written from the calls made on it.
 */
public interface _729
{
	public void close();
	public void getContainerProperties(Properties a) throws _324;
	public Object getLockingPolicy() throws _324;
	public _719 makeRecordHandle(long a, int b) throws _324;
}
