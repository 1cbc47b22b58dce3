package weblogic.corba.visi.t3client;

/**
 * Carries one field, reason; its layout must match the type code and stream order in
 * T3ServletExceptionHelper.
 */
public final class T3ServletException extends org.omg.CORBA.UserException {
  public T3ServletException() { super(); }
  public String reason;
  public T3ServletException(String _reason) {
    super();
    reason = _reason;
  }
  
  public String toString() {
    // Render through an Any carrying this exception's type code and fields.
    org.omg.CORBA.Any any = org.omg.CORBA.ORB.init().create_any();
    T3ServletExceptionHelper.insert(any, this);
    return any.toString();
  }
}
