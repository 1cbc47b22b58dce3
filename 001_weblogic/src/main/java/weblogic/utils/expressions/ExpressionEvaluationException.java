package weblogic.utils.expressions;

/**
 * Thrown where an expression cannot be evaluated on an object.
 */
public class ExpressionEvaluationException extends Exception {

    public ExpressionEvaluationException(String s) {
	super(s);
    }
}
