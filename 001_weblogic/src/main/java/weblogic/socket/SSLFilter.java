package weblogic.socket;

import java.net.Socket;

/**
 * Stands between the muxer and a socket that speaks SSL: the muxer reads
 * the SSL socket's decrypted stream into the delegate's buffer and the
 * delegate handles whole messages. While async is off the delegate reads
 * the socket itself, and no idle timeout applies.
 */
public final class SSLFilter implements MuxableSocket {

  private Socket sock;
  private MuxableSocket delegate;
  private boolean async;

  public SSLFilter(Socket sslSocket) {
    sock = sslSocket;
  }

  public void setDelegate(MuxableSocket d) { delegate = d; }

  /** Starts the muxer reading for the delegate. */
  public void activate() {
    asyncOn();
    SocketMuxer.getMuxer().register(this);
    SocketMuxer.getMuxer().read(this);
  }

  public void asyncOn() { async = true; }
  public void asyncOff() { async = false; }

  public Socket getSocket() { return sock; }
  public Socket getRawSocket() { return sock; }
  public int getIdleTimeoutSecs() { return async ? delegate.getIdleTimeoutSecs() : 0; }
  public byte[] getBuffer() { return delegate.getBuffer(); }
  public int getBufferOffset() { return delegate.getBufferOffset(); }
  public void incrementBufferOffset(int size) { delegate.incrementBufferOffset(size); }
  public boolean isMessageComplete() { return delegate.isMessageComplete(); }
  public void dispatch() { delegate.dispatch(); }
  public boolean isClosed() { return delegate.isClosed(); }
  public void endOfStream() { delegate.endOfStream(); }
  public void hasException(Throwable t) { delegate.hasException(t); }
}
