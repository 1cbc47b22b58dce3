package weblogic.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;

/**
 * Generic methods for processing files.
 */

public class FileUtils {

    /**
     * Normalize fileName strings. If File.separator is '/' replace '\' with
     * File.separator and if File.separator is '\' replace '/' with File.separator.
     *
     * @param       fileName String to be normalized
     * @return String normalized
     */
    public static String normalizeFileName(String fileName) {
        // Holds the separator that is not native, stored as an int and cast back below. On Unix,
        // "a\b" becomes "a/b". On Windows, "a/b" becomes "a\b".
        int replace = (File.separatorChar == '/')? '\\' : '/' ;
        // When there is nothing to replace, the same string is returned unchanged.
        if (fileName.indexOf(replace) != -1)
            return fileName.replace((char)replace, File.separatorChar);
        return fileName;
    }

    /**
    * Takes a File and return a URL for it
    */
    public static URL toURL(File f) throws IOException {
        // Canonical form resolves relative paths and "." or ".." segments. This can throw
        // IOException.
        String tmp = f.getCanonicalPath();
        if (File.separatorChar != '/') {
            tmp = tmp.replace(File.separatorChar, '/');
        }
        // Unix paths already start with "/", giving "file:/home/x". Windows "C:\a" becomes "C:/a"
        // and needs the added slash: "file:/C:/a".
        if (tmp.startsWith("/")) {
            return new URL("file:" + tmp);
        } else {
            return new URL("file:/" + tmp);
        }
    }

    /**
     * Returns the contents of a file in the form of a byte array
     * regardless of the file type. Not recommended for large files.
     *
     * @param       fileName file to read
     * @return byte[]
     */
    public static byte[] getFileBytes(String fileName) throws IOException {
        // This overload closes the stream it opened. The InputStream overload leaves closing to
        // its caller.
        FileInputStream in = new FileInputStream(fileName);
        try {
            byte[] buf = getFileBytes(in);
            return buf;
        } finally {
            in.close();
        }
    }

    /**
     * Returns the contents of a input stream in the form of a byte array
     * regardless of the file type. Not recommended for large files.
     *
     * @param       in stream to read
     * @return byte[] or null if nothing is available
     */
    public static byte[] getFileBytes(InputStream in) throws IOException {
        byte[] buf = null;
        // The buffer is sized from available(), not the file length. The result is null, not an
        // empty array, when that reports 0, e.g. for an empty file.
        int length = in.available();
        if (length > 0)
        {
            buf = new byte[length];
            in.read(buf);
        }
        return buf;
    }

    /**
     * Returns the contents of a file in the form of a char array
     *
     * @param   fileName file to read
     * @return char[]
     */
    public static char[] getFileChars(String fileName) throws IOException {
        return getFileChars(new File(fileName));
    }

    /**
     * Returns the contents of a file in the form of a char array
     *
     * @param   fileName file to read
     * @param   encoding encoding for unicode string
     * @return char[]
     */
    public static char[] getFileChars(String fileName, String encoding)
        throws IOException
    {
        return getFileChars(new File(fileName), encoding);
    }

    /**
     * Returns the contents of a file in the form of a char array
     *
     * @param   file File to read
     * @return char[] or null if there is no file content
     */
    public static char[] getFileChars(File file) throws IOException {
        // The stream opened here is closed by getFileChars(InputStream, String).
        return getFileChars(new FileInputStream(file));
    }

    /**
     * Returns the contents of a file in the form of a char array
     *
     * @param   file File to read
     * @param   encoding encoding for unicode string
     * @return char[]
     */
    public static char[] getFileChars(File file, String encoding)
        throws IOException
    {
        return getFileChars(new FileInputStream(file), encoding);
    }

    /**
     * Returns the contents of an input stream in the form of a char array.
     *
     * @param   in InputStream
     * @return char[] or null if there is no file content
     */
    public static char[] getFileChars(InputStream in) throws IOException {
        return getFileChars(in, null);
    }
    /**
     * Returns the contents of an input stream in the form of a char array.
     *
     * @param   in InputStream
     * @param   encoding encoding for unicode string
     * @return char[]
     */
    public static char[] getFileChars(InputStream in, String encoding)
        throws IOException
    {
        char[]  buf = null;
        try {
            int     length = in.available();
            // A null encoding selects the platform default charset.
            Reader  reader = (encoding != null)?
                new InputStreamReader(in, encoding) :
                new InputStreamReader(in);
            if (length > 0)
            {
                buf = new char[length];
                int count = 0;
                int n;
                while (count < length
                       && (n = reader.read(buf, count, length - count)) != -1)
                    count += n;
                if (count < length)
                {
                    char[] tmp = new char[count];
                    System.arraycopy(buf, 0, tmp, 0, count);
                    buf = tmp;
                }
            }
        } finally {
            // Unlike getFileBytes(InputStream), this closes the caller's stream, so the stream cannot
            // be reused after this call.
            in.close();
        }
        return buf;
    }
}
