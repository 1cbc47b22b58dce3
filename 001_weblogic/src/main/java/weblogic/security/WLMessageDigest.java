package weblogic.security;

import java.security.NoSuchAlgorithmException;

/**
 * The digests the server offers by name (MD5, SHA and the others the Java runtime provides).
 */
public final class WLMessageDigest extends MessageDigest {
    private java.security.MessageDigest md;

    private WLMessageDigest(java.security.MessageDigest md) {
        this.md = md;
    }

    /**
     * The digest of this name; an unknown name is an IllegalArgumentException.
     */
    public static MessageDigest getInstance(String algorithm) {
        try {
            return new WLMessageDigest(java.security.MessageDigest.getInstance(algorithm));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalArgumentException("No message digest " + algorithm);
        }
    }

    public void update(byte[] input, int offset, int len) {
        md.update(input, offset, len);
    }

    public byte[] digest() {
        return md.digest();
    }

    public String getAlgorithm() {
        return md.getAlgorithm();
    }
}
