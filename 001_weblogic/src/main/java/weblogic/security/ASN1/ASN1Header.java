package weblogic.security.ASN1;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The identifier and length octets of one DER element; the contents are written after it.
 */
public class ASN1Header {
    private int tag;
    private int tagClass;
    private int constructed;
    private int length;

    /**
     * @param tag the tag number (below 31), e.g. 3 for BIT STRING
     * @param tagClass 0 universal, 1 application, 2 context-specific, 3 private
     * @param constructed 1 for a constructed element, 0 for a primitive one
     * @param length the length of the contents
     */
    public ASN1Header(int tag, int tagClass, int constructed, int length) {
        this.tag = tag;
        this.tagClass = tagClass;
        this.constructed = constructed;
        this.length = length;
    }

    /**
     * The length of the header and the contents together.
     */
    public int totalLength() {
        int n = 2;
        if (length >= 0x80) for (int l = length; l > 0; l >>= 8) n++;
        return n + length;
    }

    public void output(OutputStream out) throws IOException {
        out.write((tagClass << 6) | (constructed << 5) | tag);
        if (length < 0x80) {
            out.write(length);
            return;
        }
        int count = totalLength() - length - 2;
        out.write(0x80 | count);
        for (int i = count - 1; i >= 0; i--) out.write(length >> (8 * i));
    }
}
