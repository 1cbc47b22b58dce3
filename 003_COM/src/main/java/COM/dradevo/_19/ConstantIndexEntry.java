/*
 * Holds a constant-pool entry made of a tag and one or two two-byte indexes. readIndices reads the
 * indexes from a _1034, and put writes them to a _1031. Equality and hashing use the tag and both
 * indexes, so entries with the same content match.
 */
package COM.dradevo._19;

import COM.dradevo._32._1031;
import COM.dradevo._32._1034;

import java.io.IOException;

public class ConstantIndexEntry extends _379 {
    private int firstIndex;
    private int secondIndex;
    private boolean hasSecondIndex;

    /**
     * Reads the first index, then reads a second one only when the entry was built with
     * hasSecondIndex set.
     */
    protected void readIndices(_1034 input) throws IOException {
        firstIndex = input.getU2();

        if (hasSecondIndex) {
            secondIndex = input.getU2();
        }
    }

    protected ConstantIndexEntry(int tag, boolean hasSecondIndex) {
        this.tag = tag;
        this.hasSecondIndex = hasSecondIndex;
    }

    public ConstantIndexEntry(int tag, int index1, int index2) {
        this(tag, false);
        firstIndex = index1;
        secondIndex = index2;
    }

    /**
     * The tag sits in the high bits with the indexes mixed below it; for example, tag 10 with
     * indexes 2 and 3 gives 655360 | 515 = 655875.
     */
    public int hashCode() {
        return (tag << 16) | ((firstIndex << 8) ^ secondIndex);
    }

    public boolean equals(Object o) {
        if (o instanceof ConstantIndexEntry) {
            ConstantIndexEntry cie = (ConstantIndexEntry) o;
            return tag == cie.tag && firstIndex == cie.firstIndex && secondIndex == cie.secondIndex;
        } else {
            return false;
        }
    }

    int getI1() {
        return firstIndex;
    }

    int getI2() {
        return secondIndex;
    }

    public void set(int tag, int index1, int index2) {
        this.tag = tag;
        firstIndex = index1;
        secondIndex = index2;
    }

    /**
     * One tag byte plus a two-byte index gives 3; a non-zero second index adds 2, so (tag, 4, 7)
     * counts 5 bytes and (tag, 4, 0) counts 3.
     */
    public int classFileSize() {
        return 3 + (secondIndex != 0 ? 2 : 0);
    }

    void put(_1031 output) throws IOException {
        super.put(output);
        output.putU2(firstIndex);
        // This matches classFileSize: a second index of 0 is not written.
        if (secondIndex != 0) {
            output.putU2(secondIndex);
        }
    }

    /**
     * Returns the first index only for tag 8; any other tag gives 0.
     */
    public int getAtInt() {
        if (this.getTag() != 8) {
            return 0;
        }
        return firstIndex;
    }

    public String toDebugString() {
        return null;
    }
}
