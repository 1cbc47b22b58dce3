package COM.dradevo._73;

import COM.dradevo._76._338;

/**
 * The checked exception of the system: a message id, the arguments of that
 * message and an optional nested exception. The message is the id followed by
 * its arguments.
 */
public class _324 extends Exception implements _338 {

	private String messageId;
	private Object[] arguments;
	private Throwable nestedException;

	public _324(String messageId) {
		this(messageId, NO_ARGS, null);
	}

	public _324(String messageId, Object[] arguments) {
		this(messageId, arguments, null);
	}

	public _324(String messageId, Object[] arguments, Throwable nestedException) {
		super(text(messageId, arguments));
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

	/**
	 * 0: the error has no severity of its own; each kind of error overrides this.
	 */
	public int getSeverity() {
		return 0;
	}

	/**
	 * The message id, then each argument, separated by ": ".
	 */
	public static String text(String messageId, Object[] arguments) {
		StringBuffer sb = new StringBuffer(String.valueOf(messageId));
		if (arguments != null) {
			for (int i = 0; i < arguments.length; i++)
				sb.append(": ").append(arguments[i]);
		}
		return sb.toString();
	}
}
