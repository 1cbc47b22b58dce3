package weblogic.security.acl;

import weblogic.t3.services.Config;
import weblogic.t3.services.ConfigurationException;
import weblogic.t3.services.StringProperty;

/**
 * Maps an SSL client certificate to a realm user. The server loads the subclass named in
 * weblogic.security.clientAuthenticator at start; without one, certificates authenticate no one.
 */
public abstract class CertAuthentication {
    private static StringProperty authenticatorProp =
        new StringProperty("weblogic.security.clientAuthenticator",
                           "Class that maps client certificates to users", null);

    private static CertAuthentication authenticator;

    /**
     * The user the certificate chain stands for, or null.
     */
    public abstract User authenticate(String userName, Object[] certs, boolean ssl);

    public static void declareProperties(Config config) throws ConfigurationException {
        config.addProperty(authenticatorProp);
    }

    /**
     * Loads the configured authenticator, if any.
     */
    public static void setup() {
        String name = authenticatorProp.getValue();
        if (name == null) return;
        try {
            authenticator = (CertAuthentication) weblogic.Server.loadClass(name).newInstance();
        } catch (Exception e) {
            throw new SecurityException("Cannot load client authenticator " + name + ": " + e);
        }
    }
}
