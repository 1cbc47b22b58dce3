/*
 * Stand-in for java.security.acl (removed from the JDK after Java 13): a principal that holds
 * other principals.
 */
package java.security.acl;

import java.security.Principal;
import java.util.Enumeration;

public interface Group extends Principal {
  boolean addMember(Principal user);
  boolean removeMember(Principal user);
  boolean isMember(Principal member);
  Enumeration members();
}
