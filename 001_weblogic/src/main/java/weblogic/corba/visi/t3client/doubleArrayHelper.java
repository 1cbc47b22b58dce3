/*
 * Maps Java double arrays to and from the CORBA double sequence aliased as doubleArray. write puts
 * the element count and then every value, and read reverses it. insert and extract carry the
 * encoding through an Any whose TypeCode must equal the cached alias from type().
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

public abstract class doubleArrayHelper

{

  private static TypeCode _type;

  private static ORB _orb() {
    return ORB.init();
  }


  public static double[] read ( org.omg.CORBA.portable.InputStream input)
  {
    double __temp[];
    int length = input.read_long();
    if (length < 0)
      throw new MARSHAL();
    __temp = new double[Math.min(length, 1024)];
    for (int i = 0; i < length; i++) {
      if (i == __temp.length)
        __temp = Arrays.copyOf(__temp, (int) Math.min(length, 2L * i));
      __temp[i] = input.read_double();
    }
    return __temp;
  }

  public static void write (org.omg.CORBA.portable.OutputStream output, double __temp[])
  {
    output.write_long(__temp.length);
    for (int i=0;i < __temp.length; i++) {
      output.write_double(__temp[i]);
    }
  }
  public static void insert (Any a, double[] __temp)
  {
    OutputStream out = a.create_output_stream();
    write(out, __temp);
    a.read_value(out.create_input_stream(), type());
  }


  public static double[] extract (Any a)
  {
    // TypeCode.equal, unlike equivalent, does not look through aliases, so an Any holding any
    // other type, including a bare double sequence, is rejected with BAD_TYPECODE.
    if ( !a.type().equal(type()) )
      throw new BAD_TYPECODE();

    return read(a.create_input_stream());
  }

  public static TypeCode type()
  {
    if (_type == null) {
      // A bound of 0 makes the sequence unbounded; the alias wraps it with the repository ID from
      // id() and the name doubleArray.
      TypeCode tmp = _orb().create_sequence_tc( 0, _orb().get_primitive_tc(TCKind.tk_double));
      _type = _orb().create_alias_tc(id(),"doubleArray", tmp);
    }
    return _type;
  }

  public static String id()
  {
    return "IDL:t3client/doubleArray:1.0";
  }

  public doubleArrayHelper() {}

}
