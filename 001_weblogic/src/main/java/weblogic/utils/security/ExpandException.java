/*
 * Package-private SecurityException subtype carrying only a message.
 */
package weblogic.utils.security;

class ExpandException extends SecurityException {
  public ExpandException(String msg) {
    super(msg);
  }
}
