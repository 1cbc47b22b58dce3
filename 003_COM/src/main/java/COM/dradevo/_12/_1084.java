package COM.dradevo._12;

/**
 * Written from the classes that implement it and the calls made on it.
 */
public interface _1084
{
	public void advance();

	public boolean atEnd();

	public _260 get();
}
