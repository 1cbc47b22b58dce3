package weblogic.socket;

import java.io.IOException;

/**
 * A connection attempt that failed in a way that trying again will not
 * mend.
 */
public class UnrecoverableConnectException extends IOException {

  public UnrecoverableConnectException(String s) {
    super(s);
  }
}
