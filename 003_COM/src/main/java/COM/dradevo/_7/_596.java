package COM.dradevo._7;

import COM.dradevo._24._101;
import COM.dradevo._73._324;
import java.io.InputStream;

/**
 * Written from the classes that implement it and the calls made on it.
 */
public interface _596 extends _989, _1068, _1206
{
	public _101 getBit();

	public boolean isNull();

	public void setToNull();

	public _596 setValue(Boolean value) throws _324;

	public _596 setValue(InputStream theStream) throws _324;

	public _596 setValue(String source) throws _324;

	public _596 setValue(String value, int radix) throws _324;

	public _596 setValue(_101 value) throws _324;

	public _596 setValue(byte[] source) throws _324;
}
