/*
 * Streamable holder for a String array: _read replaces value with a freshly read array, _write
 * sends the current value, and both go through stringArrayHelper.
 */
package weblogic.corba.visi.t3client;

public final class stringArrayHolder implements org.omg.CORBA.portable.Streamable
{
  public String[] value;

  public stringArrayHolder ()
  {
  }
  public stringArrayHolder (String[] s)
  {
    value = s;
  }
  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = stringArrayHelper.read(i);
  }
  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    stringArrayHelper.write(o,value);
  }
  public org.omg.CORBA.TypeCode _type ()
  {
    return stringArrayHelper.type();
  }
}
