package weblogic.utils.expressions;

import java.util.Vector;

/**
 * Parses the selector language of JMS (a subset of SQL92 conditional expressions) into an
 * Expression: OR, AND, NOT; = <> < <= > >=; + - * / and unary minus; BETWEEN, IN, LIKE with
 * ESCAPE, IS [NOT] NULL; string literals in single quotes, numbers, TRUE and FALSE, and
 * identifiers. Keywords are matched without regard to case.
 */
public class ExpressionParser {

    private String text;
    private int pos;
    private String token;       // the current token, null at the end
    private boolean tokenIsString;

    public Expression parse(String text) throws ExpressionParserException {
	this.text = text;
	pos = 0;
	next();
	Expression e = or();
	if (token != null) fail("unexpected '" + token + "'");
	return e;
    }

    private void fail(String what) throws ExpressionParserException {
	throw new ExpressionParserException("Bad expression \"" + text + "\": " + what);
    }

    /** Reads the next token: a quoted string, a number, a name or an operator. */
    private void next() throws ExpressionParserException {
	while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) pos++;
	tokenIsString = false;
	if (pos == text.length()) {
	    token = null;
	    return;
	}
	int start = pos;
	char c = text.charAt(pos);
	if (c == '\'') {
	    StringBuffer sb = new StringBuffer();
	    while (true) {
		if (++pos == text.length()) fail("unterminated string");
		c = text.charAt(pos);
		if (c == '\'') {
		    if (pos + 1 < text.length() && text.charAt(pos + 1) == '\'') pos++;
		    else break;
		}
		sb.append(c);
	    }
	    pos++;
	    token = sb.toString();
	    tokenIsString = true;
	} else if (Character.isJavaIdentifierStart(c)) {
	    while (pos < text.length() && Character.isJavaIdentifierPart(text.charAt(pos))) pos++;
	    token = text.substring(start, pos);
	} else if (Character.isDigit(c) || c == '.') {
	    while (pos < text.length() && (Character.isLetterOrDigit(text.charAt(pos)) || text.charAt(pos) == '.' ||
		   ((text.charAt(pos) == '+' || text.charAt(pos) == '-') &&
		    Character.toUpperCase(text.charAt(pos - 1)) == 'E'))) pos++;
	    token = text.substring(start, pos);
	} else {
	    pos++;
	    if (pos < text.length() && ((c == '<' && (text.charAt(pos) == '=' || text.charAt(pos) == '>')) ||
					(c == '>' && text.charAt(pos) == '='))) pos++;
	    token = text.substring(start, pos);
	}
    }

    private boolean is(String s) {
	return token != null && !tokenIsString && token.equalsIgnoreCase(s);
    }

    private void expect(String s) throws ExpressionParserException {
	if (!is(s)) fail("expected '" + s + "'" + (token == null ? " at the end" : " at '" + token + "'"));
	next();
    }

    private static Expression node(int op, Object value, Expression a, Expression b) {
	return new Expression(op, value, b == null ? new Expression[] { a } : new Expression[] { a, b });
    }

    private Expression or() throws ExpressionParserException {
	Expression e = and();
	while (is("OR")) {
	    next();
	    e = node(Expression.OR, null, e, and());
	}
	return e;
    }

    private Expression and() throws ExpressionParserException {
	Expression e = not();
	while (is("AND")) {
	    next();
	    e = node(Expression.AND, null, e, not());
	}
	return e;
    }

    private Expression not() throws ExpressionParserException {
	if (is("NOT")) {
	    next();
	    return node(Expression.NOT, null, not(), null);
	}
	return predicate();
    }

    private Expression predicate() throws ExpressionParserException {
	Expression e = sum();
	String[] ops = { "=", "<>", "<", "<=", ">", ">=" };
	for (int i = 0; i < ops.length; i++)
	    if (is(ops[i])) {
		next();
		return node(Expression.EQ + i, null, e, sum());
	    }
	if (is("IS")) {
	    next();
	    boolean negate = is("NOT");
	    if (negate) next();
	    expect("NULL");
	    e = node(Expression.ISNULL, null, e, null);
	    return negate ? node(Expression.NOT, null, e, null) : e;
	}
	boolean negate = is("NOT");
	if (negate) next();
	if (is("BETWEEN")) {
	    next();
	    Expression lo = sum();
	    expect("AND");
	    e = new Expression(Expression.BETWEEN, null, new Expression[] { e, lo, sum() });
	} else if (is("IN")) {
	    next();
	    expect("(");
	    Vector v = new Vector();
	    v.addElement(e);
	    do {
		if (!tokenIsString) fail("IN takes string literals");
		v.addElement(new Expression(Expression.LITERAL, token, null));
		next();
	    } while (is(",") && advance());
	    expect(")");
	    Expression[] args = new Expression[v.size()];
	    v.copyInto(args);
	    e = new Expression(Expression.IN, null, args);
	} else if (is("LIKE")) {
	    next();
	    if (!tokenIsString) fail("LIKE takes a string literal");
	    Expression pattern = new Expression(Expression.LITERAL, token, null);
	    next();
	    Character escape = null;
	    if (is("ESCAPE")) {
		next();
		if (!tokenIsString || token.length() != 1) fail("ESCAPE takes one character");
		escape = new Character(token.charAt(0));
		next();
	    }
	    e = node(Expression.LIKE, escape, e, pattern);
	} else if (negate) {
	    fail("expected BETWEEN, IN or LIKE after NOT");
	}
	return negate ? node(Expression.NOT, null, e, null) : e;
    }

    private boolean advance() throws ExpressionParserException {
	next();
	return true;
    }

    private Expression sum() throws ExpressionParserException {
	Expression e = product();
	while (is("+") || is("-")) {
	    int op = is("+") ? Expression.ADD : Expression.SUB;
	    next();
	    e = node(op, null, e, product());
	}
	return e;
    }

    private Expression product() throws ExpressionParserException {
	Expression e = unary();
	while (is("*") || is("/")) {
	    int op = is("*") ? Expression.MUL : Expression.DIV;
	    next();
	    e = node(op, null, e, unary());
	}
	return e;
    }

    private Expression unary() throws ExpressionParserException {
	if (is("-")) {
	    next();
	    return node(Expression.NEG, null, unary(), null);
	}
	if (is("+")) {
	    next();
	    return unary();
	}
	return primary();
    }

    private Expression primary() throws ExpressionParserException {
	if (token == null) fail("unexpected end");
	Expression e;
	if (tokenIsString) {
	    e = new Expression(Expression.LITERAL, token, null);
	} else if (is("(")) {
	    next();
	    e = or();
	    if (!is(")")) fail("expected ')'");
	} else if (is("TRUE") || is("FALSE")) {
	    e = new Expression(Expression.LITERAL, is("TRUE") ? Boolean.TRUE : Boolean.FALSE, null);
	} else if (Character.isDigit(token.charAt(0)) || token.charAt(0) == '.') {
	    e = new Expression(Expression.LITERAL, number(token), null);
	} else if (Character.isJavaIdentifierStart(token.charAt(0)) && !is("NULL") && !is("AND") &&
		   !is("OR") && !is("NOT") && !is("BETWEEN") && !is("IN") && !is("LIKE") && !is("IS") &&
		   !is("ESCAPE")) {
	    e = new Expression(Expression.IDENT, token, null);
	} else {
	    fail("unexpected '" + token + "'");
	    return null;
	}
	next();
	return e;
    }

    /** A whole number as a Long, any other as a Double. */
    private Object number(String s) throws ExpressionParserException {
	try {
	    if (s.indexOf('.') == -1 && s.toUpperCase().indexOf('E') == -1) {
		String digits = s.endsWith("l") || s.endsWith("L") ? s.substring(0, s.length() - 1) : s;
		return new Long(Long.parseLong(digits));
	    }
	    return new Double(s);
	} catch (NumberFormatException e) {
	    fail("bad number " + s);
	    return null;
	}
    }
}
