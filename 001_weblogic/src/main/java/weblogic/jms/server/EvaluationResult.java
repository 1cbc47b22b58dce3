package weblogic.jms.server;

import javax.jms.InvalidSelectorException;

import weblogic.jms.common.MessageImpl;
import weblogic.utils.expressions.Expression;
import weblogic.utils.expressions.ExpressionParser;

/**
 * A compiled selector and its value for the last message it saw, so the
 * subscribers that share a selector evaluate it once per message.
 */
final class EvaluationResult {

    private String selector;
    private Expression expr;
    private MessageImpl last;
    private boolean result;

    EvaluationResult(String selector) throws InvalidSelectorException {
        this.selector = selector;
        try {
            expr = new ExpressionParser().parse(selector == null ? "TRUE" : selector);
        } catch (Exception e) {
            throw new InvalidSelectorException(selector);
        }
    }

    String getSelector() {
        return selector;
    }

    boolean evaluate(MessageImpl m) {
        if (m != last) {
            try {
                result = expr.evaluate(m);
            } catch (Exception e) {
                result = false;
            }
            last = m;
        }
        return result;
    }
}
