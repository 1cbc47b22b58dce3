package COM.dradevo._53;

import COM.telvarel.types.TypeDescriptor;

/**
 * Written from the calls made on it.
 */
public interface _716 extends TypeDescriptor
{
	public int getMaximumWidth();
	public int getPrecision();
	public void setNullability(boolean a);
}
