package weblogic.utils.expressions;

import java.io.Serializable;

import javax.jms.DeliveryMode;
import javax.jms.JMSException;
import javax.jms.Message;

/**
 * A parsed selector expression, as ExpressionParser makes it: a tree of operations on
 * literals and identifiers. It is evaluated on a JMS message, whose header fields and
 * properties the identifiers name. Values are Boolean, String, Long and Double, and null for
 * a missing one, which makes comparisons and logic unknown (SQL's three-valued logic).
 */
public class Expression implements Serializable {

    static final int LITERAL = 0, IDENT = 1, OR = 2, AND = 3, NOT = 4, EQ = 5, NE = 6, LT = 7,
	LE = 8, GT = 9, GE = 10, ADD = 11, SUB = 12, MUL = 13, DIV = 14, NEG = 15, BETWEEN = 16,
	IN = 17, LIKE = 18, ISNULL = 19;

    int op;
    Object value;        // a literal's value, an identifier's name, LIKE's escape character
    Expression[] args;

    Expression(int op, Object value, Expression[] args) {
	this.op = op;
	this.value = value;
	this.args = args;
    }

    /**
     * Whether the expression holds for the message: true only where it is TRUE, not where it is
     * FALSE or unknown.
     */
    public boolean evaluate(Object message) throws ExpressionEvaluationException {
	return eval((Message) message) == Boolean.TRUE;
    }

    private Object eval(Message m) throws ExpressionEvaluationException {
	Object a, b;
	switch (op) {
	case LITERAL:
	    return value;
	case IDENT:
	    return lookup(m, (String) value);
	case OR:
	    a = args[0].eval(m);
	    if (a == Boolean.TRUE) return Boolean.TRUE;
	    b = args[1].eval(m);
	    if (b == Boolean.TRUE) return Boolean.TRUE;
	    return a == Boolean.FALSE && b == Boolean.FALSE ? Boolean.FALSE : null;
	case AND:
	    a = args[0].eval(m);
	    if (a == Boolean.FALSE) return Boolean.FALSE;
	    b = args[1].eval(m);
	    if (b == Boolean.FALSE) return Boolean.FALSE;
	    return a == Boolean.TRUE && b == Boolean.TRUE ? Boolean.TRUE : null;
	case NOT:
	    a = args[0].eval(m);
	    return a instanceof Boolean ? (((Boolean) a).booleanValue() ? Boolean.FALSE : Boolean.TRUE) : null;
	case EQ: case NE: case LT: case LE: case GT: case GE:
	    return compare(op, args[0].eval(m), args[1].eval(m));
	case ADD: case SUB: case MUL: case DIV:
	    return arithmetic(op, args[0].eval(m), args[1].eval(m));
	case NEG:
	    a = args[0].eval(m);
	    if (a instanceof Long) return new Long(-((Long) a).longValue());
	    if (a instanceof Double) return new Double(-((Double) a).doubleValue());
	    return null;
	case BETWEEN:
	    a = args[0].eval(m);
	    Object lo = compare(GE, a, args[1].eval(m)), hi = compare(LE, a, args[2].eval(m));
	    if (lo == Boolean.FALSE || hi == Boolean.FALSE) return Boolean.FALSE;
	    return lo == Boolean.TRUE && hi == Boolean.TRUE ? Boolean.TRUE : null;
	case IN:
	    a = args[0].eval(m);
	    if (!(a instanceof String)) return null;
	    for (int i = 1; i < args.length; i++)
		if (a.equals(args[i].value)) return Boolean.TRUE;
	    return Boolean.FALSE;
	case LIKE:
	    a = args[0].eval(m);
	    if (!(a instanceof String)) return null;
	    return like((String) a, 0, (String) args[1].value, 0, (Character) value) ? Boolean.TRUE : Boolean.FALSE;
	case ISNULL:
	    return args[0].eval(m) == null ? Boolean.TRUE : Boolean.FALSE;
	default:
	    throw new ExpressionEvaluationException("Unknown operation " + op);
	}
    }

    /** A header field or property of the message; numbers as Long or Double. */
    private static Object lookup(Message m, String name) throws ExpressionEvaluationException {
	try {
	    Object v;
	    if (name.equals("JMSDeliveryMode"))
		v = m.getJMSDeliveryMode() == DeliveryMode.PERSISTENT ? "PERSISTENT" : "NON_PERSISTENT";
	    else if (name.equals("JMSPriority")) v = new Long(m.getJMSPriority());
	    else if (name.equals("JMSMessageID")) v = m.getJMSMessageID();
	    else if (name.equals("JMSTimestamp")) v = new Long(m.getJMSTimestamp());
	    else if (name.equals("JMSCorrelationID")) v = m.getJMSCorrelationID();
	    else if (name.equals("JMSType")) v = m.getJMSType();
	    else v = m.getObjectProperty(name);
	    // TRUE and FALSE are compared by identity here; a property's Boolean may be another instance
	    if (v instanceof Boolean) return ((Boolean) v).booleanValue() ? Boolean.TRUE : Boolean.FALSE;
	    if (v instanceof Float || v instanceof Double) return new Double(((Number) v).doubleValue());
	    if (v instanceof Number) return new Long(((Number) v).longValue());
	    return v;
	} catch (JMSException e) {
	    throw new ExpressionEvaluationException("Cannot read " + name + ": " + e.getMessage());
	}
    }

    private static Object compare(int op, Object a, Object b) {
	if (a == null || b == null) return null;
	int c;
	if (a instanceof Number && b instanceof Number) {
	    if (a instanceof Long && b instanceof Long) {
		long x = ((Long) a).longValue(), y = ((Long) b).longValue();
		c = x < y ? -1 : x == y ? 0 : 1;
	    } else {
		double x = ((Number) a).doubleValue(), y = ((Number) b).doubleValue();
		c = x < y ? -1 : x == y ? 0 : 1;
	    }
	} else if (a.getClass() == b.getClass() && (op == EQ || op == NE)) {
	    c = a.equals(b) ? 0 : 1;
	} else {
	    return null;
	}
	boolean r;
	switch (op) {
	case EQ: r = c == 0; break;
	case NE: r = c != 0; break;
	case LT: r = c < 0; break;
	case LE: r = c <= 0; break;
	case GT: r = c > 0; break;
	default: r = c >= 0;
	}
	return r ? Boolean.TRUE : Boolean.FALSE;
    }

    private static Object arithmetic(int op, Object a, Object b) {
	if (!(a instanceof Number) || !(b instanceof Number)) return null;
	if (a instanceof Long && b instanceof Long && op != DIV) {
	    long x = ((Long) a).longValue(), y = ((Long) b).longValue();
	    return new Long(op == ADD ? x + y : op == SUB ? x - y : x * y);
	}
	if (a instanceof Long && b instanceof Long) {
	    long y = ((Long) b).longValue();
	    return y == 0 ? null : new Long(((Long) a).longValue() / y);
	}
	double x = ((Number) a).doubleValue(), y = ((Number) b).doubleValue();
	return new Double(op == ADD ? x + y : op == SUB ? x - y : op == MUL ? x * y : x / y);
    }

    /** Whether s from i matches the pattern from j: '_' any one character, '%' any run. */
    private static boolean like(String s, int i, String p, int j, Character escape) {
	for (; j < p.length(); j++) {
	    char c = p.charAt(j);
	    if (escape != null && c == escape.charValue() && j + 1 < p.length()) {
		c = p.charAt(++j);
	    } else if (c == '%') {
		for (int k = i; k <= s.length(); k++)
		    if (like(s, k, p, j + 1, escape)) return true;
		return false;
	    } else if (c == '_') {
		if (i == s.length()) return false;
		i++;
		continue;
	    }
	    if (i == s.length() || s.charAt(i) != c) return false;
	    i++;
	}
	return i == s.length();
    }
}
