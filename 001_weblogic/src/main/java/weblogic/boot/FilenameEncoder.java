package weblogic.boot;

import java.io.File;
import java.io.IOException;

import weblogic.utils.UnsyncStringBuffer;

/**
 * Encodes names into a form that is safe as a file name on local file
 * systems, and builds files under a base directory while guarding against
 * directory traversal.
 */
public final class FilenameEncoder {

    private static final boolean debug = false;
    private static final boolean verbose = false;

    /**
     * ASCII FILENAME CHARS.
     */
    private static final char[] legalFileChars = "0123456789ABCDEFGHIJKLMNOPQRSTUV".toCharArray();

    /**
     * Character use as special marker in first encoded character.
     */
    private static final char SPECIAL = 'Z';

    /**
     * Using the simplest form of Base32 encoding, this converts the string's
     * bytes into a string that is a valid file name.
     */
    public static String encode(String s) {
        return FilenameEncoder.encode(s.getBytes());
    }

    /**
     * Convert the byte array into a Unix/Windows/Mac safe ascii filename
     * string.
     */
    public static String encode(byte[] bytes) {

        StringBuffer buf = new StringBuffer();

        // The first character records the length of the trailing partial
        // 5-byte chunk as 'Z' minus (length % 5), so decode can strip the
        // padding again.

        char header = (char) ('Z' - (bytes.length % 5));
        // Example: 7 bytes gives 7 % 5 = 2, so the header is 'X'. Then come two 5-byte chunks, the
        // second zero-padded, for 16 more characters and 17 in all. Empty input encodes to "Z".
        buf.append(header);
        int i = 0;
        int len = bytes.length;

        while (i < len) {
            // Up to five bytes are packed big-endian into 40 bits. Bytes past the end count as
            // zero.
            long k = 0; // 40 bits

            for (int s = 4; s >= 0; s--) {
                k |= i < len ? (long) (bytes[i++] & 0xff) << (8 * s) : 0;
            }

            // Emits eight 5-bit groups, most significant first: 5 bytes become 8 characters.
            for (int s = 7; s >= 0; s--) {
                int pos = (int) (0x1F & (k >> (s * 5)));
                buf.append(legalFileChars[pos]);
            }
        }

        return buf.toString();
    }

    /**
     * Decode a previously encoded filename.
     */
    public static byte[] decode(String txt) {

        char[] c = txt.toCharArray();
        int i = 0;
        // first character in string is a special character indicating how much
        // of the last 8 octet string to strip as padding
        int hdr = 'Z' - c[i];
        // Example: 17 characters with header 'X' give hdr 2 and (16 / 8) * 5 - (5 - 2) = 7 bytes.
        // A header of 'Z' means the last chunk was full.
        byte[] bytes = new byte[hdr == 0 ? ((c.length - 1) / 8) * 5 : ((c.length - 1) / 8) * 5 - (5 - hdr)];
        int j = 0;
        i++;
        int len = c.length;

        while (i < len) {
            long k = 0L; // 40 bits

            for (int s = 7; s >= 0; s--) {
                k |= (reverseMap(c[i++]) & 0x1FL) << (s * 5);
            }

            // The bound j < bytes.length drops the zero padding of the last chunk.
            for (int s = 4; s >= 0 && j < bytes.length; s--) {
                bytes[j++] = (byte) (k >> (8 * s));
            }
        }

        return bytes;
    }

    private static final int reverseMap(char c) {
        // Inverse of legalFileChars: '0'-'9' map to 0-9 and 'A'-'V' map to 10-31. Only those
        // characters are expected.
        if (c < 'A') {
            return c - '0';
        } else {
            return (c - 'A') + 10;
        }
    }

    private static boolean isLegalChar(char _char) {
        return true;
    }

    /**
     * Returns the file for argFileName under basePath. If the name contains
     * ".." or "~", its canonical path must lie under basePath.
     */
    public static File getSafeFile(String basePath, String argFileName) throws IOException, UnsafeFilenameException {

        final String sep = File.separator;

        // Prepend the root path
        UnsyncStringBuffer buf = new UnsyncStringBuffer(basePath);

        // join with exactly one separator
        if (basePath.endsWith(sep)) {
            // Example: "/base/" and "/x" join to "/base/x", never "/base//x".
            if (argFileName.startsWith(sep)) {
                buf.append(argFileName.substring(1));
            } else {
                buf.append(argFileName);
            }
        } else if (argFileName.startsWith(sep)) {
            buf.append(argFileName);
        } else {
            buf.append(sep).append(argFileName);
        }

        File possiblyUnsafeSrc = new File(buf.toString());

        // this is a very expensive operation and not worth doing unless it
        // contains an apparently dangerous characters
        boolean containsDangerousChar = (argFileName.indexOf("..") == -1 && argFileName.indexOf("~") == -1) ? false : true;

        if (containsDangerousChar) {
            String canonicalPathOfRoot = possiblyUnsafeSrc.getCanonicalPath();

            // Compared against basePath as given, so the check holds only when basePath is
            // canonical. The added separator keeps "/a/bc" from passing as under "/a/b".
            boolean underBase = basePath.endsWith(sep) ? canonicalPathOfRoot.startsWith(basePath)
                    : (canonicalPathOfRoot.equals(basePath) || canonicalPathOfRoot.startsWith(basePath + sep));
            if (!underBase) {
                throw new UnsafeFilenameException(canonicalPathOfRoot + " not under: " + basePath);
            }

        }

        return possiblyUnsafeSrc;

    }

    public static class UnsafeFilenameException extends Exception {
        public UnsafeFilenameException(String msg) {
            super(msg);
        }
    }

}
