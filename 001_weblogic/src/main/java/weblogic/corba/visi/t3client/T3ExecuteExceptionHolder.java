/*
 * Carries a T3ExecuteException as an out or inout value; reading, writing and the type code all go
 * to T3ExecuteExceptionHelper.
 */
package weblogic.corba.visi.t3client;

public final class T3ExecuteExceptionHolder implements org.omg.CORBA.portable.Streamable {
  
  /**
   * Null until a constructor or _read sets it.
   */
  public T3ExecuteException value;
  
  public T3ExecuteExceptionHolder() {}
  public T3ExecuteExceptionHolder(T3ExecuteException value) { this.value = value; }
  
  public void _read(org.omg.CORBA.portable.InputStream _input) {
    this.value = T3ExecuteExceptionHelper.read(_input); 
  }
  
  public void _write(org.omg.CORBA.portable.OutputStream _output) {
    T3ExecuteExceptionHelper.write(_output, this.value); 
  }
  
  public org.omg.CORBA.TypeCode _type() { return T3ExecuteExceptionHelper.type(); }
  
}
