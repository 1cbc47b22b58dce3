package COM.dradevo._27;

/**
 * Written from the calls made on it.
 */
public interface _2193
{
	public boolean getName();
}
