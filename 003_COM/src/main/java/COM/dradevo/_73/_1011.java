package COM.dradevo._73;

/**
 * Errors of the system: internal faults and features not implemented.
 */
public class _1011 extends _324 {

	protected _1011(String messageId) {
		super(messageId);
	}

	protected _1011(String messageId, Object[] arguments) {
		super(messageId, arguments);
	}

	protected _1011(String messageId, Object[] arguments, Throwable nestedException) {
		super(messageId, arguments, nestedException);
	}

	public static _1011 featureNotImplemented() {
		return new _1011("featureNotImplemented");
	}

	public static _1011 missingClass(Object a) {
		return new _1011("missingClass", new Object[] { a });
	}

	public int getSeverity() {
		return 50000;
	}
}
