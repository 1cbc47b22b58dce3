package COM.dradevo._140;

/**
 * The factory's drop form is built without column descriptors or key columns.
 */
public interface StageTableSignature extends NamedObjectToken, RepSignature
{
	public int[]	getKeyColumnIds();
}
