package weblogic.socket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

import weblogic.kernel.Kernel;
import weblogic.rjvm.JVMID;
import weblogic.utils.io.DataIO;

/**
 * The login handshake of a T3 connection, one text line each way. The
 * client sends its protocol name and release; the server answers
 * "HELO <its JVMID>" or "FAIL <error id> <reason>".
 */
public final class Login {

  public static final int OK = 0;
  public static final int BAD_VERSION = 6;

  private Login() {}

  public static void connect(OutputStream out, String protocol) throws IOException {
    out.write((protocol + " " + Kernel.releaseVersion() + "\n").getBytes("ISO-8859-1"));
    out.flush();
  }

  /** The release the client sent, once its protocol name has been read. */
  public static String readVersion(InputStream in) throws IOException {
    String line = DataIO.readLine(in);
    if (line == null) throw new java.io.EOFException("No login line");
    return line.trim();
  }

  public static void connectReply(Socket s, int errorID, String reason) throws IOException {
    String line = errorID == OK ? "HELO " + JVMID.localID().objectToString()
      : "FAIL " + errorID + " " + reason;
    OutputStream out = s.getOutputStream();
    out.write((line + "\n").getBytes("ISO-8859-1"));
    out.flush();
  }

  /** The server's JVMID from its answer; a refusal throws with the server's reason. */
  public static JVMID readReply(InputStream in) throws IOException {
    String line = DataIO.readLine(in);
    if (line == null) throw new java.io.EOFException("Server closed the connection during login");
    if (line.startsWith("HELO ")) return JVMID.stringToObject(line.substring(5).trim());
    throw new UnrecoverableConnectException("Login refused: " + line);
  }
}
