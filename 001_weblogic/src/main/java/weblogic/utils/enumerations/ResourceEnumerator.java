package weblogic.utils.enumerations;

import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * Enumerates the names (URIs) of the resources of a source, such as the entries of a jar, that
 * match one of the patterns to match and none to ignore. A pattern is a name in which '*'
 * stands for any run of characters; no patterns to match matches every name.
 */
abstract class ResourceEnumerator implements Enumeration {

    private String[] matches;
    private String[] ignores;
    private String next;

    ResourceEnumerator(String[] matches, String[] ignores) {
	this.matches = matches;
	this.ignores = ignores;
    }

    /** The next name that matches, or null when there are no more. */
    public abstract String getNextURI();

    /** Releases the source. */
    public abstract void close();

    public boolean hasMoreElements() {
	if (next == null) next = getNextURI();
	return next != null;
    }

    public Object nextElement() {
	if (!hasMoreElements()) throw new NoSuchElementException();
	String n = next;
	next = null;
	return n;
    }

    boolean shouldMatch(String name) {
	return matches == null || matches.length == 0 || matchesAny(name, matches);
    }

    boolean shouldIgnore(String name) {
	return ignores != null && matchesAny(name, ignores);
    }

    private static boolean matchesAny(String name, String[] patterns) {
	for (int i = 0; i < patterns.length; i++)
	    if (glob(name, 0, patterns[i], 0)) return true;
	return false;
    }

    private static boolean glob(String s, int i, String p, int j) {
	if (j == p.length()) return i == s.length();
	if (p.charAt(j) == '*') {
	    for (int k = i; k <= s.length(); k++)
		if (glob(s, k, p, j + 1)) return true;
	    return false;
	}
	return i < s.length() && s.charAt(i) == p.charAt(j) && glob(s, i + 1, p, j + 1);
    }

    static boolean debug = false;

    /** A debugging line, printed while debug is set. */
    void p(String s) {
	if (debug) System.out.println("<ResourceEnumerator> " + s);
    }
}
