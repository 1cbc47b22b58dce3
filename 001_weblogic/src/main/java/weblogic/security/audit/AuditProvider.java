package weblogic.security.audit;

import java.security.acl.Acl;
import java.security.acl.Permission;

import weblogic.security.acl.User;

/**
 * Told of every permission check, with its outcome.
 */
public interface AuditProvider {
    void checkPermission(String who, Acl acl, User user, Permission perm, boolean result);
}
