/*
 * Maps Java int arrays to and from the CORBA long sequence aliased as longArray; IDL long is 32
 * bits and corresponds to Java int. Both the count and every element go through read_long and
 * write_long. insert and extract pass that encoding through an Any checked against the cached
 * alias TypeCode.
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

public abstract class longArrayHelper

{

  private static TypeCode _type;

  private static ORB _orb() {
    return ORB.init();
  }


  public static int[] read ( org.omg.CORBA.portable.InputStream input)
  {
    int __temp[];
    int length = input.read_long();
    // A negative count, such as a wire value with its high bit set, raises MARSHAL instead of
    // reaching the array allocation.
    if (length < 0)
      throw new MARSHAL();
    __temp = new int[Math.min(length, 1024)];
    for (int i = 0; i < length; i++) {
      if (i == __temp.length)
        __temp = Arrays.copyOf(__temp, (int) Math.min(length, 2L * i));
      __temp[i] = input.read_long();
    }
    return __temp;
  }

  public static void write (org.omg.CORBA.portable.OutputStream output, int __temp[])
  {
    output.write_long(__temp.length);
    for (int i=0;i < __temp.length; i++) {
      output.write_long(__temp[i]);
    }
  }
  public static void insert (Any a, int[] __temp)
  {
    OutputStream out = a.create_output_stream();
    write(out, __temp);
    a.read_value(out.create_input_stream(), type());
  }


  public static int[] extract (Any a)
  {
    if ( !a.type().equal(type()) )
      throw new BAD_TYPECODE();

    return read(a.create_input_stream());
  }

  public static TypeCode type()
  {
    // The TypeCode is built on the first call and kept in _type for all later calls.
    if (_type == null) {
      TypeCode tmp = _orb().create_sequence_tc( 0, _orb().get_primitive_tc(TCKind.tk_long));
      _type = _orb().create_alias_tc(id(),"longArray", tmp);
    }
    return _type;
  }

  public static String id()
  {
    return "IDL:t3client/longArray:1.0";
  }

  public longArrayHelper() {}

}
