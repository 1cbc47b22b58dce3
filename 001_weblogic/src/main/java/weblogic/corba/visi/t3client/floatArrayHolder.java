/*
 * Streamable wrapper for a float array. _read and _write pass the stream to floatArrayHelper, with
 * _read replacing value, and _type reports floatArrayHelper's alias TypeCode.
 */
package weblogic.corba.visi.t3client;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class floatArrayHolder
	implements Streamable
{

  public float[] value;

  public floatArrayHolder() {};
  public floatArrayHolder(float[] initial)
  {
    value = initial;
  }

  public void _read(InputStream i)
  {
    value = floatArrayHelper.read(i);
  }

  public void _write(OutputStream o)
  {
    floatArrayHelper.write(o, value);
  }

  public TypeCode _type()
  {
    return floatArrayHelper.type();
  }
}
