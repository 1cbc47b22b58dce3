package weblogic.security.acl;

import java.security.acl.Acl;

/**
 * An object that carries its own ACL instead of one looked up by name.
 */
public interface ExplicitlyControlled {
    Acl getAcl(String prefix);
}
