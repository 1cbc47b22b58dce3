/*
 * Lays out logon fields in a fixed order in a byte buffer and encrypts the buffer through
 * inherited DES key and cipher calls, returning the ciphertext in an OpaqueHolder.
 * build_authn_data sizes the buffer, rounds the size up to a multiple of 8, then writes a version
 * tag and six fields, each as a flag byte ('1' present, '0' absent), the field bytes and a zero
 * terminator. Unused tail bytes stay zero. The fields authn_len and passwdLength are overwritten
 * by each call.
 */
package com.soldarex.Tobj;

import org.omg.CORBA.NO_MEMORY;
import org.omg.CORBA.SystemException;
import org.omg.Security.OpaqueHolder;

public class ProtectLogonData extends DES {

  final String AUTHN_VERSION = "v10";
  byte AUTHN_FIELD_DELIM;
  final int AUTHN_FIELD_DELIM_LEN = 1;
  final byte AUTHN_FIELD_FLAG = '1';
  final int AUTHN_FIELD_FLAG_LEN = 1;
  final byte NO_AUTHN_FIELD_FLAG = '0';
  final int NUMBER_AUTHN_FIELDS = 7;

  final int ENCRYPT = 1;

  /**
   * Only this many password characters are copied into the buffer and passed to the key step.
   */
  final int _TMMAXPASSLEN = 8;	/* password characters used */

  int DataProtectStatus;
  /**
   * Holds the password prefix length from the latest call; the key step at the end reads it.
   */
  int passwdLength;
  int authn_len;

  // Builds the authentication buffer and stores it, DES-encrypted with
  // the password, in authData.
  public int build_authn_data (String principal_name,
                        String client_name,
                        String passwd,
                        String client_realm,
                        String server_realm,
                        byte[] authn_data,
                        OpaqueHolder authData) throws SystemException {

    // First, compute the length of the buffer to contain the authentication
    // information.
    authn_len = AUTHN_VERSION.length () + principal_name.length () + client_name.length () + 4;
    // Each field reserves its length plus a flag byte and a terminator, or only those two bytes
    // when absent; the password reserves its full length even though at most 8 characters are
    // written.
    if (server_realm != null) {
      authn_len = authn_len + server_realm.length () + AUTHN_FIELD_DELIM_LEN + AUTHN_FIELD_FLAG_LEN;
    } else {
      authn_len = authn_len + AUTHN_FIELD_DELIM_LEN + AUTHN_FIELD_FLAG_LEN;
    }
    if (passwd != null) {
      authn_len = authn_len + passwd.length () + AUTHN_FIELD_DELIM_LEN + AUTHN_FIELD_FLAG_LEN;
    } else {
      authn_len = authn_len + AUTHN_FIELD_DELIM_LEN + AUTHN_FIELD_FLAG_LEN;
    }
    if (client_realm != null) {
      authn_len = authn_len + client_realm.length () + AUTHN_FIELD_DELIM_LEN + AUTHN_FIELD_FLAG_LEN;
    } else {
      authn_len = authn_len + AUTHN_FIELD_DELIM_LEN + AUTHN_FIELD_FLAG_LEN;
    }
    // authn_data must be non-null; its length decides both the space reserved here and the flag
    // written later.
    if (authn_data.length != 0) {
      authn_len = authn_len + authn_data.length + AUTHN_FIELD_DELIM_LEN + AUTHN_FIELD_FLAG_LEN;
    } else {
      authn_len = authn_len + AUTHN_FIELD_DELIM_LEN + AUTHN_FIELD_FLAG_LEN;
    }

    authn_len = authn_len + AUTHN_FIELD_DELIM_LEN; // put the last '\0'

    // pad to a multiple of the DES block size (8)
    int remainder = 0;
    // Example: principal "bob", client "c1", password "secret", both realms null and empty
    // authn_data give 3+3+2+4=12, then plus 2, 8, 2, 2 and 1 for 27, padded by 5 to 32; 26 bytes
    // are written and the last 6 stay zero.
    if ( ( remainder = (authn_len % 8) ) != 0 )
    {
      authn_len = authn_len + ( 8 - remainder);
    }

    int j = 0;
    byte[] authn_buf = new byte[authn_len];

    // Now do the hard work of actually building the buffer.
    authn_buf[j++] = (byte) AUTHN_VERSION.charAt (0);
    authn_buf[j++] = (byte) AUTHN_VERSION.charAt (1); 
    authn_buf[j++] = (byte) AUTHN_VERSION.charAt (2);
    authn_buf[j++] = 0;

    // An empty server realm is written as absent, the same as a null one.
    if ( server_realm != null && server_realm.length () != 0)
    {
      authn_buf[j++] = AUTHN_FIELD_FLAG;
      int len = server_realm.length ();
      byte[] server_realm_bytes = server_realm.getBytes ();
      int k = 0;
      while (k < len) {
        authn_buf[j++] = server_realm_bytes[k++];
      }
      authn_buf[j++] = 0;
    }
    else
    {
      authn_buf[j++] = NO_AUTHN_FIELD_FLAG;
      authn_buf[j++] = 0;
    }

    if ( principal_name.length () != 0)
    {
      authn_buf[j++] = AUTHN_FIELD_FLAG;
      int len = principal_name.length ();
      byte[] principal_name_bytes = principal_name.getBytes ();
      int k = 0;
      while (k < len) {
        authn_buf[j++] = principal_name_bytes[k++];
      }
      authn_buf[j++] = 0;
    }
    else
    {
      authn_buf[j++] = NO_AUTHN_FIELD_FLAG;
      authn_buf[j++] = 0;
    }

    if ( client_name.length () != 0)
    {
      authn_buf[j++] = AUTHN_FIELD_FLAG;
      int len = client_name.length ();
      byte[] client_name_bytes = client_name.getBytes ();
      int k = 0;
      while (k < len) {
        authn_buf[j++] = client_name_bytes[k++];
      }
      authn_buf[j++] = 0;
    }
    else
    {
      authn_buf[j++] = NO_AUTHN_FIELD_FLAG;
      authn_buf[j++] = 0;
    }

    // Only the first _TMMAXPASSLEN characters of the password are used.
    if ( passwd != null && passwd.length () != 0)
    {
      authn_buf[j++] = AUTHN_FIELD_FLAG;
      passwdLength = passwd.length ();

      if ( passwdLength > _TMMAXPASSLEN )
      {
        passwdLength = _TMMAXPASSLEN;
      }

      // copy the password, [0:passwdLength).
      byte[] password_bytes = passwd.getBytes ();
      int k = 0;
      while (k < passwdLength) {
        authn_buf[j++] = password_bytes[k++];
      }
      authn_buf[j++] = 0;
    }
    else
    {
      passwdLength = 0;
      authn_buf[j++] = NO_AUTHN_FIELD_FLAG;
      authn_buf[j++] = 0;
    }

    // Unlike the server realm, a non-null but empty client realm is still flagged present, giving
    // '1' and then a zero byte.
    if ( client_realm != null)
    {
      authn_buf[j++] = AUTHN_FIELD_FLAG;
      int len = client_realm.length ();
      byte[] client_realm_bytes = client_realm.getBytes ();
      int k = 0;
      while (k < len) {
        authn_buf[j++] = client_realm_bytes[k++];
      }
      authn_buf[j++] = 0;
    }
    else
    {
      authn_buf[j++] = NO_AUTHN_FIELD_FLAG;
      authn_buf[j++] = 0;
    }

    if ( authn_data.length != 0)
    {
      authn_buf[j++] = AUTHN_FIELD_FLAG;
      int len = authn_data.length;
      int k = 0;
      while (k < len) {
        authn_buf[j++] = authn_data[k++];
      }
      authn_buf[j++] = 0;
    }
    else
    {
      // An absent authn_data field gets only its flag byte, with no terminator; the bytes after it
      // are already zero.
      authn_buf[j++] = NO_AUTHN_FIELD_FLAG;
    }

    // ENCRYPT the data using the password.
    DES_KEY keyArea = new DES_KEY();
    if (keyArea == null) throw new NO_MEMORY ();
    // The key comes from the same password prefix that was placed in the buffer; a null password
    // uses an empty string.
    TPPwtokey (passwd == null ? "" : passwd.substring (0, passwdLength), keyArea);

    DES cryptObject = new DES();
    if (cryptObject == null) throw new NO_MEMORY ();
    DES_SCHED sched = new DES_SCHED();
    if (keyArea == null) throw new NO_MEMORY ();
    int lgth = authn_len;
    boolean encrypt = true;
    // The schedule is prepared from the key before _tl_j019 runs with encrypt set to true over the
    // whole padded length.
    cryptObject.TPCryptinit (keyArea, sched);
    byte[] encryptedBuffer = new byte[authn_len];
    if ( encryptedBuffer == null) throw new NO_MEMORY ();
    int result = cryptObject._tl_j019( authn_buf, encryptedBuffer, sched, lgth, encrypt );
    // authData receives the output buffer whatever _tl_j019 returned; a zero result maps to 0 and
    // any other value to 1.
    authData.value = encryptedBuffer;
    if (result == 0) {
	return 0;
    } else {
	return 1;
    }
  }		// end build_authn_data
}
