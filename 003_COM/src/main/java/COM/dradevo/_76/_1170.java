package COM.dradevo._76;

import COM.dradevo._73._324;

/**
 * The unchecked counterpart of _324: a message id, its arguments and an optional
 * nested exception.
 */
public abstract class _1170 extends RuntimeException implements _338 {

	private String messageId;
	private Object[] arguments;
	private Throwable nestedException;

	protected _1170(String messageId) {
		this(messageId, NO_ARGS, null);
	}

	protected _1170(String messageId, Object[] arguments) {
		this(messageId, arguments, null);
	}

	protected _1170(String messageId, Object[] arguments, Throwable nestedException) {
		super(_324.text(messageId, arguments));
		this.messageId = messageId;
		this.arguments = (arguments == null) ? NO_ARGS : arguments;
		this.nestedException = nestedException;
	}

	public String getMessageId() {
		return messageId;
	}

	public Object[] getArguments() {
		return arguments;
	}

	public Throwable getNestedException() {
		return nestedException;
	}

	public Throwable getCause() {
		return nestedException;
	}

	public abstract int getSeverity();
}
