package COM.dradevo._124;

import COM.dradevo._140._1767;

/**
 * The base of the signature tokens: a row description by its column descriptors.
 */
public abstract class _1856 extends AbstractRepRow
{
	public _1856() {}

	public _1856(_1767[] columnDescriptors)
	{
		super(columnDescriptors);
	}
}
