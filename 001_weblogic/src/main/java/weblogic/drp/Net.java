package weblogic.drp;

import java.net.Authenticator;
import java.net.PasswordAuthentication;
import java.util.Base64;

/**
 * The login that HTTP requests to DRP servers answer an authentication challenge with.
 */
public class Net {

    /**
     * login is "user:password" in base 64, as HostItem keeps it.
     */
    public static void setAuthorization(String login) {
        String s = new String(Base64.getMimeDecoder().decode(login.trim()));
        int colon = s.indexOf(':');
        final PasswordAuthentication pa = new PasswordAuthentication(s.substring(0, Math.max(colon, 0)),
            s.substring(colon + 1).toCharArray());
        Authenticator.setDefault(new Authenticator() {
            protected PasswordAuthentication getPasswordAuthentication() {
                return pa;
            }
        });
    }
}
