package COM.dradevo._12;

import COM.telvarel.types.UUID;

/**
 * Written from the calls made on it.
 */
public interface _115
{
	public Object advance();
	public boolean atEnd();
	public UUID get();
}
