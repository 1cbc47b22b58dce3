/*
 * Holds a T3ServletDef reference for out and inout parameters, delegating all stream handling and
 * the type code to T3ServletDefHelper.
 */
package weblogic.corba.visi.t3client;

public final class T3ServletDefHolder implements org.omg.CORBA.portable.Streamable {
  
  /**
   * Null until a constructor or _read assigns it.
   */
  public T3ServletDef value;
  
  public T3ServletDefHolder() {}
  public T3ServletDefHolder(T3ServletDef value) { this.value = value; }
  
  public void _read(org.omg.CORBA.portable.InputStream _input) {
    this.value = T3ServletDefHelper.read(_input); 
  }
  
  public void _write(org.omg.CORBA.portable.OutputStream _output) {
    T3ServletDefHelper.write(_output, this.value); 
  }
  
  public org.omg.CORBA.TypeCode _type() { return T3ServletDefHelper.type(); }
  
}
