package weblogic.security;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPrivateCrtKeySpec;

import weblogic.math.Bignum;
import weblogic.security.ASN1.ASN1Utils;

/**
 * An RSA private key, read from DER: a PKCS#8 PrivateKeyInfo or a PKCS#1 RSAPrivateKey.
 */
public class RSAPrivateKey implements RSAKey {
    private RSAPrivateCrtKey key;

    /**
     * A key from its parts, in the order of PKCS#1.
     */
    public RSAPrivateKey(Bignum modulus, Bignum publicExponent, Bignum privateExponent,
                         Bignum primeP, Bignum primeQ, Bignum expP, Bignum expQ,
                         Bignum crtCoefficient) {
        try {
            key = (RSAPrivateCrtKey) KeyFactory.getInstance("RSA").generatePrivate(
                new RSAPrivateCrtKeySpec(modulus, publicExponent, privateExponent, primeP, primeQ,
                                         expP, expQ, crtCoefficient));
        } catch (Exception e) {
            throw new IllegalArgumentException("Not an RSA private key: " + e);
        }
    }

    public RSAPrivateKey(InputStream in) throws IOException {
        if (in == null) throw new IOException("No private key");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        in.close();
        byte[] der = out.toByteArray();
        try {
            KeyFactory kf = KeyFactory.getInstance("RSA");
            try {
                key = (RSAPrivateCrtKey) kf.generatePrivate(new PKCS8EncodedKeySpec(der));
            } catch (Exception notPkcs8) {
                BigInteger[] v = new BigInteger[9];
                int[] pos = { 0 };
                readHeader(der, pos, 0x30);
                for (int i = 0; i < v.length; i++) {
                    int len = readHeader(der, pos, 0x02);
                    byte[] num = new byte[len];
                    System.arraycopy(der, pos[0], num, 0, len);
                    pos[0] += len;
                    v[i] = new BigInteger(num);
                }
                key = (RSAPrivateCrtKey) kf.generatePrivate(
                    new RSAPrivateCrtKeySpec(v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8]));
            }
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("Not an RSA private key: " + e);
        }
    }

    /**
     * Reads a DER tag (which must be tag) and its length; returns the length.
     */
    private static int readHeader(byte[] der, int[] pos, int tag) throws IOException {
        if (pos[0] + 2 > der.length || (der[pos[0]] & 0xff) != tag)
            throw new IOException("Bad DER encoding of an RSA key");
        pos[0]++;
        int len = der[pos[0]++] & 0xff;
        if (len > 0x80) {
            int count = len & 0x7f;
            len = 0;
            for (int i = 0; i < count; i++) len = (len << 8) | (der[pos[0]++] & 0xff);
        }
        return len;
    }

    /**
     * The modulus length in bytes.
     */
    public int modulusLength() {
        return (key.getModulus().bitLength() + 7) / 8;
    }

    public BigInteger getModulus() {
        return key.getModulus();
    }

    public BigInteger getPublicExponent() {
        return key.getPublicExponent();
    }

    /**
     * Writes the PKCS#1 RSAPrivateKey (version 0), which the InputStream constructor reads back.
     */
    public void output(OutputStream out) throws IOException {
        out.write(ASN1Utils.integerSequence(new BigInteger[] { BigInteger.ZERO, key.getModulus(),
            key.getPublicExponent(), key.getPrivateExponent(), key.getPrimeP(), key.getPrimeQ(),
            key.getPrimeExponentP(), key.getPrimeExponentQ(), key.getCrtCoefficient() }));
    }

    public PrivateKey getPrivateKey() {
        return key;
    }

    public String toString() {
        return "RSA private key (" + key.getModulus().bitLength() + " bits)";
    }
}
