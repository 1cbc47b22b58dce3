package weblogic.security.ASN1;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;

/**
 * DER headers of the universal types, and the contents of INTEGERs and OBJECT IDENTIFIERs.
 */
public class ASN1Utils {

    public static ASN1Header structHeader(int length) {
        return new ASN1Header(16, 0, 1, length);
    }

    public static ASN1Header integerHeader(int value) {
        return new ASN1Header(2, 0, 0, BigInteger.valueOf(value).toByteArray().length);
    }

    public static void outputASN1Integer(int value, OutputStream out) throws IOException {
        out.write(BigInteger.valueOf(value).toByteArray());
    }

    public static ASN1Header octetStringHeader(byte[] contents) {
        return new ASN1Header(4, 0, 0, contents.length);
    }

    public static ASN1Header nullHeader() {
        return new ASN1Header(5, 0, 0, 0);
    }

    public static ASN1Header objectIDHeader(int[] oid) {
        return new ASN1Header(6, 0, 0, objectID(oid).length);
    }

    public static void outputASN1ObjectID(int[] oid, OutputStream out) throws IOException {
        out.write(objectID(oid));
    }

    /**
     * The first two arcs share one octet; each arc is written in base 128, high groups first,
     * with the top bit set on all groups but the last.
     */
    private static byte[] objectID(int[] oid) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 1; i < oid.length; i++) {
            int arc = (i == 1) ? oid[0] * 40 + oid[1] : oid[i];
            int shift = 28;
            while (shift > 0 && (arc >>> shift) == 0) shift -= 7;
            for (; shift > 0; shift -= 7) out.write(0x80 | ((arc >>> shift) & 0x7f));
            out.write(arc & 0x7f);
        }
        return out.toByteArray();
    }

    /**
     * A complete SEQUENCE of INTEGERs, as RSA keys are written.
     */
    public static byte[] integerSequence(BigInteger[] values) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (int i = 0; i < values.length; i++) {
            byte[] v = values[i].toByteArray();
            new ASN1Header(2, 0, 0, v.length).output(body);
            body.write(v);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        structHeader(body.size()).output(out);
        body.writeTo(out);
        return out.toByteArray();
    }
}
