package weblogic.security.acl.internal;

import java.io.IOException;
import java.security.Principal;
import java.security.acl.Acl;
import java.security.acl.Group;
import java.security.acl.NotOwnerException;
import java.security.acl.Permission;

import weblogic.security.acl.BasicRealm;
import weblogic.security.acl.DefaultUserInfoImpl;
import weblogic.security.acl.User;
import weblogic.security.acl.UserInfo;

/**
 * The realm cluster members share. It is opened with the system password and answers from the
 * installed realm.
 */
public class ClusterRealm implements BasicRealm {
    public static ClusterRealm THE_ONE;

    private String name;

    public ClusterRealm() {
    }

    /**
     * The credential must be the system user's password.
     */
    public void init(String name, Object ownerCredential) throws NotOwnerException {
        DefaultUserInfoImpl system = Security.userProp.getT3UserValue(
            weblogic.t3.srvr.T3Srvr.getT3Srvr().getSystemUser());
        if (system == null || ownerCredential == null
            || !ownerCredential.equals(system.getPassword()))
            throw new NotOwnerException();
        this.name = name;
    }

    private static BasicRealm realm() {
        return weblogic.security.acl.Security.getRealm();
    }

    public String getName() {
        return name;
    }

    public User getUser(String name) {
        return realm().getUser(name);
    }

    public User getUser(UserInfo info) {
        return realm().getUser(info);
    }

    public Principal getAclOwner(Object credential) {
        return realm().getAclOwner(credential);
    }

    public Group getGroup(String name) {
        return realm().getGroup(name);
    }

    public Acl getAcl(String name) {
        return realm().getAcl(name);
    }

    public Acl getAcl(String name, char separator) {
        return realm().getAcl(name, separator);
    }

    public Permission getPermission(String name) {
        return realm().getPermission(name);
    }

    public void load(String name, Object ownerCredential)
        throws ClassNotFoundException, IOException, NotOwnerException {
        realm().load(name, ownerCredential);
    }

    public void save(String name) throws IOException {
        realm().save(name);
    }
}
