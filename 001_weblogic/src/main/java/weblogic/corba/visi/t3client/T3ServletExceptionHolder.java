/*
 * Carries a T3ServletException as an out or inout value, with reading, writing and the type code
 * handled by T3ServletExceptionHelper.
 */
package weblogic.corba.visi.t3client;

public final class T3ServletExceptionHolder implements org.omg.CORBA.portable.Streamable {
  
  /**
   * Null until a constructor or _read sets it.
   */
  public T3ServletException value;
  
  public T3ServletExceptionHolder() {}
  public T3ServletExceptionHolder(T3ServletException value) { this.value = value; }
  
  public void _read(org.omg.CORBA.portable.InputStream _input) {
    this.value = T3ServletExceptionHelper.read(_input); 
  }
  
  public void _write(org.omg.CORBA.portable.OutputStream _output) {
    T3ServletExceptionHelper.write(_output, this.value); 
  }
  
  public org.omg.CORBA.TypeCode _type() { return T3ServletExceptionHelper.type(); }
  
}
