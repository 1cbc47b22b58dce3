package COM.dradevo._23;

import COM.dradevo._73._324;
import java.sql.Timestamp;

/**
 * Written from the calls made on it.
 */
public interface _526
{
	public Object getLong() throws _324;
	public Object getObject() throws _324;
	public String getString() throws _324;
	public Timestamp getTimestamp() throws _324;
}
