package COM.dradevo._144;

import COM.dradevo._12._537;
import COM.dradevo._12._115;
import COM.dradevo._73._324;

/**
 * Written from the calls made on it.
 */
public interface _2381
{
	public _537 getParameterDescriptor(String a) throws _324;
	public _115 getParameterDescriptorIterator() throws _324;
}
