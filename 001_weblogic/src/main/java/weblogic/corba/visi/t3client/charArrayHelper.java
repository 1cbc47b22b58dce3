/*
 * Converts between Java char arrays and the CORBA char sequence aliased as charArray. After a
 * length prefix, each element is read or written with read_char or write_char. insert and extract
 * route the same encoding through an Any tagged with the TypeCode that type() builds on first use
 * and then reuses.
 */
package weblogic.corba.visi.t3client;

import org.omg.CORBA.Any;
import java.util.Arrays;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.OutputStream;

public abstract class charArrayHelper

{

  private static TypeCode _type;

  private static ORB _orb() {
    return ORB.init();
  }


  public static char[] read ( org.omg.CORBA.portable.InputStream input)
  {
    char __temp[];
    int length = input.read_long();
    // A negative declared length is rejected with MARSHAL before any array is allocated.
    if (length < 0)
      throw new MARSHAL();
    __temp = new char[Math.min(length, 1024)];
    for (int i = 0; i < length; i++) {
      if (i == __temp.length)
        __temp = Arrays.copyOf(__temp, (int) Math.min(length, 2L * i));
      __temp[i] = input.read_char();
    }
    return __temp;
  }

  public static void write (org.omg.CORBA.portable.OutputStream output, char __temp[])
  {
    output.write_long(__temp.length);
    for (int i=0;i < __temp.length; i++) {
      output.write_char(__temp[i]);
    }
  }
  public static void insert (Any a, char[] __temp)
  {
    OutputStream out = a.create_output_stream();
    write(out, __temp);
    a.read_value(out.create_input_stream(), type());
  }


  public static char[] extract (Any a)
  {
    if ( !a.type().equal(type()) )
      throw new BAD_TYPECODE();

    return read(a.create_input_stream());
  }

  public static TypeCode type()
  {
    if (_type == null) {
      TypeCode tmp = _orb().create_sequence_tc( 0, _orb().get_primitive_tc(TCKind.tk_char));
      _type = _orb().create_alias_tc(id(),"charArray", tmp);
    }
    return _type;
  }

  public static String id()
  {
    return "IDL:t3client/charArray:1.0";
  }

  public charArrayHelper() {}

}
