package weblogic.rmi.extensions;

import java.io.IOException;

import weblogic.common.internal.LogOutputStream;
import weblogic.kernel.ExecuteThreadManager;
import weblogic.kernel.Kernel;
import weblogic.rjvm.LocalRJVM;
import weblogic.rmi.RemoteException;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.internal.BasicExecuteRequest;
import weblogic.rmi.internal.BasicRemoteInvokable;
import weblogic.rmi.internal.OIDManager;
import weblogic.rmi.internal.ReplyOnError;
import weblogic.utils.StackTraceUtils;

/**
 * BasicRequestDispatcher implements the RequestDispatcher interface. Incoming
 * requests are either handled in the calling thread or placed on the execute
 * queue. Failures to dispatch are replied to the client.
 * @see weblogic.rmi.extensions.ServerObjectAdapter
 */
public class BasicRequestDispatcher extends BasicRequestHandler implements RequestDispatcher {

  /**
   * Shared by all dispatchers. It is set by the first initializeDispatcher call, which only the
   * constructors taking an impl make.
   */
  protected static ExecuteThreadManager executer;
  private static boolean debug=false;

  protected static boolean logExceptions;

  /**
   * Constructs a new <code>BasicRequestDispatcher</code> with the object ID passed.
   * @param oid the object ID
   */
  protected BasicRequestDispatcher(int oid) {
    super(oid);
  }

  /**
   * Constructs a new <code>BasicRequestDispatcher</code> with the <code>impl</code>
   * object passed.
   * @param impl the rmi implementation object
   * @throws RemoteException if the object cannot be set up
   */
  public BasicRequestDispatcher(Object impl) throws RemoteException {
    super(impl);
    initializeDispatcher();
  }

  /**
   * Constructs a new <code>BasicRequestDispatcher</code> with the object ID
   * and the <code>impl</code> object passed.
   */
  public BasicRequestDispatcher(int oid, Object impl) throws RemoteException {
    super(oid, impl);
    initializeDispatcher();
  }

  /**
   * Registers the invokable under this object ID and makes sure the object is exported. The
   * execute thread manager is fetched once and then reused.
   */
  private void initializeDispatcher() {
    new BasicRemoteInvokable(this, getObjectID());
    OIDManager.getOIDManager().ensureExported(this);
    if (executer == null) {
      executer = Kernel.getExecuteThreadManager();
    }
  }

  /**
   * Log category for the BasicRequestDispatcher
   */
  protected static LogOutputStream log =
    new LogOutputStream("AdapterDispatcher");

  /**
   * Try to send throwable back to client. Needed when
   * we can't dispatch the request
   */
  protected void trySendThrowable(IncomingRequest request,
                                  Throwable throwable)
  {
    // The error reply is queued on the execute thread manager rather than written in the calling
    // thread.
    ReplyOnError reply = new ReplyOnError(request, throwable);
    executer.execute(reply);
  }

  /**
   * Dispatches the incoming request. Requests coming from the local RJVM,
   * or for methods that are to be dispatched in the original thread, are
   * handled in the calling thread; all others are placed on the execute
   * queue.
   * @param request the incoming request
   */
  public void dispatch(IncomingRequest request)
    throws RemoteException {

    // catch and reply w/ any RuntimeException, RemoteException or Error.
    try {
      // Get the method id...
      // Test is the requestor is in the same rjvm. If it is, the command
      // is executed in calling thread.
      // If the requestor is from a diff rjvm, the command is placed on a
      // execute queue.
      //
      int methodId = 0;
      // Without an operation ID the request cannot be routed, so the client gets an
      // UnmarshalException and nothing is invoked.
      try {
        methodId = request.getOperationID();
      } catch (IOException ioe) {
        trySendThrowable(request, new UnmarshalException("Could not marshal method ID", ioe));
        return;
      }

      // Requests from the local RJVM run in the caller's thread, as do methods whose control
      // descriptor asks for it. All others are queued as a BasicExecuteRequest.
      if(request.getOrigin().equals(LocalRJVM.getLocalRJVM())) {
        handleRequest(request);
      } else if (getDescriptor().getDispatchInOriginalThread(methodId) ) {
        handleRequest(request);
      } else {
        BasicExecuteRequest er = new BasicExecuteRequest(this, request);
        executer.execute(er);
      }
    } catch (RuntimeException e) {
      trySendThrowable(request, e);
    } catch (RemoteException e) {
      trySendThrowable(request, e);
    } catch (Error e) {
      // Logging and replying can fail again under memory pressure, so any second failure is
      // printed to System.err instead of escaping.
      try {
        log.error("Error in Dispatcher", e);
        trySendThrowable(request, e);
      } catch(Throwable ignore) {
        // We could be close to an out of memory condition (or a thread death) so proceed with
        // caution.
        //
        System.err.println("Original error in Dispatcher:" + StackTraceUtils.throwable2StackTrace(e));
        System.err.println("Subsequent failure on logging/send:" + StackTraceUtils.throwable2StackTrace(ignore));
      } finally {
        // ThreadDeath and OutOfMemoryError are always rethrown after the reply attempt. Other
        // Errors end here once reported.
        if (e instanceof ThreadDeath || e instanceof OutOfMemoryError) {
          throw e;
        }
      }
    }
  }

}
