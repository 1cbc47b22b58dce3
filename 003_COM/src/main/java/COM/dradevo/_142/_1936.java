package COM.dradevo._142;

import COM.dradevo._73._324;
import COM.telvarel.types.DatabaseInstant;

/**
 * Written from the classes that implement it and the calls made on it.
 */
public interface _1936
{
	public DatabaseInstant getSourceCopyInstant() throws _324;
}
