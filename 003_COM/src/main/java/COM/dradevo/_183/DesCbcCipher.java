/*
 * Wraps a JCE DES cipher in CBC mode without padding, set up once in the constructor for either
 * encryption or decryption from an integer mode, a key and an IV. The encrypt and decrypt methods
 * each run one doFinal over the given slice while holding the object's lock, and return the count
 * of bytes written. verifyIV compares the cipher's IV with a candidate, byte by byte.
 */
package COM.dradevo._183;

import COM.dradevo._176._2188;
import COM.dradevo._176._2325;
import COM.dradevo._73._324;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;

/** This class implements the _2188 interface for using DES cipher in
CBC mode. This class uses the supplied implementation of DES and CBC.
*/

public class DesCbcCipher implements _2188
{
    /**
     * With NoPadding, each input length given to encrypt or decrypt must be a multiple of the
     * 8-byte DES block, or doFinal throws.
     */
    private String    transformation = "DES/CBC/NoPadding";
	private Cipher    cipher;
    private int       mode;

    public DesCbcCipher(int cipherMode, Key cipherKey, byte[] cipherIV)
    throws _324
	{
        try {
		    cipher = Cipher.getInstance(transformation);

		    IvParameterSpec iv = new IvParameterSpec(cipherIV);
		    mode = cipherMode;

            // 1 = encryption, 2 = decryption
            if (mode == 1)
                cipher.init(Cipher.ENCRYPT_MODE, cipherKey, iv);

            else if (mode == 2)
                cipher.init(Cipher.DECRYPT_MODE, cipherKey, iv);

            else
                throw _2325.illegalCipherMode();

        } catch (InvalidKeyException ie) {
            throw _2325.cryptoException(ie);
        } catch (NoSuchAlgorithmException ne) {
            throw _2325.cryptoException(ne);
		} catch(GeneralSecurityException ge){
			throw _2325.cryptoException(ge);
		}
	}

	/**
	 * @see _2188#encrypt
	 **/
    public int encrypt(byte[] data, int offset, int length,
    				   byte[] encryptedData, int encryptedOffset)
	throws _324
	{
		int nr = 0;
		try{
		    // The lock serializes use of the one shared Cipher. doFinal resets it to its
		    // initialized state, so each call starts a new CBC chain from the same IV.
		    synchronized(this) {
				nr = cipher.doFinal(data, offset, length, encryptedData, encryptedOffset);
			}
		}catch(IllegalStateException ie){
			// ignored; zero bytes are reported
		}catch(GeneralSecurityException ge){
		    throw _2325.cryptoException(ge);
        }
		return nr;
	}

	/**
	 * @see _2188#decrypt
	 **/
    public int decrypt(byte[] data, int offset, int length, byte[] decryptedData, int decryptedOffset)
    throws _324
	{
		int nr = 0;
		try{
		    synchronized(this) {
				nr = cipher.doFinal(data, offset, length, decryptedData, decryptedOffset);
			}
		}catch(IllegalStateException ie){
			// ignored; zero bytes are reported
		}catch(GeneralSecurityException ge){
		    throw _2325.cryptoException(ge);
        }
		return nr;
	}

	/**
	 * @see _2188#verifyIV
	 **/

	public boolean verifyIV(byte[] iVector) {

		byte[] cipherIV = cipher.getIV();
		// A length mismatch rejects the IV before any byte is compared.
		if (cipherIV.length != iVector.length)
			return false;

		for(int i = 0; i < iVector.length; i++) {
			if(cipherIV[i] != iVector[i])
				return false;
		}
		return true;
	}

	protected Cipher getCipher(){ return cipher; }
}
