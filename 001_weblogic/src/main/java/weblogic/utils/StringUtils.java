package weblogic.utils;

import java.io.File;
import java.util.StringTokenizer;
import java.util.Vector;

public class StringUtils {

    /**
     * Splits s at the first c: the part before it and the part after it. Without c the array
     * holds s alone.
     */
    public static String[] split(String s, char c) {
	int i = s.indexOf(c);
	if (i == -1) return new String[] { s };
	return new String[] { s.substring(0, i), s.substring(i + 1) };
    }

    /** The tokens of s between any of the characters in delims. */
    public static String[] splitCompletely(String s, String delims) {
	StringTokenizer st = new StringTokenizer(s, delims);
	String[] result = new String[st.countTokens()];
	for (int i = 0; i < result.length; i++) result[i] = st.nextToken();
	return result;
    }

    /** The tokens of s between white space. */
    public static String[] splitCompletely(String s) {
	return splitCompletely(s, " \t\n\r\f");
    }

    /**
     * At most max tokens of s between any of the characters in delims; the last holds the rest
     * of s, delimiters and all.
     */
    public static String[] splitPartially(String s, String delims, int max) {
	Vector v = new Vector();
	int start = 0;
	while (v.size() < max - 1) {
	    int i = start;
	    while (i < s.length() && delims.indexOf(s.charAt(i)) == -1) i++;
	    if (i == s.length()) break;
	    v.addElement(s.substring(start, i));
	    start = i + 1;
	}
	v.addElement(s.substring(start));
	String[] result = new String[v.size()];
	v.copyInto(result);
	return result;
    }

    /** The entries of a search path separated by File.pathSeparator. */
    public static File[] splitPath(String path) {
	String[] names = splitCompletely(path, File.pathSeparator);
	File[] result = new File[names.length];
	for (int i = 0; i < names.length; i++) result[i] = new File(names[i]);
	return result;
    }

    public static String join(String[] parts, String sep) {
	StringBuffer sb = new StringBuffer();
	for (int i = 0; i < parts.length; i++) {
	    if (i > 0) sb.append(sep);
	    sb.append(parts[i]);
	}
	return sb.toString();
    }

    /** The index of the nth (counting from 1) occurrence of sub in s, or -1. */
    public static int nthIndexOf(String s, String sub, int n) {
	int i = -1;
	while (n-- > 0) {
	    i = s.indexOf(sub, i + 1);
	    if (i == -1) return -1;
	}
	return i;
    }

    /** s cut or padded with spaces on the right to exactly width characters. */
    public static String padStringWidth(String s, int width) {
	if (s == null) s = "null";
	if (s.length() >= width) return s.substring(0, width);
	StringBuffer sb = new StringBuffer(s);
	while (sb.length() < width) sb.append(' ');
	return sb.toString();
    }

    public static String padStringWidth(int i, int width) {
	return padStringWidth(String.valueOf(i), width);
    }

    /** s without its commas, so that "1,234.5" reads as a number. */
    public static String takeCommasFromNumStr(String s) {
	StringBuffer sb = new StringBuffer();
	for (int i = 0; i < s.length(); i++)
	    if (s.charAt(i) != ',') sb.append(s.charAt(i));
	return sb.toString();
    }

    /** The text of o; "" for null, so a missing value prints as nothing. */
    public static String valueOf(Object o) {
	return o == null ? "" : o.toString();
    }

    /** One char for each byte, its value taken unsigned, as ISO-8859-1 reads it. */
    public static char[] bytes2chars(byte[] b) {
	char[] c = new char[b.length];
	for (int i = 0; i < b.length; i++) c[i] = (char) (b[i] & 0xff);
	return c;
    }
}
