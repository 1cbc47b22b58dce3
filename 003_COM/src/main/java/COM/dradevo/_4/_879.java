package COM.dradevo._4;

import COM.dradevo._73._324;
import java.io.InputStream;

/**
 * Written from the calls made on it.
 */
public interface _879
{
	public _729 getContainer() throws _324;
	public _719 getRecordHandle() throws _324;
	public void restoreLoggedRow(Object[] a, InputStream b) throws _324;
}
