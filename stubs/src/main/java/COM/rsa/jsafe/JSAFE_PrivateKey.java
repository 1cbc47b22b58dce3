/*
 * Stand-in for a crypto toolkit's RSA private key (not served by any registry): holds a JDK RSA
 * key. Called members only.
 */
package COM.rsa.jsafe;

import java.math.BigInteger;
import java.security.interfaces.RSAPrivateCrtKey;

public class JSAFE_PrivateKey {
    private RSAPrivateCrtKey key;

    JSAFE_PrivateKey(RSAPrivateCrtKey key) {
        this.key = key;
    }

    /**
     * For "RSAPrivateKeyCRT": modulus, public and private exponent, the primes p and q, the two
     * CRT exponents and the CRT coefficient, each as big-endian two's complement bytes.
     */
    public byte[][] getKeyData(String format) {
        if (!format.equals("RSAPrivateKeyCRT")) throw new IllegalArgumentException(format);
        BigInteger[] v = { key.getModulus(), key.getPublicExponent(), key.getPrivateExponent(),
            key.getPrimeP(), key.getPrimeQ(), key.getPrimeExponentP(), key.getPrimeExponentQ(),
            key.getCrtCoefficient() };
        byte[][] b = new byte[v.length][];
        for (int i = 0; i < v.length; i++) b[i] = v[i].toByteArray();
        return b;
    }
}
