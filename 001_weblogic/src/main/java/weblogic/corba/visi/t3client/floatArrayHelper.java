/*
 * Maps Java float arrays to and from the CORBA float sequence aliased as floatArray, as a count
 * prefix followed by each element. insert writes into the Any's own output stream and reads it
 * back under type(). extract refuses an Any of any other TypeCode.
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

public abstract class floatArrayHelper

{

  private static TypeCode _type;

  /**
   * ORB.init() with no arguments returns the singleton ORB, which is enough for building the
   * TypeCodes used here.
   */
  private static ORB _orb() {
    return ORB.init();
  }


  public static float[] read ( org.omg.CORBA.portable.InputStream input)
  {
    float __temp[];
    int length = input.read_long();
    if (length < 0)
      throw new MARSHAL();
    __temp = new float[Math.min(length, 1024)];
    for (int i = 0; i < length; i++) {
      if (i == __temp.length)
        __temp = Arrays.copyOf(__temp, (int) Math.min(length, 2L * i));
      __temp[i] = input.read_float();
    }
    return __temp;
  }

  public static void write (org.omg.CORBA.portable.OutputStream output, float __temp[])
  {
    output.write_long(__temp.length);
    for (int i=0;i < __temp.length; i++) {
      output.write_float(__temp[i]);
    }
  }
  public static void insert (Any a, float[] __temp)
  {
    OutputStream out = a.create_output_stream();
    write(out, __temp);
    a.read_value(out.create_input_stream(), type());
  }


  public static float[] extract (Any a)
  {
    if ( !a.type().equal(type()) )
      throw new BAD_TYPECODE();

    return read(a.create_input_stream());
  }

  public static TypeCode type()
  {
    if (_type == null) {
      TypeCode tmp = _orb().create_sequence_tc( 0, _orb().get_primitive_tc(TCKind.tk_float));
      _type = _orb().create_alias_tc(id(),"floatArray", tmp);
    }
    return _type;
  }

  public static String id()
  {
    return "IDL:t3client/floatArray:1.0";
  }

  public floatArrayHelper() {}

}
