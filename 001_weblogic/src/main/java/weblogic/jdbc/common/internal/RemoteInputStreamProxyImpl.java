package weblogic.jdbc.common.internal;

import java.io.InputStream;
import java.util.Hashtable;

/**
 * Server side of T3 stream parameters sent in blocks: the client hands over the BlockGetter
 * that serves its stream, and the statement that binds the stream takes it from here by id. It
 * is bound in JNDI as JdbcInputStreamProxy.
 */
public class RemoteInputStreamProxyImpl implements RemoteInputStreamProxy
{
  private static Hashtable streams = new Hashtable();

  public void setBlockGetter(BlockGetter getter, String streamId, int handle)
  {
    streams.put(streamId, new BlockGetterImpl.BlockInputStream(getter, handle));
  }

  /**
   * The stream registered under streamId, or null; it is registered once and taken once.
   */
  static InputStream take(String streamId)
  {
    return (InputStream) streams.remove(streamId);
  }
}
