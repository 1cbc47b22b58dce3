package weblogic.socket;

import weblogic.kernel.ExecuteRequest;
import weblogic.kernel.ExecuteThread;

/**
 * Runs one of NTSocketMuxer's reader loops on an execute thread.
 */
final class SocketReaderRequest implements ExecuteRequest {
  public void execute(ExecuteThread t) {
    ((NTSocketMuxer)SocketMuxer.getMuxer()).processSockets();
  }
}
