package weblogic.security;

import java.io.IOException;
import java.io.OutputStream;

/**
 * An RSA key that can be written out in its DER (PKCS#1) form.
 */
public interface RSAKey {

    public void output(OutputStream out) throws IOException;
}
