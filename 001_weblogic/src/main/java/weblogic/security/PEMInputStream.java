package weblogic.security;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Base64;

/**
 * Reads the DER bytes of the first PEM block (between "-----BEGIN" and "-----END" lines) of the
 * stream it wraps.
 */
public class PEMInputStream extends FilterInputStream {

    public PEMInputStream(InputStream in) throws IOException {
        super(decode(in));
    }

    private static InputStream decode(InputStream in) throws IOException {
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) all.write(buf, 0, n);
        in.close();
        String text = all.toString("ISO-8859-1");
        int begin = text.indexOf("-----BEGIN");
        if (begin < 0) throw new IOException("No PEM block found");
        begin = text.indexOf('\n', begin);
        int end = text.indexOf("-----END", begin);
        if (begin < 0 || end < 0) throw new IOException("Unterminated PEM block");
        StringBuffer b64 = new StringBuffer();
        String body = text.substring(begin + 1, end);
        for (int i = 0; i < body.length(); i++) {
            char c = body.charAt(i);
            if (!Character.isWhitespace(c)) b64.append(c);
        }
        try {
            return new ByteArrayInputStream(Base64.getDecoder().decode(b64.toString()));
        } catch (IllegalArgumentException e) {
            throw new IOException("Bad PEM data: " + e.getMessage());
        }
    }
}
