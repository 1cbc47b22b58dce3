package weblogic.html;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A page that sends binary media data back to the user.
 */
public class AudioPage extends WebPage {

  /**
   * Writes the bytes as they are and flushes, so no character encoding touches them.
   */
  public static void writeBinary(OutputStream out, byte[] data) throws IOException {
    out.write(data, 0, data.length);
    out.flush();
  }
}
