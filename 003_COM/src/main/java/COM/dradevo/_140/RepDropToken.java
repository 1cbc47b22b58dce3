package COM.dradevo._140;

/**
 * Shared by creation and drop tokens, so one token type can describe both directions.
 */
public interface RepDropToken extends _1867
{
	// ABSTRACT BEHAVIOR

	/**    Return true if this artifact is being dropped. False if it's being created.  */
	public boolean isDrop();

}
