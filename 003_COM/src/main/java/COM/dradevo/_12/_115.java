package COM.dradevo._12;

/**
 * An iterator through a list of parameter descriptors.
 */
public interface _115
{
	public void advance();
	public boolean atEnd();
	public _537 get();
}
