package weblogic.utils;

import java.io.ByteArrayOutputStream;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * URL text as RFC 1738 and HTML forms write it.
 */
public class RfcUtils {

    /**
     * s with each %XX escape replaced by the byte it stands for; the bytes are read as
     * ISO-8859-1. A '%' that no two hex digits follow stays as it is.
     */
    public static String unescape(String s) {
	if (s.indexOf('%') == -1) return s;
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	for (int i = 0; i < s.length(); i++) {
	    char c = s.charAt(i);
	    if (c == '%' && i + 2 < s.length() &&
		Hex.isHexChar(s.charAt(i + 1)) && Hex.isHexChar(s.charAt(i + 2))) {
		out.write((Hex.hexValueOf(s.charAt(i + 1)) << 4) + Hex.hexValueOf(s.charAt(i + 2)));
		i += 2;
	    } else {
		out.write(c);
	    }
	}
	return new String(out.toByteArray(), 0);
    }

    /** The name=value pairs of a query string (name=value&...), '+' and %XX decoded. */
    public static Properties parseQueryString(String query) {
	Properties p = new Properties();
	parseQueryString(query, p);
	return p;
    }

    public static void parseQueryString(String query, Properties p) {
	StringTokenizer st = new StringTokenizer(query, "&");
	while (st.hasMoreTokens()) {
	    String pair = st.nextToken();
	    int eq = pair.indexOf('=');
	    String name = eq == -1 ? pair : pair.substring(0, eq);
	    String value = eq == -1 ? "" : pair.substring(eq + 1);
	    p.put(unescape(name.replace('+', ' ')), unescape(value.replace('+', ' ')));
	}
    }
}
