package COM.dradevo._23;

import COM.dradevo._7._989;
import COM.dradevo._73._324;

/**
 * Written from the calls made on it.
 */
public interface _499
{
	public _989 getDataValueDescriptor() throws _324;
}
