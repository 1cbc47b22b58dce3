package COM.dradevo._53;

/**
 * Written from the calls made on it.
 */
public interface _716
{
	public double getMaximumWidth();
	public Object getPrecision();
	public void setNullability(boolean a);
}
