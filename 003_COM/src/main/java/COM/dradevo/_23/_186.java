package COM.dradevo._23;

/**
 * The values of a statement's parameters.
 */
public interface _186
{
	/** True once every parameter has been given a value. */
	public boolean allAreSet();
}
