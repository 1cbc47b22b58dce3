package weblogic.utils;

import java.util.Dictionary;
import java.util.StringTokenizer;

public class TypeConversionUtils {

    /**
     * Puts each name=value pair of a ','-separated list into d.
     */
    public static void stringToDictionary(String s, Dictionary d) {
	stringToDictionary(s, d, ",");
    }

    /**
     * Puts each name=value pair of a list separated by sep into d. Names and values are trimmed;
     * the value is everything after the first '=', and a pair with no '=' gets the value "".
     * A null list puts none.
     */
    public static void stringToDictionary(String s, Dictionary d, String sep) {
	if (s == null) return;
	StringTokenizer st = new StringTokenizer(s, sep);
	while (st.hasMoreTokens()) {
	    String pair = st.nextToken();
	    int eq = pair.indexOf('=');
	    String name = (eq == -1 ? pair : pair.substring(0, eq)).trim();
	    if (name.length() > 0) d.put(name, eq == -1 ? "" : pair.substring(eq + 1).trim());
	}
    }
}
