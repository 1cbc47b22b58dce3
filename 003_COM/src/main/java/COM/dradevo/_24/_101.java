package COM.dradevo._24;

import COM.dradevo._7._16;
import COM.dradevo._7._596;
import COM.dradevo._73._324;

/**
 * Written from the calls made on it.
 */
public interface _101
{
	public boolean anySetBit() throws _324;
	public _596 concatenate(_101 a) throws _324;
	public int getLength();
	public _16 getLengthInBytes() throws _324;
	public boolean isNull() throws _324;
	public Object substring(int a) throws _324;
	public Object substring(int a, int b) throws _324;
	public String toHexString() throws _324;
	public void valueOf(String a, int b) throws _324;
}
