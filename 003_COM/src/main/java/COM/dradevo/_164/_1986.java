package COM.dradevo._164;

import COM.dradevo._49._2170;
import COM.dradevo._73._324;
import COM.telvarel.types.UUID;

/**
 * Written from the calls made on it.
 */
public interface _1986
{
	public _2170 getFilter(String a, String b) throws _324;
	public Object lookUp(UUID a) throws _324;
}
