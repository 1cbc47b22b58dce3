package weblogic.admin;

import static org.junit.Assert.assertEquals;

import java.io.InputStream;

import org.junit.Test;

import weblogic.t3.srvr.T3Srvr;

/** The console's server starter waits on the redirector of the started server's output for its started line. */
public class OutputRedirectorTest {

  /** The started line, arriving in two reads, still wakes the waiter with the whole line. */
  @Test(timeout = 10000)
  public void startedLineSplitAcrossReadsIsFound() throws Exception {
    byte[][] reads = { "<Info> WebLogic Server sta".getBytes(), "rted\n".getBytes() };
    InputStream in = new InputStream() {
      int next;
      public int read() { throw new UnsupportedOperationException(); }
      public int read(byte[] b, int off, int len) {
        if (next == reads.length) return -1;
        byte[] r = reads[next++];
        System.arraycopy(r, 0, b, off, r.length);
        return r.length;
      }
    };
    String[] started = new String[1];
    new OutputRedirector(in, null, started, T3Srvr.STARTED).run();
    assertEquals("<Info> WebLogic Server started", started[0]);
  }
}
