/*
 * Streamable holder for a double array. _read overwrites value with a new array decoded by
 * doubleArrayHelper, while _write encodes value as it stands and so needs it non-null.
 */
package weblogic.corba.visi.t3client;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class doubleArrayHolder
	implements Streamable
{

  public double[] value;

  public doubleArrayHolder() {};
  public doubleArrayHolder(double[] initial)
  {
    value = initial;
  }

  public void _read(InputStream i)
  {
    value = doubleArrayHelper.read(i);
  }

  public void _write(OutputStream o)
  {
    doubleArrayHelper.write(o, value);
  }

  public TypeCode _type()
  {
    return doubleArrayHelper.type();
  }
}
