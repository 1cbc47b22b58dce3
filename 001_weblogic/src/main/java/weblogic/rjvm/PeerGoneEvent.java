package weblogic.rjvm;

import java.util.EventObject;

/**
 * Tells a PeerGoneListener that a remote JVM has gone away; the source is
 * that JVM's RJVM, the id is its JVMID.
 */
public class PeerGoneEvent extends EventObject {

  private JVMID id;

  public PeerGoneEvent(Object rjvm, JVMID id) {
    super(rjvm);
    this.id = id;
  }

  public JVMID getID() {
    return id;
  }
}
