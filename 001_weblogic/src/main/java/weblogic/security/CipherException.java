package weblogic.security;

/**
 * A cipher could not be run: no key, or a key that does not fit the operation.
 */
public class CipherException extends Exception {

    public CipherException(String msg) {
        super(msg);
    }
}
