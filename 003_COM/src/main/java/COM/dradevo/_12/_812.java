package COM.dradevo._12;

import COM.telvarel.types.Dependable;

/**
 * Written from the calls made on it.
 */
public interface _812 extends Dependable
{
	public String getName();
}
