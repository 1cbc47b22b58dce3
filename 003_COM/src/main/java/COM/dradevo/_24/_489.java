package COM.dradevo._24;

/**
 * Written from the calls made on it.
 */
public interface _489
{
	public void clear();
}
