package COM.dradevo._91;

/**
 * Written from the calls made on it.
 */
public interface _519
{
	public _784 getMessageRepository();
}
