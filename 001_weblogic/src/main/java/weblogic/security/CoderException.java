package weblogic.security;

/**
 * Data could not be encoded for a cipher, for example too long for the key's padding.
 */
public class CoderException extends Exception {

    public CoderException(String msg) {
        super(msg);
    }
}
