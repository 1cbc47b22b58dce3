package weblogic.rjvm;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import weblogic.rmi.RemoteException;
import weblogic.security.acl.internal.AuthenticatedUser;
import weblogic.socket.JVMAbbrevSocket;
import weblogic.socket.JVMSocket;
import weblogic.socket.MBuf;

/**
 * Another JVM as this one sees it: requests go to it over its connection,
 * answers come back by response ID, and when it goes away every request
 * still waiting fails and each PeerGoneListener is told once.
 */
public class RJVM {

  private JVMID id;
  private JVMSocket sock;
  private boolean dead;
  private Throwable deathCause;
  private AuthenticatedUser user;
  private int nextResponseId;
  private Hashtable pending = new Hashtable();
  private Vector peerGoneListeners = new Vector();
  /** From its identify message: its heartbeat period and public key. */
  int heartbeatMillis;
  byte[] publicKey;
  long lastHeard = System.currentTimeMillis();

  protected RJVM(JVMID id) {
    this.id = id;
  }

  RJVM(JVMID id, JVMSocket sock) {
    this.id = id;
    this.sock = sock;
  }

  /** One that could not be reached: dead from the start. */
  static RJVM unreachable(JVMID id, Throwable cause) {
    RJVM r = new RJVM(id);
    r.dead = true;
    r.deathCause = cause;
    return r;
  }

  public JVMID getID() {
    return id;
  }

  public synchronized boolean isDead() {
    return dead;
  }

  JVMAbbrevSocket getSocket() {
    return sock instanceof JVMAbbrevSocket ? (JVMAbbrevSocket)sock : null;
  }

  /** The user that requests from this JVM run as. */
  public AuthenticatedUser getUser() {
    return user;
  }

  public void setUser(AuthenticatedUser user) {
    this.user = user;
  }

  /** Another JVM's services would need a stub of them, which is not made here: none. */
  public Object getColocatedServices() throws RemoteException {
    return null;
  }

  public void addPeerGoneListener(PeerGoneListener l) {
    synchronized (this) {
      if (!dead) {
        if (!peerGoneListeners.contains(l)) peerGoneListeners.addElement(l);
        return;
      }
    }
    try {
      l.peerGone(new PeerGoneEvent(this, id));
    } catch (Throwable t) {
      RJVMManager.getLog().error("PeerGoneListener failed", t);
    }
  }

  public void removePeerGoneListener(PeerGoneListener l) {
    peerGoneListeners.removeElement(l);
  }

  public RequestStream getRequestStream() {
    try {
      return new RequestStream(this, JVMMessage.createMsg(id, actualProtocol(), JVMMessage.CMD_REQUEST));
    } catch (IOException e) {
      throw new weblogic.utils.AssertionError(e.toString());
    }
  }

  ReplyStream getReplyStream(int responseId) throws IOException {
    return new ReplyStream(this, responseId, JVMMessage.createMsg(id, actualProtocol(), JVMMessage.CMD_RESPONSE));
  }

  private byte actualProtocol() {
    return sock == null ? weblogic.socket.JVMSocketManager.PRT_LOCAL : sock.getProtocolNumber();
  }

  /** Sends a request; r, when given, gets the answer to it. Returns its response ID. */
  int send(MsgAbbrevOutputStream out, byte cmd, Response r) throws RemoteException {
    int rid = -1;
    synchronized (this) {
      if (dead) throw peerGoneException();
      if (r != null) {
        rid = ++nextResponseId;
        pending.put(new Integer(rid), r);
      }
    }
    try {
      transmit(out, rid, cmd);
    } catch (IOException e) {
      if (r != null) forget(rid);
      peerGone(e);
      throw peerGoneException();
    }
    return rid;
  }

  /** A request whose answer is no longer awaited. */
  void forget(int responseId) {
    pending.remove(new Integer(responseId));
  }

  /** Sends an answer; one to a one-way request (response ID -1) is dropped. */
  void reply(MsgAbbrevOutputStream out, int responseId, byte cmd) throws RemoteException {
    if (responseId == -1) return;
    try {
      transmit(out, responseId, cmd);
    } catch (IOException e) {
      peerGone(e);
      throw peerGoneException();
    }
  }

  private void transmit(MsgAbbrevOutputStream out, int rid, byte cmd) throws IOException {
    out.flush();
    MBuf msg = out.getMBuf();
    JVMMessage.setResponseId(msg, rid);
    JVMMessage.setCommand(msg, cmd);
    JVMMessage.setMessageLength(msg);
    if (sock == null) throw new IOException("No connection to " + this);
    sock.sendMsg(msg);
  }

  void gotResponse(JVMMessage m) {
    lastHeard = System.currentTimeMillis();
    Response r = (Response)pending.remove(new Integer(m.responseId));
    if (r != null) r.arrived(m, m.cmd == JVMMessage.CMD_ERROR_RESPONSE);
  }

  /**
   * This JVM is gone: its connection is closed, waiting requests fail with
   * a PeerGoneException and the listeners hear of it, once.
   */
  void peerGone(Throwable cause) {
    Vector listeners;
    synchronized (this) {
      if (dead) return;
      dead = true;
      deathCause = cause;
      listeners = (Vector)peerGoneListeners.clone();
    }
    RJVMManager.getRJVMManager().remove(this);
    if (sock != null) sock.close();
    for (Enumeration e = pending.elements(); e.hasMoreElements(); )
      ((Response)e.nextElement()).finish(null, peerGoneException());
    pending.clear();
    PeerGoneEvent ev = new PeerGoneEvent(this, id);
    for (Enumeration e = listeners.elements(); e.hasMoreElements(); ) {
      try {
        ((PeerGoneListener)e.nextElement()).peerGone(ev);
      } catch (Throwable t) {
        RJVMManager.getLog().error("PeerGoneListener failed", t);
      }
    }
  }

  private PeerGoneException peerGoneException() {
    return deathCause == null ? new PeerGoneException("Lost connection to " + this)
      : new PeerGoneException("Lost connection to " + this, deathCause);
  }

  public String toString() {
    return "RJVM " + id + (sock != null ? " over " + sock.getProtocol() : "");
  }
}
