/*
 * Wraps a T3User reference for out and inout parameters; T3UserHelper does the stream work and
 * supplies the type code.
 */
package weblogic.corba.visi.t3client;

public final class T3UserHolder implements org.omg.CORBA.portable.Streamable {
  
  /**
   * Null until a constructor or _read assigns it.
   */
  public T3User value;
  
  public T3UserHolder() {}
  public T3UserHolder(T3User value) { this.value = value; }
  
  public void _read(org.omg.CORBA.portable.InputStream _input) {
    this.value = T3UserHelper.read(_input); 
  }
  
  public void _write(org.omg.CORBA.portable.OutputStream _output) {
    T3UserHelper.write(_output, this.value); 
  }
  
  public org.omg.CORBA.TypeCode _type() { return T3UserHelper.type(); }
  
}
