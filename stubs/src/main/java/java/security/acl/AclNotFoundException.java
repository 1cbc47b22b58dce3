/*
 * Stand-in for java.security.acl (removed from the JDK after Java 13): thrown when no list stands under the name asked for.
 */
package java.security.acl;

public class AclNotFoundException extends Exception {
  public AclNotFoundException() {
    super();
  }
}
