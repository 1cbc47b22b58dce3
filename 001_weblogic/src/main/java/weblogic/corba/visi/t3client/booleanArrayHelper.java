/*
 * Converts between Java boolean arrays and the CORBA sequence aliased as booleanArray. write emits
 * a length prefix and then each element, and read rebuilds the array from that form. insert and
 * extract move the same encoding into and out of an Any, tagged with the alias TypeCode from
 * type(), which is built once and cached.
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

public abstract class booleanArrayHelper

{

  private static TypeCode _type;

  private static ORB _orb() {
    return ORB.init();
  }


  public static boolean[] read ( org.omg.CORBA.portable.InputStream input)
  {
    boolean __temp[];
    int length = input.read_long();
    if (length < 0)
      throw new MARSHAL();
    // Capacity starts at no more than 1024 and doubles as elements arrive, so a large declared
    // length does not allocate everything up front. For 3000 elements the array grows to 1024,
    // then 2048, then 3000, ending exactly at length.
    __temp = new boolean[Math.min(length, 1024)];
    for (int i = 0; i < length; i++) {
      if (i == __temp.length)
        __temp = Arrays.copyOf(__temp, (int) Math.min(length, 2L * i));
      __temp[i] = input.read_boolean();
    }
    return __temp;
  }

  public static void write (org.omg.CORBA.portable.OutputStream output, boolean __temp[])
  {
    output.write_long(__temp.length);
    for (int i=0;i < __temp.length; i++) {
      output.write_boolean(__temp[i]);
    }
  }
  public static void insert (Any a, boolean[] __temp)
  {
    OutputStream out = a.create_output_stream();
    write(out, __temp);
    a.read_value(out.create_input_stream(), type());
  }


  public static boolean[] extract (Any a)
  {
    if ( !a.type().equal(type()) )
      throw new BAD_TYPECODE();

    return read(a.create_input_stream());
  }

  public static TypeCode type()
  {
    if (_type == null) {
      TypeCode tmp = _orb().create_sequence_tc( 0, _orb().get_primitive_tc(TCKind.tk_boolean));
      _type = _orb().create_alias_tc(id(),"booleanArray", tmp);
    }
    return _type;
  }

  public static String id()
  {
    return "IDL:t3client/booleanArray:1.0";
  }

  public booleanArrayHelper() {}

}
