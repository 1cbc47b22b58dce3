/*
 * Stand-in for java.security.acl (removed from the JDK after Java 13): thrown when the last owner of a list cannot be removed.
 */
package java.security.acl;

public class LastOwnerException extends Exception {
  public LastOwnerException() {
    super();
  }
}
