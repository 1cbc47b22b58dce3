package COM.dradevo._73;

/**
 * Errors of a statement's files and logs.
 */
public class _720 extends _324 {

	protected _720(String messageId) {
		super(messageId);
	}

	protected _720(String messageId, Object[] arguments) {
		super(messageId, arguments);
	}

	protected _720(String messageId, Object[] arguments, Throwable nestedException) {
		super(messageId, arguments, nestedException);
	}

	public int getSeverity() {
		return 20000;
	}
}
