/*
 * Stand-in for javax.ejb.deployment.AccessControlEntry of the EJB 1.0 API:
 * the identities allowed to call one method (or the whole bean when the
 * method is null).
 */
package javax.ejb.deployment;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.security.Identity;

public class AccessControlEntry implements Serializable {

  private Method method;
  private Identity[] allowedIdentities;

  public AccessControlEntry(Method method, Identity[] allowedIdentities) {
    this.method = method;
    this.allowedIdentities = allowedIdentities;
  }

  public Method getMethod() { return method; }
  public Identity[] getAllowedIdentities() { return allowedIdentities; }
}
