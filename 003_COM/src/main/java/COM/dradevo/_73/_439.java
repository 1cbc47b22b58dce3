package COM.dradevo._73;

/**
 * Errors of the transaction, such as lock and store conflicts.
 */
public class _439 extends _324 {

	/** The kind of transaction error, as the generator of the error sets it. */
	protected int exceptionCategory;

	protected _439(String messageId) {
		super(messageId);
	}

	protected _439(String messageId, Object[] arguments) {
		super(messageId, arguments);
	}

	protected _439(String messageId, Object[] arguments, Throwable nestedException) {
		super(messageId, arguments, nestedException);
	}

	public void setExceptionCategory(int category) {
		exceptionCategory = category;
	}

	public int getSeverity() {
		return 30000;
	}
}
