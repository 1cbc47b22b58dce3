/*
 * Matches when some value of the named attribute, turned into text, fits a '*' wildcard pattern.
 * The pattern is split on '*' and each part is searched left to right from where the previous one
 * ended; a pattern not starting or ending with '*' pins its first or last part to that end of the
 * value.
 */
package weblogic.jndi.toolkit.rfc1960;

import java.util.Enumeration;
import java.util.StringTokenizer;

import javax.naming.NamingException;
import javax.naming.directory.Attributes;

import weblogic.jndi.toolkit.Filter;

public class SubstringItemFilter
    implements Filter {

    private String attr;
    private String pat;

    public SubstringItemFilter(String attr, String pat) {
	 this.attr = attr;
	 this.pat = pat;
    }

    public boolean matches(Attributes attrs)
        throws NamingException {

	 if (attrs.get(attr) == null) {
	     return false;
	 }
	 Enumeration e = attrs.get(attr).getAll();

	 while(e.hasMoreElements()) {
	     String val = String.valueOf(e.nextElement());

        int pos = 0;

	     boolean lhsAnchored = !pat.startsWith("*");
	     boolean rhsAnchored = !pat.endsWith("*");
	     boolean failed = false;

	     // StringTokenizer drops empty tokens, so 'a**b' behaves as 'a*b', and a pattern of only
	     // '*' has no parts and matches any value.
	     StringTokenizer toke = new StringTokenizer(pat, "*");

	     while(toke.hasMoreElements()) {

		  String part = toke.nextToken();

		  int i = val.indexOf(part, pos);
		  // For the last part of a right-anchored pattern the occurrence at the very end is used
		  // if it does not overlap earlier parts: for '*a' against 'aba', indexOf gives 0 but 2 is
		  // used, so pos reaches 3 and the value matches.
		  if (rhsAnchored && !toke.hasMoreElements() && val.endsWith(part) &&
			    val.length() - part.length() >= pos) {
		      i = val.length() - part.length();
		  }

		  if (i == -1) {
		      failed = true;
		      break;
		  }

		  if (lhsAnchored) {
		      // A left-anchored pattern needs its first part at position 0; 'b*' fails on 'abc'.
		      if (i > 0) {
			   failed = true;
			   break;
		      }
		      lhsAnchored = false;
		  }

		  pos = i + part.length();

		  // A right-anchored last part must end exactly at the end of the value.
		  if (rhsAnchored && !toke.hasMoreElements() &&
			    pos < val.length()) {

		      failed = true;
		      break;
		  }
	     }

	     if (!failed) {
		  return true;
	     }
	 }

	 return false;

    }
}
