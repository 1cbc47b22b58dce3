package COM.dradevo._4;

import COM.dradevo._73._324;
import COM.telvarel.types.DatabaseInstant;
import COM.telvarel.types.UUID;

/**
 * Written from the calls made on it.
 */
public interface _5
{
	public DatabaseInstant getTruncationLWM(UUID a) throws _324;
	public _2165 openFlushedScan(DatabaseInstant a, int b) throws _324;
	public DatabaseInstant setTruncationLWM(UUID a, DatabaseInstant b) throws _324;
	public Object setTruncationLWM(UUID a, Object b) throws _324;
}
