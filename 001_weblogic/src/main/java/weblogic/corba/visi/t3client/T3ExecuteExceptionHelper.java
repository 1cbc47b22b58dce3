/*
 * Converts the T3ExecuteException user exception to and from CORBA streams and Any values. write
 * sends the repository id and then the reason string, and read expects the same order. insert and
 * extract reuse write and read through the Any's own streams. type() builds the exception type
 * code on first use and caches it in a static field.
 */
package weblogic.corba.visi.t3client;

public abstract class T3ExecuteExceptionHelper {
  
  private static org.omg.CORBA.TypeCode _type;
  private static org.omg.CORBA.ORB _orb() { return org.omg.CORBA.ORB.init(); } 
  
  public static T3ExecuteException read(org.omg.CORBA.portable.InputStream _input) {
    {
      String s = _input.read_string();
      // The comparison is exact, so a stream carrying another exception or another id version
      // fails here before reason is read.
      if (!s.equals(id())) {
        throw new org.omg.CORBA.MARSHAL("Mismached repository id");
      }
    }
    T3ExecuteException _result = new T3ExecuteException();
    _result.reason = _input.read_string();
  
    return _result; 
  
  }
  
  public static void write(org.omg.CORBA.portable.OutputStream _output, T3ExecuteException _t) {
     _output.write_string(id());
    _output.write_string(_t.reason);
  }
  
  public static void insert(org.omg.CORBA.Any any, T3ExecuteException t) {
    org.omg.CORBA.portable.OutputStream _output = any.create_output_stream();
    write(_output, t);
    any.read_value( _output.create_input_stream(), type());
  }
  
  public static T3ExecuteException extract(org.omg.CORBA.Any any) {
    if ( !any.type().equal(type()) )
      throw new org.omg.CORBA.BAD_TYPECODE();
    return read(any.create_input_stream()); 
  }
  
  public static org.omg.CORBA.TypeCode type() {
    if (_type == null) {
      org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[1];
      _members[0] = new org.omg.CORBA.StructMember("reason", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);
      _type = _orb().create_exception_tc(id(), "T3ExecuteException", _members);
    }
    return _type; 
  }
  
  public static String id() {
    return "IDL:t3client/T3ExecuteException:1.0"; 
  }
}
