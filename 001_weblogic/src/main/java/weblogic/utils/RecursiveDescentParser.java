package weblogic.utils;

import java.util.Stack;

/**
 * The base of a backtracking recursive-descent parser over a char array. A rule starts with
 * startMatch, which marks the position; it ends with success, which keeps what the rule
 * consumed (its text in sval), or failure, which goes back to the mark. The match methods
 * consume what they match and nothing else; while skipWhiteSpace is set, match and
 * matchIgnoreCase first pass over white space. A rule hands a result on in oval.
 * <p>
 * peek is the position that matching has reached. A rule that scans ahead for something,
 * such as the end of a comment, moves idx on instead: the match methods start at idx where it
 * lies beyond peek, and on a match set both to the end of what they matched. A mark keeps
 * both, so a failed rule takes back its scanning too.
 */
public class RecursiveDescentParser {

    /** The input. */
    protected char[] buf = new char[0];
    /** The position of the next character to read. */
    protected int peek = 0;
    /** The result of the rule that matched last. */
    protected Object oval;
    /** The text the rule that matched last consumed, or its String result. */
    protected String sval;
    /** Where scanning ahead has reached; see above. */
    protected int idx = 0;
    protected boolean skipWhiteSpace = false;

    private Stack marks = new Stack();

    public RecursiveDescentParser() {}

    public void setSkipWhiteSpace(boolean skip) {
	skipWhiteSpace = skip;
    }

    protected void startMatch() {
	marks.push(new int[] { peek, idx });
    }

    protected boolean success() {
	int[] mark = (int[]) marks.pop();
	sval = capture(mark[0], peek);
	return true;
    }

    protected boolean success(Object result) {
	marks.pop();
	oval = result;
	if (result instanceof String) sval = (String) result;
	return true;
    }

    protected boolean failure() {
	int[] mark = (int[]) marks.pop();
	peek = mark[0];
	idx = mark[1];
	return false;
    }

    protected boolean eof() {
	return Math.max(peek, idx) >= buf.length;
    }

    /** Moves peek to where matching starts: past scanned-ahead input and, if set, white space. */
    private void skip() {
	if (idx > peek) peek = idx;
	if (skipWhiteSpace)
	    while (peek < buf.length && Character.isWhitespace(buf[peek])) peek++;
    }

    protected boolean match(char c) {
	int start = peek;
	skip();
	if (peek < buf.length && buf[peek] == c) {
	    idx = ++peek;
	    return true;
	}
	peek = start;
	return false;
    }

    protected boolean match(String s) {
	return match(s, false);
    }

    protected boolean matchIgnoreCase(String s) {
	return match(s, true);
    }

    private boolean match(String s, boolean ignoreCase) {
	int start = peek;
	skip();
	if (lookingAt(s, ignoreCase)) {
	    idx = peek += s.length();
	    return true;
	}
	peek = start;
	return false;
    }

    /** Consumes one character when it is not c (and there is one). */
    protected boolean notMatch(char c) {
	int start = peek;
	if (idx > peek) peek = idx;
	if (peek < buf.length && buf[peek] != c) {
	    idx = ++peek;
	    return true;
	}
	peek = start;
	return false;
    }

    /** Whether the input goes on with s, whatever the case; consumes nothing. */
    protected boolean lookingAtIgnoreCase(String s) {
	return lookingAt(s, true);
    }

    private boolean lookingAt(String s, boolean ignoreCase) {
	return peek + s.length() <= buf.length &&
	    new String(buf, peek, s.length()).regionMatches(ignoreCase, 0, s, 0, s.length());
    }

    /** The input from start up to end. */
    protected String capture(int start, int end) {
	return new String(buf, start, end - start);
    }
}
