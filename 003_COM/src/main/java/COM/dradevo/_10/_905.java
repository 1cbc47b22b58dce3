package COM.dradevo._10;

/**
 * A stored value: a _903 that may be null. A null value writes no body.
 */
public interface _905 extends _903
{
	public boolean isNull();

	/** Makes this value null. */
	public void restoreToNull();
}
