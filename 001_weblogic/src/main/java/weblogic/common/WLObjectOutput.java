package weblogic.common;

import java.io.IOException;
import java.io.ObjectOutput;
import java.util.BitSet;
import java.util.Date;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import com.sun.java.util.collections.ArrayList;

/**
 * The T3 object output stream, as WLSerializable objects see it.
 */
public interface WLObjectOutput extends ObjectOutput {

    public void writeObjectWL(Object ob) throws IOException;
    public void writeString(String s) throws IOException;
    public void writeAbbrevString(String s) throws IOException;
    public void writeAscii(String ascii) throws IOException;
    public void writeInteger(int i) throws IOException;
    public void writeShorter(short s) throws IOException;
    public void writeLonger(long l) throws IOException;
    public void writeFloater(float f) throws IOException;
    public void writeDoubler(double d) throws IOException;
    public void writeBytes(byte[] a) throws IOException;
    public void writeBytes(byte[] a, int length) throws IOException;
    public void writeBooleanArray(boolean[] a) throws IOException;
    public void writeCharArray(char[] a) throws IOException;
    public void writeShortArray(short[] array) throws IOException;
    public void writeIntArray(int[] array) throws IOException;
    public void writeLongArray(long[] array) throws IOException;
    public void writeFloatArray(float[] array) throws IOException;
    public void writeDoubleArray(double[] array) throws IOException;
    public void writeArrayOfObjects(Object[] a) throws IOException;
    public void writeArrayOfConsistentObjects(Object[] a) throws IOException;
    public void writeArrayList(ArrayList v) throws IOException;
    public void writeVector(Vector v) throws IOException;
    public void writeHashtable(Hashtable ht) throws IOException;
    public void writeProperties(Properties p) throws IOException;
    public void writeBitSet(BitSet bits) throws IOException;
    public void writeParamSet(ParamSet ps) throws IOException;
    public void writeDate(Date date) throws IOException;
    public void writeTimestamp(Object ob) throws IOException;
    public void writeBigDecimal(Object ob) throws IOException;
    public void writeException(Exception ex) throws IOException;
}
