package weblogic.security;

import javax.naming.InvalidNameException;
import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;
import javax.security.auth.x500.X500Principal;

/**
 * A distinguished name: who holds or issued a certificate.
 */
public class X500Name {
    private X500Principal principal;

    public X500Name(X500Principal principal) {
        this.principal = principal;
    }

    /**
     * The name in RFC 2253 form, such as "CN=host,O=Org,C=US".
     */
    public String getName() {
        return principal.getName();
    }

    private String attribute(String type) {
        try {
            LdapName ln = new LdapName(principal.getName());
            for (int i = ln.size() - 1; i >= 0; i--) {
                Rdn rdn = ln.getRdn(i);
                if (rdn.getType().equalsIgnoreCase(type)) return rdn.getValue().toString();
            }
        } catch (InvalidNameException e) {
        }
        return null;
    }

    public String getCommonName() {
        return attribute("CN");
    }

    public String getOrganizationName() {
        return attribute("O");
    }

    public String toString() {
        return getName();
    }
}
