package weblogic.common;

import java.io.IOException;
import java.io.ObjectInput;
import java.util.BitSet;
import java.util.Date;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import com.sun.java.util.collections.ArrayList;

/**
 * The T3 object input stream, as WLSerializable objects see it.
 */
public interface WLObjectInput extends ObjectInput {

    public Object readObjectWL() throws IOException, ClassNotFoundException;
    public String readString() throws IOException;
    public String readAbbrevString() throws IOException;
    public String readAscii() throws IOException;
    public int readInteger() throws IOException;
    public short readShorter() throws IOException;
    public long readLonger() throws IOException;
    public float readFloater() throws IOException;
    public double readDoubler() throws IOException;
    public byte[] readBytes() throws IOException;
    public boolean[] readBooleanArray() throws IOException;
    public char[] readCharArray() throws IOException;
    public short[] readShortArray() throws IOException;
    public int[] readIntArray() throws IOException;
    public long[] readLongArray() throws IOException;
    public float[] readFloatArray() throws IOException;
    public double[] readDoubleArray() throws IOException;
    public Object[] readArrayOfObjects() throws IOException, ClassNotFoundException;
    public Object[] readArrayOfConsistentObjects() throws IOException, ClassNotFoundException;
    public ArrayList readArrayList() throws IOException, ClassNotFoundException;
    public Vector readVector() throws IOException, ClassNotFoundException;
    public Hashtable readHashtable() throws IOException, ClassNotFoundException;
    public Properties readProperties() throws IOException;
    public BitSet readBitSet() throws IOException;
    public ParamSet readParamSet() throws IOException;
    public Date readDate() throws IOException;
    public java.sql.Date readSqlDate() throws IOException;
    public Object readTimestamp() throws IOException;
    public Object readBigDecimal() throws IOException;
    public Exception readException() throws IOException, ClassNotFoundException;
}
