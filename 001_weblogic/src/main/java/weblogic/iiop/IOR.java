package weblogic.iiop;

import java.io.ByteArrayOutputStream;

/**
 * An interoperable object reference with one IIOP 1.0 profile, in the stringified form
 * ("IOR:" and the hex digits of its big-endian CDR encapsulation) that ORBs read with
 * string_to_object.
 */
public class IOR {
    private String typeId;
    private String host;
    private int port;
    private ObjectKey key;

    public IOR(String typeId, String host, int port, ObjectKey key) {
        this.typeId = typeId;
        this.host = host;
        this.port = port;
        this.key = key;
    }

    public String toString() {
        Cdr profile = new Cdr();
        profile.octet(0);           // big endian
        profile.octet(1);           // IIOP 1.0
        profile.octet(0);
        profile.string(host);
        profile.ushort(port);
        profile.octets(key.getBytes());
        Cdr ior = new Cdr();
        ior.octet(0);               // big endian
        ior.string(typeId);
        ior.ulong(1);               // one profile
        ior.ulong(0);               // TAG_INTERNET_IOP
        ior.octets(profile.toByteArray());
        byte[] b = ior.toByteArray();
        StringBuffer sb = new StringBuffer("IOR:");
        for (int i = 0; i < b.length; i++) {
            sb.append(Character.forDigit((b[i] >> 4) & 15, 16)).append(Character.forDigit(b[i] & 15, 16));
        }
        return sb.toString();
    }

    /** A CDR encapsulation being written: big endian, each value aligned to its size. */
    private static class Cdr extends ByteArrayOutputStream {
        void octet(int b) { write(b); }

        void align(int n) { while (size() % n != 0) write(0); }

        void ushort(int v) {
            align(2);
            write(v >> 8);
            write(v);
        }

        void ulong(int v) {
            align(4);
            write(v >> 24);
            write(v >> 16);
            write(v >> 8);
            write(v);
        }

        void octets(byte[] b) {
            ulong(b.length);
            write(b, 0, b.length);
        }

        void string(String s) {
            byte[] b = s.getBytes();
            ulong(b.length + 1);
            write(b, 0, b.length);
            write(0);
        }
    }
}
