package weblogic.utils.enumerations;

/**
 * Carries an exception out of an Enumeration method, which can throw no checked one.
 */
public class EnumerationException extends RuntimeException {

    private Throwable real;

    public EnumerationException(Throwable real) {
	super(String.valueOf(real));
	this.real = real;
    }

    /** The exception that was carried. */
    public Throwable getRealException() {
	return real;
    }
}
