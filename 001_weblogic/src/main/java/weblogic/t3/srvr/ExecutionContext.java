/*
 * A per-client workspace nested under the server workspace. It holds the server's services, a log
 * named "CliCon-" plus the workspace id, and an Address built from that id.
 */
package weblogic.t3.srvr;

import weblogic.common.T3ServicesDef;
import weblogic.common.internal.LogOutputStream;
import weblogic.common.internal.Manufacturable;
import weblogic.security.acl.internal.AuthenticatedUser;
import weblogic.workspace.server.Workspace;

public class ExecutionContext extends Workspace implements Manufacturable {

  public T3ServicesDef services;

  /**
   * Field initializers run after the super constructor, so getID() already returns this context's
   * id here.
   */
  protected LogOutputStream log = new LogOutputStream("CliCon-"+getID());

  public LogOutputStream log() { return log; }

  /**
   * Always returns null in this class.
   */
  public AuthenticatedUser getUser() { return null; }

  protected Address address;
  protected void setAddress(String id) {
      this.address = new Address(id); }
  public Address getAddress() { return address; }

  public ExecutionContext(String id) {
    super(id, T3Srvr.getT3Srvr().getServerWorkspace());
    // t3srvr is assigned by its field initializer, which runs before this constructor body, so it
    // is non-null here even though it is declared below.
    this.services = t3srvr.getT3Services();

    address = new Address(getID());

  }

  protected T3Srvr t3srvr = T3Srvr.getT3Srvr();

  public T3ServicesDef getServices() { return services; }


  public void initialize() { }

  public String toString() {
      return "[ExecutionContext: " + getID() + "]";
  }
  
  /**
   * Only logs an error; no connection state is changed.
   */
  void softDisconnect() {
      log.error("ExecutionContext received an unexpected softDisconnect");
  }

}
