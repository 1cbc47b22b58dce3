package weblogic.socket;

import java.net.Socket;

/**
 * A socket that the SocketMuxer reads for: the muxer fills the buffer
 * from offset on, asks whether a whole message is in, and then has the
 * socket dispatch it; it tells the socket of an end of stream or an error.
 */
public interface MuxableSocket {
  Socket getSocket();
  Socket getRawSocket();
  int getIdleTimeoutSecs();
  byte[] getBuffer();
  int getBufferOffset();
  void incrementBufferOffset(int size);
  boolean isMessageComplete();
  void dispatch();
  boolean isClosed();
  void endOfStream();
  void hasException(Throwable t);
}
