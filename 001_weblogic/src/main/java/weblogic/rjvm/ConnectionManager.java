package weblogic.rjvm;

import java.io.IOException;

import weblogic.kernel.ExecuteRequest;
import weblogic.kernel.ExecuteThread;
import weblogic.kernel.Kernel;
import weblogic.rmi.NoSuchObjectException;
import weblogic.socket.ChunkedInputStream;
import weblogic.socket.JVMSocket;
import weblogic.socket.MessageDispatcher;
import weblogic.utils.io.DataIO;

/**
 * Reads the messages of one connection to another JVM. The JVMs first
 * identify themselves to each other (the accepting side learns its peer's
 * RJVM only then); requests go to the RemoteInvokable of their object ID,
 * answers to the RJVM that waits for them. A request runs as its origin's user.
 */
public final class ConnectionManager implements MessageDispatcher {

  private RJVM rjvm;
  private boolean identified;

  private ConnectionManager(RJVM rjvm) {
    this.rjvm = rjvm;
  }

  /** For a connection to rjvm; null when the peer is not known until it identifies itself. */
  public static ConnectionManager create(RJVM rjvm) {
    return new ConnectionManager(rjvm);
  }

  /** Sends this JVM's identity to the peer and waits up to timeout ms for the peer's. */
  synchronized void identify(JVMSocket s, int timeout) throws IOException {
    s.sendMsg(JVMMessage.createIdentifyMsg(rjvm.getID(), s.getProtocolNumber(),
                                           JVMMessage.CMD_IDENTIFY_REQUEST));
    long end = System.currentTimeMillis() + timeout;
    while (!identified && !rjvm.isDead()) {
      long left = end - System.currentTimeMillis();
      if (left <= 0) break;
      try {
        wait(left);
      } catch (InterruptedException e) {
        break;
      }
    }
    if (!identified) throw new IOException("No identify response from " + rjvm.getID());
  }

  public void dispatch(JVMSocket s, ChunkedInputStream in) {
    JVMMessage m = null;
    try {
      DataIO.readInt(in);
      m = JVMMessage.readHeader(in);
      switch (m.cmd) {
      case JVMMessage.CMD_IDENTIFY_REQUEST:
      case JVMMessage.CMD_IDENTIFY_RESPONSE:
        gotIdentify(s, m, in);
        break;
      case JVMMessage.CMD_REQUEST:
      case JVMMessage.CMD_ONE_WAY:
        gotRequest(m);
        break;
      case JVMMessage.CMD_RESPONSE:
      case JVMMessage.CMD_ERROR_RESPONSE:
        peer().gotResponse(m);
        break;
      case JVMMessage.CMD_PEER_GONE:
      case JVMMessage.CMD_REQUEST_CLOSE:
        peer().peerGone(null);
        break;
      default:
        peer().lastHeard = System.currentTimeMillis();
      }
    } catch (Throwable t) {
      RJVMManager.getLog().error("Cannot handle " + (m != null ? m.toString() : "message") + " on " + s, t);
      if (m == null || m.cmd == JVMMessage.CMD_IDENTIFY_REQUEST) {
        s.close();
        connectionLost(s, t);
      }
    }
  }

  private RJVM peer() throws IOException {
    if (rjvm == null) throw new IOException("Message before the peer identified itself");
    return rjvm;
  }

  /** The heartbeat period and public key follow the two JVMIDs; a request is answered in kind. */
  private void gotIdentify(JVMSocket s, JVMMessage m, ChunkedInputStream in) throws IOException {
    int heartbeat = DataIO.readInt(in);
    byte[] key = new byte[DataIO.readLength(in)];
    DataIO.readFully(in, key);
    RJVM r;
    synchronized (this) {
      if (rjvm == null) rjvm = new RJVM(m.src, s);
      r = rjvm;
    }
    r.heartbeatMillis = heartbeat;
    r.publicKey = key;
    r.lastHeard = System.currentTimeMillis();
    if (m.cmd == JVMMessage.CMD_IDENTIFY_REQUEST) {
      RJVMManager.getRJVMManager().register(r);
      s.sendMsg(JVMMessage.createIdentifyMsg(m.src, s.getProtocolNumber(),
                                             JVMMessage.CMD_IDENTIFY_RESPONSE));
    }
    synchronized (this) {
      identified = true;
      notifyAll();
    }
  }

  /**
   * The object ID leads the payload; an unknown one is answered with
   * NoSuchObjectException. The invokable runs on an execute thread.
   */
  private void gotRequest(JVMMessage m) throws IOException {
    RJVM r = peer();
    r.lastHeard = System.currentTimeMillis();
    final RemoteRequest req = new RemoteRequest(r, m);
    int oid = req.readInt();
    final RemoteInvokable inv = LocalRJVM.getLocalRJVM().getFinder().get(oid);
    if (inv == null) {
      req.getResponseStream().sendThrowable(new NoSuchObjectException("No object with ID " + oid));
      return;
    }
    Kernel.execute(new ExecuteRequest() {
      public void execute(ExecuteThread t) {
        try {
          t.getStorage().setUser(req.getUser());
          inv.invoke(req);
        } catch (Throwable th) {
          req.getResponseStream().sendThrowable(th);
        }
      }
    });
  }

  public void connectionLost(JVMSocket s, Throwable t) {
    RJVM r = rjvm;
    if (r != null) r.peerGone(t);
    synchronized (this) {
      notifyAll();
    }
  }
}
