/*
 * Stand-in for java.security.acl, which left the JDK after Java 13: the owner side of an
 * access-control list. Patched into java.base at compile and run time (see README).
 */
package java.security.acl;

import java.security.Principal;

public interface Owner {
  boolean addOwner(Principal caller, Principal owner) throws NotOwnerException;
  boolean deleteOwner(Principal caller, Principal owner) throws NotOwnerException, LastOwnerException;
  boolean isOwner(Principal owner);
}
