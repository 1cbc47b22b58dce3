package com.soldarex.Tobj;

/**
 * An 8-byte DES key, filled by DES.TPPwtokey.
 */
public class DES_KEY {
  byte[] key = new byte[8];
}
