/*
 * Wraps a boolean array as a Streamable holder. _read replaces value with a freshly read array and
 * _write sends the current value, which must be non-null; both go through booleanArrayHelper.
 */
package weblogic.corba.visi.t3client;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class booleanArrayHolder
	implements Streamable
{

  public boolean[] value;

  public booleanArrayHolder() {};
  public booleanArrayHolder(boolean[] initial)
  {
    value = initial;
  }

  public void _read(InputStream i)
  {
    value = booleanArrayHelper.read(i);
  }

  public void _write(OutputStream o)
  {
    booleanArrayHelper.write(o, value);
  }

  public TypeCode _type()
  {
    return booleanArrayHelper.type();
  }
}
