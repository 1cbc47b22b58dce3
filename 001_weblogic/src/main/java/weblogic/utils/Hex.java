package weblogic.utils;

public class Hex {

    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    public static boolean isHexChar(int c) {
	return Character.digit((char) c, 16) != -1;
    }

    /** The value of one hex digit, or -1 for any other character. */
    public static int hexValueOf(int c) {
	return Character.digit((char) c, 16);
    }

    /** The two hex digits of one byte. */
    public static String asHex(byte b) {
	return new String(new char[] { DIGITS[(b >> 4) & 0xf], DIGITS[b & 0xf] });
    }

    /**
     * A dump of len bytes from off: sixteen a line, each line the offset, the bytes in hex and
     * then as characters, '.' for those that do not print.
     */
    public static String dump(byte[] buf, int off, int len) {
	StringBuffer sb = new StringBuffer();
	for (int line = 0; line < len; line += 16) {
	    String pos = Integer.toHexString(line);
	    for (int i = pos.length(); i < 4; i++) sb.append('0');
	    sb.append(pos).append(": ");
	    for (int i = line; i < line + 16; i++)
		sb.append(i < len ? asHex(buf[off + i]) + " " : "   ");
	    for (int i = line; i < line + 16 && i < len; i++) {
		char c = (char) (buf[off + i] & 0xff);
		sb.append(c >= ' ' && c < 0x7f ? c : '.');
	    }
	    sb.append(PlatformConstants.EOL);
	}
	return sb.toString();
    }
}
