package COM.dradevo._39;

/**
 * The location of a row in a conglomerate; locations are ordered.
 */
public interface _150 extends _148
{
	/** A copy of this location. */
	public Object cloneObject();
}
