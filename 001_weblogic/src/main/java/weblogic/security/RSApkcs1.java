package weblogic.security;

import java.math.BigInteger;
import java.security.interfaces.RSAPrivateCrtKey;

/**
 * RSA with PKCS#1 v1.5 padding. Encrypting under a private key pads as block type 1 (0xFF
 * bytes), which is how a signature is made.
 */
public class RSApkcs1 {
    private RSAPrivateKey key;

    public void setEncryptionKey(RSAPrivateKey key) {
        this.key = key;
    }

    /**
     * Returns as many bytes as the modulus has. The data may be at most that length less 11.
     */
    public byte[] encrypt(byte[] data) throws CipherException, CoderException {
        if (key == null) throw new CipherException("No encryption key set");
        RSAPrivateCrtKey k = (RSAPrivateCrtKey) key.getPrivateKey();
        int len = key.modulusLength();
        if (data.length > len - 11)
            throw new CoderException("Data of " + data.length + " bytes is too long for a "
                                     + len + " byte key");
        // 00 01 FF .. FF 00 data
        byte[] block = new byte[len];
        block[1] = 1;
        for (int i = 2; i < len - data.length - 1; i++) block[i] = (byte) 0xff;
        System.arraycopy(data, 0, block, len - data.length, data.length);
        byte[] c = new BigInteger(1, block).modPow(k.getPrivateExponent(), k.getModulus()).toByteArray();
        // toByteArray adds a sign byte or drops leading zeros; the result is always len bytes
        byte[] out = new byte[len];
        int n = Math.min(c.length, len);
        System.arraycopy(c, c.length - n, out, len - n, n);
        return out;
    }
}
