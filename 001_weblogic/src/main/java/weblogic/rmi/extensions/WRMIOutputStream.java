/*
 * Typed writer paired with WRMIInputStream, with one write per primitive kind, strings, and
 * objects written with a declared Class. Each method may throw IOException. Request extends this
 * interface, so call arguments are written through these methods.
 */
package weblogic.rmi.extensions;

import java.io.IOException;

public abstract interface WRMIOutputStream
{
  public abstract void writeString(String value)
    throws IOException;

  public abstract void writeBoolean(boolean value)
    throws IOException;

  public abstract void writeInt(int value)
    throws IOException;

  public abstract void writeShort(short value)
    throws IOException;

  public abstract void writeLong(long value)
    throws IOException;

  public abstract void writeDouble(double value)
    throws IOException;

  public abstract void writeFloat(float value)
    throws IOException;

  public abstract void writeChar(char value)
    throws IOException;

  public abstract void writeByte(byte value)
    throws IOException;

  /**
   * The type argument corresponds to the Class that WRMIInputStream.readObject takes on the
   * reading side.
   */
  public abstract void writeObject(Object value, Class type)
    throws IOException;
}
