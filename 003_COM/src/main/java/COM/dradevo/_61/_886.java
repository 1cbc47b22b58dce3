package COM.dradevo._61;

/**
 * Written from the classes that implement it and the calls made on it.
 */
public interface _886
{
	public LocalVariable getVariable(String name);
}
