package weblogic.rmi.extensions;

/**
 * A list of well-known components that is used to start with remote reference.
 */
public interface ReferenceConstants {

	/**
	 * Used to delimit the tokens in a CosNaming-like remote reference.
	 */
	public static final String SEPARATOR = "/";

	/**
	 * Used to delimit the tokens in a CosNaming-like remote reference.
	 */
	public static final char SEPARATOR_CHAR = '/';
}
