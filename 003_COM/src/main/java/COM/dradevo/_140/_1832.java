package COM.dradevo._140;

/**
 * The factory's drop form is built without column descriptors or key columns.
 */
public interface _1832 extends NamedObjectToken, _2031
{
	public int[]	getKeyColumnIds();
}
