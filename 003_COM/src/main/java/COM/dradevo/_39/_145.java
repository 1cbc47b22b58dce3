package COM.dradevo._39;

/**
 * Written from the calls made on it.
 */
public interface _145
{
	public void reinitialize();
}
