package COM.dradevo._73;

/**
 * Errors of a statement against the catalog.
 */
public class _2280 extends _324 {

	protected _2280(String messageId) {
		super(messageId);
	}

	protected _2280(String messageId, Object[] arguments) {
		super(messageId, arguments);
	}

	protected _2280(String messageId, Object[] arguments, Throwable nestedException) {
		super(messageId, arguments, nestedException);
	}

	public int getSeverity() {
		return 20000;
	}
}
