package weblogic.security.SSL;

/**
 * An SSL cipher suite, by its protocol number, and whether it is of export strength.
 */
public class CipherSpec {
    static final short[] CODES = { 1, 2, 3, 4, 5, 6, 8, 9, 10 };
    static final String[] NAMES = {
        "SSL_RSA_WITH_NULL_MD5", "SSL_RSA_WITH_NULL_SHA", "SSL_RSA_EXPORT_WITH_RC4_40_MD5",
        "SSL_RSA_WITH_RC4_128_MD5", "SSL_RSA_WITH_RC4_128_SHA", "SSL_RSA_EXPORT_WITH_RC2_CBC_40_MD5",
        "SSL_RSA_EXPORT_WITH_DES40_CBC_SHA", "SSL_RSA_WITH_DES_CBC_SHA", "SSL_RSA_WITH_3DES_EDE_CBC_SHA"
    };
    private static final boolean[] EXPORTABLE = { true, true, true, false, false, true, true, false, false };

    public short code;
    public String name;
    public boolean isExportable;

    public CipherSpec(short code) {
        this.code = code;
        for (int i = 0; i < CODES.length; i++) {
            if (CODES[i] == code) {
                name = NAMES[i];
                isExportable = EXPORTABLE[i];
            }
        }
        if (name == null) throw new IllegalArgumentException("Unknown cipher suite " + code);
    }

    /**
     * The number of the suite with this name, or -1.
     */
    public static short codeOf(String name) {
        for (int i = 0; i < NAMES.length; i++)
            if (NAMES[i].equalsIgnoreCase(name.trim())) return CODES[i];
        return -1;
    }

    public String toString() {
        return name;
    }
}
