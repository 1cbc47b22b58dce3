/*
 * Hands out random Long tokens that stand for SSL certificates and lets a later caller trade a
 * token back for its certificate once. One shared instance is kept in a static field and in the
 * server workspace, and getCache returns the stored one when present. Entries also go into a ring
 * sized from the certificate cache setting.
 */
package weblogic.t3.srvr;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.Hashtable;

import weblogic.common.T3Exception;
import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.common.WLSerializable;
import weblogic.common.WorkspaceServicesDef;
import weblogic.common.internal.RefManager;
import weblogic.security.SSL.SSLCertificate;
import weblogic.security.acl.internal.Security;

class TokenCache implements WLSerializable {
    private Hashtable tokenToCertificate = new Hashtable();
    private RefManager LRURing = new RefManager(Security.certificateCacheSize.getValue());

    private static TokenCache theCache = null;

    public static synchronized TokenCache getCache() {
	if (theCache == null) {
	    /* try looking in the workspace */
	    WorkspaceServicesDef workspace = 
		T3Srvr.getT3Srvr().getT3Services().workspace();
	    Object o = null;
	    try {
		o = workspace.fetch("certificateCache", 3);
		} catch (T3Exception e) { }
	    // Covers both an empty workspace and a fetch that threw, since the exception is ignored
	    // and o stays null; a failed store still leaves the new cache in use.
	    if (o == null) {
		theCache = new TokenCache();
		try {
		    workspace.store("certificateCache", theCache, 
				    3);
		} catch (T3Exception e) { }
	    } else
		theCache = (TokenCache) o;
	}
	return theCache;
    }

    public Long createToken(SSLCertificate cert) 
	throws IOException {
	SecureRandom generator = new SecureRandom();
	generator.nextInt();
	generator.nextInt();
	generator.nextInt();
	Long token = new Long(generator.nextLong());
	// A null certificate still yields a token, but nothing is stored, so getCertificate on it
	// returns null.
	if (cert != null) {
	    tokenToCertificate.put(token, cert);
	    LongRef dummy = new LongRef(LRURing, token, tokenToCertificate);
	    dummy.setThing(cert);
	}
	return token;
    }

    public SSLCertificate getCertificate(Long token) {
	// remove makes the lookup one-shot: a second call with the same token finds nothing.
	return (SSLCertificate) tokenToCertificate.remove(token);
    }

    private TokenCache() {}

    public void initialize() {}

    public void destroy() 
    {
	theCache = null;
    }

    public void writeObject(WLObjectOutput oos) throws IOException {}
    public void readObject(WLObjectInput ois) throws IOException, 
    ClassNotFoundException {}
}
