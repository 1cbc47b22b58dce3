/*
 * Handles IIOP connections on the shared socket muxer. The static claimSocket decides whether an
 * accepted socket's first bytes spell the protocol prefix, after a one-time check that IIOP is
 * enabled and that its default user can authenticate. Instances either connect out or adopt an
 * accepted socket, and they write outgoing buffers in slices. isMessageComplete reports when a
 * whole message has been buffered in the head chunk.
 */
package weblogic.socket;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

import weblogic.common.T3User;
import weblogic.common.internal.LogOutputStream;
import weblogic.iiop.MessageHeaderConstants;
import weblogic.iiop.MessageHeaderUtils;
import weblogic.security.acl.internal.AuthenticatedUser;
import weblogic.security.acl.internal.Security;
import weblogic.t3.services.BooleanProperty;
import weblogic.t3.services.Config;
import weblogic.t3.services.ConfigurationException;
import weblogic.t3.services.StringProperty;

public final class JVMSocketIIOP extends JVMSocketT3 implements JVMSocket, MuxableSocket, 
                                                                MessageHeaderConstants {
  private static boolean debug = false;
  private static boolean enabled = true;
  private static boolean initialized = false;

  static BooleanProperty enableIIOPProp =
    new BooleanProperty("weblogic.system.enableIIOP", 
                        "enables IIOP support", true);
  static StringProperty userProp =
    new StringProperty("weblogic.iiop.user", 
                       "Specifies who the default iiop user is", "guest");
  static StringProperty userPasswordProp =
    new StringProperty("weblogic.iiop.password", 
                        "Specifies the password for the default iiop user", "guest");

  protected static volatile LogOutputStream log;

  /**
   * Double-checked locking: the volatile field lets callers skip the lock once the log exists, and
   * the second check inside the lock keeps two threads from each creating one.
   */
  public static LogOutputStream getLog() {

    if (log == null) {
      synchronized(JVMSocketIIOP.class) {
        if (log == null) {
          log = new LogOutputStream("IIOPSocket");
        } 
      }
    }

    return log;
  }

  static void p(String s) {
    System.err.println("<JVMSockIIOP> "+s);
  }

  public static void disable() {
	enabled = false;
  }

  /**
   * If the configured user and password fail with SecurityException, this falls back to the guest
   * user; a SecurityException from that second attempt escapes to the caller, which claimSocket
   * uses to turn IIOP off.
   */
  public static AuthenticatedUser getUser() {
    AuthenticatedUser intUser = null;
    String userName = userProp.getValue();
    String password = userPasswordProp.getValue();
    try {
      intUser = Security.authenticate(new T3User(userName, password));
    } catch (SecurityException e) {
      intUser = Security.authenticate(T3User.GUEST);
    }
   
    return intUser;
  }

  public JVMSocketIIOP(byte[] prefix) {
    this();
    // Bytes already read while claiming the socket are placed at the start of the head chunk and
    // counted as buffered, so message parsing still sees the full header.
    System.arraycopy(prefix, 0, head.buf, 0, prefix.length);
    incrementBufferOffset(prefix.length);
    initOffSet = 0;
    protocolNumber = JVMSocketManager.PRT_IIOP;
  }

  public JVMSocketIIOP() {
    head = Chunk.getChunk();   
    reRegisterMX = this;
    protocolNumber = JVMSocketManager.PRT_IIOP;
  }
    
  public static void declareProperties(Config cfg) throws ConfigurationException {
    // inform config system of our properties here
    cfg.addProperty(enableIIOPProp.setPrivate(true));
    cfg.addProperty(userProp.setPrivate(true));
  }

  private Object sendlock = new Object();

  public void send(byte[] buf) throws IOException {
    synchronized (sendlock) {
      int len = buf.length;
      int i=0;
      // Writes under sendlock, so concurrent senders cannot interleave, in slices of at most 4096
      // bytes; a 10000-byte buffer goes out as 4096, 4096 and 1808.
      while (i<len) {
        int l2 = Math.min(4096, len-i);
        sos.write(buf, i, l2);
        i+=l2;
      }
    }
  }
  
  public void connect(InetAddress addr, int port) throws IOException,
    UnknownHostException 
  {
    this.sock = newSocketWithRetry(addr, port);
    this.sock.setTcpNoDelay(true);
    this.sos = this.sock.getOutputStream();
    this.sis = this.sock.getInputStream();
    setSoTimeout(60000);
  }

  
  public static boolean claimSocket(ResettableSocket s) 
    throws IOException
  {
    if (debug) p(" claimSocket");
    return claimSocket( JVMSocketManager.PROTOCOLS[ JVMSocketManager.PRT_IIOP ], s);
  }

  protected static boolean claimSocket(String protocol, ResettableSocket s) 
    throws IOException
  {
    // Only the first call reads the enable property and tests the user; later calls reuse the
    // enabled flag, which disable() can also clear.
    if (!initialized) {
      initialized = true;
      enabled = enableIIOPProp.getValue();
      if (!enabled)
        return false;

      try {
        getUser();
      } catch (SecurityException e) {
        enabled = false;
        getLog().error("failed to configure user for iiop protocol");
      }
    }

	if (!enabled)
	  return false;

	int plen = protocol.length();
    byte[] buf = s.getPrefix(plen);

    // Compares byte by byte against the protocol name, so for GIOP the first four bytes must match
    // exactly, case included.
    for (int i=0; i<plen; ++i) {
      if (debug) p("buf["+i+"] = "+((char)buf[i]));
      if (buf[i] != protocol.charAt(i)) return false;
    }
    if (debug) p(" claimSocket: true, consumed "+buf.length+" bytes");
    return true;
  }
  
  public void acceptConnect(ResettableSocket s) throws IOException {
    this.sock = s.getSocket();
    this.sock.setTcpNoDelay(true);
    this.sos = this.sock.getOutputStream();
    this.sis = this.sock.getInputStream();
    setSoTimeout(60000);
  }
  
  public boolean isMessageComplete() {
    
    // A msgLength of -1 means the length is not known yet; once 12 bytes are buffered it is read
    // from the header and kept, so later calls only compare it with availBytes.
    if (msgLength != -1) {
      if (debug)
        p("0 haveNextMsg: avail="+availBytes+" len="+msgLength);
      if (availBytes < msgLength)
        return false;
    } else if (availBytes >= 12) {
      msgLength = MessageHeaderUtils.getMsgLenth(head.buf);
      if (debug)
        p("1 haveNextMsg: avail="+availBytes+" len="+msgLength);
      if (availBytes < msgLength)
        return false;
    }
    else {
      if (debug)
        p("haveNextMsg: availBytes only " + availBytes);
      return false;
    }

    return true;
  }
}
