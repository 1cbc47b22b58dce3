package weblogic.rjvm;

import java.io.IOException;

import weblogic.common.WLObjectInput;
import weblogic.common.internal.ClassTable;
import weblogic.common.internal.WLObjectInputStream;
import weblogic.rmi.RemoteException;
import weblogic.rmi.extensions.RequestTimeoutException;

/**
 * The answer to one request: its message, or what the other JVM threw
 * instead (or the PeerGoneException when that JVM went away first).
 */
public final class Response {

  private ResponseListener listener;
  private boolean done;
  private Throwable throwable;
  private WLObjectInput msg;
  private WLObjectInput thrown;

  Response(ResponseListener listener) {
    this.listener = listener;
  }

  /** An error response carries the throwable as its only object, read by getThrowable. */
  void arrived(JVMMessage m, boolean error) {
    try {
      WLObjectInputStream in = new WLObjectInputStream(m.payload, true,
        ClassTable.makeClassTable(), MsgAbbrevOutputStream.newAbbrever(), LocalRJVM.getLocalRJVM().getReplacer());
      if (error) {
        synchronized (this) { thrown = in; }
        finish(null, null);
      } else {
        finish(in, null);
      }
    } catch (Exception e) {
      finish(null, new RemoteException("Cannot read the response", e));
    }
  }

  void finish(WLObjectInput msg, Throwable t) {
    synchronized (this) {
      if (done) return;
      this.msg = msg;
      throwable = t;
      done = true;
      notifyAll();
    }
    if (listener != null) listener.responseArrived(this);
  }

  /** Waits for the answer, up to timeout ms (0: with no limit). */
  synchronized Response waitFor(int timeout) throws RemoteException {
    long end = System.currentTimeMillis() + timeout;
    while (!done) {
      long left = timeout == 0 ? 0 : end - System.currentTimeMillis();
      if (timeout != 0 && left <= 0)
        throw new RequestTimeoutException("No response within " + timeout + " ms");
      try {
        wait(left);
      } catch (InterruptedException e) {
        throw new RemoteException("Interrupted while waiting for a response", e);
      }
    }
    return this;
  }

  /**
   * What the other JVM threw, or null. It is read on the caller's thread, as results are: what it
   * holds (a naming context's stub in a NamingException, say) takes the caller's environment.
   */
  public synchronized Throwable getThrowable() {
    if (thrown != null) {
      try {
        Object t = thrown.readObjectWL();
        throwable = t instanceof Throwable ? (Throwable)t
          : new RemoteException("Unexpected error response: " + t);
      } catch (Exception e) {
        throwable = new RemoteException("Cannot read the response", e);
      }
      thrown = null;
    }
    return throwable;
  }

  public WLObjectInput getMsg() {
    return msg;
  }
}
