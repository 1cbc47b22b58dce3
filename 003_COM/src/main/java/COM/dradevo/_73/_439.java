package COM.dradevo._73;

/**
 * Errors of the transaction, such as lock and store conflicts.
 */
public class _439 extends _324 {

	protected _439(String messageId) {
		super(messageId);
	}

	protected _439(String messageId, Object[] arguments) {
		super(messageId, arguments);
	}

	protected _439(String messageId, Object[] arguments, Throwable nestedException) {
		super(messageId, arguments, nestedException);
	}

	public int getSeverity() {
		return 30000;
	}
}
