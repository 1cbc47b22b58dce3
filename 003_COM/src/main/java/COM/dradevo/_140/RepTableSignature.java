package COM.dradevo._140;

/**
 * Interface for a signature describing a table that we are required
 * to know about.
 *
 */
public interface RepTableSignature extends RepObjectToken, RepRowSignature
{
	/**
	 * Get the column ids which form the key if there is any.
	 * 
	 * @return	int[] Columns forming key, or null if no key
	 */
	public	int[]   getKeyColumnIds();
}
