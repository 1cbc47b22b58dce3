package weblogic.utils.encoders;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Base64;

/**
 * Base64 (RFC 2045) in lines of at most 76 characters, each ended by a newline.
 */
public class BASE64Encoder {

    private static final int BYTES_PER_LINE = 57;  // 76 characters

    public BASE64Encoder() {}

    public String encodeBuffer(byte[] b) {
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	for (int i = 0; i < b.length; i += BYTES_PER_LINE) {
	    byte[] line = new byte[Math.min(BYTES_PER_LINE, b.length - i)];
	    System.arraycopy(b, i, line, 0, line.length);
	    byte[] enc = Base64.getEncoder().encode(line);
	    out.write(enc, 0, enc.length);
	    out.write('\n');
	}
	return new String(out.toByteArray(), 0);
    }

    /** Encodes all of in onto out. */
    public void encodeBuffer(InputStream in, OutputStream out) throws IOException {
	ByteArrayOutputStream all = new ByteArrayOutputStream();
	byte[] buf = new byte[4096];
	for (int n; (n = in.read(buf)) != -1; ) all.write(buf, 0, n);
	byte[] enc = encodeBuffer(all.toByteArray()).getBytes("ISO-8859-1");
	out.write(enc);
    }
}
