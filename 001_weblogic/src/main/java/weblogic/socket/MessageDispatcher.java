package weblogic.socket;

/**
 * Takes the whole messages a JVMSocket reads, and hears when its
 * connection ends (t is null at a plain end of stream).
 */
public interface MessageDispatcher {
  void dispatch(JVMSocket s, ChunkedInputStream msg);
  void connectionLost(JVMSocket s, Throwable t);
}
