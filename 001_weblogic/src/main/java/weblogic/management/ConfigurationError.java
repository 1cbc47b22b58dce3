/*
 * Configuration error that carries a message, a nested cause or both, each passed straight to
 * NestedError.
 */
package weblogic.management;

import weblogic.utils.NestedError;

public class ConfigurationError extends NestedError {
	public ConfigurationError(String message) {
		super(message);
	}

	public ConfigurationError(Throwable nested) {
		super(nested);
	}

	public ConfigurationError(String message, Throwable nested) {
		super(message, nested);
	}

}
