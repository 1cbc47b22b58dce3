package COM.dradevo._24;

import COM.dradevo._73._324;

/**
 * A string of bits.
 */
public interface _101
{
	public int anySetBit();
	public _101 concatenate(_101 a);
	public int compare(_101 other);
	public byte[] getByteArray();
	public int getLength();
	public int getLengthInBytes();
	public boolean isNull();
	public _101 substring(int a) throws _324;
	public _101 substring(int a, int b) throws _324;
	public String toHexString();
	public _101 valueOf(String a, int b) throws _324;
}
