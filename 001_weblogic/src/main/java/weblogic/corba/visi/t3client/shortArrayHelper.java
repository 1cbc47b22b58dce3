/*
 * Converts Java short arrays to and from a CORBA sequence of shorts aliased as shortArray. read
 * and write carry the wire form, a long count followed by the elements. insert and extract pass
 * that same form through an Any, tagged with or checked against the TypeCode that type() builds
 * once and caches.
 */
package weblogic.corba.visi.t3client;

import org.omg.CORBA.ORB;

public abstract class shortArrayHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  private static org.omg.CORBA.ORB _orb() { return ORB.init();} 
  public shortArrayHelper () { }
  public static short[] read(org.omg.CORBA.portable.InputStream istream) {
    short[] value = null;
    // A negative count cannot be a length, so it is rejected as MARSHAL before anything is
    // allocated.
    int _len0 = istream.read_long();
    if (_len0 < 0)
      throw new org.omg.CORBA.MARSHAL();
    // Capacity is capped at 1024 and doubles only as elements arrive, ending exactly at the count:
    // a count of 3000 gives 1024, then 2048, then min(3000, 4096) = 3000.
    value = new short[Math.min(_len0, 1024)];
    for (int _o1 = 0;_o1 < _len0; ++_o1) {
      if (_o1 == value.length)
        value = java.util.Arrays.copyOf(value, (int) Math.min((long) _len0, 2L * value.length));
      value[_o1] = istream.read_short();
    }
    return value;
  }
  public static void write (org.omg.CORBA.portable.OutputStream ostream,short[] value)
  {
    ostream.write_long(value.length);
    for (int _i0 = 0;_i0 < value.length; ++_i0)
      ostream.write_short(value[_i0]);
  }
  public static void insert (org.omg.CORBA.Any any, short[] s) {
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, s);
    any.read_value(out.create_input_stream(), type());
  }
  public static short[] extract (org.omg.CORBA.Any any) {
    if(!any.type().equal(type()))
      throw new org.omg.CORBA.BAD_TYPECODE();
    return read(any.create_input_stream());
  }
  public static org.omg.CORBA.TypeCode type () {
    if (_type == null) {
      org.omg.CORBA.TypeCode element_type = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_short);
      org.omg.CORBA.TypeCode s_tc = _orb().create_sequence_tc(0,
        element_type);
      // Unbounded sequence (bound 0) wrapped in an alias that carries the repository ID from id().
      _type = _orb().create_alias_tc(id(), "shortArray", s_tc);
    }
    return _type;
  }
  public static String id () {
    return "IDL:t3client/shortArray:1.0";
  }
}
