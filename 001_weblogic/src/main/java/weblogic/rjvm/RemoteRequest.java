package weblogic.rjvm;

import java.io.IOException;

import weblogic.common.internal.ClassTable;
import weblogic.common.internal.WLObjectInputStream;
import weblogic.security.acl.internal.AuthenticatedUser;

/**
 * A request from another JVM, read as objects after its object ID; its
 * answer goes back through getResponseStream.
 */
public final class RemoteRequest extends WLObjectInputStream {

  private RJVM origin;
  private int responseId;
  private ReplyStream reply;

  RemoteRequest(RJVM origin, JVMMessage m) throws IOException {
    super(m.payload, true, ClassTable.makeClassTable(), MsgAbbrevOutputStream.newAbbrever(),
          LocalRJVM.getLocalRJVM().getReplacer());
    this.origin = origin;
    responseId = m.cmd == JVMMessage.CMD_REQUEST ? m.responseId : -1;
  }

  /** The RJVM of the JVM that sent it. */
  public Object getOrigin() {
    return origin;
  }

  public AuthenticatedUser getUser() {
    return origin.getUser();
  }

  /** The same stream on each call; a one-way request's answer is dropped when sent. */
  public synchronized ReplyStream getResponseStream() {
    if (reply == null) {
      try {
        reply = origin.getReplyStream(responseId);
      } catch (IOException e) {
        throw new weblogic.utils.AssertionError(e.toString());
      }
    }
    return reply;
  }
}
