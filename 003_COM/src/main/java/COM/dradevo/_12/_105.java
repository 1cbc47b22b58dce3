package COM.dradevo._12;

/**
 * Written from the classes that implement it and the calls made on it.
 */
public interface _105
{
	public void add(_537 desc);

	public _115 getIterator();
}
