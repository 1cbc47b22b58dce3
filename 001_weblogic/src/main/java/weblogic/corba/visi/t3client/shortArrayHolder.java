/*
 * Streamable holder that carries a short array in its public value field and leaves marshalling
 * and the TypeCode to shortArrayHelper.
 */
package weblogic.corba.visi.t3client;

public final class shortArrayHolder implements org.omg.CORBA.portable.Streamable
{
  public short[] value;

  public shortArrayHolder ()
  {
  }
  public shortArrayHolder (short[] s)
  {
    value = s;
  }
  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = shortArrayHelper.read(i);
  }
  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    shortArrayHelper.write(o,value);
  }
  public org.omg.CORBA.TypeCode _type ()
  {
    return shortArrayHelper.type();
  }
}
