package weblogic.t3.services;

/**
 * ParseConfigException is thrown when t3 servers configuration 
 * file has some sort of Formatting error in it.
 */
public class ParseConfigException extends Exception {

	/**
	 * Create a new, blank ParseConfigException.
	 */
	public ParseConfigException() {
		super();
	}

	/**
	 * Create a new ParseConfigException.
	 * @param s the message associated with the exception.
	 */
	public ParseConfigException(String s) {
		// The message becomes the exception detail returned by getMessage.
		super(s);
	}

}
