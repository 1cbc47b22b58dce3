package weblogic.rjvm;

import java.io.IOException;

import weblogic.rmi.RemoteException;
import weblogic.socket.MBuf;

/**
 * A request to another JVM, written as objects into its message, then sent
 * once: one way, waiting for the answer, or with a listener for it.
 */
public final class RequestStream extends MsgAbbrevOutputStream {

  private RJVM rjvm;

  RequestStream(RJVM rjvm, MBuf msg) throws IOException {
    super(msg, rjvm.getSocket());
    this.rjvm = rjvm;
    setReplacer(LocalRJVM.getLocalRJVM().getReplacer());
  }

  public void sendOneWay(int timeout) throws RemoteException {
    rjvm.send(this, JVMMessage.CMD_ONE_WAY, null);
  }

  /** Sends and waits up to timeout ms (0: with no limit) for the answer. */
  public Response sendRecv(int timeout) throws RemoteException {
    Response r = new Response(null);
    int rid = rjvm.send(this, JVMMessage.CMD_REQUEST, r);
    try {
      return r.waitFor(timeout);
    } catch (RemoteException e) {
      rjvm.forget(rid);
      throw e;
    }
  }

  public void sendAsync(int timeout, ResponseListener listener) throws RemoteException {
    rjvm.send(this, JVMMessage.CMD_REQUEST, new Response(listener));
  }
}
