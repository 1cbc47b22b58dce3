/*
 * Converts between Java byte arrays and the CORBA octet sequence aliased as byteArray, using bulk
 * octet-array calls rather than per-element ones. insert and extract wrap that encoding in an Any,
 * checked against the cached alias TypeCode from type().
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

public abstract class byteArrayHelper

{

  private static TypeCode _type;

  private static ORB _orb() {
    return ORB.init();
  }


  public static byte[] read ( org.omg.CORBA.portable.InputStream input)
  {
    byte __temp[];
    int length = input.read_long();
    if (length < 0)
      throw new MARSHAL();
    __temp = new byte[Math.min(length, 1024)];
    int off = 0;
    // Each pass fills all remaining capacity with one read_octet_array call, then doubles
    // capacity, capped at length. For 3000 bytes that reads 1024, 1024 and 952; a length of 0
    // skips the loop entirely.
    while (off < length) {
      if (off == __temp.length)
        __temp = Arrays.copyOf(__temp, (int) Math.min(length, 2L * off));
      int n = __temp.length - off;
      input.read_octet_array( __temp, off, n);
      off += n;
    }
    return __temp;
  }

  public static void write (org.omg.CORBA.portable.OutputStream output, byte __temp[])
  {
    output.write_long(__temp.length);
    output.write_octet_array(__temp, 0, __temp.length);
  }
  public static void insert (Any a, byte[] __temp)
  {
    OutputStream out = a.create_output_stream();
    write(out, __temp);
    a.read_value(out.create_input_stream(), type());
  }


  public static byte[] extract (Any a)
  {
    if ( !a.type().equal(type()) )
      throw new BAD_TYPECODE();

    return read(a.create_input_stream());
  }

  public static TypeCode type()
  {
    if (_type == null) {
      TypeCode tmp = _orb().create_sequence_tc( 0, _orb().get_primitive_tc(TCKind.tk_octet));
      _type = _orb().create_alias_tc(id(),"byteArray", tmp);
    }
    return _type;
  }

  public static String id()
  {
    return "IDL:t3client/byteArray:1.0";
  }

  public byteArrayHelper() {}

}
