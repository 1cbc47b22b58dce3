/*
 * Gives every requested user name a DummyUser, created on first request and cached. Groups, ACLs,
 * permissions and ACL owners all come back null, and load and save do nothing.
 */
package weblogic.utils.security;

import java.io.IOException;
import java.security.Principal;
import java.security.acl.Acl;
import java.security.acl.Group;
import java.security.acl.NotOwnerException;
import java.security.acl.Permission;
import java.util.Hashtable;

import weblogic.security.acl.BasicRealm;
import weblogic.security.acl.User;
import weblogic.security.acl.UserInfo;

public class DummyRealm implements BasicRealm {
  private String name;
  private Hashtable users = new Hashtable();
  /**
   * securityData is ignored; only the realm name is kept.
   */
  public void init(String realmName, Object securityData)
    throws NotOwnerException {
    name = realmName;
  }

  public String getName() {
    return name;
  }

  /**
   * One DummyUser is created per name and reused, so repeated calls with the same name return the
   * same object; Hashtable throws NullPointerException for a null name.
   */
  public User getUser(String name) {
    User usr = (User) users.get(name);
    if (usr == null) {
      usr = new DummyUser(name, this);
      users.put(name, usr);
    }
    return usr;
  }

  public User getUser(UserInfo info) {
    return getUser(info.getName());
  }

  public Principal getAclOwner(Object aclThing) {
    return null;
  }

  public Group getGroup(String name) {
    return (Group)null;
  }
  public Acl getAcl(String name) {
    return (Acl)null;
  }
  public Acl getAcl(String n,char c) {
    return (Acl)null;
  }
  public Permission getPermission(String name) {
    return (Permission)null;
  }
  public void load(String string,Object object)
    throws ClassNotFoundException,
           IOException,
           NotOwnerException {
  }
  public void save(String string)
    throws IOException {
  }
}
