package COM.dradevo._38;

/**
 * Written from the calls made on it.
 */
public interface _1177
{
	public void close();
	public Object getAnyPage(long a) throws COM.dradevo._73._324;
}
