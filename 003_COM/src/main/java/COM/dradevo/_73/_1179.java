package COM.dradevo._73;

/**
 * Errors of the session: a database operation that could not be done.
 */
public class _1179 extends _324 {

	public _1179(String messageId) {
		super(messageId);
	}

	public _1179(String messageId, Object[] arguments) {
		super(messageId, arguments);
	}

	public _1179(String messageId, Object[] arguments, Throwable nestedException) {
		super(messageId, arguments, nestedException);
	}

	public int getSeverity() {
		return 40000;
	}
}
