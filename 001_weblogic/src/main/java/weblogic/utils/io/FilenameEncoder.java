package weblogic.utils.io;

import java.io.File;
import java.io.IOException;

import weblogic.utils.UnsyncStringBuffer;

/** Encode a byte array to a filename safe string.
 *
 *  Every group of 5 bytes (40 bits) is encoded as 8 characters.
 *
 *  Added an extra character at the front that is a checksum.
 *  If the number of bytes is evenly divisible by 5 then the value of the byte
 *  is 'Z', otherwise it is 'Z' - (number of bytes % 5).
 */
public final class FilenameEncoder 
{
	 /** Debug flag
	 */
	private static final boolean debug = false;
	private static final boolean verbose = false;

	 /** A sequence of legal file characters to map 5 bit numbers to
	 */
	private static final char[] LEGAL_FILE_CHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUV"
		.toCharArray();

	private static final char SPECIAL = 'Z';

	public static String encode(String s) 
	{
		return encode(s.getBytes());
	}

	/** Encodes the passed byte array to a filename safe string.
	 *  @param bytes the bytes to be encoded
	 */
	public static String encode(byte[] bytes) 
	{
		StringBuffer b = new StringBuffer();
		
		//checksum
		b.append( (char)( SPECIAL - (bytes.length%5) ) );

		for (int offset=0;offset<bytes.length;) 
		{
			long pile = 0L;
			
			//pack 5 bytes into pile, rightmost byte is LSB
			for (int i = 4; i >= 0; i--) 
			{
				if (offset < bytes.length)
					pile |= ((bytes[offset++] & 0xFFL) << (8 * i));
				else
					pile |= 0;
			}

			//remove 8 5-bit blocks from pile + write them out
			for (int i = 7; i >= 0; i--) 
			{
				int idx = (int)((pile >> (5 * i)) & 0x001F);

				b.append(LEGAL_FILE_CHARS[idx]);
			}
		}

		return b.toString();
	}







	public static byte[] decode(String s) 
	{
		char[] chars = s.toCharArray();

		//get checksum byte
		int checksum = SPECIAL - chars[0];

		byte[] b = new byte[ checksum == 0 
			? ((chars.length-1) / 8) * 5
			: ((chars.length-1) / 8) * 5 - (5 - checksum) ];

		int j = 0;

		for (int i=1;i<chars.length;) 
		{
			long pile = 0L;

			//pack 8 5-bit blocks into pile, rightmost block is LSB
			for (int p = 7; p >= 0; p--) 
			{
				pile |= ((reverseMap(chars[i++]) & 0x001FL) << (5 * p));
			}

			for (int p = 4; p >= 0; p--) 
			{
				if (j >= b.length) break;
				b[j++] = (byte) (pile >> (8 * p));
			}
		}

		return b;
	}
	
	private static int reverseMap(char c) 
	{
		if (c < 'A') return c - '0';
		else return c - (int)'A' + 10;
	}

	private static boolean isLegalChar(char c) 
	{
		return true;
	}
	
	/** Perform some security checks, then return a File object to access
	 * the passed filename under the passed directory path.  The filename
	 * cannot be a relative path pointing outside of the specified directory.
	 *
	 * @param dirname directory to access the filename under
	 * @param filename filename to return File object of
	 * @throws IOException if the canonical path cannot be determined
	 * @throws UnsafeFilenameException if the filename is not pointing to a
	 * file under dirname
	 */
	public static File getSafeFile(String dirname, String filename)
		throws IOException, UnsafeFilenameException
	{
		String separator = java.io.File.separator;

		// make a safe path name
		//
		UnsyncStringBuffer usb = new UnsyncStringBuffer( dirname );
		if (dirname.endsWith( separator ))
		{
			if (filename.startsWith( separator ))
				usb.append( filename.substring(1) );
			else
				usb.append( filename );
		}
		else
		{
			if (filename.startsWith( separator ))
				usb.append( filename );
			else
				usb.append( separator ).append( filename );
		}

		File f = new File(usb.toString());

		// if the filename has ".." or "~", we need to canononicalize
		boolean darned = filename.indexOf("..") != -1
				|| filename.indexOf("~") != -1;

		if (darned)
		{
			String canon = f.getCanonicalPath();
			if (!canon.equals(dirname) && !canon.startsWith(
					dirname.endsWith(separator) ? dirname : dirname + separator))
				throw new UnsafeFilenameException( canon
					+ " not under: " + dirname );
		}
		return f;
	}

	/**
	 * An exception thrown when an filename is determined to be unsafe
	 */
	public static class UnsafeFilenameException extends Exception {
		public UnsafeFilenameException(String filename) {
			super(filename);
		}
	}



}
