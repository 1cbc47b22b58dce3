package com.soldarex.Tobj;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * DES over 8-byte blocks, keyed from a password.
 */
public class DES {

  // The key is the password's first 8 bytes, padded with zeros.
  public void TPPwtokey (String passwd, DES_KEY key) {
    byte[] pw = passwd.getBytes ();
    java.util.Arrays.fill (key.key, (byte) 0);
    System.arraycopy (pw, 0, key.key, 0, Math.min (pw.length, key.key.length));
  }

  public void TPCryptinit (DES_KEY key, DES_SCHED sched) {
    sched.key = new SecretKeySpec (key.key, "DES");
  }

  // Encrypts (or decrypts) the first len bytes of in, a multiple of 8, into out.
  // Returns 0 on success and -1 on failure.
  public int _tl_j019 (byte[] in, byte[] out, DES_SCHED sched, int len, boolean encrypt) {
    try {
      Cipher c = Cipher.getInstance ("DES/ECB/NoPadding");
      c.init (encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, sched.key);
      c.doFinal (in, 0, len, out, 0);
      return 0;
    } catch (java.security.GeneralSecurityException e) {
      return -1;
    }
  }
}
