package weblogic.rmi.extensions;

import java.io.IOException;

import weblogic.jts.internal.TxContext;
import weblogic.kernel.ExecuteThread;
import weblogic.rjvm.RJVM;
import weblogic.rmi.RemoteException;
import weblogic.rmi.UnmarshalException;

/**
 * Base Class for RequestHandlers to allow efficient handling of requests.<br>
 * Custom handlers should extend this and implement the ServerObjectAdapter interface
 * for the server side handling portion and the RequestHandler interface to handle
 * the request.<br>
 * <code>Note: This class is meant to be subclassed and not directly instansiated </code>
 */
public abstract class BasicRequestHandler extends 
                          weblogic.rmi.extensions.BasicServerObjectAdapter 
                          implements RequestHandler{

  /**
   * BasicRequestHandler
   * @param oid int
   */
  protected BasicRequestHandler(int oid) {
      super(oid);
  }

  /**
   * BasicRequestHandler
   * @param impl Object
   * @throws RemoteException
   */
    BasicRequestHandler(Object impl) throws RemoteException {
    super (impl);
  }

  /**
   * BasicRequestHandler
   * @param oid int
   * @param impl Object
   * @throws RemoteException
   */
  BasicRequestHandler(int oid, Object impl) throws RemoteException {
    super (oid, impl);
  }

  /**
   * <code>handleRequest</code> sets up the user, origin and transaction of the
   * current execute thread and then calls <code>preInvoke</code>,
   * <code>invoke</code> and <code>postInvoke</code> in turn. Any throwable
   * from these steps is handed to <code>postInvoke</code>.
   * @param incoming the incoming request
   */
  public void handleRequest(IncomingRequest incoming) {
    
    // The caller must be running on an ExecuteThread. The cast sits outside the try, so a
    // ClassCastException here skips postInvoke.
    ExecuteThread thread = (ExecuteThread) Thread.currentThread();
    Throwable throwable = null;
    
    try {
      
      // User, origin RJVM and transaction are bound to this thread before invocation, so the
      // implementation runs in the client's context.
      thread.getStorage().setUser(incoming.getUser());
      thread.setRJVM((RJVM) incoming.getOrigin());
      TxContext.resume((TxContext)incoming.getTxContext());
      
      int oid=-1;
      try {
        oid = incoming.getOperationID();
      } catch (IOException io) {
          throw new UnmarshalException("Could not marshal method ID", io);
      }
      
      //entry to handle export on demand semantics
      preInvoke(oid, incoming);
      
      //invoke the method
      throwable = invoke(oid, incoming);
      
    } catch (Throwable e) {
      // Every failure, Errors included, reaches postInvoke, which always runs and decides whether
      // to reply or rethrow.
      throwable = e;
    } finally {
      postInvoke(throwable, incoming);
    }
  }
}
