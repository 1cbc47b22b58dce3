package COM.dradevo._12;

import COM.dradevo._109._1014;
import COM.dradevo._73._324;

/**
 * Written from the calls made on it.
 */
public interface _2291
{
	public boolean add(_1014 a) throws _324;
	public void add(_2232 a) throws _324;
	public _566 getConstraintDescriptorIterator() throws _324;
}
