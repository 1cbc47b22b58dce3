/*
 * Stand-in for java.security.acl (removed from the JDK after Java 13): one entry of an Acl,
 * the permissions granted to (or, when negative, denied to) one principal.
 */
package java.security.acl;

import java.security.Principal;
import java.util.Enumeration;

public interface AclEntry extends Cloneable {
  boolean setPrincipal(Principal user);
  Principal getPrincipal();
  void setNegativePermissions();
  boolean isNegative();
  boolean addPermission(Permission permission);
  boolean removePermission(Permission permission);
  boolean checkPermission(Permission permission);
  Enumeration permissions();
  String toString();
  Object clone();
}
