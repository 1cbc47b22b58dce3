/*
 * Exception for a query expression that uses an unknown identifier, carrying a coded message plus
 * the offending name.
 */
package weblogic.ejb.ejbc;

public class IllegalExpressionException extends Exception {
	
	public static final int INVALID_IDENTIFIER = 1;

	public static final String[] errorMessages = new String[] {
		"",
		"Identifier used in exception not found in attribute map"
	};

	private String errorMessage;
	private String identifier;

	/**
	 * errorCode indexes errorMessages, so only 0 or 1 are valid; code 1 with name "x" yields the
	 * stored text followed by " : x".
	 */
	public IllegalExpressionException(int errorCode, String name) {
		super(constructErrorMessage(errorCode, name));
		this.errorMessage = errorMessages[errorCode];
		this.identifier = name;
	}

	private static String constructErrorMessage(int errorCode, String id) {
		return errorMessages[errorCode] +  " : " + id;

	}	
}
