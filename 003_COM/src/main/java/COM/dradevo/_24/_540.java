package COM.dradevo._24;

/**
 * Written from the calls made on it.
 */
public interface _540
{
	public boolean contains(_540 a);
}
