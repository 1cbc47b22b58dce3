package weblogic.security.acl;

/**
 * What a client says about itself to log in: its name, and the realm it logs in to.
 */
public interface UserInfo {
    String getName();

    String getRealmName();
}
