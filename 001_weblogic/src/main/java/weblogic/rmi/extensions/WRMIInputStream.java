/*
 * Typed reader for remote call data. It has one read per primitive kind, one for strings, and one
 * for objects read against an expected Class. Each method reports I/O failure as IOException, and
 * readObject can also throw ClassNotFoundException.
 */
package weblogic.rmi.extensions;

import java.io.IOException;

public abstract interface WRMIInputStream
{
  public abstract String readString()
    throws IOException;

  public abstract boolean readBoolean()
    throws IOException;

  public abstract int readInt()
    throws IOException;

  /**
   * Returns int, while the matching writeShort on the output side takes a short.
   */
  public abstract int readShort()
    throws IOException;

  public abstract long readLong()
    throws IOException;

  public abstract double readDouble()
    throws IOException;

  public abstract float readFloat()
    throws IOException;

  public abstract char readChar()
    throws IOException;

  public abstract byte readByte()
    throws IOException;

  public abstract Object readObject(Class type)
    throws ClassNotFoundException, IOException;
}
