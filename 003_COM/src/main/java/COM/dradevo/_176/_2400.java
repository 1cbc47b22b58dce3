package COM.dradevo._176;

import COM.dradevo._73._324;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;

/**
	Basic encrytion service interface
 */
public interface _2400
{

	/**
		Constant string, name of this module interface.
	 */
	public static final String MODULE ="COM.dradevo._176._2400";

	/**
	 * These are the only mode values taken by createNewCipher, createNewCipherOutputStream and
	 * createNewCipherInputStream. Per those contracts, each transformation gets its own new
	 * instance. A cipher or stream created for one mode is therefore not reused for the other.
	 */
	public static final int ENCRYPT = 1;
	public static final int DECRYPT = 2;

	/**
		generate unique bytes given a <code>seed</code> byte.

		@param seed byte seed for initializing the value of key
		@return key as byte array.
	 */
	public byte[] generateUniqueBytes(byte seed);

	/**
		encrypt a given data key against a given boot password.

		@param boot_password boot password data
		@param data_enc_key data key to encrypt
		@return the encrypted data key as String.
	 */
	public String encryptKey(byte[] boot_password, byte[] data_enc_key)
        		throws _324;

	/**
		decrypt a given data key against a given boot password.

		@param boot_password boot password data
		@param data_enc_key data key to decrypt
		@return the decrypted data key as byte array.
	 */
	public byte[] decryptKey(String boot_password, byte[] data_enc_key)
        		throws _324;

	/**
		generate the secret key given a seed.

		@param seed byte seed for initializing the value of key
		@return secret  key value.
	 */
	public Key generateKey(byte[] seed)
    			throws _324;

	/** 
		generate the Initialization vector defined by CBC
	 */
	public byte[] generateIV(byte[] key_seed)
        		throws _324;

	/**
		Create a new encryption or decryption instance of a Cipher algorithm.
		A new instance should be created for every transformation be that
		encryption or decryption.

		@param mode ENCRYPT or DECRYPT
	 */
	public _2188 createNewCipher(int mode,
			  Key key,
			  byte[] iv) throws _324;
	/**
		Create the hashing value for data. 

		@param data data to be hashed
		@return int hashing value for data
	 */
	public int digest(byte[] data)
        		throws _324;
	/**
		Create a new encryption or decryption instance of a Cipher algorithm.
		A new instance should be created for every transformation be that
		encryption or decryption.

		@param mode ENCRYPT or DECRYPT
	 */
	public OutputStream createNewCipherOutputStream(OutputStream os, int mode,
			  Key key,
			  byte[] iv) throws _324;
	/**
		Create a new encryption or decryption instance of a Cipher algorithm.
		A new instance should be created for every transformation be that
		encryption or decryption.

		@param mode ENCRYPT or DECRYPT
	 */
	public InputStream createNewCipherInputStream(InputStream is, int mode,
		   	 Key key,
			 byte[] iv) throws _324;
	/**
		Get the ASCII bytes for a given String.		

		@param str String for which ASCII values are required.
		@return byte[] for given <code>str</code> String.
	 */
	public byte[] getAsciiBytes(String str)
	   		throws _324;

}
