package weblogic.jdbcbase.t3.internal;

import java.io.IOException;

import weblogic.jdbc.common.internal.T3InputStreamIndieMsg;
import weblogic.jdbcbase.t3.Connection;

/**
 * A server-side stream of a T3 connection (a Blob's bytes, ...) read in blocks of up to bufsize
 * bytes, independent of any result set.
 */
public class T3InputStreamIndie extends T3InputStream
{
  public T3InputStreamIndie(String streamid, Connection conn, T3InputStreamIndieMsg msg, int bufsize)
    throws IOException
  {
    super(conn, bufsize);
    this.msg = msg;
    msg.streamid = streamid;
  }

  protected void verb(boolean close, int n) {
    ((T3InputStreamIndieMsg) msg).verb(close ? T3InputStreamIndieMsg.T3CLOSESTREAM : T3InputStreamIndieMsg.T3FETCHBYTES, n);
  }
}
