package weblogic.utils.encoders;

import java.io.IOException;
import java.util.Base64;

/**
 * Reads Base64 (RFC 2045) text, line breaks and all.
 */
public class BASE64Decoder {

    public BASE64Decoder() {}

    /** IOException when the text is not Base64. */
    public byte[] decodeBuffer(String s) throws IOException {
	try {
	    return Base64.getMimeDecoder().decode(s.trim());
	} catch (IllegalArgumentException e) {
	    throw new IOException("Not Base64: " + e.getMessage());
	}
    }
}
