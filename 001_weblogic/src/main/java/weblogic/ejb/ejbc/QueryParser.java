package weblogic.ejb.ejbc;

/**
 * Parses a finder query of an EJB 1.0 bean, written in prefix form with
 * parentheses, such as (&amp; (&gt; balance $amount) (= type 'checking')),
 * into a QueryExpression. An attribute is a bare name, a string is quoted
 * with ' (a quote in it doubled), a number is written in digits, a finder
 * parameter starts with $.
 */
public class QueryParser {

	private static final String[] OPERATORS = {
		"&", "|", "!", "=", "<", ">", "<=", ">=", "like"
	};

	private String text;
	private int pos;

	public QueryExpression parse(String s) throws IllegalExpressionException {
		text = s;
		pos = 0;
		QueryExpression e = parseTerm();
		skipBlanks();
		if (pos < text.length()) throw error("unexpected text");
		return e;
	}

	private IllegalExpressionException error(String what) {
		return new IllegalExpressionException(0, what + " at " + pos + " in " + text);
	}

	private void skipBlanks() {
		while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) pos++;
	}

	private String token() throws IllegalExpressionException {
		skipBlanks();
		int start = pos;
		while (pos < text.length()) {
			char c = text.charAt(pos);
			if (Character.isWhitespace(c) || c == '(' || c == ')') break;
			pos++;
		}
		if (start == pos) throw error("missing term");
		return text.substring(start, pos);
	}

	private QueryExpression parseTerm() throws IllegalExpressionException {
		skipBlanks();
		if (pos >= text.length()) throw error("missing term");
		char c = text.charAt(pos);
		if (c == '(') {
			pos++;
			String op = token();
			QueryExpression e = new QueryExpression(operatorType(op));
			skipBlanks();
			while (pos < text.length() && text.charAt(pos) != ')') {
				e.addTerm(parseTerm());
				skipBlanks();
			}
			if (pos >= text.length()) throw error("missing )");
			pos++;
			return e;
		}
		if (c == '\'') {
			StringBuffer s = new StringBuffer();
			pos++;
			while (true) {
				if (pos >= text.length()) throw error("unterminated string");
				char d = text.charAt(pos++);
				if (d != '\'') {
					s.append(d);
				} else if (pos < text.length() && text.charAt(pos) == '\'') {
					s.append(d);
					pos++;
				} else {
					break;
				}
			}
			return new QueryExpression(10, s.toString());
		}
		String t = token();
		if (t.startsWith("$")) return new QueryExpression(13, t.substring(1));
		try {
			Integer.parseInt(t);
			return new QueryExpression(11, t);
		} catch (NumberFormatException e) {
			return new QueryExpression(9, t);
		}
	}

	private int operatorType(String op) throws IllegalExpressionException {
		for (int i = 0; i < OPERATORS.length; i++) {
			if (OPERATORS[i].equals(op)) return i;
		}
		if (op.equals("isNull")) return 14;
		if (op.equals("isNotNull")) return 15;
		if (op.equals("orderBy")) return 16;
		throw error("unknown operator " + op);
	}
}
