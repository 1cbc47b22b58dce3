/*
 * Splits text read from a redirected stream into lines and hands each non-empty line to the
 * console panel as a separate log message; output is dropped when no console is given.
 */
package weblogic.admin;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * ConsoleOutputRedirector redirects the front-end system text outputs to the
 * administration console.
 *
 */

public class ConsoleOutputRedirector extends OutputRedirector
{
  private final static boolean debug = false;

  ConsolePanel myConsole;

  ConsoleOutputRedirector(InputStream in, OutputStream out, 
                          ConsolePanel console, 
                          Object owner, String outputName) {
    super(in, out, owner, outputName);
    myConsole = console;
  }

  protected void processBytes(byte[] buff, int len) {
    if (myConsole != null) {
      int lineStart = 0;
      int i = 0;
      for (i = 0; i<len; i++) {
        // A CR or an LF ends a line, and the empty segment between CR and LF is skipped, e.g.
        // "ab\r\ncd" yields "ab" and "cd".
        if (buff[i] == '\r' || buff[i] == '\n') {
          if (i - lineStart > 0) {
            processMessage(new String(buff, lineStart, i - lineStart));
          }
          lineStart = i+1;
        }
      }
      // Text after the last line break is sent at once, so a line split across two buffers arrives
      // as two messages.
      if (i - lineStart > 0) {
        processMessage(new String(buff, lineStart, i - lineStart));
      }
    }
  }

  protected void processMessage(String msg) {
    myConsole.logToConsole(msg);
  }
}
