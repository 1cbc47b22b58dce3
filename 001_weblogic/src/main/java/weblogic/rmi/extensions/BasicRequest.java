/*
 * Request whose constructors write a header to the outgoing stream: first an int operation code,
 * then the calling thread's transaction context.
 */
package weblogic.rmi.extensions;

import java.io.IOException;

import weblogic.jts.internal.TxContext;
import weblogic.rmi.internal.BasicOutgoingRequest;

public class BasicRequest extends AbstractRequest implements Request, OperationConstants {

	public BasicRequest(RemoteObjectReference rRO, int operation, BasicOutgoingRequest bor) throws IOException   {
		super(rRO, operation, bor);
		init(operation);
	}

	public BasicRequest(RemoteObjectReference rRO, BasicOutgoingRequest bor)
		throws IOException {
		// Passes -3 to the superclass as the operation, but the header int comes from the
		// inherited option field.
		super(rRO, -3, bor);
		init(option);
	}
  
  private void init(int operation) throws IOException {
    // TxContext.current() is written with TxContext as its declared type; that class is looked up
    // once and then cached in txContextClass.
    writeInt(operation);
    // write the thread TxContext
    writeObject(TxContext.current(), txContextClass != null? txContextClass 
        : (txContextClass = classForName("weblogic.jts.internal.TxContext")));
  }
  
  static Class txContextClass;
  
  /**
   * Turns ClassNotFoundException into the unchecked NoClassDefFoundError, so callers need no
   * checked handling.
   */
  static Class classForName(String s) {
    try {
      return Class.forName(s);
    } catch (ClassNotFoundException cnfe) {
      throw new NoClassDefFoundError(cnfe.getMessage()); 
    }
  }
}
