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

  Response(ResponseListener listener) {
    this.listener = listener;
  }

  /** An error response carries the throwable as its only object. */
  void arrived(JVMMessage m, boolean error) {
    try {
      WLObjectInputStream in = new WLObjectInputStream(m.payload, true,
        ClassTable.makeClassTable(), MsgAbbrevOutputStream.newAbbrever(), LocalRJVM.getLocalRJVM().getReplacer());
      if (error) {
        Object t = in.readObjectWL();
        finish(null, t instanceof Throwable ? (Throwable)t
               : new RemoteException("Unexpected error response: " + t));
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

  public Throwable getThrowable() {
    return throwable;
  }

  public WLObjectInput getMsg() {
    return msg;
  }
}
