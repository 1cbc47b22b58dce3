package COM.dradevo._24;

/**
 * The state a lock is asked for in: 0 shared, 1 exclusive.
 */
public class _401
{
	public static final _401 SH = new _401(0);

	private final int lockState;

	private _401(int lockState) { this.lockState = lockState; }

	public int getLockState() { return lockState; }
}
