package COM.dradevo._176;

import COM.dradevo._73._324;

/**
    Encapsulates an initialized cipher.

*/
public interface _2188
{
	/**
	    Encrypt a  byte data array.  Actual outLen must return.
	    If in must be zero padded before calling then  that should also be reflected
	    in inOff and inLen when the method returns.
	*/
	public  int encrypt( byte[] in, int inOff, int inLen,
				byte[] out, int outOff)
		throws _324;

	/**
	    Decrypt a  byte data array.  Actual outLen must return.
	*/
	public  int decrypt( byte[] in, int inOff, int inLen,
				byte[] out, int outOff)
		throws _324;

	/**
		Check the IV in a cipher-block-chaining cipher.  Could be used for both
		new data and old data.
	*/
	public boolean verifyIV(byte[] iv);
}
