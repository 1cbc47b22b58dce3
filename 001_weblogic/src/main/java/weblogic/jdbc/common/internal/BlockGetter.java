package weblogic.jdbc.common.internal;

import java.io.InputStream;

import weblogic.rmi.Remote;
import weblogic.rmi.RemoteException;

/**
 * Hands out the blocks of streams that a client registered with it, so that the server can read
 * a client's stream parameter block by block through a remote reference.
 */
public interface BlockGetter extends Remote
{
  /**
   * Registers a stream read in blocks of chunkSize bytes; returns its id.
   */
  public int register(InputStream in, int chunkSize);

  /**
   * The next block of stream id, or null at its end, when the stream is closed and dropped.
   */
  public byte[] getBlock(int id) throws RemoteException;

  public void close(int id) throws RemoteException;
}
