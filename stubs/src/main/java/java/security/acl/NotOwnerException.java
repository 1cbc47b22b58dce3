/*
 * Stand-in for java.security.acl (removed from the JDK after Java 13): thrown when the caller is not an owner of the list.
 */
package java.security.acl;

public class NotOwnerException extends Exception {
  public NotOwnerException() {
    super();
  }
}
