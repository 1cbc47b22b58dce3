package COM.dradevo._12;

import COM.dradevo._73._324;
import COM.telvarel.types.ErrorInfo;
import COM.telvarel.types.UUID;
import java.sql.Timestamp;

/**
 * Written from the calls made on it.
 */
public interface _1106
{
	public _367 newErrorDescriptor(UUID a, Timestamp b, UUID c, ErrorInfo d) throws _324;
	public _478 newIndexRowGenerator(String a, boolean b, int[] c, int d) throws _324;
}
