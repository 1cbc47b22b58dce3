/*
 * Narrows, binds, marshals and describes T3ServicesDef object references. Every path that yields a
 * reference ends in the private narrow. The public narrow asks the remote side with _is_a first,
 * while bind and read pass true and skip that check. insert and extract move a reference through
 * an Any by way of write and read. type() creates the interface type code once and caches it in a
 * static field.
 */
package weblogic.corba.visi.t3client;

public abstract class T3ServicesDefHelper {
  
  private static org.omg.CORBA.TypeCode _type;
  
  public static T3ServicesDef narrow(org.omg.CORBA.Object obj) {
    return narrow(obj, false);
  }
  
  /**
   * Returns null for null input and returns obj itself when it already implements the interface.
   * Otherwise, when is_a is false and _is_a rejects id(), it returns null. In every remaining case
   * it builds a _st_T3ServicesDef and gives it obj's delegate, so calls on the result go through
   * the same delegate as obj.
   */
  private static T3ServicesDef narrow(org.omg.CORBA.Object obj, boolean is_a) {
    if (obj == null)
      return null;
    if (obj instanceof T3ServicesDef)
      return (T3ServicesDef)obj;
    if (!is_a) {
      if (!obj._is_a(id()))
      return null;
    }
    
    _st_T3ServicesDef st = new _st_T3ServicesDef();
    ((org.omg.CORBA.portable.ObjectImpl)st)._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
    return st;
    
  }
  
  public static T3ServicesDef bind(org.omg.CORBA.ORB orb) {
    return bind(orb, null, null, null);
  }
  
  public static T3ServicesDef bind(org.omg.CORBA.ORB orb, String host) {
    return bind(orb, host, null, null);
  }
  
  /**
   * Asks org.omg.CORBA.BOA.bind for an object with this repository id, using the optional host,
   * address and options, then wraps the result without a remote type check.
   */
  public static T3ServicesDef bind(org.omg.CORBA.ORB orb, String host, String addr, org.omg.CORBA.BindOptions options) {
    return narrow(org.omg.CORBA.BOA.bind(orb, id(), host, addr, options), true);
  }
  
  private static org.omg.CORBA.ORB _orb() { 
    return org.omg.CORBA.ORB.init(); 
  } 
  
  public static T3ServicesDef read(org.omg.CORBA.portable.InputStream _stream) {
    return narrow(_stream.read_Object(), true);
  }
  
  public static void write(org.omg.CORBA.portable.OutputStream _stream, T3ServicesDef _v) {
    _stream.write_Object(_v);
  }
  
  public static void insert(org.omg.CORBA.Any any, T3ServicesDef serv) {
    org.omg.CORBA.portable.OutputStream output = any.create_output_stream();
    write(output, serv);
    any.read_value(output.create_input_stream(), type());
  }
  
  public static T3ServicesDef extract(org.omg.CORBA.Any any) {
    if (!any.type().equal(type()))
      throw new org.omg.CORBA.BAD_TYPECODE();
    return read(any.create_input_stream());
  }
  
  public static org.omg.CORBA.TypeCode type() {
    if (_type == null)
      _type = _orb().create_interface_tc(id(), "T3ServicesDef");
    return _type; 
  }
  
  public static String id() {
    return "IDL:t3client/T3ServicesDef:1.0"; 
  }
}
