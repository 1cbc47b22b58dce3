package COM.dradevo._129;

import COM.dradevo._73._481;
import COM.dradevo._76._338;

public class _2426 extends _481 {

	private static final String
	EXCEPTION_IN_LOG_SNIFF="exceptionInLogSniff",
	CANT_START_LOG_SNIFF="cantStartLogSniff";

	protected _2426(String messageCode) {
		super(messageCode);
	}

	protected _2426(String messageCode,Object[] messageArgs) {
		super(messageCode,messageArgs);
	}

	protected _2426(String messageCode,
							    Object[] messageArgs,
								Throwable cause) {
		super(messageCode,messageArgs,cause);
	}

	protected _2426(String messageCode,
							    Throwable cause) {
		// _338.NO_ARGS is used as the argument array so a cause can be attached without message
		// arguments.
		super(messageCode,_338.NO_ARGS,cause);
	}

	public static _481 exceptionInLogSniff(Throwable cause) {
		return new _2426(EXCEPTION_IN_LOG_SNIFF,cause);
	}

	/**
	 * Carries neither arguments nor a cause.
	 */
	public static _481 cantStartLogSniff() {
		return new _2426(CANT_START_LOG_SNIFF);

	}
}
