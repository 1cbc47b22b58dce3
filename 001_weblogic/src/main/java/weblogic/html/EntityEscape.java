package weblogic.html;

/**
 * Replaces the characters that HTML gives a meaning (&amp;, &lt;, &gt; and &quot;) with their
 * entities, so text shows as written.
 */
public class EntityEscape
{
    public static String escapeString(String s) {
	if (s == null) return null;
	StringBuffer sb = new StringBuffer(s.length());
	for (int i = 0; i < s.length(); i++) {
	    char c = s.charAt(i);
	    switch (c) {
	    case '&': sb.append("&amp;"); break;
	    case '<': sb.append("&lt;"); break;
	    case '>': sb.append("&gt;"); break;
	    case '"': sb.append("&quot;"); break;
	    default: sb.append(c);
	    }
	}
	return sb.toString();
    }
}
