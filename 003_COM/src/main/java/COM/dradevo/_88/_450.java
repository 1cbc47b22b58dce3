package COM.dradevo._88;

/**
 * Written from the classes that implement it and the calls made on it.
 */
public interface _450
{
	public _531 getInstructionReader(Object xobj) throws _972;

	public _531 getInstructionReader(String classname) throws _972;
}
