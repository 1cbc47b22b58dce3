package COM.dradevo._127;

/**
 * Gives the action to take for a type of transaction.
 */
interface _1953
{
	public int getAction(int transactionType);
}
