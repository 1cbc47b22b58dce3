package COM.dradevo._60;

import COM.dradevo._73._324;
import COM.dradevo._73._481;

/**
 * Written from the calls made on it.
 */
public interface _218
{
	public Throwable markCorrupt(_481 a) throws _324;
	public Object openForwardsFlushedScan(_219 a) throws _324;
	public Object openForwardsScan(_219 a, Object b) throws _324;
}
