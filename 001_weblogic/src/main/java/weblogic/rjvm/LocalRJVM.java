package weblogic.rjvm;

import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;

import weblogic.common.internal.Replacer;
import weblogic.rmi.internal.OIDManager;
import weblogic.t3.srvr.T3Srvr;

/**
 * This JVM as an RJVM: it is never dead, finds the RemoteInvokables that
 * requests name by object ID, and has the public key its identify
 * messages carry.
 */
public final class LocalRJVM extends RJVM {

  private static LocalRJVM theLocalRJVM;

  private InvokableFinder finder = new InvokableFinder();
  private byte[] publicKey;

  private LocalRJVM() {
    super(JVMID.localID());
  }

  public static synchronized LocalRJVM getLocalRJVM() {
    if (theLocalRJVM == null) theLocalRJVM = new LocalRJVM();
    return theLocalRJVM;
  }

  public InvokableFinder getFinder() {
    return finder;
  }

  /** Puts remote objects on the wire as their references and reads them back as stubs. */
  public Replacer getReplacer() {
    return OIDManager.getOIDManager();
  }

  public synchronized byte[] getPublicKey() {
    if (publicKey == null) {
      try {
        KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
        g.initialize(1024);
        publicKey = g.generateKeyPair().getPublic().getEncoded();
      } catch (NoSuchAlgorithmException e) {
        throw new weblogic.utils.AssertionError(e.toString());
      }
    }
    return publicKey;
  }

  /** This server's services; none in a client. */
  public Object getColocatedServices() {
    T3Srvr s = T3Srvr.getT3Srvr();
    return s == null ? null : s.getT3Services();
  }

  public JVMID getID() {
    return JVMID.localID();
  }

  public String toString() {
    return "local RJVM " + getID();
  }
}
