/*
 * Holds a byte array as a CORBA Streamable and hands _read, _write and _type to byteArrayHelper.
 * _read swaps in a new array, and _write needs a non-null value.
 */
package weblogic.corba.visi.t3client;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class byteArrayHolder
	implements Streamable
{

  public byte[] value;

  public byteArrayHolder() {};
  public byteArrayHolder(byte[] initial)
  {
    value = initial;
  }

  public void _read(InputStream i)
  {
    value = byteArrayHelper.read(i);
  }

  public void _write(OutputStream o)
  {
    byteArrayHelper.write(o, value);
  }

  public TypeCode _type()
  {
    return byteArrayHelper.type();
  }
}
