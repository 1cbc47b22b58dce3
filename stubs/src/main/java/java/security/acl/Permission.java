/*
 * Stand-in for java.security.acl (removed from the JDK after Java 13): a permission named in
 * an access-control entry.
 */
package java.security.acl;

public interface Permission {
  boolean equals(Object another);
  String toString();
}
