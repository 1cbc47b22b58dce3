/*
 * Wraps a T3ServicesDef reference for out and inout parameters; stream work and the type code are
 * done by T3ServicesDefHelper.
 */
package weblogic.corba.visi.t3client;

public final class T3ServicesDefHolder implements org.omg.CORBA.portable.Streamable {
  
  /**
   * Null until a constructor or _read assigns it.
   */
  public T3ServicesDef value;
  
  public T3ServicesDefHolder() {}
  public T3ServicesDefHolder(T3ServicesDef value) { this.value = value; }
  
  public void _read(org.omg.CORBA.portable.InputStream _input) {
    this.value = T3ServicesDefHelper.read(_input); 
  }
  
  public void _write(org.omg.CORBA.portable.OutputStream _output) {
    T3ServicesDefHelper.write(_output, this.value); 
  }
  
  public org.omg.CORBA.TypeCode _type() { return T3ServicesDefHelper.type(); }
  
}
