/*
 * Carries a char array through CORBA calls as a Streamable. _read replaces value with what
 * charArrayHelper decodes, _write encodes the current value, and _type reports the charArray
 * alias.
 */
package weblogic.corba.visi.t3client;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class charArrayHolder
	implements Streamable
{

  public char[] value;

  public charArrayHolder() {};
  public charArrayHolder(char[] initial)
  {
    value = initial;
  }

  public void _read(InputStream i)
  {
    value = charArrayHelper.read(i);
  }

  public void _write(OutputStream o)
  {
    charArrayHelper.write(o, value);
  }

  public TypeCode _type()
  {
    return charArrayHelper.type();
  }
}
