package COM.dradevo._32;

import java.io.IOException;

/**
  * Reads in various Java-Class-file basic types.
  */

public interface _1034 {

    /**
      * Read unsigned byte (0-255) as integer.
      */

    public int getU1() throws IOException;

    /**
      * Read unsigned short (0-65535) as integer.
      */

    public int getU2() throws IOException;

    /**
      * Read unsigned int (0-2^32-1) as integer.
      */

    public int getU4() throws IOException;

    /**
      * Read 4-byte floating point value.
      */

    public float getFloat() throws IOException;

    /**
      * Read 8-byte long.
      */

    public long getLong() throws IOException;

    /**
      * Read 8-byte double.
      */

    public double getDouble() throws IOException;

    /**
      * Read a constant pool UTF string.
      */

    public String getUTF() throws IOException;

    /**
      * Read an array of bytes of the given length.
      */

    public byte[] getU1Array(int numberOfSigned) throws IOException;

    /**
     * Moves past n bytes of the class file without decoding them. This is the only method here
     * that returns no decoded value.
     */
    public int skipBytes(int n) throws IOException;

}
