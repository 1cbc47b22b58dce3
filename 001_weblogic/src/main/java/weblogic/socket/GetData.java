package weblogic.socket;

/**
 * What the native wait for a completed read fills in: the socket's
 * descriptor and how many bytes came.
 */
final class GetData {
  int fd;
  int numBytes;

  void clear() {
    fd = -1;
    numBytes = 0;
  }

  public String toString() {
    return "fd=" + fd + ", numBytes=" + numBytes;
  }
}
