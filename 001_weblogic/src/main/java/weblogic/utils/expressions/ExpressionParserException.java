package weblogic.utils.expressions;

/**
 * Thrown where the text of an expression does not follow its grammar.
 */
public class ExpressionParserException extends Exception {

    public ExpressionParserException(String s) {
	super(s);
    }
}
