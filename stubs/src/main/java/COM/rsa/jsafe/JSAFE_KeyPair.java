/*
 * Stand-in for a crypto toolkit's RSA key pair generator (not served by any registry): hands on
 * to the JDK's RSA key pair generator. Called members only.
 */
package COM.rsa.jsafe;

import java.math.BigInteger;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.RSAKeyGenParameterSpec;

public class JSAFE_KeyPair {
    private KeyPairGenerator generator;
    private JSAFE_PrivateKey privateKey;

    public static JSAFE_KeyPair getInstance(String algorithm, String device) throws Exception {
        JSAFE_KeyPair kp = new JSAFE_KeyPair();
        kp.generator = KeyPairGenerator.getInstance(algorithm);
        return kp;
    }

    /** params: the key size in bits and the public exponent. */
    public void generateInit(Object info, int[] params, SecureRandom random) throws Exception {
        generator.initialize(new RSAKeyGenParameterSpec(params[0], BigInteger.valueOf(params[1])), random);
    }

    public void generate() {
        privateKey = new JSAFE_PrivateKey((RSAPrivateCrtKey) generator.generateKeyPair().getPrivate());
    }

    public JSAFE_PrivateKey getPrivateKey() {
        return privateKey;
    }
}
