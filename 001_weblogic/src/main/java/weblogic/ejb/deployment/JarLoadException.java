package weblogic.ejb.deployment;

import weblogic.utils.NestedException;

/**
 * Carries an optional message and an optional nested cause; all four constructors pass straight
 * through to NestedException.
 */
public class JarLoadException extends NestedException {

	/**
	 * Constructor for JarLoadException.
	 */
	public JarLoadException() {
		super();
	}
	
	/**
	 * Constructor for JarLoadException.
	 */
	public JarLoadException(String s) {
		super(s);
	}

	/**
	 * Constructor for JarLoadException.
	 */
	public JarLoadException(Throwable throwable) {
		super(throwable);
	}
	
	/**
	 * Constructor for JarLoadException.
	 */
	public JarLoadException(String s, Throwable throwable) {
		super(s,throwable);
	}
}
