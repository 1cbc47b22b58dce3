package weblogic.math;

import java.math.BigInteger;

/**
 * An unsigned multiple-precision integer, made from its big-endian bytes.
 */
public class Bignum extends BigInteger {

    /**
     * The bytes are the magnitude, so a leading 0x80 bit does not make the number negative.
     */
    public Bignum(byte[] bytes) {
        super(1, bytes);
    }
}
