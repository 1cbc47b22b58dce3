package COM.dradevo._12;

import COM.dradevo._174.ReplicationDataDictionary;
import COM.dradevo._49._183;
import COM.dradevo._53._736;
import COM.dradevo._7._46;
import COM.dradevo._73._324;

/**
 * Written from the calls made on it.
 */
public interface _535
{
	public void buildDescriptor(_183 a, _736 b, Object c, ReplicationDataDictionary d) throws _324;
	public _183 buildEmptyIndexRow(int a, Object b) throws _324;
	public _183 makeEmptyRow(_46 a, ReplicationDataDictionary b) throws _324;
}
