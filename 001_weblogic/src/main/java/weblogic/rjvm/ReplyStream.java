package weblogic.rjvm;

import java.io.IOException;

import weblogic.rmi.RemoteException;
import weblogic.socket.MBuf;

/**
 * The answer to a RemoteRequest, written as objects and sent once; or,
 * instead, the throwable that the request ended with.
 */
public final class ReplyStream extends MsgAbbrevOutputStream {

  private RJVM rjvm;
  private int responseId;

  ReplyStream(RJVM rjvm, int responseId, MBuf msg) throws IOException {
    super(msg, rjvm.getSocket());
    this.rjvm = rjvm;
    this.responseId = responseId;
    setReplacer(LocalRJVM.getLocalRJVM().getReplacer());
  }

  public void send() throws RemoteException {
    rjvm.reply(this, responseId, JVMMessage.CMD_RESPONSE);
  }

  /**
   * Sent in a message of its own: what was written to this stream is
   * dropped. One that cannot be written goes as a RemoteException naming it.
   */
  public void sendThrowable(Throwable t) {
    try {
      try {
        sendError(t);
      } catch (RemoteException e) {
        throw e;
      } catch (IOException e) {
        sendError(new RemoteException(t.toString()));
      }
    } catch (IOException e) {
      RJVMManager.getLog().error("Cannot send " + t + " to " + rjvm, e);
    }
  }

  private void sendError(Throwable t) throws IOException {
    ReplyStream err = rjvm.getReplyStream(responseId);
    err.writeObjectWL(t);
    rjvm.reply(err, responseId, JVMMessage.CMD_ERROR_RESPONSE);
  }
}
