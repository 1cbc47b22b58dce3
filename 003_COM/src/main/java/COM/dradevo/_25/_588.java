package COM.dradevo._25;

import COM.dradevo._13._928;
import COM.dradevo._73._324;

/**
 * A page of a container as the data factory holds it in its cache.
 */
public interface _588 extends _928
{
	public boolean isDirty() throws _324;
}
