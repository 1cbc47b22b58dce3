package weblogic.socket;

/**
 * NTSocketMuxer's record of one registered socket: its descriptor, the
 * native IO structure for it and the state of its read.
 */
final class IORecord {
  int fd;
  int ptr;
  long lastActive;
  boolean ioPending;
  boolean isShutdown;
  boolean shouldBeDeleted;

  public String toString() {
    return "IORecord fd=" + fd + " pending=" + ioPending + " shutdown=" + isShutdown;
  }
}
