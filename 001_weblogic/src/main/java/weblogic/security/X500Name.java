package weblogic.security;

import java.io.IOException;
import java.io.OutputStream;

import javax.naming.InvalidNameException;
import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;
import javax.security.auth.x500.X500Principal;

/**
 * A distinguished name: who holds or issued a certificate.
 */
public class X500Name {
    private X500Principal principal;

    /**
     * Parts set one by one, most specific first as in RFC 2253; the DER name holds them in the
     * reverse order.
     */
    private static final String[] KEYWORDS = { "EMAILADDRESS", "CN", "OU", "O", "L", "ST", "C" };
    private String[] parts = new String[KEYWORDS.length];

    public X500Name(X500Principal principal) {
        this.principal = principal;
    }

    /**
     * An empty name, to be filled with the setters.
     */
    public X500Name() {
    }

    private void set(int i, String value) {
        parts[i] = value;
        principal = null;
    }

    public void setEmail(String email) { set(0, email); }
    public void setName(String commonName) { set(1, commonName); }
    public void setOrgUnitName(String name) { set(2, name); }
    public void setOrganizationName(String name) { set(3, name); }
    public void setLocalityName(String name) { set(4, name); }
    public void setStateName(String name) { set(5, name); }
    public void setCountryName(String code) { set(6, code); }

    /**
     * The name made of the parts set; null or empty parts are left out.
     */
    private X500Principal principal() {
        if (principal == null) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i] == null || parts[i].length() == 0) continue;
                if (sb.length() > 0) sb.append(',');
                sb.append(KEYWORDS[i]).append('=').append(Rdn.escapeValue(parts[i]));
            }
            principal = new X500Principal(sb.toString());
        }
        return principal;
    }

    /**
     * The length of the DER encoding that output writes.
     */
    public int length() {
        return principal().getEncoded().length;
    }

    public void output(OutputStream out) throws IOException {
        out.write(principal().getEncoded());
    }

    /**
     * The name in RFC 2253 form, such as "CN=host,O=Org,C=US".
     */
    public String getName() {
        return principal().getName();
    }

    private String attribute(String type) {
        try {
            LdapName ln = new LdapName(getName());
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
