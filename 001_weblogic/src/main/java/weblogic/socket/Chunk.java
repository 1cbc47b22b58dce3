package weblogic.socket;

import java.util.Stack;

/**
 * A read buffer of CHUNK_SIZE bytes, handed out by getChunk from a pool
 * and given back to it by releaseChunk.
 */
public final class Chunk {

  public static final int CHUNK_SIZE = 4096;

  private static Stack pool = new Stack();

  public byte[] buf = new byte[CHUNK_SIZE];

  private Chunk() {}

  public static Chunk getChunk() {
    synchronized (pool) {
      if (!pool.empty()) return (Chunk)pool.pop();
    }
    return new Chunk();
  }

  public static void releaseChunk(Chunk c) {
    pool.push(c);
  }
}
