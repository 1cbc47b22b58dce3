package weblogic.security.audit;

import java.security.acl.Acl;
import java.security.acl.Permission;

import weblogic.security.acl.User;

/**
 * Passes permission checks on to the audit provider set at start, if one is.
 */
public final class Audit {
    private static AuditProvider provider;

    private Audit() {
    }

    public static void setProvider(AuditProvider p) {
        provider = p;
    }

    public static AuditProvider getProvider() {
        return provider;
    }

    public static void checkPermission(String who, Acl acl, User user, Permission perm,
                                       boolean result) {
        if (provider != null) provider.checkPermission(who, acl, user, perm, result);
    }
}
