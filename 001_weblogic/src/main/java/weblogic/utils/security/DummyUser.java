/*
 * Pairs a user name with the realm that produced it and returns that realm on request.
 */
package weblogic.utils.security;

import weblogic.security.acl.BasicRealm;
import weblogic.security.acl.User;

public class DummyUser extends User {
  BasicRealm realm;

  public DummyUser(String name, BasicRealm realm) {
    super(name);
    this.realm = realm;
  }

  public BasicRealm getRealm() {
    return realm;
  }
}
