package COM.dradevo._73;

/**
 * Errors of the database as a whole (storage, log, recovery).
 */
public class _481 extends _324 {

	protected _481(String messageId) {
		super(messageId);
	}

	protected _481(String messageId, Object[] arguments) {
		super(messageId, arguments);
	}

	protected _481(String messageId, Object[] arguments, Throwable nestedException) {
		super(messageId, arguments, nestedException);
	}

	public int getSeverity() {
		return 45000;
	}
}
