/*
 * Streamable holder for an int array carried as longArray. _read replaces value using
 * longArrayHelper.read, _write sends value, which must be non-null, and _type returns
 * longArrayHelper.type().
 */
package weblogic.corba.visi.t3client;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class longArrayHolder
	implements Streamable
{

  public int[] value;

  public longArrayHolder() {};
  public longArrayHolder(int[] initial)
  {
    value = initial;
  }

  public void _read(InputStream i)
  {
    value = longArrayHelper.read(i);
  }

  public void _write(OutputStream o)
  {
    longArrayHelper.write(o, value);
  }

  public TypeCode _type()
  {
    return longArrayHelper.type();
  }
}
