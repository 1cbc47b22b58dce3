package weblogic.security;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;

import weblogic.security.ASN1.ASN1Utils;

/**
 * An RSA public key: modulus and public exponent.
 */
public class RSAPublicKey implements RSAKey {
    private BigInteger modulus;
    private BigInteger exponent;

    public RSAPublicKey(BigInteger modulus, BigInteger exponent) {
        this.modulus = modulus;
        this.exponent = exponent;
    }

    /**
     * Writes the PKCS#1 RSAPublicKey: SEQUENCE { modulus, publicExponent }.
     */
    public void output(OutputStream out) throws IOException {
        out.write(ASN1Utils.integerSequence(new BigInteger[] { modulus, exponent }));
    }
}
