package COM.dradevo._129;

import COM.dradevo._73._481;
import COM.dradevo._76._338;

public class LogSniffException extends _481 {

	private static final String
	EXCEPTION_IN_LOG_SNIFF="exceptionInLogSniff",
	CANT_START_LOG_SNIFF="cantStartLogSniff";

	protected LogSniffException(String messageCode) {
		super(messageCode);
	}

	protected LogSniffException(String messageCode,Object[] messageArgs) {
		super(messageCode,messageArgs);
	}

	protected LogSniffException(String messageCode,
							    Object[] messageArgs,
								Throwable cause) {
		super(messageCode,messageArgs,cause);
	}

	protected LogSniffException(String messageCode,
							    Throwable cause) {
		// _338.NO_ARGS is used as the argument array so a cause can be attached without message
		// arguments.
		super(messageCode,_338.NO_ARGS,cause);
	}

	public static _481 exceptionInLogSniff(Throwable cause) {
		return new LogSniffException(EXCEPTION_IN_LOG_SNIFF,cause);
	}

	/**
	 * Carries neither arguments nor a cause.
	 */
	public static _481 cantStartLogSniff() {
		return new LogSniffException(CANT_START_LOG_SNIFF);

	}
}
