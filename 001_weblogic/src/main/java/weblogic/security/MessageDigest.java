package weblogic.security;

/**
 * A message digest: bytes are fed with update() and digest() returns the hash and starts over.
 */
public abstract class MessageDigest {
    public abstract void update(byte[] input, int offset, int len);

    public void update(byte[] input) {
        update(input, 0, input.length);
    }

    public abstract byte[] digest();

    public abstract String getAlgorithm();
}
