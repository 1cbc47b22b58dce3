package com.soldarex.Tobj;

import javax.crypto.SecretKey;

/**
 * The key schedule that DES.TPCryptinit prepares from a DES_KEY.
 */
public class DES_SCHED {
  SecretKey key;
}
