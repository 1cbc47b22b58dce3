package weblogic.utils;

/**
 * Thrown where a parser's input does not follow its grammar.
 */
public class ParsingException extends Exception {

    public ParsingException(String s) {
	super(s);
    }
}
