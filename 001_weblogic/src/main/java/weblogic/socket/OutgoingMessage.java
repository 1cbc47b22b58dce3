package weblogic.socket;

import java.io.IOException;
import java.io.OutputStream;

/**
 * An OutgoingMessage is an object that encapsulates message-specific
 * writing logic. For example, an OutgoingMessage could implement writeTo
 * in such a way that it compresses data or transcodes it before it's
 * written to the OutputStream.
 *
 *
 */
public interface OutgoingMessage {
  /**
   * Write the message to out. A WritingSocket might call this
   * method on an OutgoingMessage in order to write its data
   * to the OutputStream.
   */
  void writeTo(OutputStream out) throws IOException;
}
