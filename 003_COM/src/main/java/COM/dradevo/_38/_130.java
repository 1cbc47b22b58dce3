package COM.dradevo._38;

import COM.dradevo._73._324;

/**
 * Written from the calls made on it.
 */
public interface _130
{
	public void decrypt(byte[] a, int b, int c, byte[] d, int e) throws _324;
}
